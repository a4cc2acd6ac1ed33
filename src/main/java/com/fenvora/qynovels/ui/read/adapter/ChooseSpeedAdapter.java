/*
 * Binds ChooseSpeedBean items, each holding a speed value and a checked flag, to rows of the
 * speed-choice item layout. Each row takes its bean as is.
 */
package com.fenvora.qynovels.ui.read.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.fenvora.qynovels.R;
import com.fenvora.qynovels.base.BaseRcyAdapter;
import com.fenvora.qynovels.ui.read.bean.ChooseSpeedBean;
import com.fenvora.qynovels.ui.read.viewholder.ChooseSpeedViewHolder;

public class ChooseSpeedAdapter extends BaseRcyAdapter<ChooseSpeedBean, ChooseSpeedViewHolder> {
    public ChooseSpeedAdapter(Context mContext) {
        super(mContext);
    }

    @Override
    protected void onBindViewHolderEX(ChooseSpeedViewHolder holder, int position) {
        // Display of the checked state is left to the view holder.
        holder.setData(mData.get(position));
    }

    @Override
    public ChooseSpeedViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ChooseSpeedViewHolder(mInflater, parent, R.layout.item_speech_choose_speed_layout);
    }
}
