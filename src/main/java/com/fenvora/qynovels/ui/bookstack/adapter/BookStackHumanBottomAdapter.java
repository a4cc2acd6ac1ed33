/*
 * Lists book beans where the first two rows use BookStackHumanViewHoder1 with
 * item_book_stack_friend_layout1 and every later row uses BookStackFriendViewHolder2 with
 * item_book_stack_friend_layout2. Appended pages refresh the whole list.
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

import java.util.List;

public class BookStackHumanBottomAdapter extends BaseRcyAdapter<BookStackItemBookBean, BaseViewHolder> {

    /**
     * Ids shared by getItemViewType and onCreateViewHolder; changing one side needs the other
     * changed too.
     */
    private final int BOOK_STACK_TYPE1 = 1;
    private final int BOOK_STACK_TYPE2 = 2;

    public BookStackHumanBottomAdapter(Context context) {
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
    public void addData(List<BookStackItemBookBean> data) {
        // Appends rather than replaces. A full refresh keeps the position-based types correct for
        // every row.
        getData().addAll(data);
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // Example: a list of five beans gives types 1, 1, 2, 2, 2.
        if (position == 0 || position == 1) {
            return BOOK_STACK_TYPE1;
        }else{
            return BOOK_STACK_TYPE2;
        }
    }
}
