/*
 * Shows ranking categories as a single-choice list. setPosition stores the new index, moves the
 * old one to mLastPosition and rebinds everything. Each bind resets the old item's is_choose flag
 * and sets the current one's before the holder draws the row.
 */
package com.fenvora.qynovels.ui.bookstack.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.fenvora.qynovels.R;
import com.fenvora.qynovels.base.BaseRcyAdapter;
import com.fenvora.qynovels.ui.bookstack.viewholder.TopRankCategoryViewHolder;
import com.fenvora.qynovels.ui.category.bean.BookCategoryItemBean;

public class TopRankCategoryAdapter extends BaseRcyAdapter<BookCategoryItemBean, TopRankCategoryViewHolder> {
    /**
     * Chosen index; it starts at 0, so the first category is selected before any call to
     * setPosition.
     */
    private int mCurrentPosition = 0;
    private int mLastPosition = 0;

    public TopRankCategoryAdapter(Context context) {
        super(context);
    }

    @Override
    protected void onBindViewHolderEX(TopRankCategoryViewHolder holder, int position) {
        // Bound checks let an index left over from a longer list be ignored instead of failing.
        if (mLastPosition < mData.size()){
            mData.get(mLastPosition).setIs_choose(false);
        }
        if (mCurrentPosition < mData.size()){
            mData.get(mCurrentPosition).setIs_choose(true);
        }
        holder.setData(mData.get(position));
    }

    @Override
    public TopRankCategoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new TopRankCategoryViewHolder(mInflater, parent, R.layout.item_top_rank_category);
    }

    /**
     * For example, with current 0, setPosition(3) leaves last 0 and current 3; the next binds
     * clear item 0 and set item 3.
     */
    public void setPosition(int position) {
        mLastPosition = mCurrentPosition;
        mCurrentPosition = position;
        notifyDataSetChanged();
    }

}
