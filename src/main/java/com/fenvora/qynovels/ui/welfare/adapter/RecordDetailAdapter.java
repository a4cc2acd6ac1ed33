/*
 * Shows withdrawal detail entries, one RecordDetailHolder per RecordDetailBean.
 */
package com.fenvora.qynovels.ui.welfare.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.fenvora.qynovels.R;
import com.fenvora.qynovels.base.BaseRcyAdapter;
import com.fenvora.qynovels.base.BaseViewHolder;
import com.fenvora.qynovels.ui.welfare.bean.RecordDetailBean;
import com.fenvora.qynovels.ui.welfare.viewHolder.RecordDetailHolder;

/**
 *    desc : 提现 - 提现详情
 */
public class RecordDetailAdapter extends BaseRcyAdapter<RecordDetailBean, BaseViewHolder> {
    private static final int TITLE = 0X00;
    private static final int ITEM = 0X01;

    public RecordDetailAdapter(Context context) {
        super(context);
    }

    @Override
    protected void onBindViewHolderEX(BaseViewHolder holder, int position) {
        // Each row gets the bean at its own index in mData.
        holder.setData(mData.get(position));
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Builds a RecordDetailHolder for TITLE and returns null for any other type.
        // getItemViewType gives TITLE for every position, so each row takes the first branch.
        if (viewType == TITLE){
            return new RecordDetailHolder(mInflater , parent , R.layout.item_record_detail_layout);
        }else {
            return null;
        }
    }

    @Override
    public int getItemViewType(int position) {
        return TITLE;
    }
}
