/*
 * Shows recommended books on a detail screen, binding each bean from the adapter's data to a
 * holder inflated from one item layout, with no click handling here.
 */
package com.fenvora.qynovels.ui.read.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.fenvora.qynovels.R;
import com.fenvora.qynovels.base.BaseRcyAdapter;
import com.fenvora.qynovels.ui.bookstack.bean.BookStackItemBookBean;
import com.fenvora.qynovels.ui.read.viewholder.BookDetailRecommendViewHolder;

public class BookDetailRecommendAdapter extends BaseRcyAdapter<BookStackItemBookBean, BookDetailRecommendViewHolder> {

    public BookDetailRecommendAdapter(Context mContext) {
        super(mContext);
    }

    @Override
    protected void onBindViewHolderEX(BookDetailRecommendViewHolder holder, int position) {
        // Each row uses the bean at the same index; there is no header offset in this adapter.
        BookStackItemBookBean itemData = mData.get(position);
        holder.setData(itemData);
    }

    @Override
    public BookDetailRecommendViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new BookDetailRecommendViewHolder(mInflater, parent, R.layout.item_book_detail_recommend_layout);
    }
}
