/*
 * One type serves both book rows and the filter header row of a category list. The book fields can
 * only be read. headtype and the three chooseposition fields have setters, so list code can build
 * a header item and record which option of each filter is picked.
 */
package com.fenvora.qynovels.ui.category.bean;

import com.fenvora.qynovels.bean.base.Base;
import com.fenvora.qynovels.ui.read.bean.BookMoodsBean;

/**
 * 分类书籍列表的一行；headtype 不为 0 的行是筛选头部，保存各筛选项的选中位置。
 */
public class BookCategoryDetailItemBean extends Base {

    private String bookId;
    private String name;
    private String author;
    private String intro;
    private String coverImg;
    private String finish; // 0:连载 其他:完结
    /**
     * A long, so large word counts fit without overflow.
     */
    private long wordNum;
    private BookMoodsBean evaluate;
    /**
     * Defaults to 0, so an instance counts as a header only after setHeadtype is called with
     * another value.
     */
    private int headtype;
    /**
     * Each of the three chooseposition fields starts at 0 until set. They only matter on a header
     * row.
     */
    private int choosepositionsort;
    private int choosepositionword;
    private int choosepositionfinish;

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

    public String getCoverImg() {
        return coverImg;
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

    public int getHeadtype() {
        return headtype;
    }

    public void setHeadtype(int headtype) {
        this.headtype = headtype;
    }

    public int getChoosepositionsort() {
        return choosepositionsort;
    }

    public void setChoosepositionsort(int choosepositionsort) {
        this.choosepositionsort = choosepositionsort;
    }

    public int getChoosepositionword() {
        return choosepositionword;
    }

    public void setChoosepositionword(int choosepositionword) {
        this.choosepositionword = choosepositionword;
    }

    public int getChoosepositionfinish() {
        return choosepositionfinish;
    }

    public void setChoosepositionfinish(int choosepositionfinish) {
        this.choosepositionfinish = choosepositionfinish;
    }
}
