/*
 * Binds sign-in state to the header card: button text and background, a consecutive-day count in a
 * 1–30 cycle, and a make-up sign hint with its link. logoutStatus applies defaults in initView and
 * again at the start of every setData, so a recycled holder never keeps an earlier bind's state.
 * setData then builds entries for the ten previous days plus today, marks each one signed when
 * DateUtil.isStartToDays matches a record, and counts unsigned entries not flagged as shown to
 * offer make-up signing. Taps require login; otherwise the WeChat login screen opens.
 */
package com.fenvora.qynovels.ui.welfare.viewHolder;

import android.content.Intent;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.text.style.UnderlineSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenvora.qynovels.R;
import com.fenvora.qynovels.base.BaseViewHolder;
import com.fenvora.qynovels.manager.UserManager;
import com.fenvora.qynovels.ui.login.activity.WechatLoginActivity;
import com.fenvora.qynovels.ui.welfare.bean.SignDataBean;
import com.fenvora.qynovels.ui.welfare.bean.SignStateBean;
import com.fenvora.qynovels.utils.DateUtil;
import com.fenvora.qynovels.utils.ScreenUtils;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;

public class SignViewHolder extends BaseViewHolder<SignStateBean> implements View.OnClickListener {

    private TextView mTvGoldCoin;
    private TextView mTvSign;
    private TextView mTvAwardGold;
    private TextView mTvRepairSign;
    private ImageView mIvBitmap;

    /**
     * Optional; each click case checks it for null separately.
     */
    private OnSignViewClickListener mListener;

    public SignViewHolder(LayoutInflater inflater, ViewGroup parent, int res) {
        super(inflater, parent, res);
    }

    @Override
    protected void initView() {
        mTvGoldCoin = (TextView) itemView.findViewById(R.id.tv_gold_coin);
        mTvSign = (TextView) itemView.findViewById(R.id.tv_sign);
        mTvAwardGold = (TextView) itemView.findViewById(R.id.tv_award_gold);
        mTvRepairSign = (TextView) itemView.findViewById(R.id.tv_repair_sign);
        mIvBitmap = (ImageView) itemView.findViewById(R.id.iv_award_bitmap);

        mTvSign.setOnClickListener(this);
        mIvBitmap.setOnClickListener(this);

        mTvRepairSign.setOnClickListener(this);
        // Underlines the whole make-up sign text once, since the text never changes after this.
        String string = mContext.getString(R.string.ac_welfare_repair_sign_now);
        SpannableString spannableString = new SpannableString(string);
        spannableString.setSpan(new UnderlineSpan(), 0, string.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        mTvRepairSign.setText(spannableString);

        logoutStatus();
    }

    /**
     * Restores the default look: enabled sign button with its normal background, make-up link
     * hidden, and the default award hint. The fixed span offsets, 7–10 here and 12 to the end
     * below, must fit the resource strings; if a string is shorter, setSpan throws
     * IndexOutOfBoundsException.
     */
    private void logoutStatus() {
        SpannableString spanGoldCoin = new SpannableString(mContext.getString(R.string.fm_welfare_first_sign_award_hint));
        spanGoldCoin.setSpan(new AbsoluteSizeSpan(ScreenUtils.dpToPx(20)), 7, 10, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        mTvGoldCoin.setText(spanGoldCoin);
        mTvSign.setText(mContext.getString(R.string.ac_welfare_sign_now));
        mTvSign.setBackground(mContext.getResources().getDrawable(R.drawable.bg_mine_new_people_button));
        mTvSign.setEnabled(true);
        mTvRepairSign.setVisibility(View.GONE);
        SpannableString SpanAward = new SpannableString(mContext.getString(R.string.fm_welfare_sign_button_hint));
        SpanAward.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.themeColor)), 12, SpanAward.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        mTvAwardGold.setText(SpanAward);
    }

    @Override
    public void setData(SignStateBean data) {

        // Resets first so that a bind with signed data cannot leave the over-state background or a
        // visible make-up link on the next bind.
        logoutStatus();

        if (data == null) {
            return;
        }

        List<SignStateBean.RecordsBean> records = data.getRecords();

        // With no records the card keeps its defaults and only the button label changes.
        if (records == null || records.isEmpty()) {
            mTvSign.setText(mContext.getString(R.string.fm_welfare_sign_button_1));
            return;
        }
        //判断今天是否签到
        boolean isStartToDays = DateUtil.isStartToDays(String.valueOf(System.currentTimeMillis()), String.valueOf(records.get(0).getCreateTime()), records.get(0).getDays());
        if (isStartToDays) {
            mTvSign.setText(mContext.getString(R.string.fm_welfare_have_sign));
            mTvSign.setBackground(mContext.getResources().getDrawable(R.drawable.bg_sign_signstate_over));
        } else {
            mTvSign.setText(mContext.getString(R.string.fm_welfare_sign_button_2));
        }
        //设置天数
        int days = records.get(0).getDays();
        //%30
        if (days != 0) {
            // Same 1..30 folding as the reading card: 33 gives 3, 30 stays 30, and 0 stays 0.
            days %= 30;
            if (days == 0) {
                days = 30;
            }
        }
        String string = String.format(mContext.getString(R.string.ac_welfare_sign_continue_days), days);
        SpannableString spanGoldCoin = new SpannableString(string);
        // Bolds and enlarges the digits assuming the formatted number starts at index 7: days 15
        // gives the span 7..9.
        spanGoldCoin.setSpan(new AbsoluteSizeSpan(ScreenUtils.dpToPx(20)), 7, String.valueOf(days).length() + 7, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spanGoldCoin.setSpan(new StyleSpan(Typeface.BOLD), 7, String.valueOf(days).length() + 7, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        mTvGoldCoin.setText(spanGoldCoin);

        //设置奖励提示和补签
        try {
            List<SignDataBean> dataList = new ArrayList<>();
            // i runs from 10 down to 1, giving offsets -10..-1, so the list goes from oldest to
            // yesterday.
            for (int i = 10; i > 0; i--) {
                SignDataBean dayBackAndHead = DateUtil.getDayBackAndHead(String.valueOf(System.currentTimeMillis()), -i);
                dayBackAndHead.setSign(false);
                // A day is flagged shown only if it falls on a calendar day before the
                // registration day; the same-day check excludes the registration day itself.
                if (Long.valueOf(dayBackAndHead.getCurrentTime()) <= data.getRegister_day() &&
                        !DateUtil.IsSameday(Long.valueOf(dayBackAndHead.getCurrentTime()), data.getRegister_day())) {
                    dayBackAndHead.setShow(true);
                } else {
                    dayBackAndHead.setShow(false);
                }
                if (records.size() > 0) {
                    for (int j = 0; j < records.size(); j++) {
                        //判断是否签到
                        boolean flag = DateUtil.isStartToDays(dayBackAndHead.getCurrentTime(), String.valueOf(records.get(j).getStartDate()), records.get(j).getDays());
                        if (flag) {
                            dayBackAndHead.setSign(true);
                            dayBackAndHead.setCurrentTime(String.valueOf(records.get(j).getCreateTime()));
                        }
                    }
                }
                dataList.add(dayBackAndHead);
            }

            // Today is always marked shown, so it never counts as a missed day below.
            SignDataBean dayBackAndHead = DateUtil.getDayBackAndHead(String.valueOf(System.currentTimeMillis()), 0);
            if (records.size() > 0) {
                boolean flag = DateUtil.isStartToDays(String.valueOf(System.currentTimeMillis()), String.valueOf(records.get(0).getStartDate()), records.get(0).getDays());
                if (flag) {
                    dayBackAndHead.setSign(true);
                } else {
                    dayBackAndHead.setSign(false);
                }
            }
            dayBackAndHead.setShow(true);
            dataList.add(dayBackAndHead);

            // Counts entries that are neither signed nor flagged shown: for example, if three of
            // the ten previous days are unsigned on or after registration, index is 3.
            int index = 0;
            for (SignDataBean bean : dataList) {
                if (!bean.isSign()) {
                    if (!bean.isShow()) {
                        index++;
                    }
                }
            }

            // Uses the raw, unfolded day count, so the hint and link appear only when there are
            // missed days and the first record's count is below 10.
            if (index > 0 && records.get(0).getDays() < 10) {
                mTvAwardGold.setText(String.format(mContext.getString(R.string.ac_welfare_sign_supp_days), index));
                mTvRepairSign.setVisibility(View.VISIBLE);
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onClick(View view) {

        // The login check runs first, so a logged-out tap opens login even when no listener is
        // set.
        if (!UserManager.getInstance().isLogin(mContext)) {
            mContext.startActivity(new Intent(mContext, WechatLoginActivity.class));
            return;
        }
        switch (view.getId()) {
            case R.id.tv_sign:
                if (mListener == null) {
                    return;
                }
                mListener.onSignClick();
                break;
            case R.id.iv_award_bitmap:
                if (mListener == null) {
                    return;
                }
                mListener.onAwardClick();
                break;
            case R.id.tv_repair_sign:
                if (mListener == null) {
                    return;
                }
                mListener.onRepairClick();
                break;
        }

    }

    public void setSignViewClickListener(OnSignViewClickListener listener) {
        mListener = listener;
    }

    /**
     * onSignClick is for the sign button, onAwardClick for the award image, and onRepairClick for
     * the make-up sign link.
     */
    public interface OnSignViewClickListener {

        void onSignClick();

        void onAwardClick();

        void onRepairClick();

    }
}
