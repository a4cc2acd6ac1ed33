/*
 * Fills one earnings-record row with a title, a formatted creation time and the record's comment
 * text.
 */
package com.fenvora.qynovels.ui.welfare.viewHolder;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fenvora.qynovels.R;
import com.fenvora.qynovels.base.BaseViewHolder;
import com.fenvora.qynovels.ui.welfare.bean.UserAwardRecordBean;
import com.fenvora.qynovels.utils.DateUtil;

import java.util.Date;

public class EarningsItemViewHolder extends BaseViewHolder<UserAwardRecordBean> {

    private TextView mTvName;
    private TextView mTvTime;
    private TextView mTvAmount;

    public EarningsItemViewHolder(LayoutInflater inflater, ViewGroup parent, int layoutId) {
        super(inflater, parent, layoutId);
    }

    @Override
    protected void initView() {
        mTvName = itemView.findViewById(R.id.tv_text);
        mTvTime = itemView.findViewById(R.id.tv_time);
        mTvAmount = itemView.findViewById(R.id.tv_amount);
    }

    @Override
    public void setData(UserAwardRecordBean data) {
        // A null bean leaves the row's previous text untouched.
        if (data == null) return;

        mTvName.setText(data.getTitle());
        // The Date constructor treats createTime as epoch milliseconds, and DateUtil.dateToStr
        // turns the result into the displayed text.
        mTvTime.setText(DateUtil.dateToStr(new Date(data.getCreateTime())));
        // The amount view is filled from getComment, not from a numeric field.
        mTvAmount.setText(data.getComment());
    }
}
