/*
 * Data holder for one book's detail: metadata, rating summary, local-file and source flags, and
 * its chapter list. The chapter list is filled in one of two ways: a caller passes it to
 * setBookChapters, or getBookChapters loads it from CacheManager by book id on first use. In both
 * cases the book id is what ties chapters to the book, so it should be set first.
 */
package com.fenvora.qynovels.ui.read.bean;

import com.fenvora.qynovels.bean.BookMixAToc;
import com.fenvora.qynovels.bean.base.Base;
import com.fenvora.qynovels.manager.CacheManager;
import com.fenvora.qynovels.utils.AppUtils;

import java.util.Iterator;
import java.util.List;

public class BookDetailBean extends Base {
    private int id;
    private String bookId;
    private String bookListId; // 书单id
    private String name;
    private String author;
    private String intro;
    private String keywords;
    private String finish; // 是否完结
    private String number;
    private long wordNum; // 字数数
    private String coverImg;
    private String lastUpdateTime;
    private String updateTime;
    private String title;
    private BookMoodsBean evalute; // 书评情况
    /**
     * Goes together with isLocal to describe a book read from a local file.
     */
    private String localPath;
    private boolean isLocal;
    /**
     * A flag only. Nothing in this class reads it.
     */
    private boolean serviceSource;
    private List<BookMixAToc.DataBean> bookChapterList; // 拉取下的章节

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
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

    public String getAuthor() {
        return author;
    }

    public void setAuthor(String author) {
        this.author = author;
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

    public long getWordNum() {
        return wordNum;
    }

    public void setWordNum(long wordNum) {
        this.wordNum = wordNum;
    }

    public String getCoverImg() {
        return coverImg;
    }

    public void setCoverImg(String coverImg) {
        this.coverImg = coverImg;
    }

    public String getLastUpdateTime() {
        return lastUpdateTime;
    }

    public void setLastUpdateTime(String lastUpdateTime) {
        this.lastUpdateTime = lastUpdateTime;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getBookListId() {
        return bookListId;
    }

    public void setBookListId(String bookListId) {
        this.bookListId = bookListId;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String getFinish() {
        return finish;
    }

    public void setFinish(String finish) {
        this.finish = finish;
    }

    public BookMoodsBean getEvalute() {
        return evalute;
    }

    public void setEvalute(BookMoodsBean evalute) {
        this.evalute = evalute;
    }

    public boolean isLocal() {
        return isLocal;
    }

    public void setLocal(boolean local) {
        isLocal = local;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public String getLocalPath() {
        return localPath;
    }

    public void setLocalPath(String localPath) {
        this.localPath = localPath;
    }

    /**
     * Each chapter gets this bean's bookId written into it. If bookId is still null, the chapters
     * get null. Passing null clears the list, and the next getBookChapters call goes back to the
     * cache. The list is kept by reference, not copied, so later changes made by the caller show
     * up here.
     */
    public void setBookChapters(List<BookMixAToc.DataBean> chaptersBean) {
        this.bookChapterList = chaptersBean;
        if (bookChapterList != null) {
            for (BookMixAToc.DataBean chapterBean : bookChapterList) {
                chapterBean.bookId = getBookId();
            }
        }
    }

    /**
     * Lazy load. If the field is null, the cached table of contents for getBookId() is fetched and
     * stored. Later calls return that same list. If the cache lookup also returns null, the field
     * stays null and each call asks the cache again.
     */
    public List<BookMixAToc.DataBean> getBookChapters() {
        if (bookChapterList == null) {
            bookChapterList = getBookChapterList();
        }
        return bookChapterList;
    }

    /**
     * Runs a CacheManager lookup keyed only by the book id, using the application context.
     */
    private List<BookMixAToc.DataBean> getBookChapterList() {
        return CacheManager.getInstance().getTocList(AppUtils.getAppContext(), getBookId());
    }

    public boolean isServiceSource() {
        return serviceSource;
    }

    public void setServiceSource(boolean serviceSource) {
        this.serviceSource = serviceSource;
    }
}
