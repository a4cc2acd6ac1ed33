/*
 * One section of a recommendation list. The section is either a title row or a banner row,
 * depending on the two flags, and it carries the recommended books it shows.
 */
package com.fenvora.qynovels.ui.read.bean;

import com.fenvora.qynovels.bean.base.Base;

import java.util.List;

public class BookRecommendDataBean extends Base {
    /**
     * Both flags default to false. Nothing in this class keeps them from both being true.
     */
    private boolean isTitle;
    private boolean isBanner;
    private List<UserBookRecommendBean> list;

    public List<UserBookRecommendBean> getList() {
        return list;
    }

    public void setList(List<UserBookRecommendBean> list) {
        this.list = list;
    }

    public boolean isTitle() {
        return isTitle;
    }

    public void setTitle(boolean title) {
        isTitle = title;
    }

    public boolean isBanner() {
        return isBanner;
    }

    public void setBanner(boolean banner) {
        isBanner = banner;
    }
}
