/*
 * Binds a reading-state bean to a welfare card with three parts: a consecutive-reading day count
 * kept in a 1–30 cycle, today's reading minutes against a 30-minute bar, and one hint for the next
 * 7/14/21/30-day milestone. The day count comes only from the first record, and only if that
 * record was updated today. The minutes come from two shared-preference values, "read_save_time"
 * and "read_total_time". Both buttons go through onClick, which sends a logged-out user to the
 * WeChat login screen before any listener is called.
 */
package com.fenvora.qynovels.ui.welfare.viewHolder;

import android.content.Intent;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.fenvora.qynovels.R;
import com.fenvora.qynovels.base.BaseViewHolder;
import com.fenvora.qynovels.manager.UserManager;
import com.fenvora.qynovels.ui.login.activity.WechatLoginActivity;
import com.fenvora.qynovels.ui.welfare.bean.ReadingStateBean;
import com.fenvora.qynovels.utils.DateUtil;
import com.fenvora.qynovels.utils.SharedPreferencesUtil;

import java.util.Date;
import java.util.List;

public class ReadViewHolder extends BaseViewHolder<ReadingStateBean> implements View.OnClickListener {

    private TextView mTvDailyReadBt;
    private TextView mTvTurnPlateBt;
    private TextView mTvReadDays;
    private TextView mTvReadingTime;
    private ProgressBar mProgressBar;
    private TextView mTvSevenHint;
    private TextView mTvFourteenHint;
    private TextView mTvTwentyOneHint;
    private TextView mTvThirtyHint;

    /**
     * Optional; while it is null, button taps by a logged-in user do nothing.
     */
    private OnButtonClickListener mListener;

    public ReadViewHolder(LayoutInflater inflater, ViewGroup parent, int res) {
        super(inflater, parent, res);
    }

    @Override
    protected void initView() {
        mTvTurnPlateBt = (TextView) itemView.findViewById(R.id.tv_welfare_item_ten_minute_button);
        mTvDailyReadBt = (TextView) itemView.findViewById(R.id.tv_welfare_item_daily_read_button);
        mTvReadDays = (TextView) itemView.findViewById(R.id.tv_read_days);
        mTvReadingTime = (TextView) itemView.findViewById(R.id.tv_reading_times);
        mProgressBar = (ProgressBar) itemView.findViewById(R.id.pb_reading_times);
        mTvSevenHint = (TextView) itemView.findViewById(R.id.tv_seven_hint);
        mTvFourteenHint = (TextView) itemView.findViewById(R.id.tv_fourteen_hint);
        mTvTwentyOneHint = (TextView) itemView.findViewById(R.id.tv_twenty_one_hint);
        mTvThirtyHint = (TextView) itemView.findViewById(R.id.tv_thirty_hint);

        // Both buttons share this holder as their listener, and onClick tells them apart by view
        // id.
        mTvTurnPlateBt.setOnClickListener(this);
        mTvDailyReadBt.setOnClickListener(this);
    }

    @Override
    public void setData(ReadingStateBean data) {

        // A null bean returns before any view is touched, so the card keeps whatever it showed
        // before.
        if (data == null) {
            return;
        }

        //设置天数
        List<ReadingStateBean.RecordsBean> records = data.getRecords();
        int days = 0;
        // If there are no records, or the first record was not updated today, the streak shows as
        // 0.
        if (records != null && !records.isEmpty() && DateUtil.isToday(new Date(records.get(0).getUpdateTime()))) {
            days = records.get(0).getDays();
        }
        if (days != 0) {
            // Folds the streak into 1..30 so it restarts each cycle: 31 gives 1, 45 gives 15, 60
            // gives 30. Zero is skipped so that a missing streak is not shown as 30.
            days %= 30;
            if (days == 0) {
                days = 30;
            }
        }
        String str_days = "<font color=\"#353535\">已连续阅读 </font>" +
                "<font color=\"#ed6c43\">" + days + "</font>" +
                "<font color=\"#353535\"> 天</font>";
        mTvReadDays.setText(Html.fromHtml(str_days));

        //设置进度条
        long saveTime = SharedPreferencesUtil.getInstance().getLong("read_save_time", 0);
        int end = 0;
        // A total saved on an earlier day is ignored, so the bar starts empty each new day.
        if (DateUtil.isToday(new Date(saveTime))) {
            end = SharedPreferencesUtil.getInstance().getInt("read_total_time", 0);
        }

        //总时间1800秒转30分钟
        end = end / 60;
        mProgressBar.setMax(30);
        // ProgressBar clamps progress to its max, and the label clamps by hand: 2400 seconds gives
        // 40 minutes, shown as "今日30/30".
        mProgressBar.setProgress(end);
        mTvReadingTime.setText("今日" + (end > 30 ? 30 : end) + "/" + 30);

        //奖励文字提示
        mTvSevenHint.setVisibility(View.INVISIBLE);
        mTvFourteenHint.setVisibility(View.GONE);
        mTvTwentyOneHint.setVisibility(View.GONE);
        mTvThirtyHint.setVisibility(View.GONE);
        // Each branch shows the days left to the next milestone: days 0 gives 7, and days 10 gives
        // the fourteen-day hint with 4.
        if (days < 7) {
            mTvSevenHint.setVisibility(View.VISIBLE);
            mTvSevenHint.setText(String.format(mContext.getString(R.string.fm_welfare_read_time_hint), 7 - days));     //设置阅读天数
        } else if (days < 14) {
            mTvSevenHint.setVisibility(View.INVISIBLE);
            mTvFourteenHint.setVisibility(View.VISIBLE);
            mTvFourteenHint.setText(String.format(mContext.getString(R.string.fm_welfare_read_time_hint), 14 - days));
        } else if (days < 21) {
            mTvSevenHint.setVisibility(View.INVISIBLE);
            mTvTwentyOneHint.setVisibility(View.VISIBLE);
            mTvTwentyOneHint.setText(String.format(mContext.getString(R.string.fm_welfare_read_time_hint), 21 - days));
        } else if (days < 30) {
            mTvSevenHint.setVisibility(View.INVISIBLE);
            mTvThirtyHint.setVisibility(View.VISIBLE);
            mTvThirtyHint.setText(String.format(mContext.getString(R.string.fm_welfare_read_time_hint), 30 - days));
        }

    }

    @Override
    public void onClick(View view) {

        // The login check comes before the listener check, so a logged-out tap always opens login
        // even when no listener is set.
        if (!UserManager.getInstance().isLogin(mContext)) {
            mContext.startActivity(new Intent(mContext, WechatLoginActivity.class));
            return;
        }
        if (mListener == null) {
            return;
        }
        switch (view.getId()) {
            case R.id.tv_welfare_item_daily_read_button:
                mListener.dailyReadButton();
                break;
            case R.id.tv_welfare_item_ten_minute_button:
                mListener.tenMinuteButton();
                break;
        }
    }

    public void setOnButtonClickListener(OnButtonClickListener listener) {
        mListener = listener;
    }

    /**
     * tenMinuteButton fires for the tv_welfare_item_ten_minute_button view (held in
     * mTvTurnPlateBt), and dailyReadButton fires for the daily-read button.
     */
    public interface OnButtonClickListener {
        void tenMinuteButton();

        void dailyReadButton();
    }
}
