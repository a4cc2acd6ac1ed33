/*
 * Shows the user's coin figures in one welfare list row and handles its two tappable areas.
 * initView binds the three text views and registers this holder as the click listener for the
 * withdraw button and the rules button. setData copies the bean's num, lastNum and maxNum values
 * into the views. onClick either opens the withdraw screen for the YUANBAO award type or shows a
 * dialog explaining coins.
 */
package com.fenvora.qynovels.ui.welfare.viewHolder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fenvora.qynovels.R;
import com.fenvora.qynovels.base.BaseViewHolder;
import com.fenvora.qynovels.dialog.ReadGoldHindDialog;
import com.fenvora.qynovels.ui.welfare.AwardType;
import com.fenvora.qynovels.ui.welfare.activity.WithDrawActivity;
import com.fenvora.qynovels.ui.welfare.bean.UserAwardBean;

/**
 * 描述：金币收益
 */
public class CoinEarningsViewHolder extends BaseViewHolder<UserAwardBean> implements View.OnClickListener {

    private TextView mTvCoinYue;
    private TextView mTvTodayCoin;
    private TextView mTvAmount;

    public CoinEarningsViewHolder(LayoutInflater inflater, ViewGroup parent, int layoutId) {
        super(inflater, parent, layoutId);
    }

    @Override
    protected void initView() {
        mTvCoinYue = (TextView) itemView.findViewById(R.id.tv_coin_yue);
        mTvTodayCoin = (TextView) itemView.findViewById(R.id.tv_today_amount_coin);
        mTvAmount = (TextView) itemView.findViewById(R.id.tv_amount_coin);

        itemView.findViewById(R.id.tv_draw_money).setOnClickListener(this);
        itemView.findViewById(R.id.ll_coin_ruler_button).setOnClickListener(this);
    }

    @Override
    public void setData(UserAwardBean data) {
        // A null bean leaves the row showing whatever text it already had.
        if (data == null) return;

        mTvCoinYue.setText(data.getNum());
        mTvTodayCoin.setText(data.getLastNum());
        mTvAmount.setText(data.getMaxNum());

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_draw_money:
                // The withdraw screen is told which award type to handle, here YUANBAO.
                WithDrawActivity.startActivity(mContext, AwardType.YUANBAO.getType());
                break;
            case R.id.ll_coin_ruler_button:
                // The dialog body comes from the dialog_coin_desc string resource and is shown
                // under a fixed title.
                new ReadGoldHindDialog(mContext, "什么是金币？" , mContext.getString(R.string.dialog_coin_desc)).show();

                break;
            default:
                break;
        }
    }
}
