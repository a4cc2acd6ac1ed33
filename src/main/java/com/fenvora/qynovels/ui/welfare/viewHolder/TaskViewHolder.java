/*
 * Binds one task row in the welfare list: setData takes a TasksInfoBean and fills the icon, title,
 * description, award text, a hot tag and an action button. The button's text and background come
 * from two checks in order: whether the progress count equals a positive target, and then whether
 * the reward was claimed; an unfinished task gets a call-to-action label chosen by its id.
 */
package com.fenvora.qynovels.ui.welfare.viewHolder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.fenvora.qynovels.R;
import com.fenvora.qynovels.base.BaseViewHolder;
import com.fenvora.qynovels.ui.welfare.bean.TasksInfoBean;
import com.fenvora.qynovels.utils.glide.GlideRoundTransform;

public class TaskViewHolder extends BaseViewHolder<TasksInfoBean> {

    private ImageView mIvLogo;
    private TextView mTvTitle;
    private TextView mTvDesc;
    private TextView mTvNumber;
    private TextView mTvButton;
    private TextView mTvHotTag;

    public TaskViewHolder(LayoutInflater inflater, ViewGroup parent,
                          int id) {
        super(inflater, parent, id);
    }

    @Override
    protected void initView() {
        mIvLogo = itemView.findViewById(R.id.iv_welfare_item_icon);
        mTvTitle = itemView.findViewById(R.id.tv_welfare_item_title);
        mTvDesc = itemView.findViewById(R.id.tv_welfare_item_desc);
        mTvNumber = itemView.findViewById(R.id.tv_welfare_item_number);
        mTvButton = itemView.findViewById(R.id.tv_welfare_item_button);
        mTvHotTag = itemView.findViewById(R.id.tv_welfare_item_tag);
    }

    @Override
    public void setData(TasksInfoBean data) {

        // A null bean leaves every view as the last bind set it.
        if (data == null) {
            return;
        }

        // Only non-daily tasks hide the hot tag. Daily tasks show it.
        if (!data.isDaily()) {
            mTvHotTag.setVisibility(View.GONE);
        } else {
            mTvHotTag.setVisibility(View.VISIBLE);
        }

        // The placeholder drawable shows until the icon loads, and the loaded image goes through
        // GlideRoundTransform before it reaches the logo view.
        Glide.with(mContext).load(data.getIcon())
                .placeholder(R.mipmap.jiangli_renwu_fuli_default)
                .transform(new GlideRoundTransform(mContext)).into(mIvLogo);

        mTvTitle.setText(data.getName());
        mTvDesc.setText(data.getComment());
        // Daily tasks clear the number text, so a recycled row shows no stale award; other tasks
        // show the award with a plus sign, e.g. an award of 20 gives "+20".
        if (data.isDaily()) {
            mTvNumber.setText("");
        } else {
            mTvNumber.setText("+" + data.getAward());
        }

        //任务是否完成
        if (data.getCount() == data.getTargetCount() && data.getTargetCount() > 0) {
            //是否领取
            if (data.isComplete()) {
                // Finished and reward claimed.
                mTvButton.setText("已完成");
                // Finished means count equal to target with a target above zero, so a task whose
                // target is 0 never reaches this branch; a claimed reward gets the bg_button_d8
                // background instead of the one every other state uses.
                mTvButton.setBackground(mContext.getResources().getDrawable(R.drawable.bg_button_d8));
            } else {
                //未领取
                mTvButton.setText("去领取");
                mTvButton.setBackground(mContext.getResources().getDrawable(R.drawable.bg_welfare_finish));
            }
        } else {
            // Ids with no case here, such as 9 or 12, keep whatever text the button already holds;
            // only the background is reset below.
            switch (data.getId()) {
                case 1:
                    mTvButton.setText("去完成");
                    break;
                case 3:
                    mTvButton.setText("去完成");
                    break;
                case 4:
                    mTvButton.setText("去完成");
                    break;
                case 5:
                    mTvButton.setText("去好评");
                    break;
                case 6:
                    mTvButton.setText("去分享");
                    break;
                case 7:
                    mTvButton.setText("拆红包");
                    break;
                case 11:
                    mTvButton.setText("去完成");
                    break;
                case 8:
                    mTvButton.setText("去参与");
                    break;
                case 2:
                    mTvButton.setText("去绑定");
                    break;
            }
            mTvButton.setBackground(mContext.getResources().getDrawable(R.drawable.bg_welfare_finish));
        }
    }
}
