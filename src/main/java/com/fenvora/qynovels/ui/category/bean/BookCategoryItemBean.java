/*
 * One type serves both title rows and category rows in a category grid. title, number, is_Title,
 * is_choose, is_man and choosetype all have setters, so UI code can create a header row from
 * scratch and track selection and gender on each row. flag, url and content can only be read.
 */
package com.fenvora.qynovels.ui.category.bean;

import com.fenvora.qynovels.bean.base.Base;

/**
 * 分类：number 为分类编号，flag 为 "1" 是男频；is_Title 的行只是分组标题。
 */
public class BookCategoryItemBean extends Base {

    private String title;
    private String flag;
    private int number;
    private String url;
    private String content;
    private boolean is_Title;
    private boolean is_choose;
    /**
     * is_man is stored separately from flag, and nothing here keeps the two in step. Code that
     * sets one must also set the other if they are meant to agree.
     */
    private boolean is_man;
    /**
     * Defaults to 0 until setChoosetype is called.
     */
    private int choosetype;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getFlag() {
        return flag;
    }

    public int getNumber() {
        return number;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    public String getUrl() {
        return url;
    }

    public String getContent() {
        return content;
    }

    public boolean isIs_Title() {
        return is_Title;
    }

    public void setIs_Title(boolean is_Title) {
        this.is_Title = is_Title;
    }

    public boolean isIs_choose() {
        return is_choose;
    }

    public void setIs_choose(boolean is_choose) {
        this.is_choose = is_choose;
    }

    public boolean isIs_man() {
        return is_man;
    }

    public void setIs_man(boolean is_man) {
        this.is_man = is_man;
    }

    public int getChoosetype() {
        return choosetype;
    }

    public void setChoosetype(int choosetype) {
        this.choosetype = choosetype;
    }
}
