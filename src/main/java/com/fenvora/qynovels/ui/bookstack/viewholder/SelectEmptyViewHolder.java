/*
 * Row type with no bound data: initView and setData are both empty, so setData ignores its
 * argument and none of the row's views are looked up or changed.
 */
package com.fenvora.qynovels.ui.bookstack.viewholder;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.fenvora.qynovels.base.BaseViewHolder;

public class SelectEmptyViewHolder extends BaseViewHolder {
    public SelectEmptyViewHolder(LayoutInflater inflater, ViewGroup parent, int holderType) {
        super(inflater, parent, holderType);
    }

    @Override
    protected void initView() {

    }

    @Override
    public void setData(Object datas) {

    }
}
