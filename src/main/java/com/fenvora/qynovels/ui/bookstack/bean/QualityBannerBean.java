/*
 * A read-only banner entry. Because bookId is a String, callers compare it as text, for example
 * against "0", rather than as a number.
 */
package com.fenvora.qynovels.ui.bookstack.bean;

import com.fenvora.qynovels.bean.base.Base;

/**
 * 精品轮播图；bookId 为 "0" 时点击打开外部链接 url。
 */
public class QualityBannerBean extends Base {

    private String img;
    private String bookId;
    private String url;

    public String getImg() {
        return img;
    }

    public String getBookId() {
        return bookId;
    }

    public String getUrl() {
        return url;
    }
}
