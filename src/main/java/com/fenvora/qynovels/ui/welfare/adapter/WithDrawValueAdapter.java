/*
 * Lists withdrawal amount options, binding each WithDrawValueBean together with the current
 * balance, so every row also receives the balance.
 */
package com.fenvora.qynovels.ui.welfare.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.fenvora.qynovels.R;
import com.fenvora.qynovels.base.BaseRcyAdapter;
import com.fenvora.qynovels.ui.welfare.bean.WithDrawValueBean;
import com.fenvora.qynovels.ui.welfare.viewHolder.WithDrawValueHolder;

public class WithDrawValueAdapter extends BaseRcyAdapter<WithDrawValueBean , WithDrawValueHolder> {
    /**
     * Balance passed to every holder, which stays 0.0 until setYue is called.
     */
    private double mYue;

    public WithDrawValueAdapter(Context context) {
        super(context);
    }

    @Override
    protected void onBindViewHolderEX(WithDrawValueHolder holder, int position) {
        holder.setData(mData.get(position));
        holder.setYue(mYue);
    }

    @Override
    public WithDrawValueHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new WithDrawValueHolder(mInflater , parent , R.layout.item_with_draw_value_layout);
    }

    public void setYue(double yue){
        this.mYue = yue;
        // Rebinds all rows, since each holder is given the balance.
        notifyDataSetChanged();
    }

}
