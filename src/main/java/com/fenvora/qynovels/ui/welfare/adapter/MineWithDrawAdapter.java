/*
 * Lists withdrawal records one to a row, each in a WithDrawRecordItemViewHolder using the earnings
 * detail layout, with no header or footer.
 */
package com.fenvora.qynovels.ui.welfare.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.fenvora.qynovels.R;
import com.fenvora.qynovels.base.BaseRcyAdapter;
import com.fenvora.qynovels.base.BaseViewHolder;
import com.fenvora.qynovels.ui.welfare.bean.GetAwardRecordBean;
import com.fenvora.qynovels.ui.welfare.viewHolder.WithDrawRecordItemViewHolder;

/**
 *    desc : 我的提现
 */
public class MineWithDrawAdapter extends BaseRcyAdapter<GetAwardRecordBean, BaseViewHolder> {
    private static final int ITEM = 0X01;
    private static final int FOOT = 0X02;

    public MineWithDrawAdapter(Context context) {
        super(context);
    }

    @Override
    protected void onBindViewHolderEX(BaseViewHolder holder, int position) {
        // onCreateViewHolder builds only this holder type, so each row is bound to the record at
        // its own position.
        if (holder instanceof WithDrawRecordItemViewHolder){
            holder.setData(mData.get(position));
        }
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new WithDrawRecordItemViewHolder(mInflater , parent , R.layout.item_mine_earnings_detail);
    }

    @Override
    public int getItemCount() {
        // Row count equals the record count, so an empty list shows no rows.
        return mData.size();
    }
}
