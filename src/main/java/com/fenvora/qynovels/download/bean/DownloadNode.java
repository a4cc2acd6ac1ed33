/*
 * Stores one book's download task as a LitePal row keyed by bookId. The public fields start,
 * current and end hold the range and progress, state holds a DownState value read through
 * isDownload and isPause, and update() writes the object either as a new row or over the existing
 * one. Book details, the source site and the cache folder are stored alongside the progress.
 */
package com.fenvora.qynovels.download.bean;

import android.text.TextUtils;

import com.fenvora.qynovels.bean.BookMixAToc;
import com.fenvora.qynovels.download.DownState;

import org.litepal.LitePal;
import org.litepal.crud.LitePalSupport;

import java.io.Serializable;
import java.util.List;

/**
 * 一本书的缓存（下载）任务，用 LitePal 按 bookId 保存在本地。
 * 下载范围为第 start 章到第 end 章（章节号从 1 开始，end 同时是目录的结束下标），current 为下一个要下载的章节号。
 */
public class DownloadNode extends LitePalSupport implements Serializable {

    /**
     * The lookup key for update(), so two nodes with the same bookId write to the same row.
     */
    public String bookId;
    public String name;
    public int start;
    /**
     * Advances from start toward end; with start 1 and end 20, a value of 21 means every chapter
     * has been passed.
     */
    public int current;
    public int end;

    private String sourceSite; // 书源站点，为空表示使用服务器书源
    private String coverImg;
    private String author;
    private String finish;
    private long wordNum;
    private String intro;
    private String keywords;
    private String filePath; // 缓存目录
    private List<BookMixAToc.DataBean> tocList; // 章节目录
    private int state; // 见 DownState

    /**
     * Selection and edit flags with plain accessors; nothing in this class reads them.
     */
    private boolean selected;
    private boolean edit;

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

    public int getStart() {
        return start;
    }

    public void setStart(int start) {
        this.start = start;
    }

    public int getCurrent() {
        return current;
    }

    public void setCurrent(int current) {
        this.current = current;
    }

    public int getEnd() {
        return end;
    }

    public void setEnd(int end) {
        this.end = end;
    }

    /**
     * 需要下载的章节数
     */
    public int getCountLenght() {
        // Inclusive count: start 1 and end 20 gives 20, start 5 and end 5 gives 1, and end below
        // start gives 0 or less.
        return end - start + 1;
    }

    public String getSourceSite() {
        return sourceSite;
    }

    public void setSourceSite(String sourceSite) {
        this.sourceSite = sourceSite;
    }

    public boolean isServiceSource() {
        // True for both null and "", so a node saved without a source counts as using the server
        // source.
        return TextUtils.isEmpty(sourceSite);
    }

    public String getCoverImg() {
        return coverImg;
    }

    public void setCoverImg(String coverImg) {
        this.coverImg = coverImg;
    }

    public String getAuthor() {
        return author;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public String getFinish() {
        return finish;
    }

    public void setFinish(String finish) {
        this.finish = finish;
    }

    public long getWordNum() {
        return wordNum;
    }

    public void setWordNum(long wordNum) {
        this.wordNum = wordNum;
    }

    public String getIntro() {
        return intro;
    }

    public void setIntro(String intro) {
        this.intro = intro;
    }

    public String getKeywords() {
        return keywords;
    }

    public void setKeywords(String keywords) {
        this.keywords = keywords;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public List<BookMixAToc.DataBean> getTocList() {
        return tocList;
    }

    public void setTocList(List<BookMixAToc.DataBean> tocList) {
        this.tocList = tocList;
    }

    public void setState(int state) {
        this.state = state;
    }

    public boolean isDownload() {
        // WAIT and DOWN make both isDownload and isPause false, and a node whose state was never
        // set (0) does the same.
        return state == DownState.FINISH;
    }

    public boolean isPause() {
        return state == DownState.PAUSE;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public boolean isEdit() {
        return edit;
    }

    public void setEdit(boolean edit) {
        this.edit = edit;
    }

    /**
     * 保存下载状态和进度：没有该 bookId 的记录时存入新行，否则改写该书的记录
     */
    public void update() {
        // The query runs on every call, so update() costs one read before each write.
        List<DownloadNode> nodes = LitePal.where("bookId = ?", bookId).find(DownloadNode.class);
        if (nodes.size() == 0) {
            // The first call for a book inserts this object as a new row.
            save();
        } else {
            // Later calls write this object's values over every row with this bookId rather than
            // inserting a duplicate.
            updateAll("bookId = ?", bookId);
        }
    }

    /**
     * 关闭下载队列时释放内存中的章节目录；需要时从数据库重新读取
     */
    public void release() {
        // Only the in-memory list is cleared, so getTocList returns null until setTocList runs
        // again, while the other fields stay as they were.
        tocList = null;
    }
}
