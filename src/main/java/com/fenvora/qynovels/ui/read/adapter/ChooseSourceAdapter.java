/*
 * Binds book sources to rows of a source-picker list. Before each bind it gives every source a
 * numbered display label taken from its position.
 */
package com.fenvora.qynovels.ui.read.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.fenvora.qynovels.R;
import com.fenvora.qynovels.base.BaseRcyAdapter;
import com.fenvora.qynovels.ui.read.bean.BookSourceBean;
import com.fenvora.qynovels.ui.read.viewholder.ChooseSourceViewHolder;

public class ChooseSourceAdapter extends BaseRcyAdapter<BookSourceBean, ChooseSourceViewHolder> {
    public ChooseSourceAdapter(Context mContext) {
        super(mContext);
    }

    @Override
    protected void onBindViewHolderEX(ChooseSourceViewHolder holder, int position) {
        BookSourceBean bean = mData.get(position);
        // The label is rebuilt on every bind from the string template and the 1-based position, so
        // the first row reads as number 1. This overwrites showName on the bean stored in mData.
        // The label therefore follows the row's current position, not any value set earlier.
        bean.setShowName(String.format(mContext.getString(R.string.dialog_book_choose_source_item_name), position + 1));
        holder.setData(bean);
    }

    @Override
    public ChooseSourceViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ChooseSourceViewHolder(mInflater, parent, R.layout.item_book_choose_source_layout);
    }
}
