/*
 * RecyclerView holder base that inflates its own item layout and binds data with or without the
 * item position.
 */
package com.fenvora.qynovels.base;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

public abstract class BaseViewCopyHolder<T> extends RecyclerView.ViewHolder {
    
    protected Context mContext;
    
    public BaseViewCopyHolder(LayoutInflater inflater, ViewGroup parent, int layoutId) {
        super(inflater.inflate(layoutId, parent, false));
        mContext = inflater.getContext();
        // initView runs inside this constructor, before subclass field initialisers and
        // constructor bodies, so only the item view and mContext are ready.
        initView();
    }
    
    protected abstract void initView();
    
    public abstract void setData(T data);
    
    /*带位置的数据绑定*/
    public abstract void setData(T data, int position);
}
