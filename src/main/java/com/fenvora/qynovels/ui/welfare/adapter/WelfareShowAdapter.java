/*
 * Builds the welfare screen as five fixed rows: sign-in header, newcomer tasks, time-limited
 * tasks, reading, and daily tasks. Each row draws from its own field rather than the base list,
 * and each setter stores its data and then refreshes only that row's position. At bind time every
 * holder gets a click forwarder that routes its buttons to the single OnButtonClickListener. Sign,
 * award, repair, reading and task clicks all reach the screen through that one callback.
 */
package com.fenvora.qynovels.ui.welfare.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.fenvora.qynovels.R;
import com.fenvora.qynovels.base.BaseRcyAdapter;
import com.fenvora.qynovels.base.BaseViewHolder;
import com.fenvora.qynovels.ui.welfare.bean.ReadingStateBean;
import com.fenvora.qynovels.ui.welfare.bean.SignStateBean;
import com.fenvora.qynovels.ui.welfare.bean.TasksInfoBean;
import com.fenvora.qynovels.ui.welfare.viewHolder.DailyViewHolder;
import com.fenvora.qynovels.ui.welfare.viewHolder.FootViewHolder;
import com.fenvora.qynovels.ui.welfare.viewHolder.NewPeopleViewHolder;
import com.fenvora.qynovels.ui.welfare.viewHolder.ReadViewHolder;
import com.fenvora.qynovels.ui.welfare.viewHolder.SignViewHolder;
import com.fenvora.qynovels.ui.welfare.viewHolder.TimeLimitViewHolder;

import java.util.List;

/**
 *    desc : 福利界面, 头部 + 列表
 */
public class WelfareShowAdapter extends BaseRcyAdapter<TasksInfoBean, BaseViewHolder> {
    private static final int HAND = 0X00;
    private static final int NEW_PEOPLE = 0X01;
    private static final int TIME_LIMIT = 0X02;
    private static final int READ_WELFARE = 0X03;
    private static final int DAILY_WELFARE = 0X04;
    // 尾部的填充布局
    private static final int FOOT = 0X05;

    /**
     * One data source per row. Each stays null until its setter runs, and until then the holder
     * receives null when bound.
     */
    private SignStateBean mSignStateBean;
    private ReadingStateBean mReadingStateBean;
    private List<TasksInfoBean> mNewTaskList;
    private List<TasksInfoBean> mLimitTaskList;
    private List<TasksInfoBean> mDayTaskList;
    /**
     * Read when a click happens, not when the forwarder is attached, so it may be set or replaced
     * at any time.
     */
    private OnButtonClickListener mListener;

    public WelfareShowAdapter(Context context) {
        super(context);
    }

    @Override
    protected void onBindViewHolderEX(BaseViewHolder holder, int position) {
        // Listeners are attached on every bind, before data is set. Each forwarder drops the click
        // when no listener is set.
        if (holder instanceof SignViewHolder){
            SignViewHolder viewHolder = (SignViewHolder) holder;
            viewHolder.setSignViewClickListener(new SignViewHolder.OnSignViewClickListener() {
                @Override
                public void onSignClick() {
                    if (mListener != null){
                        mListener.onSignButton();
                    }
                }

                @Override
                public void onAwardClick() {
                    if (mListener != null){
                        mListener.onAwardButton();
                    }
                }

                @Override
                public void onRepairClick() {
                    if (mListener != null){
                        mListener.onRepairClick();
                    }
                }
            });
            viewHolder.setData(mSignStateBean);
        }
        if (holder instanceof NewPeopleViewHolder){
            NewPeopleViewHolder newHolder = (NewPeopleViewHolder) holder;
            // Newcomer, time-limited and daily task rows all report through itemButton, passing
            // the clicked task bean.
            newHolder.setOnButtonClickListener(new NewPeopleViewHolder.OnButtonClickListener() {
                @Override
                public void newPeopleButton(TasksInfoBean taskBean) {
                    if (mListener != null){
                        mListener.itemButton(taskBean);
                    }
                }
            });
            newHolder.setData(mNewTaskList);
        }
        if (holder instanceof TimeLimitViewHolder){

            TimeLimitViewHolder limitViewHolder = (TimeLimitViewHolder) holder;
            limitViewHolder.setOnButtonClickListener(new TimeLimitViewHolder.OnButtonClickListener() {
                @Override
                public void timeLimitButton(TasksInfoBean taskBean) {
                    if (mListener != null){
                        mListener.itemButton(taskBean);
                    }
                }
            });
            limitViewHolder.setData(mLimitTaskList);
        }
        if (holder instanceof ReadViewHolder){
            ReadViewHolder readViewHolder = (ReadViewHolder) holder;
            // Both the ten-minute and the daily reading buttons lead to goReadButton, so the
            // listener receives the same call for either one.
            readViewHolder.setOnButtonClickListener(new ReadViewHolder.OnButtonClickListener() {
                @Override
                public void tenMinuteButton() {
                    if (mListener != null){
                        mListener.goReadButton();
                    }
                }

                @Override
                public void dailyReadButton() {
                    if (mListener != null){
                        mListener.goReadButton();
                    }
                }
            });
            readViewHolder.setData(mReadingStateBean);
        }
        if (holder instanceof DailyViewHolder){
            DailyViewHolder dailyViewHolder = (DailyViewHolder) holder;
            dailyViewHolder.setOnButtonClickListener(new DailyViewHolder.OnButtonClickListener() {
                @Override
                public void dailyWelfareButton(TasksInfoBean taskBean) {
                    if (mListener != null){
                        mListener.itemButton(taskBean);
                    }
                }
            });
            dailyViewHolder.setData(mDayTaskList);
        }
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // View type constants map one to one to holders, and any other type yields null.
        if (viewType == HAND){
            return new SignViewHolder(mInflater , parent , R.layout.item_welfare_top_sign_layout);
        }else if (viewType == NEW_PEOPLE){
            return new NewPeopleViewHolder(mInflater , parent , R.layout.item_welfare_new_people_layout);
        }else if (viewType == TIME_LIMIT){
            return new TimeLimitViewHolder(mInflater , parent , R.layout.item_welfare_time_limit_layout);
        }else if (viewType == READ_WELFARE){
            return new ReadViewHolder(mInflater , parent , R.layout.item_welfare_read_layout);
        }else if (viewType == DAILY_WELFARE){
            return new DailyViewHolder(mInflater , parent , R.layout.item_welfare_daily_welfare_layout);
        }else if (viewType == FOOT){
            return new FootViewHolder(mInflater , parent , R.layout.item_welfare_foot_layout);
        }
        return null;
    }

    @Override
    public int getItemCount() {
        // Fixed at five rows whatever the data. getItemViewType gives FOOT only to positions 5 or
        // higher, which this count excludes.
        return 5 ;
    }

    @Override
    public int getItemViewType(int position) {
        // Row order here must match the indexes used by the setters' notifyItemChanged calls, or a
        // setter would refresh the wrong row.
        if (position == 0){
            return HAND;
        }else if (position == 1){
            return NEW_PEOPLE;
        }else if (position == 2){
            return TIME_LIMIT;
        }else if (position == 3){
            return READ_WELFARE;
        }else if (position == 4) {
            return DAILY_WELFARE;
        }else {
            return FOOT;
        }
    }

    /**
     * 设置顶部签到的数据源
     * @param bean 顶部bean类
     */
    public void setSignState(SignStateBean bean){
        this.mSignStateBean = bean;
        // Refreshes only row 0, which holds the SignViewHolder.
        notifyItemChanged(0);
    }

    /**
     * 设置每日阅读的数据源
     * @param bean
     */
    public void setReadingState(ReadingStateBean bean){
        this.mReadingStateBean = bean;
        // Row 3 is READ_WELFARE, so only the reading holder rebinds with the new state.
        notifyItemChanged(3);
    }

    /**
     * 设置新手任务的数据源
     * @param beanList
     */
    public void setNewTaskList(List<TasksInfoBean> beanList){
        this.mNewTaskList = beanList;
        // Row 1 is NEW_PEOPLE, and the whole list goes to NewPeopleViewHolder when it rebinds.
        notifyItemChanged(1);
    }

    /**
     * 设置每日福利的数据源
     * @param mDayTaskList 每日福利
     */
    public void setDailyTaskList(List<TasksInfoBean> mDayTaskList) {
        // Row 4 is DAILY_WELFARE. The parameter shadows the field, which is why the this qualifier
        // is needed.
        this.mDayTaskList = mDayTaskList;
        notifyItemChanged(4);
    }

    public void setLimitTaskList(List<TasksInfoBean> beanList){
        // Stores the time-limited task list and rebinds row 2, TIME_LIMIT.
        this.mLimitTaskList = beanList;
        notifyItemChanged(2);
    }

    /**
     * 设置按钮的点击事件
     * @param listener
     */
    public void setOnButtonClickListener(OnButtonClickListener listener){
        this.mListener = listener;
    }

    /**
     * Callbacks for every button on the screen. Sign, award and repair come from the header,
     * goReadButton comes from either reading button, and itemButton comes from any task row along
     * with its bean.
     */
    public interface OnButtonClickListener{
        void onSignButton();
        void onAwardButton();
        void onRepairClick();
        void goReadButton();
        void itemButton(TasksInfoBean taskBean);
    }
}
