/*
 * Mutable holder for share content. Each of its four text fields has a getter and a setter, so
 * callers can build or adjust a share payload locally. Any field left unset is null.
 */
package com.fenvora.qynovels.ui.welfare.bean;

import com.fenvora.qynovels.bean.base.Base;

/**
 * 分享内容：标题、描述、链接和图标。
 */
public class DailyShareBean extends Base {

    private String title;
    private String info;
    private String url;
    private String icon;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }
}
