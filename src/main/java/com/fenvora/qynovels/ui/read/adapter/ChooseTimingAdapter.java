/*
 * Binds ChooseTimingBean items to rows. It inflates the same item layout that ChooseSpeedAdapter
 * uses, so the two lists share one row design.
 */
package com.fenvora.qynovels.ui.read.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.fenvora.qynovels.R;
import com.fenvora.qynovels.base.BaseRcyAdapter;
import com.fenvora.qynovels.ui.read.bean.ChooseTimingBean;
import com.fenvora.qynovels.ui.read.viewholder.ChooseTimingViewHolder;

public class ChooseTimingAdapter extends BaseRcyAdapter<ChooseTimingBean, ChooseTimingViewHolder> {
    public ChooseTimingAdapter(Context mContext) {
        super(mContext);
    }

    @Override
    protected void onBindViewHolderEX(ChooseTimingViewHolder holder, int position) {
        holder.setData(mData.get(position));
    }

    @Override
    public ChooseTimingViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // This is the speed-choice layout. Any change to that layout affects both the speed list
        // and the timing list.
        return new ChooseTimingViewHolder(mInflater, parent, R.layout.item_speech_choose_speed_layout);
    }
}
