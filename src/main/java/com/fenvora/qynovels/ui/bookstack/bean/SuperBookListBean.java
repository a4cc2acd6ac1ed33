/*
 * A read-only summary of a book list: an int id, a title and a url string. There are no setters.
 */
package com.fenvora.qynovels.ui.bookstack.bean;

import com.fenvora.qynovels.bean.base.Base;

/**
 * 超级书单：书单 id、标题和封面。
 */
public class SuperBookListBean extends Base {

    private int id;
    private String title;
    private String url;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }
}
