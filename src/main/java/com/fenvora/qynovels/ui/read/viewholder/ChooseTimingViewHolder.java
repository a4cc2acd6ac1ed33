/*
 * Binds one timing option in the speech dialog. The description text is shown as given, and the
 * checked option gets the theme color and a visible flag.
 */
package com.fenvora.qynovels.ui.read.viewholder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenvora.qynovels.R;
import com.fenvora.qynovels.base.BaseViewHolder;
import com.fenvora.qynovels.ui.read.bean.ChooseTimingBean;

public class ChooseTimingViewHolder extends BaseViewHolder<ChooseTimingBean> {

    private TextView mTvName;
    private ImageView mIvFlag;

    public ChooseTimingViewHolder(LayoutInflater inflater, ViewGroup parent, int itemLayoutId) {
        super(inflater, parent, itemLayoutId);
    }

    @Override
    protected void initView() {
        // These are the same view ids the speed item uses, so both lists can inflate one shared
        // item layout.
        mTvName = (TextView) itemView.findViewById(R.id.dialog_speech_choose_speed_tv_name);
        mIvFlag = (ImageView) itemView.findViewById(R.id.dialog_speech_choose_speed_iv_flag);
    }

    @Override
    public void setData(ChooseTimingBean data) {
        // A null item returns early and leaves the previous content on screen.
        if (data == null) return;
        mTvName.setText(data.getDesc());
        // Both color and flag are set in either state, so a recycled row shows only the current
        // choice.
        mTvName.setTextColor(mContext.getResources().getColor(data.isChecked() ? R.color.themeColor : R.color.textColor35));
        mIvFlag.setVisibility(data.isChecked() ? View.VISIBLE : View.GONE);
    }
}
