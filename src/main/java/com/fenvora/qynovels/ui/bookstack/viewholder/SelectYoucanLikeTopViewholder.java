/*
 * Holds a row inflated for a list of books, but neither initView nor setData touches its views, so
 * the row shows exactly what its layout defines whatever list is bound.
 */
package com.fenvora.qynovels.ui.bookstack.viewholder;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.fenvora.qynovels.base.BaseViewHolder;
import com.fenvora.qynovels.ui.bookstack.bean.BookStackItemBookBean;

import java.util.List;

public class SelectYoucanLikeTopViewholder extends BaseViewHolder<List<BookStackItemBookBean>> {
    public SelectYoucanLikeTopViewholder(LayoutInflater layoutInflater, ViewGroup parent, int viewId) {
        super(layoutInflater, parent, viewId);
    }

    @Override
    protected void initView() {

    }

    @Override
    public void setData(List<BookStackItemBookBean> data) {

    }
}
