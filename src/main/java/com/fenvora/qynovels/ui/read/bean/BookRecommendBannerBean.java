/*
 * Read-only data for one book in the shelf recommendation banner: id, cover image, name,
 * introduction, author, category name and word count. The word count is a string, so its format is
 * whatever the source supplies.
 */
package com.fenvora.qynovels.ui.read.bean;

import com.fenvora.qynovels.bean.base.Base;

/**
 * 书架推荐轮播中的一本书。
 */
public class BookRecommendBannerBean extends Base {

    private String bookId;
    private String img;
    private String bookName;
    private String introduce;
    private String author;
    private String className;
    private String wordsCount;

    public String getBookId() {
        return bookId;
    }

    public String getImg() {
        return img;
    }

    public String getBookName() {
        return bookName;
    }

    public String getIntroduce() {
        return introduce;
    }

    public String getAuthor() {
        return author;
    }

    public String getClassName() {
        return className;
    }

    public String getWordsCount() {
        return wordsCount;
    }
}
