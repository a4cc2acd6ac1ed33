/*
 * Shows a titled book section with a "see more" link. Its books fill a nested four-span grid
 * through a BookStackHumanBottomAdapter. initView builds the grid, the spacing decoration, the
 * span rule and the item click once. setData passes each list to the adapter. setGender sets the
 * title and sets what the see-more link opens. Tapping a book opens BookDetailActivity for its id,
 * and the see-more link opens SeeMoreHumanSelectBooksActivity with the id and title given to
 * setGender.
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
import com.fenvora.qynovels.ui.bookstack.adapter.BookStackHumanBottomAdapter;
import com.fenvora.qynovels.ui.bookstack.bean.BookStackItemBookBean;
import com.fenvora.qynovels.ui.read.activity.BookDetailActivity;
import com.fenvora.qynovels.utils.Tools;
import com.fenvora.qynovels.utils.newdecoration.TwoTopGridDecoration;

import java.util.List;

public class GenderHumanViewHoder extends BaseViewHolder<List<BookStackItemBookBean>> {

    private TextView mTvTitle;
    private TextView mTvHint, mSeeMore;
    private BookStackHumanBottomAdapter mFriendsAdapter;
    private int id;


    public GenderHumanViewHoder(LayoutInflater inflater, ViewGroup parent, int layoutId) {
        super(inflater, parent, layoutId);
    }

    @Override
    protected void initView() {
        mTvTitle = (TextView) itemView.findViewById(R.id.fg_book_stack_recommend_tv_all_title);
        mTvHint = (TextView) itemView.findViewById(R.id.fg_book_stack_recommend_tv_all_hint);
        mSeeMore = (TextView) itemView.findViewById(R.id.see_more_tv);


        RecyclerView mAllRecommendRcyF = (RecyclerView) itemView.findViewById(R.id.fg_gender_all_read_rcy);
        mFriendsAdapter = new BookStackHumanBottomAdapter(mContext);
        mAllRecommendRcyF.setAdapter(mFriendsAdapter);
        // The grid has four spans, so span 4 fills a row and span 1 takes a quarter of it.
        GridLayoutManager manager = new GridLayoutManager(mContext, 4);
        // space left over by three 108dp columns, shared between them
        float width = Tools.getPMWidth(mContext) - Tools.dip2px(mContext, 108 * 3);
        // As a worked case, if Tools.getPMWidth gives 1080 and dip2px turns 324dp into 972, width
        // is 108 and spacing is 36. The int cast drops any fraction.
        int spacing = (int) (width / 3.0F);
        mAllRecommendRcyF.addItemDecoration(new TwoTopGridDecoration(spacing));
        manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Positions are taken in pairs, and the pair index decides the span. Pairs 0, 4, 8
                // and so on are full width, while the other pairs use single spans. So positions 0
                // and 1 each fill a row, positions 2 to 7 are six quarter-width items, and
                // positions 8 and 9 are full width again (8 / 2 = 4, and 4 % 4 = 0).
                if ((position / 2) % 4 != 0) {
                    return 1;
                }
                return 4;
            }
        });
        mAllRecommendRcyF.setLayoutManager(manager);
        mFriendsAdapter.setRecyclerViewCallBack(new BaseRcyAdapter.RecyclerViewCallBack<BookStackItemBookBean>() {
            @Override
            public void onItemClick(int position, BookStackItemBookBean bookStackItemBookBean) {
                // The callback reads the book id from the clicked bean and starts the detail
                // screen with the holder's context.
                BookDetailActivity.startActivity(mContext, bookStackItemBookBean.getBookId());
            }
        });
    }

    @Override
    public void setData(List<BookStackItemBookBean> data) {
        // The adapter gets the whole list, and the span rule above lays it out by position.
        mFriendsAdapter.setData(data);
    }

    /**
     * The gender string is shown as the title as given. Both arguments are captured by the click
     * listener. Each call replaces the previous listener, so a recycled holder always opens the
     * section from its latest bind.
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
