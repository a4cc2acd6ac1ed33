/*
 * A book row saved by LitePal, with one column per field. Author, intro, chapterId and
 * chapterOrder can be set and stored but have no getter here, so they are written by this class
 * and not read back through it.
 */
package com.fenvora.qynovels.bean;

import org.litepal.crud.LitePalSupport;

import java.io.Serializable;

/**
 * 书架上的一本书（推荐书籍），用 LitePal 保存在本地；子类 UserBookRecommendBean 加上阅读进度等字段。
 */
public class RecommendItemBean extends LitePalSupport implements Serializable {

    private String bookId;
    private String name;
    private String author;
    private String coverImg;
    private String intro;
    private String chapterId;
    /**
     * Kept as text, so sorting by this column in SQL compares strings, which puts "10" before "9".
     */
    private String chapterOrder;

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

    public void setAuthor(String author) {
        this.author = author;
    }

    public String getCoverImg() {
        return coverImg;
    }

    public void setCoverImg(String coverImg) {
        this.coverImg = coverImg;
    }

    public void setIntro(String intro) {
        this.intro = intro;
    }

    public void setChapterId(String chapterId) {
        this.chapterId = chapterId;
    }

    public void setChapterOrder(String chapterOrder) {
        this.chapterOrder = chapterOrder;
    }
}
