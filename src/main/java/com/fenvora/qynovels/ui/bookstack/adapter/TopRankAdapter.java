/*
 * Shows rank groups as a single-choice list. setPosition remembers both the new and the previous
 * index, then forces a full rebind. Each bind clears the previous item's checked flag and sets the
 * current one's before the holder draws its row.
 */
package com.fenvora.qynovels.ui.bookstack.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.fenvora.qynovels.R;
import com.fenvora.qynovels.base.BaseRcyAdapter;
import com.fenvora.qynovels.ui.bookstack.bean.TopRankItemBean;
import com.fenvora.qynovels.ui.bookstack.viewholder.TopRankViewHolder;

public class TopRankAdapter extends BaseRcyAdapter<TopRankItemBean, TopRankViewHolder> {
    /**
     * Index whose item is marked checked; it starts at 0, so the first group is checked on the
     * first bind.
     */
    private int mCurrentPosition = 0;
    /**
     * Earlier choice, whose flag is cleared on the next bind.
     */
    private int mLastPosition = 0;

    public TopRankAdapter(Context context) {
        super(context);
    }

    @Override
    protected void onBindViewHolderEX(TopRankViewHolder holder, int position) {
        // Each check skips its flag update when the stored index is past the end, for example
        // after the list was replaced with fewer items.
        if (mLastPosition < mData.size()){
            mData.get(mLastPosition).setChecked(false);
        }
        if (mCurrentPosition < mData.size()){
            mData.get(mCurrentPosition).setChecked(true);
        }
        holder.setData(mData.get(position));
    }

    @Override
    public TopRankViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new TopRankViewHolder(mInflater, parent, R.layout.item_top_rank_group);
    }

    /**
     * notifyDataSetChanged rebinds every row, so both the old and the new row redraw with updated
     * flags.
     */
    public void setPosition(int position) {
        mLastPosition = mCurrentPosition;
        mCurrentPosition = position;
        notifyDataSetChanged();
    }
}
