/*
 * Binds one welfare task row: it loads the task icon and fills in the title, description and
 * reward, then styles the action button as done or to-do. setData first applies a general status
 * rule to the button, then task ids 7 and 98 override it, so the later blocks win over the earlier
 * one. The id 7 case also reads the stored "WATCH_VIDEO_ADS" count from SharedPreferencesUtil and
 * the login state from UserManager.
 */
package com.fenvora.qynovels.ui.welfare.viewHolder;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.fenvora.qynovels.R;
import com.fenvora.qynovels.base.BaseViewHolder;
import com.fenvora.qynovels.manager.UserManager;
import com.fenvora.qynovels.ui.welfare.bean.WelfareViewBean;
import com.fenvora.qynovels.utils.SharedPreferencesUtil;
import com.fenvora.qynovels.utils.glide.GlideRoundTransform;

public class WelfareViewHolder extends BaseViewHolder<WelfareViewBean> {

    private ImageView mIvLogo;
    private TextView mTvTitle;
    private TextView mTvDesc;
    private TextView mTvNumber;
    private TextView mTvButton;

    public WelfareViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        super(inflater, parent, viewType);
    }

    @Override
    protected void initView() {
        mIvLogo = itemView.findViewById(R.id.iv_welfare_item_icon);
        mTvTitle = itemView.findViewById(R.id.tv_welfare_item_title);
        mTvDesc = itemView.findViewById(R.id.tv_welfare_item_desc);
        mTvNumber = itemView.findViewById(R.id.tv_welfare_item_number);
        mTvButton = itemView.findViewById(R.id.tv_welfare_item_button);
    }

    @Override
    public void setData(WelfareViewBean object) {
        if (object == null) {
            return;
        }
        // Shows the placeholder image until the URL loads, and rounds the icon through
        // GlideRoundTransform.
        Glide.with(mContext).load(object.getUrl()).placeholder(R.mipmap.fenxiang_fuli_default).transform(new GlideRoundTransform(mContext)).into(mIvLogo);
        mTvTitle.setText(object.getTaskName());
        mTvDesc.setText(object.getTaskContent());
        // When the task points string is exactly "5", the reward text is cleared rather than left
        // alone, so a rebound row does not keep an earlier "+reward"; any other value, null
        // included, shows "+" followed by the reward.
        if (!TextUtils.equals("5", object.getTaskPoints())) {
            mTvNumber.setText("+" + object.getReward());
        } else {
            mTvNumber.setText("");
        }
        // Only status 1 counts as completed ("已完成", grey); every other status, 0 included, gets
        // the "去完成" style.
        if (object.getStatus() == 1) {
            mTvButton.setText("已完成");
            mTvButton.setBackground(mContext.getResources().getDrawable(R.drawable.bg_button_f8));
            mTvButton.setTextColor(mContext.getResources().getColor(R.color.c999999));
        } else {
            mTvButton.setText("去完成");
            mTvButton.setBackground(mContext.getResources().getDrawable(R.drawable.bg_welfare_finish));
            mTvButton.setTextColor(mContext.getResources().getColor(R.color.welfare_finish));
        }

        if (object.getId() == 7) {
            // Trace: a logged-out user always sees "去完成", and so does a logged-in user with status
            // 0 and a stored count of 0. Status 2 with a count of 0 falls to the next branch and
            // shows the formatted count. Status 0 with a count of 3 fails both tests and shows
            // "已完成".
            if ((object.getStatus() == 0 && SharedPreferencesUtil.getInstance().getInt("WATCH_VIDEO_ADS") == 0) || !UserManager.getInstance().isLogin(mContext)) {
                mTvButton.setText("去完成");
                mTvButton.setBackground(mContext.getResources().getDrawable(R.drawable.bg_welfare_finish));
                mTvButton.setTextColor(mContext.getResources().getColor(R.color.welfare_finish));
            } else if (object.getStatus() != 1 && SharedPreferencesUtil.getInstance().getInt("WATCH_VIDEO_ADS") <= 0) {
                mTvButton.setText(String.format(mContext.getString(R.string.fm_welfare_watch_video), SharedPreferencesUtil.getInstance().getInt("WATCH_VIDEO_ADS")));
                mTvButton.setBackground(mContext.getResources().getDrawable(R.drawable.bg_welfare_finish));
                mTvButton.setTextColor(mContext.getResources().getColor(R.color.welfare_finish));
            } else {
                mTvButton.setText("已完成");
                mTvButton.setBackground(mContext.getResources().getDrawable(R.drawable.bg_button_f8));
                mTvButton.setTextColor(mContext.getResources().getColor(R.color.c999999));
            }
        }
        // Only the text changes here; the background and text color stay as the branches above set
        // them.
        if (object.getId() == 98) {
            mTvButton.setText("去阅读");
        }
    }
}
