/*
 * Appends pages of book beans and shows every one as a BookStackHumanViewHoder1 row inflated from
 * item_book_stack_friend_layout1. This is the same holder and layout that the first two rows of
 * BookStackHumanBottomAdapter use.
 */
package com.fenvora.qynovels.ui.bookstack.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.fenvora.qynovels.R;
import com.fenvora.qynovels.base.BaseRcyAdapter;
import com.fenvora.qynovels.base.BaseViewHolder;
import com.fenvora.qynovels.ui.bookstack.bean.BookStackItemBookBean;
import com.fenvora.qynovels.ui.bookstack.viewholder.BookStackHumanViewHoder1;

import java.util.List;

public class BookStackHumanBottomAdapter2 extends BaseRcyAdapter<BookStackItemBookBean, BaseViewHolder> {

    private BookStackFriendsAdapter.OnBookStackFriendAddRecommendClickListener mListener;

    public BookStackHumanBottomAdapter2(Context context) {
        super(context);

    }

    @Override
    protected void onBindViewHolderEX(BaseViewHolder holder, final int position) {
        holder.setData(mData.get(position));
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new BookStackHumanViewHoder1(mInflater, parent, R.layout.item_book_stack_friend_layout1);
    }

    @Override
    public void addData(List<BookStackItemBookBean> data) {
        // Adds the new page after existing items and refreshes the whole list rather than only the
        // inserted range.
        getData().addAll(data);
        notifyDataSetChanged();
    }

}
