/*
 * Shows a fixed label row: both hooks are empty, so the inflated layout is displayed unchanged and
 * the bean given to setData is ignored.
 */
package com.fenvora.qynovels.ui.category.viewholder;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.fenvora.qynovels.base.BaseViewHolder;
import com.fenvora.qynovels.ui.category.bean.BookCategoryItemBean;

/**
 * Description：分类分界标签
 */
public class BookCategoryMaleTitleViewHolder extends BaseViewHolder<BookCategoryItemBean> {

    public BookCategoryMaleTitleViewHolder(LayoutInflater inflater, ViewGroup parent, int reLayoutId) {
        super(inflater, parent, reLayoutId);
    }

    @Override
    protected void initView() {}

    @Override
    public void setData(BookCategoryItemBean data) {}

}
