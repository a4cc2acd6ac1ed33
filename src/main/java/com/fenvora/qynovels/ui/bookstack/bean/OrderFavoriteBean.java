/*
 * A single type serves both header rows and selectable rows of a taste-category list. is_title and
 * is_select have setters, so UI code can mark a row as a header and toggle its selection. flag and
 * number can only be read.
 */
package com.fenvora.qynovels.ui.bookstack.bean;

import com.fenvora.qynovels.bean.base.Base;

/**
 * 口味分类；flag 为 "1" 是男频，其他是女频。is_title 的行只是分组标题。
 */
public class OrderFavoriteBean extends Base {

    private String title;
    private String flag;
    private int number;
    private boolean is_title;
    /**
     * Both flags default to false, so a row is an unselected non-header until a setter is called.
     */
    private boolean is_select;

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

    public boolean isIs_title() {
        return is_title;
    }

    public void setIs_title(boolean is_title) {
        this.is_title = is_title;
    }

    public boolean isIs_select() {
        return is_select;
    }

    public void setIs_select(boolean is_select) {
        this.is_select = is_select;
    }
}
