/*
 * Describes one book in bookstore lists and exposes its metadata through getters. Only position
 * and searchResult have setters, so they are the only values other code can change after an
 * instance exists. Every other field keeps whatever it was first populated with.
 */
package com.fenvora.qynovels.ui.bookstack.bean;

import com.fenvora.qynovels.bean.base.Base;
import com.fenvora.qynovels.ui.read.bean.BookMoodsBean;

/**
 * 书城列表中的一本书。
 */
public class BookStackItemBookBean extends Base {

    private String bookId;
    private String name;
    private String author;
    private String intro;
    private String icon;
    private String coverImg;
    private String keywords;
    private int categoryId;
    private String categoryName;
    private String finish; // 0:连载 其他:完结
    /**
     * A long, so word counts beyond the int range still fit.
     */
    private long wordNum;
    private BookMoodsBean evaluate;
    private int position; // 排行名次
    private String searchResult;

    public String getBookId() {
        return bookId;
    }

    public String getName() {
        return name;
    }

    public String getAuthor() {
        return author;
    }

    public String getIntro() {
        return intro;
    }

    public String getIcon() {
        return icon;
    }

    public String getCoverImg() {
        return coverImg;
    }

    public String getKeywords() {
        return keywords;
    }

    public int getCategoryId() {
        return categoryId;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public String getFinish() {
        return finish;
    }

    public long getWordNum() {
        return wordNum;
    }

    public BookMoodsBean getEvaluate() {
        return evaluate;
    }

    public int getPosition() {
        return position;
    }

    /**
     * Lets list code give a book its rank after the object is built. Until then the field holds
     * the int default of 0.
     */
    public void setPosition(int position) {
        this.position = position;
    }

    public String getSearchResult() {
        return searchResult;
    }

    /**
     * A caller-supplied string for search listings. It stays null until this setter runs.
     */
    public void setSearchResult(String searchResult) {
        this.searchResult = searchResult;
    }
}
