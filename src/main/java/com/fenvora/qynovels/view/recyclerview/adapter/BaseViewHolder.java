package com.fenvora.qynovels.view.recyclerview.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Holder for RecyclerArrayAdapter: built from the parent and a layout id, bound through
 * setData, with short helpers for the item's child views. Inflation and mContext come from
 * base.BaseViewHolder.
 */
public class BaseViewHolder<T> extends com.fenvora.qynovels.base.BaseViewHolder<T> {

    public BaseViewHolder(ViewGroup parent, int layoutId) {
        super(LayoutInflater.from(parent.getContext()), parent, layoutId);
    }

    @Override
    protected void initView() {
    }

    @Override
    public void setData(T data) {
    }

    protected View getView(int viewId) {
        return itemView.findViewById(viewId);
    }

    protected void setText(int viewId, String text) {
        ((TextView) getView(viewId)).setText(text);
    }

    protected void setImageResource(int viewId, int resId) {
        ((ImageView) getView(viewId)).setImageResource(resId);
    }
}
