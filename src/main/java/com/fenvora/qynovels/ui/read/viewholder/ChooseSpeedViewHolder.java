/*
 * Binds one reading-aloud speed option in a dialog list. The speed value is inserted into a string
 * resource; the checked option is drawn in the theme color with its flag shown, and every other
 * option uses a secondary text color with its flag hidden.
 */
package com.fenvora.qynovels.ui.read.viewholder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenvora.qynovels.R;
import com.fenvora.qynovels.base.BaseViewHolder;
import com.fenvora.qynovels.ui.read.bean.ChooseSpeedBean;

public class ChooseSpeedViewHolder extends BaseViewHolder<ChooseSpeedBean> {

    private TextView mTvName;
    private ImageView mIvFlag;

    public ChooseSpeedViewHolder(LayoutInflater inflater, ViewGroup parent, int itemLayoutId) {
        super(inflater, parent, itemLayoutId);
    }

    @Override
    protected void initView() {
        mTvName = (TextView) itemView.findViewById(R.id.dialog_speech_choose_speed_tv_name);
        mIvFlag = (ImageView) itemView.findViewById(R.id.dialog_speech_choose_speed_iv_flag);
    }

    @Override
    public void setData(ChooseSpeedBean data) {
        // A null item returns early and leaves the row as it was.
        if (data == null) return;
        // The speed is turned into text with String.valueOf before formatting, so the resource
        // always receives a string argument.
        mTvName.setText(String.format(mContext.getString(R.string.ac_read_aloud_speed_choose), String.valueOf(data.getSpeed())));
        // Color and flag are set in both states, so recycled rows never keep a stale highlight.
        mTvName.setTextColor(mContext.getResources().getColor(data.isChecked() ? R.color.themeColor : R.color.textColor35));
        mIvFlag.setVisibility(data.isChecked() ? View.VISIBLE : View.GONE);
    }
}
