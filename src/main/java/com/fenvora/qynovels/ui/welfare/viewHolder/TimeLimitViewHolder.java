/*
 * Binds the limited-time welfare block, whose three buttons each map to one task in a shared list.
 * initView decides once, from a stored preference, whether the video and turn-plate rows appear;
 * setData only keeps the list. onClick sends a signed-out user to the WeChat login screen, and
 * otherwise looks up the task for the tapped button and hands it to the registered
 * OnButtonClickListener.
 */
package com.fenvora.qynovels.ui.welfare.viewHolder;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fenvora.qynovels.R;
import com.fenvora.qynovels.base.BaseViewHolder;
import com.fenvora.qynovels.constant.ADConstants;
import com.fenvora.qynovels.manager.UserManager;
import com.fenvora.qynovels.ui.login.activity.WechatLoginActivity;
import com.fenvora.qynovels.ui.welfare.bean.TasksInfoBean;
import com.fenvora.qynovels.utils.SharedPreferencesUtil;

import java.util.List;

public class TimeLimitViewHolder extends BaseViewHolder<List<TasksInfoBean>> implements View.OnClickListener{

    private TextView mTvTurnPlateBt;
    private TextView mTvAdVideoBt;
    private TextView mTvEnjoyBt;
    private RelativeLayout rl_welfare_video;
    private RelativeLayout rl_turn_plate;

    private OnButtonClickListener mListener;
    private List<TasksInfoBean> mTasks;

    public TimeLimitViewHolder(LayoutInflater inflater, ViewGroup parent,
                          int id) {
        super(inflater, parent, id);
    }

    @Override
    protected void initView() {
        mTvTurnPlateBt = itemView.findViewById(R.id.tv_welfare_item_turn_plate_button);
        mTvAdVideoBt = itemView.findViewById(R.id.tv_welfare_item_ad_video_button);
        mTvEnjoyBt = itemView.findViewById(R.id.tv_welfare_item_special_enjoy_button);
        rl_welfare_video = itemView.findViewById(R.id.rl_welfare_video);
        rl_turn_plate = itemView.findViewById(R.id.rl_turn_plate);
        // The preference is read only here, with false when unset, so a change after the holder is
        // created does not reach it; the special-offer row is not affected by this switch.
        boolean show = SharedPreferencesUtil.getInstance().getBoolean(ADConstants.AD_VIDEO_RED_PACKET_SWITCH, false);
        if (show) {
            rl_welfare_video.setVisibility(View.VISIBLE);
            rl_turn_plate.setVisibility(View.VISIBLE);
        } else {
            rl_welfare_video.setVisibility(View.GONE);
            rl_turn_plate.setVisibility(View.GONE);
        }
        mTvTurnPlateBt.setOnClickListener(TimeLimitViewHolder.this);
        mTvAdVideoBt.setOnClickListener(TimeLimitViewHolder.this);
        mTvEnjoyBt.setOnClickListener(TimeLimitViewHolder.this);
    }

    @Override
    public void setData(List<TasksInfoBean> data) {
        // A null list keeps the previously stored one, so clicks keep resolving against it.
        if (data == null) {
            return;
        }
        mTasks = data;
    }

    @Override
    public void onClick(View v) {

        // Login is checked before anything else, so a signed-out tap opens the login screen and
        // the listener is not called.
        if (!UserManager.getInstance().isLogin(mContext) ) {
            mContext.startActivity(new Intent(mContext, WechatLoginActivity.class));
            return;
        }

        // Without a listener or a stored list the tap does nothing beyond the login check.
        if (mListener != null && mTasks != null) {
            TasksInfoBean bean = null;
            switch (v.getId()) {
                case R.id.tv_welfare_item_ad_video_button://视频广告

                    for (TasksInfoBean task : mTasks) {
                        // Each loop runs to the end without breaking, so if several tasks share an
                        // id the last one in the list is chosen.
                        if (task.getId() == 13) {
                            bean = task;
                        }
                    }
                    break;
                case R.id.tv_welfare_item_special_enjoy_button://特惠集合页

                    for (TasksInfoBean task : mTasks) {
                        if (task.getId() == 14) {
                            bean = task;
                        }
                    }
                    break;
                case R.id.tv_welfare_item_turn_plate_button://大转盘

                    for (TasksInfoBean task : mTasks) {
                        if (task.getId() == 15) {
                            bean = task;
                        }
                    }
                    break;
            }
            // bean stays null when the list has no task with the button's id (13 video, 14 special
            // offer, 15 turn plate), and the listener is still called with that null.
            mListener.timeLimitButton(bean);
        }
    }

    public void setOnButtonClickListener(OnButtonClickListener listener) {
        mListener = listener;
    }

    public interface OnButtonClickListener{
        void timeLimitButton(TasksInfoBean bean);
    }
}
