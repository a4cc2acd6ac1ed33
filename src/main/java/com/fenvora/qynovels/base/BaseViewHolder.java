/*
 * RecyclerView holder base that inflates its item layout against the parent and leaves view lookup
 * and binding to subclasses.
 */
package com.fenvora.qynovels.base;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

public abstract class BaseViewHolder<T> extends RecyclerView.ViewHolder {
    
    protected Context mContext;
    
    public BaseViewHolder(LayoutInflater inflater, ViewGroup parent, int layoutId) {
        super(inflater.inflate(layoutId, parent, false));
        mContext = inflater.getContext();
        // Called from the constructor, so subclass fields are not yet initialised when initView
        // runs.
        initView();
    }
    
    protected abstract void initView();
    
    public abstract void setData(T data);
}
