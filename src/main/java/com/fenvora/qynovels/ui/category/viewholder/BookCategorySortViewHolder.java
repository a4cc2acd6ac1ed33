/*
 * Shows one sort-option string in a text view, and getTvName exposes that view so callers can
 * change its look beyond the text.
 */
package com.fenvora.qynovels.ui.category.viewholder;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fenvora.qynovels.R;
import com.fenvora.qynovels.base.BaseViewHolder;

/**
 * Description：分类详情排序
 */
public class BookCategorySortViewHolder extends BaseViewHolder<String> {
    private TextView mTvName;


    public BookCategorySortViewHolder(LayoutInflater inflater, ViewGroup parent, int reLayoutId) {
        super(inflater, parent, reLayoutId);
    }

    @Override
    protected void initView() {
        // setData assumes this id exists in the inflated layout; otherwise setText would fail on
        // null.
        mTvName = itemView.findViewById(R.id.item_book_category_sort_finish_tv_name);

    }

    @Override
    public void setData(String data) {
        mTvName.setText(data);
    }

    public TextView getTvName() {
        return mTvName;
    }
}
