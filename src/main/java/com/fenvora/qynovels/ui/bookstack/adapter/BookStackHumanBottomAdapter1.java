/*
 * Appends pages of book beans and shows each one in the same row kind, an
 * ItemGenderHumanViewHolder1 inflated from item_book_gender_human_layout1 and bound with the bean
 * at the row's position.
 */
package com.fenvora.qynovels.ui.bookstack.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.fenvora.qynovels.R;
import com.fenvora.qynovels.base.BaseRcyAdapter;
import com.fenvora.qynovels.base.BaseViewHolder;
import com.fenvora.qynovels.ui.bookstack.bean.BookStackItemBookBean;
import com.fenvora.qynovels.ui.bookstack.viewholder.ItemGenderHumanViewHolder1;

import java.util.List;

public class BookStackHumanBottomAdapter1 extends BaseRcyAdapter<BookStackItemBookBean, BaseViewHolder> {

    private BookStackFriendsAdapter.OnBookStackFriendAddRecommendClickListener mListener;

    public BookStackHumanBottomAdapter1(Context context) {
        super(context);

    }

    @Override
    protected void onBindViewHolderEX(BaseViewHolder holder, final int position) {
        holder.setData(mData.get(position));
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ItemGenderHumanViewHolder1(mInflater, parent, R.layout.item_book_gender_human_layout1);
    }

    @Override
    public void addData(List<BookStackItemBookBean> data) {
        // New items go after the current ones and every row is redrawn, since no inserted range is
        // reported.
        getData().addAll(data);
        notifyDataSetChanged();
    }

}
