/*
 * Lists WelfareViewBean items, each in a FreeAdViewHolder, and relays each holder's button click
 * to one listener set on the adapter. The holder reports the bean of its row, and the adapter
 * passes that bean on unchanged.
 */
package com.fenvora.qynovels.ui.welfare.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.fenvora.qynovels.R;
import com.fenvora.qynovels.base.BaseRcyAdapter;
import com.fenvora.qynovels.base.BaseViewHolder;
import com.fenvora.qynovels.ui.welfare.bean.WelfareViewBean;
import com.fenvora.qynovels.ui.welfare.viewHolder.FreeAdViewHolder;

public class FreeAdAdapter extends BaseRcyAdapter<WelfareViewBean , BaseViewHolder> {
    private static final int TITLE = 0X00;
    private OnButtonClickListener mListener;

    public FreeAdAdapter(Context context) {
        super(context);
    }

    @Override
    protected void onBindViewHolderEX(BaseViewHolder holder, int position) {
        holder.setData(mData.get(position));
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        FreeAdViewHolder adViewHolder = new FreeAdViewHolder(mInflater, parent, R.layout.item_free_ad_layout);
        // Each new holder gets a forwarder that reads mListener at click time. A listener set
        // after holders exist still receives clicks, and clicks made while no listener is set are
        // dropped.
        adViewHolder.setButtonClickListener(new FreeAdViewHolder.OnButtonClickListener() {
            @Override
            public void onButtonClick(WelfareViewBean position) {
                if (mListener != null){
                    mListener.onButtonClick(position);
                }
            }
        });
        return adViewHolder;
    }

    @Override
    public int getItemViewType(int position) {
        // 只有一种类型,直接返回 0
        return 0;
    }

    public void setButtonClickListener(OnButtonClickListener listener){
        this.mListener = listener;
    }

    /**
     * Callback for a row's button, which receives the clicked row's WelfareViewBean.
     */
    public interface OnButtonClickListener{
        void onButtonClick(WelfareViewBean position);
    }
}
