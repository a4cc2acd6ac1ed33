/*
 * Binds one withdrawal record row. The title shows the reduced award, scaled down by 10000 for
 * YUANBAO awards and shown raw otherwise. The time comes from the update timestamp, and the status
 * text and its color come from matching the record's state against BonusStateType values.
 */
package com.fenvora.qynovels.ui.welfare.viewHolder;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fenvora.qynovels.R;
import com.fenvora.qynovels.base.BaseViewHolder;
import com.fenvora.qynovels.ui.welfare.AwardType;
import com.fenvora.qynovels.ui.welfare.bean.GetAwardRecordBean;
import com.fenvora.qynovels.ui.welfare.enumes.BonusStateType;
import com.fenvora.qynovels.utils.DateUtil;

import java.math.BigDecimal;
import java.util.Date;

public class WithDrawRecordItemViewHolder extends BaseViewHolder<GetAwardRecordBean> {

    private TextView mTvName;
    private TextView mTvTime;
    private TextView mTvAmount;

    public WithDrawRecordItemViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        super(inflater, parent, viewType);
    }

    @Override
    protected void initView() {
        mTvName = itemView.findViewById(R.id.tv_text);
        mTvTime = itemView.findViewById(R.id.tv_time);
        mTvAmount = itemView.findViewById(R.id.tv_amount);
    }

    @Override
    public void setData(GetAwardRecordBean object) {
        if (object == null) {
            return;
        }

        // The award type is compared as a plain value, so any type other than YUANBAO takes the
        // raw, unscaled title.
        if (object.getAwardType() == AwardType.YUANBAO.getType()) {
            // A non-numeric amount throws. "25000" shows as 2.5.
            mTvName.setText(String.format(mContext.getString(R.string.ac_with_draw_record_title1), new BigDecimal(object.getReduceAward()).movePointLeft(4).stripTrailingZeros().toPlainString()));
        } else {
            mTvName.setText(String.format(mContext.getString(R.string.ac_with_draw_record_title2), object.getReduceAward()));
        }

        // getUpdateTime is taken as epoch milliseconds, the unit java.util.Date expects.
        mTvTime.setText(DateUtil.dateToStr(new Date(object.getUpdateTime())));

        // A state that matches none of the five BonusStateType values leaves the status text
        // empty.
        String hint = "";
        if (object.getBonusStateType() == BonusStateType.DEFAULT.getStatus()) {
            hint = BonusStateType.DEFAULT.getMsg();
        } else if (object.getBonusStateType() == BonusStateType.SUBMIT.getStatus()) {
            hint = BonusStateType.SUBMIT.getMsg();
        } else if (object.getBonusStateType() == BonusStateType.CONFIRM.getStatus()) {
            hint = BonusStateType.CONFIRM.getMsg();
            // Only CONFIRM, PASS and FAILED set the text color. DEFAULT and SUBMIT keep whatever
            // color the view already has, which on a rebound row can be the color of the previous
            // record.
            mTvAmount.setTextColor(mContext.getResources().getColor(R.color.color_333333));
        } else if (object.getBonusStateType() == BonusStateType.PASS.getStatus()) {
            hint = BonusStateType.PASS.getMsg();
            mTvAmount.setTextColor(mContext.getResources().getColor(R.color.c999999));
        } else if (object.getBonusStateType() == BonusStateType.FAILED.getStatus()) {
            hint = BonusStateType.FAILED.getMsg();
            mTvAmount.setTextColor(mContext.getResources().getColor(R.color.color_FD3814));

        }
        mTvAmount.setText(hint);
    }

}
