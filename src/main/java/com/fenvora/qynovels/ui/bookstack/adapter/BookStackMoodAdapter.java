/*
 * Shows book beans with the same two-layout split as BookStackHumanBottomAdapter. Rows 0 and 1 are
 * BookStackHumanViewHoder1 on item_book_stack_friend_layout1, and later rows are
 * BookStackFriendViewHolder2 on item_book_stack_friend_layout2. Unlike that adapter, it does not
 * override addData.
 */
package com.fenvora.qynovels.ui.bookstack.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.fenvora.qynovels.R;
import com.fenvora.qynovels.base.BaseRcyAdapter;
import com.fenvora.qynovels.base.BaseViewHolder;
import com.fenvora.qynovels.ui.bookstack.bean.BookStackItemBookBean;
import com.fenvora.qynovels.ui.bookstack.viewholder.BookStackFriendViewHolder2;
import com.fenvora.qynovels.ui.bookstack.viewholder.BookStackHumanViewHoder1;

public class BookStackMoodAdapter extends BaseRcyAdapter<BookStackItemBookBean, BaseViewHolder> {

    /**
     * Ids returned by getItemViewType and matched in onCreateViewHolder.
     */
    private final int BOOK_STACK_TYPE1 = 1;
    private final int BOOK_STACK_TYPE2 = 2;
    public BookStackMoodAdapter(Context context) {
        super(context);
    }

    @Override
    protected void onBindViewHolderEX(BaseViewHolder holder, final int position) {
        holder.setData(mData.get(position));
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case BOOK_STACK_TYPE1:
                return new BookStackHumanViewHoder1(mInflater, parent, R.layout.item_book_stack_friend_layout1);
            case BOOK_STACK_TYPE2:
                return new BookStackFriendViewHolder2(mInflater, parent, R.layout.item_book_stack_friend_layout2);
        }
        return null;
    }


    @Override
    public int getItemViewType(int position) {
        // Only the first two positions get type 1; a list of four beans yields types 1, 1, 2, 2.
        if (position == 0 || position == 1) {
            return BOOK_STACK_TYPE1;
        } else {
            return BOOK_STACK_TYPE2;
        }
    }

}
