/*
 * Binds every book bean to one BookStackRecommendViewHolder row inflated from
 * item_book_stack_recommend_layout, handing over the bean at the row's position.
 */
package com.fenvora.qynovels.ui.bookstack.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.fenvora.qynovels.R;
import com.fenvora.qynovels.base.BaseRcyAdapter;
import com.fenvora.qynovels.ui.bookstack.bean.BookStackItemBookBean;
import com.fenvora.qynovels.ui.bookstack.viewholder.BookStackRecommendViewHolder;

/**
 * 猜你喜欢
 */
public class BookStackRecommendAdapter extends BaseRcyAdapter<BookStackItemBookBean, BookStackRecommendViewHolder> {
    public BookStackRecommendAdapter(Context context) {
        super(context);
    }

    @Override
    protected void onBindViewHolderEX(BookStackRecommendViewHolder holder, int position) {
        // Binding has no position-dependent logic; the holder receives the bean as stored.
        holder.setData(mData.get(position));
    }

    @Override
    public BookStackRecommendViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is ignored because only one row kind exists.
        return new BookStackRecommendViewHolder(mInflater, parent, R.layout.item_book_stack_recommend_layout);
    }


}
