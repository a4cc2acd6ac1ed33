/*
 * Read-only: bannerPath has a getter and no setter, so it keeps whatever value the object was
 * filled with.
 */
package com.fenvora.qynovels.ui.welfare.bean;

import com.fenvora.qynovels.bean.base.Base;

/**
 * 福利页轮播图。
 */
public class BannerItemBean extends Base {

    private String bannerPath;

    public String getBannerPath() {
        return bannerPath;
    }
}
