/*
 * Drives the new-user welfare block: six task rows that are hidden, restyled or left as they are
 * depending on server tasks, account age and local flags. Clicks map each of the six buttons to a
 * task for the listener. setData with null makes every row visible again and resets the restyled
 * buttons. With a list, setData stores the tasks and calls setBindInfo, which walks the list once
 * and then applies the age and flag rules. When every row ends up gone, setBindInfo also hides the
 * title and the whole item. onClick needs a signed-in user, an attached listener and a stored task
 * list.
 */
package com.fenvora.qynovels.ui.welfare.viewHolder;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fenvora.qynovels.R;
import com.fenvora.qynovels.base.BaseViewHolder;
import com.fenvora.qynovels.manager.UserManager;
import com.fenvora.qynovels.ui.login.activity.WechatLoginActivity;
import com.fenvora.qynovels.ui.login.bean.UserInfo;
import com.fenvora.qynovels.ui.welfare.bean.TasksInfoBean;
import com.fenvora.qynovels.utils.DateUtil;
import com.fenvora.qynovels.utils.SharedPreferencesUtil;

import java.util.Date;
import java.util.List;

/**
 * 描述：新人福利
 */
public class NewPeopleViewHolder extends BaseViewHolder<List<TasksInfoBean>> implements View.OnClickListener {

    private TextView mTvTitle;
    private TextView mTvOneMoneyBt;
    private TextView mTvBindWechatBt;
    private TextView mTvBindPhoneBt;
    private TextView mTvRedCodeBt;
    private TextView mTvRedPacketBt;
    private TextView mTvGradeAppBt;
    private RelativeLayout mRlBindWechat;
    private RelativeLayout mRlBindPhone;
    private RelativeLayout mRlInputCode;
    private RelativeLayout mRlOneMoney;
    private RelativeLayout mRlGetCoin;
    private RelativeLayout mRlGradeApp;
    private View mBindWechatLine;
    private View mBindPhoneLine;
    private View mGradeAppLine;
    /**
     * These three hold the grade-app button's text, colours and background as read in initView,
     * before any award styling, so the null branch of setData can restore them.
     */
    private CharSequence mGradeAppText;
    private ColorStateList mGradeAppTextColors;
    private Drawable mGradeAppBackground;

    private OnButtonClickListener mListener;
    private List<TasksInfoBean> mTasks;

    public NewPeopleViewHolder(LayoutInflater inflater, ViewGroup parent, int layoutId) {
        super(inflater, parent, layoutId);
    }

    @Override
    protected void initView() {
        mTvTitle = itemView.findViewById(R.id.fg_welfare_rl_title);
        mTvOneMoneyBt = itemView.findViewById(R.id.tv_welfare_item_one_money_button);
        mTvBindWechatBt = itemView.findViewById(R.id.tv_welfare_item_bind_wechat_button);
        mTvBindPhoneBt = itemView.findViewById(R.id.tv_welfare_item_bind_phone_button);
        mTvRedCodeBt = itemView.findViewById(R.id.tv_welfare_item_write_code_button);
        mTvRedPacketBt = itemView.findViewById(R.id.tv_welfare_item_get_code_button);
        mTvGradeAppBt = itemView.findViewById(R.id.tv_welfare_item_grade_app_button);
        mGradeAppText = mTvGradeAppBt.getText();
        mGradeAppTextColors = mTvGradeAppBt.getTextColors();
        mGradeAppBackground = mTvGradeAppBt.getBackground();
        mRlBindWechat = itemView.findViewById(R.id.fg_welfare_rl_bind_wechat);
        mRlBindPhone = itemView.findViewById(R.id.fg_welfare_rl_bind_phone);
        mBindWechatLine = itemView.findViewById(R.id.fg_welfare_bind_wechat_line);
        mBindPhoneLine = itemView.findViewById(R.id.fg_welfare_bind_phone_line);
        mGradeAppLine = itemView.findViewById(R.id.fg_welfare_grade_app_line);
        mRlGetCoin = itemView.findViewById(R.id.fg_welfare_rl_get_coin);
        mRlOneMoney = itemView.findViewById(R.id.fg_welfare_rl_one_money);
        mRlInputCode = itemView.findViewById(R.id.fg_welfare_rl_input_code);
        mRlGradeApp = itemView.findViewById(R.id.fg_welfare_rl_grade_app);

        mTvOneMoneyBt.setOnClickListener(this);
        mTvBindWechatBt.setOnClickListener(this);
        mTvBindPhoneBt.setOnClickListener(this);
        mTvRedCodeBt.setOnClickListener(this);
        mTvRedPacketBt.setOnClickListener(this);
        mTvGradeAppBt.setOnClickListener(this);
    }

    @Override
    public void setData(List<TasksInfoBean> data) {
        // Null is the reset path: every row, divider and the item itself become visible again. The
        // bind buttons get fixed text, the FF7E0A colour and the stroke background, while the
        // grade-app button is restored from the saved originals instead of from resources.
        if (data == null) {
            mTvTitle.setVisibility(View.VISIBLE);
            itemView.setVisibility(View.VISIBLE);
            mRlOneMoney.setVisibility(View.VISIBLE);
            mRlBindWechat.setVisibility(View.VISIBLE);
            mRlBindPhone.setVisibility(View.VISIBLE);
            mRlInputCode.setVisibility(View.VISIBLE);
            mRlGetCoin.setVisibility(View.VISIBLE);
            mBindPhoneLine.setVisibility(View.VISIBLE);
            mBindWechatLine.setVisibility(View.VISIBLE);
            mTvBindPhoneBt.setText("去绑定");
            mTvBindWechatBt.setText("去绑定");
            mTvBindPhoneBt.setTextColor(mContext.getResources().getColor(R.color.color_FF7E0A));
            mTvBindWechatBt.setTextColor(mContext.getResources().getColor(R.color.color_FF7E0A));
            mTvBindPhoneBt.setBackground(mContext.getResources().getDrawable(R.drawable.bg_welfare_button_stroke_14));
            mTvBindWechatBt.setBackground(mContext.getResources().getDrawable(R.drawable.bg_welfare_button_stroke_14));
            mRlGradeApp.setVisibility(View.VISIBLE);
            mGradeAppLine.setVisibility(View.VISIBLE);
            mTvGradeAppBt.setText(mGradeAppText);
            mTvGradeAppBt.setTextColor(mGradeAppTextColors);
            mTvGradeAppBt.setBackground(mGradeAppBackground);
            return;
        }
        // The list is kept for onClick before the rows are restyled from it.
        this.mTasks = data;
        setBindInfo();
    }

    private void setBindInfo() {
        if (mTasks == null) return;
        boolean isFree = false;
        // One pass over the tasks: ids 11, 10 and 20 each control one row, and id 9 only records
        // that the one-money offer exists. A completed task hides its row and divider. An
        // uncompleted task whose count has reached its target gets the award label, white text and
        // the filled background. Otherwise the row is left as it was.
        for (TasksInfoBean bean : mTasks) {
            if (bean.getId() == 11) {
                if (bean.isComplete()) {
                    mRlBindPhone.setVisibility(View.GONE);
                    mBindPhoneLine.setVisibility(View.GONE);
                } else if (bean.getTargetCount() == bean.getCount()) {
                    mTvBindPhoneBt.setText(mContext.getString(R.string.fm_welfare_get_award_button));
                    mTvBindPhoneBt.setTextColor(mContext.getResources().getColor(R.color.white));
                    mTvBindPhoneBt.setBackground(mContext.getResources().getDrawable(R.drawable.bg_mine_new_people_button));
                }
            }

            if (bean.getId() == 10) {
                if (bean.isComplete()) {
                    mRlBindWechat.setVisibility(View.GONE);
                    mBindWechatLine.setVisibility(View.GONE);

                } else if (bean.getTargetCount() == bean.getCount()) {
                    mTvBindWechatBt.setText(mContext.getString(R.string.fm_welfare_get_award_button));
                    mTvBindWechatBt.setTextColor(mContext.getResources().getColor(R.color.white));
                    mTvBindWechatBt.setBackground(mContext.getResources().getDrawable(R.drawable.bg_mine_new_people_button));
                }
            }

            if (bean.getId() == 20) {
                if (bean.isComplete()) {
                    mRlGradeApp.setVisibility(View.GONE);
                    mGradeAppLine.setVisibility(View.GONE);

                } else if (bean.getTargetCount() == bean.getCount()) {
                    mTvGradeAppBt.setText(mContext.getString(R.string.fm_welfare_get_award_button));
                    mTvGradeAppBt.setTextColor(mContext.getResources().getColor(R.color.white));
                    mTvGradeAppBt.setBackground(mContext.getResources().getDrawable(R.drawable.bg_mine_new_people_button));
                }
            }

            // The presence of id 9 alone sets isFree; that task's completion state is not checked.
            if (bean.getId() == 9) {
                isFree = true;
            }

        }

        // Account age in days runs from the user's creation time up to now. With no user info it
        // stays 0, so none of the age thresholds below are met.
        UserInfo info = UserManager.getInstance().getUserInfo(mContext);
        int days = 0;
        if (info != null) {
            days = DateUtil.daysOfTwoDate(new Date(info.getCreateTime()), new Date(System.currentTimeMillis()));
        }
        // The invite-code row hides after 3 days or once the binding_invite_code preference is
        // true; at exactly 3 days it still shows.
        if (days > 3 || SharedPreferencesUtil.getInstance().getBoolean("binding_invite_code", false)) {
            mRlInputCode.setVisibility(View.GONE);
        }
        // The one-money row needs at most 7 days, getFirstExchange true and a task with id 9;
        // failing any one hides it. Example: a 2-day-old account without task 9 loses the row.
        if (days > 7 || !UserManager.getInstance().getFirstExchange() || !isFree) {
            mRlOneMoney.setVisibility(View.GONE);
        }
        // The get-coin row depends only on age, so from day 31 onward it is hidden.
        if (days > 30) {
            mRlGetCoin.setVisibility(View.GONE);
        }
        // This only hides; within this holder, only the null branch of setData makes the title and
        // the item visible again.
        if (isGone()) {
            mTvTitle.setVisibility(View.GONE);
            itemView.setVisibility(View.GONE);
        }
    }


    /**
     * True only when all six task rows are GONE; a row that is INVISIBLE keeps the block shown.
     */
    private boolean isGone() {
        return mRlBindPhone.getVisibility() == View.GONE && mRlBindWechat.getVisibility() == View.GONE &&
                mRlInputCode.getVisibility() == View.GONE && mRlOneMoney.getVisibility() == View.GONE &&
                mRlGetCoin.getVisibility() == View.GONE && mRlGradeApp.getVisibility() == View.GONE;
    }

    @Override
    public void onClick(View v) {
        // A signed-out user is sent to the WeChat login screen before the listener or the task
        // list is checked.
        if (!UserManager.getInstance().isLogin(mContext)) {
            mContext.startActivity(new Intent(mContext, WechatLoginActivity.class));
            return;
        }

        // Both the listener and a stored task list are required, so a signed-in user's clicks do
        // nothing before the first non-null setData.
        if (mListener == null || mTasks == null) return;
        TasksInfoBean tasksInfoBean = null;
        switch (v.getId()) {
            case R.id.tv_welfare_item_one_money_button:
                // Each lookup loop runs to the end, so with duplicate ids the last match wins.
                // When no task has the id, null is passed to the listener.
                for (TasksInfoBean bean : mTasks) {
                    if (bean.getId() == 9) {
                        tasksInfoBean = bean;
                    }
                }
                break;

            case R.id.tv_welfare_item_bind_wechat_button:
                for (TasksInfoBean bean : mTasks) {
                    if (bean.getId() == 10) {
                        tasksInfoBean = bean;
                    }
                }
                break;

            case R.id.tv_welfare_item_bind_phone_button:
                for (TasksInfoBean bean : mTasks) {
                    if (bean.getId() == 11) {
                        tasksInfoBean = bean;
                    }
                }
                break;

            // The write-code and get-code buttons do not use the list; they send new beans with
            // ids 100 and 16.
            case R.id.tv_welfare_item_write_code_button:
                tasksInfoBean = new TasksInfoBean();
                tasksInfoBean.setId(100);
                break;

            case R.id.tv_welfare_item_grade_app_button:
                for (TasksInfoBean bean : mTasks) {
                    if (bean.getId() == 20) {
                        tasksInfoBean = bean;
                    }
                }
                break;

            case R.id.tv_welfare_item_get_code_button:
                tasksInfoBean = new TasksInfoBean();
                tasksInfoBean.setId(16);
                break;
            default:
                break;
        }

        // Called even when tasksInfoBean is null, which includes unknown view ids.
        mListener.newPeopleButton(tasksInfoBean);
    }

    public void setOnButtonClickListener(OnButtonClickListener l) {
        this.mListener = l;
    }

    public interface OnButtonClickListener {
        void newPeopleButton(TasksInfoBean tasksInfoBean);
    }
}
