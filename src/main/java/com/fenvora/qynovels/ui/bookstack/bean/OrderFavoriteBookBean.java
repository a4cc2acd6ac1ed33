/*
 * A recommended book whose metadata is read-only and whose recommend flag is the only mutable
 * state.
 */
package com.fenvora.qynovels.ui.bookstack.bean;

import com.fenvora.qynovels.bean.base.Base;

/**
 * 按口味推荐的书籍；recommend 为是否已加入书架推荐。
 */
public class OrderFavoriteBookBean extends Base {

    private String bookId;
    private String name;
    private String author;
    private String coverImg;
    private String intro;
    private boolean recommend;

    public String getBookId() {
        return bookId;
    }

    public String getName() {
        return name;
    }

    public String getAuthor() {
        return author;
    }

    public String getCoverImg() {
        return coverImg;
    }

    public String getIntro() {
        return intro;
    }

    public boolean isRecommend() {
        return recommend;
    }

    /**
     * The only setter. recommend defaults to false and can be flipped in place without rebuilding
     * the object.
     */
    public void setRecommend(boolean recommend) {
        this.recommend = recommend;
    }
}
