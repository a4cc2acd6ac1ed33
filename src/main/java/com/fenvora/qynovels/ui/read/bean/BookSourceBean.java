/*
 * One source a book can be read from. It is persisted through LitePal, since it extends
 * LitePalSupport, and is Serializable so it can be passed between components. Beyond the source's
 * own fields, it holds UI state: showName is written by ChooseSourceAdapter at bind time, and
 * selected marks the chosen source. update() keeps the database keyed by bookId, inserting the
 * first row for a book and overwriting any existing rows for it.
 */
package com.fenvora.qynovels.ui.read.bean;

import java.io.Serializable;
import java.util.List;

import org.litepal.LitePal;
import org.litepal.crud.LitePalSupport;

public class BookSourceBean extends LitePalSupport implements Serializable {

    private int id;
    private int bid;
    /**
     * Kept as a String, while bid is an int.
     */
    private String lid;
    private String name;
    private String author;
    private String site;
    private String link;
    private int serial;
    private int chapter_count;
    private String update_time;
    private String last_chapter_name;
    private String last_chapter_link;
    /**
     * An int, while update_time is a String. The two time fields have different types.
     */
    private int last_chapter_time;
    private String bookId;
    /**
     * Not meant to be set by callers. ChooseSourceAdapter overwrites it with a numbered label each
     * time a row binds.
     */
    private String showName;
    /**
     * Marks the chosen source in the picker. Because it is a persisted field, the flag is stored
     * along with the rest of the bean.
     */
    private boolean selected;
    private String sourceId;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getBid() {
        return bid;
    }

    public void setBid(int bid) {
        this.bid = bid;
    }

    public String getLid() {
        return lid;
    }

    public void setLid(String lid) {
        this.lid = lid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAuthor() {
        return author;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public String getSite() {
        return site;
    }

    public void setSite(String site) {
        this.site = site;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public int getSerial() {
        return serial;
    }

    public void setSerial(int serial) {
        this.serial = serial;
    }

    public int getChapter_count() {
        return chapter_count;
    }

    public void setChapter_count(int chapter_count) {
        this.chapter_count = chapter_count;
    }

    public String getUpdate_time() {
        return update_time;
    }

    public void setUpdate_time(String update_time) {
        this.update_time = update_time;
    }

    public String getLast_chapter_name() {
        return last_chapter_name;
    }

    public void setLast_chapter_name(String last_chapter_name) {
        this.last_chapter_name = last_chapter_name;
    }

    public String getLast_chapter_link() {
        return last_chapter_link;
    }

    public void setLast_chapter_link(String last_chapter_link) {
        this.last_chapter_link = last_chapter_link;
    }

    public int getLast_chapter_time() {
        return last_chapter_time;
    }

    public void setLast_chapter_time(int last_chapter_time) {
        this.last_chapter_time = last_chapter_time;
    }

    public String getBookId() {
        return bookId;
    }

    public void setBookId(String bookId) {
        this.bookId = bookId;
    }

    public String getShowName() {
        return showName;
    }

    public void setShowName(String showName) {
        this.showName = showName;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public String getSourceId() {
        return sourceId;
    }

    public void setSourceId(String sourceId) {
        this.sourceId = sourceId;
    }

    /**
     * This is an upsert by book id. If no row has this bookId, save() inserts this bean as a new
     * row. Otherwise updateAll copies this bean's values onto every row with that bookId, so a
     * book with two rows ends up with both matching. LitePal's updateAll skips fields that still
     * hold Java default values such as 0, false or null. Resetting selected to false this way
     * leaves the stored value as it was.
     */
    public void update() {
        List<BookSourceBean> beans = LitePal.where("bookId = ?", getBookId()).find(BookSourceBean.class);
        if (beans.size() == 0) {
            save();
        } else {
            updateAll("bookId = ?", getBookId());
        }
    }

    @Override
    public String toString() {
        // Every field is included. String values are wrapped in single quotes, so null shows as
        // 'null' and an empty value shows as ''.
        return "BookSourceBean{" +
                "id=" + id +
                ", bid=" + bid +
                ", lid='" + lid + '\'' +
                ", name='" + name + '\'' +
                ", author='" + author + '\'' +
                ", site='" + site + '\'' +
                ", link='" + link + '\'' +
                ", serial=" + serial +
                ", chapter_count=" + chapter_count +
                ", update_time='" + update_time + '\'' +
                ", last_chapter_name='" + last_chapter_name + '\'' +
                ", last_chapter_link='" + last_chapter_link + '\'' +
                ", last_chapter_time=" + last_chapter_time +
                ", bookId='" + bookId + '\'' +
                ", showName='" + showName + '\'' +
                ", selected=" + selected +
                ", sourceId='" + sourceId + '\'' +
                '}';
    }
}
