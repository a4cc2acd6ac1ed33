/*
 * Shows one history row: title, content, a signed amount and the creation time formatted by
 * DateUtil.
 */
package com.fenvora.qynovels.ui.welfare.viewHolder;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fenvora.qynovels.R;
import com.fenvora.qynovels.base.BaseViewHolder;
import com.fenvora.qynovels.ui.welfare.bean.RecordDetailBean;
import com.fenvora.qynovels.utils.DateUtil;

import java.util.Date;

public class RecordDetailHolder extends BaseViewHolder<RecordDetailBean> {

    private TextView mTvTitle;
    private TextView mTvContent;
    private TextView mTvNumber;
    private TextView mTvTime;

    public RecordDetailHolder(LayoutInflater inflater, ViewGroup parent, int res) {
        super(inflater, parent, res);
    }

    @Override
    protected void initView() {
        mTvTitle = (TextView) itemView.findViewById(R.id.item_record_detail_title);
        mTvContent = (TextView) itemView.findViewById(R.id.item_record_detail_content);
        mTvNumber = (TextView) itemView.findViewById(R.id.item_record_detail_number);
        mTvTime = (TextView) itemView.findViewById(R.id.item_record_detail_time);

    }

    @Override
    public void setData(RecordDetailBean data) {
        // Reads the bean with no null check, so the bean must be non-null.
        mTvTitle.setText(data.getTitle());
        mTvContent.setText(data.getContent());
        // TextUtils.equals accepts null, so only a class info of exactly "0" gives a minus sign,
        // for example "0" with 5 gives "-5". Any other value, including null, gives "+".
        if (TextUtils.equals(data.getClassInfo(), "0")) {
            mTvNumber.setText("-" + data.getIntegralNumber());
        } else {
            mTvNumber.setText("+" + data.getIntegralNumber());
        }
        // The creation time is treated as epoch milliseconds.
        mTvTime.setText(DateUtil.dateTimeToStr(new Date(data.getCreateTime())));
    }
}
