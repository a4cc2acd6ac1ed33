/*
 * Shows a titled section that holds a nested RecyclerView of books in a three-column grid, filled
 * by a BookStackFriendsAdapter. initView builds the grid, its spacing decoration, its span rule
 * and its item click once. setData only hands each new list to the adapter. setGender picks the
 * title and hint strings. Tapping a book opens BookDetailActivity with that book's id.
 */
package com.fenvora.qynovels.ui.bookstack.viewholder;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fenvora.qynovels.R;
import com.fenvora.qynovels.base.BaseRcyAdapter;
import com.fenvora.qynovels.base.BaseViewHolder;
import com.fenvora.qynovels.ui.bookstack.adapter.BookStackFriendsAdapter;
import com.fenvora.qynovels.ui.bookstack.bean.BookStackItemBookBean;
import com.fenvora.qynovels.ui.read.activity.BookDetailActivity;
import com.fenvora.qynovels.utils.ScreenUtils;
import com.fenvora.qynovels.utils.decoration.BookStackFriendItemDecoration;

import java.util.List;

public class GenderFriendViewHolder extends BaseViewHolder<List<BookStackItemBookBean>> {

    private TextView mTvTitle;
    private TextView mTvHint;
    private BookStackFriendsAdapter mFriendsAdapter;

    public GenderFriendViewHolder(LayoutInflater inflater, ViewGroup parent, int layoutId) {
        super(inflater, parent, layoutId);
    }

    @Override
    protected void initView() {
        mTvTitle = (TextView) itemView.findViewById(R.id.fg_book_stack_recommend_tv_all_title);
        mTvHint = (TextView) itemView.findViewById(R.id.fg_book_stack_recommend_tv_all_hint);


        RecyclerView mAllRecommendRcyF = (RecyclerView) itemView.findViewById(R.id.fg_gender_all_read_rcy);
        mFriendsAdapter = new BookStackFriendsAdapter(mContext);
        mAllRecommendRcyF.setAdapter(mFriendsAdapter);
        // The grid has three spans, so an item with span 3 fills a whole row and an item with span
        // 1 takes a third of it.
        GridLayoutManager manager = new GridLayoutManager(mContext, 3);
        // The decoration gets 20dp converted to pixels by ScreenUtils.dpToPx and cast to int.
        mAllRecommendRcyF.addItemDecoration(new BookStackFriendItemDecoration((int) ScreenUtils.dpToPx(20)));
        manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Positions are taken in blocks of three. Blocks with an even index are full
                // width, and blocks with an odd index share one row. So positions 0 to 2 each fill
                // a row, positions 3 to 5 sit side by side, and positions 6 to 8 are full width
                // again (6 / 3 = 2, which is even, giving span 3).
                if ((position / 3) % 2 != 0) {
                    return 1;
                }
                return 3;
            }
        });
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
        // The adapter gets the whole list. The layout rules above then place each item by its
        // position.
        mFriendsAdapter.setData(data);
    }

    public void setGender(String gender) {
        // Only the exact string "1" selects the male title and hint. Any other value, null
        // included, selects the female ones.
        mTvTitle.setText("1".equals(gender) ? mContext.getString(R.string.fg_book_stack_male_all_title) : mContext.getString(R.string.fg_book_stack_female_all_title));
        mTvHint.setText("1".equals(gender) ? mContext.getString(R.string.fg_book_stack_male_all_hint) : mContext.getString(R.string.fg_book_stack_female_all_hint));
    }
}
