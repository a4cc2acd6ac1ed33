/*
 * A row with a single text label: setData writes the given string into it, and getTvName returns
 * that same TextView found in initView.
 */
package com.fenvora.qynovels.ui.category.viewholder;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fenvora.qynovels.R;
import com.fenvora.qynovels.base.BaseViewHolder;

/**
 * desc   :  书本完结状态
 */
public class BookCategoryFinishViewHolder extends BaseViewHolder<String> {

    private TextView mTvName;

    public BookCategoryFinishViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        super(inflater, parent, viewType);
    }

    @Override
    protected void initView() {
        mTvName = (TextView) itemView.findViewById(R.id.item_book_category_sort_finish_tv_name);
    }

    @Override
    public void setData(String s) {
        mTvName.setText(s);
    }

    /**
     * Gives outside code the label, so it can change it beyond the text that setData writes.
     */
    public TextView getTvName() {
        return mTvName;
    }
}
