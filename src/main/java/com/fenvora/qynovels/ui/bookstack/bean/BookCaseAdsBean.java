/*
 * Holds a floating ad's image address, link and title behind getters only; the class itself offers
 * no way to set any of them.
 */
package com.fenvora.qynovels.ui.bookstack.bean;

import com.fenvora.qynovels.bean.base.Base;

/**
 * 书城浮动广告：photoUrl 为动图，点击后用 CommonWebActivity 打开 url。
 */
public class BookCaseAdsBean extends Base {

    private String photoUrl;
    private String url;
    private String title;

    public String getPhotoUrl() {
        return photoUrl;
    }

    public String getUrl() {
        return url;
    }

    public String getTitle() {
        return title;
    }
}
