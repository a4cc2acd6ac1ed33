/*
 * View holder over a BookCategoryItemBean in which initView and setData are both empty. The row
 * shows only what its inflated layout holds, whatever bean is bound.
 */
package com.fenvora.qynovels.ui.category.viewholder;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.fenvora.qynovels.base.BaseViewHolder;
import com.fenvora.qynovels.ui.category.bean.BookCategoryItemBean;

/**
 * desc   :   女生分类
 */
public class BookCategoryFeMaleTitleViewHolder extends BaseViewHolder<BookCategoryItemBean> {

    public BookCategoryFeMaleTitleViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        super(inflater, parent, viewType);
    }

    @Override
    protected void initView() {

    }

    @Override
    public void setData(BookCategoryItemBean bean) {

    }
}
