/*
 * Row type declared for a list of books, but its initView and setData are empty, so the list
 * passed in is ignored and none of the row's views are looked up or set.
 */
package com.fenvora.qynovels.ui.bookstack.viewholder;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.fenvora.qynovels.base.BaseViewHolder;
import com.fenvora.qynovels.ui.bookstack.bean.BookStackItemBookBean;

import java.util.List;

public class SelectFavoriteViewHolder extends BaseViewHolder<List<BookStackItemBookBean>> {
    public SelectFavoriteViewHolder(LayoutInflater inflater, ViewGroup parent, int holderType) {
        super(inflater, parent, holderType);
    }

    @Override
    protected void initView() {

    }

    @Override
    public void setData(List<BookStackItemBookBean> datas) {

    }
}
