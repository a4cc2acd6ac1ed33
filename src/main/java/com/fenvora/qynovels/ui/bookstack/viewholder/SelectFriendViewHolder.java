/*
 * Shows books in a three-column grid whose rows alternate between full-width entries and rows of
 * three. All setup happens once in initView, including the click callback that opens a book's
 * detail page. setData only passes the new list to the adapter.
 */
package com.fenvora.qynovels.ui.bookstack.viewholder;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.fenvora.qynovels.R;
import com.fenvora.qynovels.base.BaseRcyAdapter;
import com.fenvora.qynovels.base.BaseViewHolder;
import com.fenvora.qynovels.ui.bookstack.adapter.BookStackFriendsAdapter;
import com.fenvora.qynovels.ui.bookstack.bean.BookStackItemBookBean;
import com.fenvora.qynovels.ui.read.activity.BookDetailActivity;
import com.fenvora.qynovels.utils.ScreenUtils;
import com.fenvora.qynovels.utils.decoration.BookStackFriendItemDecoration;

import java.util.List;

public class SelectFriendViewHolder extends BaseViewHolder<List<BookStackItemBookBean>> {

    private BookStackFriendsAdapter mFriendsAdapter;
    private GridLayoutManager mFriendLayoutManager;

    public SelectFriendViewHolder(LayoutInflater inflater, ViewGroup parent, int holderType) {
        super(inflater, parent, holderType);
    }

    @Override
    protected void initView() {
        RecyclerView recyclerView = (RecyclerView) itemView.findViewById(R.id.fg_select_friend_rcy);
        mFriendsAdapter = new BookStackFriendsAdapter(mContext);
        mFriendLayoutManager = new GridLayoutManager(mContext,3);
        recyclerView.setLayoutManager(mFriendLayoutManager);
        recyclerView.setAdapter(mFriendsAdapter);
        recyclerView.addItemDecoration(new BookStackFriendItemDecoration((int)ScreenUtils.dpToPx(20f)));
        mFriendLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // x counts blocks of three positions: in even blocks each item gets a full row,
                // and in odd blocks the three items share one row. So positions 0, 1 and 2 each
                // fill a row, 3 to 5 sit side by side, and 6 to 8 go back to full rows.
                int x = position / 3;
                if (x % 2 == 0){
                    return 3;
                } else {
                    return 1;
                }
            }
        });

        mFriendsAdapter.setRecyclerViewCallBack(new BaseRcyAdapter.RecyclerViewCallBack<BookStackItemBookBean>() {
            @Override
            public void onItemClick(int pos, BookStackItemBookBean data) {
                // getBookId() is passed as is, without the String.valueOf conversion that
                // SelectDailyViewHolder and SelectRecommendViewHolder apply.
                BookDetailActivity.startActivity(mContext,data.getBookId());
            }
        });
    }

    @Override
    public void setData(List<BookStackItemBookBean> datas) {
        mFriendsAdapter.setData(datas);
    }
}
