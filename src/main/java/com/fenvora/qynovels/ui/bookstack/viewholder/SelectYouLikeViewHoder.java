/*
 * Lists books in a vertical RecyclerView under a title set through setTitle, and opens a book's
 * detail page when an item is tapped. initView looks up the views and wires the adapter, so it
 * must run before setData or setTitle, which both use them. setData hands the whole list to the
 * adapter without trimming, so every book passed in is shown.
 */
package com.fenvora.qynovels.ui.bookstack.viewholder;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fenvora.qynovels.R;
import com.fenvora.qynovels.base.BaseRcyAdapter;
import com.fenvora.qynovels.base.BaseViewHolder;
import com.fenvora.qynovels.ui.bookstack.adapter.BookStackHumanBottomAdapter2;
import com.fenvora.qynovels.ui.bookstack.bean.BookStackItemBookBean;
import com.fenvora.qynovels.ui.read.activity.BookDetailActivity;

import java.util.List;

public class SelectYouLikeViewHoder extends BaseViewHolder<List<BookStackItemBookBean>> {
    private BookStackHumanBottomAdapter2 mFriendsAdapter;
    private TextView mTvTitle;
    private TextView mTvHint;
    private TextView mSeeMore;
    public SelectYouLikeViewHoder(LayoutInflater layoutInflater, ViewGroup parent, int viewId) {
        super(layoutInflater, parent, viewId);
    }

    @Override
    protected void initView() {
        mTvTitle = itemView.findViewById(R.id.fg_book_stack_recommend_tv_all_title);
        mTvHint = itemView.findViewById(R.id.fg_book_stack_recommend_tv_all_hint);
        mSeeMore = itemView.findViewById(R.id.see_more_tv);
        // The see-more link is hidden once, when the views are looked up, and nothing in this
        // holder shows it again.
        mSeeMore.setVisibility(View.GONE);
        RecyclerView mAllRead = itemView.findViewById(R.id.fg_gender_all_read_rcy);
        mFriendsAdapter = new BookStackHumanBottomAdapter2(mContext);
        mAllRead.setAdapter(mFriendsAdapter);
        mAllRead.setLayoutManager(new LinearLayoutManager(mContext));
        mFriendsAdapter.setRecyclerViewCallBack(new BaseRcyAdapter.RecyclerViewCallBack<BookStackItemBookBean>() {
            @Override
            public void onItemClick(int position, BookStackItemBookBean itemData) {
                // The id is passed as the bean returns it, whereas the grid holder converts it
                // with String.valueOf first.
                BookDetailActivity.startActivity(mContext, itemData.getBookId());
            }
        });
    }

    @Override
    public void setData(List<BookStackItemBookBean> data) {
        mFriendsAdapter.setData(data);
    }

    public void setTitle(String title){
        mTvTitle.setText(title);
    }


}
