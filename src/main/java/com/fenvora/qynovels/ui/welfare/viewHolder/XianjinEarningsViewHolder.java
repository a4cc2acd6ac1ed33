/*
 * Shows the cash balance and its maximum, and opens the withdrawal screen for cash awards when the
 * withdraw button is tapped.
 */
package com.fenvora.qynovels.ui.welfare.viewHolder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fenvora.qynovels.R;
import com.fenvora.qynovels.base.BaseViewHolder;
import com.fenvora.qynovels.ui.welfare.AwardType;
import com.fenvora.qynovels.ui.welfare.activity.WithDrawActivity;
import com.fenvora.qynovels.ui.welfare.bean.UserAwardBean;

public class XianjinEarningsViewHolder extends BaseViewHolder<UserAwardBean> implements View.OnClickListener {

    private TextView mTvYue;
    private TextView mTvAmount;

    public XianjinEarningsViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        super(inflater, parent, viewType);
    }

    @Override
    protected void initView() {
        mTvYue = itemView.findViewById(R.id.tv_yue);
        mTvAmount = itemView.findViewById(R.id.tv_amount_xianjin);

        // The holder is its own click listener, and only this one view is registered, so onClick
        // handles only this id.
        itemView.findViewById(R.id.tv_draw_money).setOnClickListener(this);
    }

    @Override
    public void setData(UserAwardBean object) {
        if (object == null) {
            return;
        }

        // Balance and maximum are passed to setText exactly as the bean returns them, with no
        // formatting or scaling.
        mTvYue.setText(object.getNum());
        mTvAmount.setText(object.getMaxNum());
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_draw_money:
                // Opens WithDrawActivity with the XIANJIN type, so the screen receives the cash
                // award type rather than YUANBAO.
                WithDrawActivity.startActivity(mContext, AwardType.XIANJIN.getType());
                break;
        }
    }
}
