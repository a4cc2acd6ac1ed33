/*
 * LitePal-stored entry in the reading history list. It keeps the book's id, name and url, plus
 * where reading stopped: chapter title, chapter id, order, chapter position and page position. It
 * also keeps the book source, whether that source is the default, a read count and whether the
 * book is on the shelf. Serializable lets the object be serialized whole.
 */
package com.fenvora.qynovels.ui.read.bean;

import java.io.Serializable;
import org.litepal.crud.LitePalSupport;

/**
 * 阅读记录列表中的一本书，用 LitePal 按 bookId 保存在本地；id 为数据库行号。
 */
public class ReadRecordShowBean extends LitePalSupport implements Serializable {

    /**
     * Row id that LitePal manages. There is no setter, so its value comes from the database and
     * not from callers.
     */
    private long id;
    private String bookId;
    private String name;
    private String url;
    private String chapter;
    private String chapterId;
    /**
     * chapterOrder, bookSource, chapterPos, pagePos, read_num and defaultSource have setters but
     * no getters in this class.
     */
    private String chapterOrder;
    private String bookSource;
    private int chapterPos;
    private int pagePos;
    private int read_num;
    private boolean defaultSource;
    private boolean added; // 是否已加入书架
    private boolean checked;
    private boolean edite;
    /**
     * delete has a getter but no setter here. It keeps the value it was created or loaded with.
     */
    private boolean delete;

    public long getId() {
        return id;
    }

    public String getBookId() {
        return bookId;
    }

    public void setBookId(String bookId) {
        this.bookId = bookId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getChapter() {
        return chapter;
    }

    public void setChapter(String chapter) {
        this.chapter = chapter;
    }

    public String getChapterId() {
        return chapterId;
    }

    public void setChapterId(String chapterId) {
        this.chapterId = chapterId;
    }

    public void setChapterOrder(String chapterOrder) {
        this.chapterOrder = chapterOrder;
    }

    public void setBookSource(String bookSource) {
        this.bookSource = bookSource;
    }

    public void setChapterPos(int chapterPos) {
        this.chapterPos = chapterPos;
    }

    public void setPagePos(int pagePos) {
        this.pagePos = pagePos;
    }

    public void setRead_num(int read_num) {
        this.read_num = read_num;
    }

    public void setDefaultSource(boolean defaultSource) {
        this.defaultSource = defaultSource;
    }

    public boolean isAdded() {
        return added;
    }

    public void setAdded(boolean added) {
        this.added = added;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public boolean isEdite() {
        return edite;
    }

    public void setEdite(boolean edite) {
        this.edite = edite;
    }

    public boolean isDelete() {
        return delete;
    }
}
