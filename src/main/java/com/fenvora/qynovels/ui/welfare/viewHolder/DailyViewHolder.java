/*
 * Backs the daily-welfare row, whose three buttons turn clicks into task requests for a listener
 * set by the owner. setData only stores the task list and redraws nothing in the row from it. Each
 * click first checks login and sends a signed-out user to the WeChat login screen. Otherwise it
 * builds a fresh TasksInfoBean carrying just an id and hands it to the listener.
 */
package com.fenvora.qynovels.ui.welfare.viewHolder;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fenvora.qynovels.R;
import com.fenvora.qynovels.base.BaseViewHolder;
import com.fenvora.qynovels.manager.UserManager;
import com.fenvora.qynovels.ui.login.activity.WechatLoginActivity;
import com.fenvora.qynovels.ui.welfare.bean.TasksInfoBean;

import java.util.List;

/**
 * 描述：每日福利item的ViewHolder
 */
public class DailyViewHolder extends BaseViewHolder<List<TasksInfoBean>> implements View.OnClickListener {
    private TextView mTvShareBt;
    private TextView mTvFriendAddBt;
    private TextView mTvInviteBt;

    private OnButtonClickListener mListener;
    private List<TasksInfoBean> mTasks;

    public DailyViewHolder(LayoutInflater inflater, ViewGroup parent, int layoutId) {
        super(inflater, parent, layoutId);
    }

    @Override
    protected void initView() {
        mTvInviteBt = itemView.findViewById(R.id.tv_welfare_item_invite_friend_button);
        mTvFriendAddBt = itemView.findViewById(R.id.tv_welfare_item_friend_add_button);
        mTvShareBt = itemView.findViewById(R.id.tv_welfare_item_share_button);

        mTvInviteBt.setOnClickListener(this);
        mTvFriendAddBt.setOnClickListener(this);
        mTvShareBt.setOnClickListener(this);
    }

    @Override
    public void setData(List<TasksInfoBean> data) {
        if (data == null) return;
        this.mTasks = data;

    }

    @Override
    public void onClick(View v) {
        // Login is checked before the listener, so a signed-out user is sent to login even when no
        // listener is attached.
        if (!UserManager.getInstance().isLogin(mContext)) {
            mContext.startActivity(new Intent(mContext, WechatLoginActivity.class));
            return;
        }

        // Without a listener the click is dropped silently.
        if (mListener == null) return;

        // Invite and friend-add both produce id 99 and share produces id 12. An unknown view id
        // leaves this null, and null is still passed on.
        TasksInfoBean tasksInfoBean = null;
        switch (v.getId()) {
            case R.id.tv_welfare_item_invite_friend_button:
                tasksInfoBean = new TasksInfoBean();
                tasksInfoBean.setId(99);
                break;

            case R.id.tv_welfare_item_friend_add_button:
                tasksInfoBean = new TasksInfoBean();
                tasksInfoBean.setId(99);
                break;

            case R.id.tv_welfare_item_share_button:
                tasksInfoBean = new TasksInfoBean();
                tasksInfoBean.setId(12);
                break;
            default:
                break;
        }

        mListener.dailyWelfareButton(tasksInfoBean);
    }

    /**
     * Replaces any earlier listener; passing null turns the buttons into no-ops for signed-in
     * users.
     */
    public void setOnButtonClickListener(OnButtonClickListener l) {
        this.mListener = l;
    }

    public interface OnButtonClickListener {
        void dailyWelfareButton(TasksInfoBean tasksInfoBean);
    }
}
