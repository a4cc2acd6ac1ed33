/*
 * Shows a titled book section with a "see more" link. Its books fill a nested two-column grid
 * through a BookStackHumanBottomAdapter1, with no decoration and no custom span rule. initView
 * wires the grid and item clicks once. setData passes each list to the adapter. setGender sets the
 * title and the link target. Tapping a book opens BookDetailActivity for its id, and the see-more
 * link opens SeeMoreHumanSelectBooksActivity.
 */
package com.fenvora.qynovels.ui.bookstack.viewholder;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fenvora.qynovels.R;
import com.fenvora.qynovels.base.BaseRcyAdapter;
import com.fenvora.qynovels.base.BaseViewHolder;
import com.fenvora.qynovels.ui.bookstack.activity.SeeMoreHumanSelectBooksActivity;
import com.fenvora.qynovels.ui.bookstack.adapter.BookStackHumanBottomAdapter1;
import com.fenvora.qynovels.ui.bookstack.bean.BookStackItemBookBean;
import com.fenvora.qynovels.ui.read.activity.BookDetailActivity;

import java.util.List;

public class GenderHumanViewHoder1 extends BaseViewHolder<List<BookStackItemBookBean>> {

    private TextView mTvTitle;
    private TextView mTvHint, mSeeMore;
    private BookStackHumanBottomAdapter1 mFriendsAdapter;
    private int id;

    public GenderHumanViewHoder1(LayoutInflater inflater, ViewGroup parent, int layoutId) {
        super(inflater, parent, layoutId);
    }

    @Override
    protected void initView() {
        mTvTitle = (TextView) itemView.findViewById(R.id.fg_book_stack_recommend_tv_all_title);
        mTvHint = (TextView) itemView.findViewById(R.id.fg_book_stack_recommend_tv_all_hint);
        mSeeMore = (TextView) itemView.findViewById(R.id.see_more_tv);

        RecyclerView mAllRecommendRcyF = (RecyclerView) itemView.findViewById(R.id.fg_gender_all_read_rcy);
        mFriendsAdapter = new BookStackHumanBottomAdapter1(mContext);
        mAllRecommendRcyF.setAdapter(mFriendsAdapter);
        // Without a SpanSizeLookup every item takes one of the two spans, so books fill rows two
        // at a time in list order.
        GridLayoutManager manager = new GridLayoutManager(mContext, 2);

        mAllRecommendRcyF.setLayoutManager(manager);
        // The callback reads the book id from the clicked bean and starts the detail screen with
        // the holder's context.
        mFriendsAdapter.setRecyclerViewCallBack(new BaseRcyAdapter.RecyclerViewCallBack<BookStackItemBookBean>() {
            @Override
            public void onItemClick(int position, BookStackItemBookBean bookStackItemBookBean) {
                BookDetailActivity.startActivity(mContext, bookStackItemBookBean.getBookId());
            }
        });
    }

    @Override
    public void setData(List<BookStackItemBookBean> data) {
        // The list goes straight to the adapter, which rebinds the grid on every call.
        mFriendsAdapter.setData(data);
    }

    /**
     * The gender string becomes the title as given. The same string and id are captured for the
     * see-more screen. A later call replaces the listener, so the link always uses the latest
     * values.
     */
    public void setGender(final String gender, final int id) {
        mTvTitle.setText(gender);
        mSeeMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SeeMoreHumanSelectBooksActivity.startActivity(mContext, id, gender);
            }
        });

    }

}
