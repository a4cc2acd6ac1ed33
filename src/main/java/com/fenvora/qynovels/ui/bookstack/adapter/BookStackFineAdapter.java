/*
 * Binds a list of book beans to one row kind: each row is a BookStackFineViewHolder inflated from
 * item_book_stack_fine_layout and filled with the bean at its position.
 */
package com.fenvora.qynovels.ui.bookstack.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.fenvora.qynovels.R;
import com.fenvora.qynovels.base.BaseRcyAdapter;
import com.fenvora.qynovels.ui.bookstack.bean.BookStackItemBookBean;
import com.fenvora.qynovels.ui.bookstack.viewholder.BookStackFineViewHolder;

public class BookStackFineAdapter extends BaseRcyAdapter<BookStackItemBookBean, BookStackFineViewHolder> {

    public BookStackFineAdapter(Context context) {
        super(context);
    }

    @Override
    protected void onBindViewHolderEX(BookStackFineViewHolder holder, int position) {
        // mData is the inherited list, indexed directly by the adapter position.
        holder.setData(mData.get(position));
    }

    @Override
    public BookStackFineViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new BookStackFineViewHolder(mInflater, parent, R.layout.item_book_stack_fine_layout);
    }
}
