/*
 * Shows daily-reading entries from a list of SignDataBean. The first two rows use the empty sign
 * layout and all later rows use the reading item layout, yet every row, spacers included, is bound
 * to the bean at its own position.
 */
package com.fenvora.qynovels.ui.welfare.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.fenvora.qynovels.R;
import com.fenvora.qynovels.base.BaseRcyAdapter;
import com.fenvora.qynovels.base.BaseViewHolder;
import com.fenvora.qynovels.ui.welfare.bean.SignDataBean;
import com.fenvora.qynovels.ui.welfare.viewHolder.FootViewHolder;
import com.fenvora.qynovels.ui.welfare.viewHolder.ReadingItemViewHolder;

/**
 *    desc : 每日阅读
 */
public class DailyReadingAdapter extends BaseRcyAdapter<SignDataBean , BaseViewHolder> {
    private static int EPTY_ITEM = 0X01;
    private static int SIGN_ITEM = 0X02;

    public DailyReadingAdapter(Context context) {
        super(context);
    }

    @Override
    protected void onBindViewHolderEX(BaseViewHolder holder, int position) {
        // Binds the bean at the same index for every row, so positions 0 and 1 also consume list
        // entries even though they show the empty layout.
        holder.setData(mData.get(position));
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == EPTY_ITEM){
            return new FootViewHolder(mInflater,parent,R.layout.item_sign_gold_empty);
        }else {
            return new ReadingItemViewHolder(mInflater , parent , R.layout.item_daily_reading);
        }
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0 || position == 1){
            return EPTY_ITEM;
        }else {
            return SIGN_ITEM;
        }
    }
}
