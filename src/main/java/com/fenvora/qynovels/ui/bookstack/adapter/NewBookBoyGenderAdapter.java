/*
 * Lists BookStackItemBookBean entries in one row style: each row is a NewBookBoyGenderViewHolder
 * inflated from the new-book gender layout and bound to the bean at its position.
 */
package com.fenvora.qynovels.ui.bookstack.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.fenvora.qynovels.R;
import com.fenvora.qynovels.base.BaseRcyAdapter;
import com.fenvora.qynovels.ui.bookstack.bean.BookStackItemBookBean;
import com.fenvora.qynovels.ui.bookstack.viewholder.NewBookBoyGenderViewHolder;

public class NewBookBoyGenderAdapter  extends BaseRcyAdapter<BookStackItemBookBean, NewBookBoyGenderViewHolder> {

    public NewBookBoyGenderAdapter(Context context) {
        super(context);
    }

    @Override
    protected void onBindViewHolderEX(NewBookBoyGenderViewHolder holder, int position) {
        // There is no view type override, so every row uses this one holder class and it is bound
        // without a cast.
        BookStackItemBookBean bookBean = mData.get(position);
        holder.setData(bookBean);
    }

    @Override
    public NewBookBoyGenderViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new NewBookBoyGenderViewHolder(mInflater, parent, R.layout.item_new_book_gender_layout);
    }
}
