/*
 * Drives the welfare page header that toggles between a reading panel and a sign-in panel and
 * links to earnings. setData stores the bean, rebuilds a fourteen-day sign calendar in a
 * seven-column grid, then styles the sign button from the first sign record. Taps on calendar days
 * and on the read and sign buttons are forwarded to an OnHeadClickListener, while the two tab
 * buttons only restyle and swap panels locally and the withdraw link opens the earnings screen.
 */
package com.fenvora.qynovels.ui.welfare.viewHolder;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fenvora.qynovels.R;
import com.fenvora.qynovels.base.BaseRcyAdapter;
import com.fenvora.qynovels.base.BaseViewHolder;
import com.fenvora.qynovels.bean.support.WelfareDialogBean;
import com.fenvora.qynovels.ui.welfare.activity.MineEarningsActivity;
import com.fenvora.qynovels.ui.welfare.adapter.SignGoldAdapter;
import com.fenvora.qynovels.ui.welfare.bean.SignDataBean;
import com.fenvora.qynovels.ui.welfare.bean.UserSignBean;
import com.fenvora.qynovels.ui.welfare.bean.WelfareViewBean;
import com.fenvora.qynovels.utils.AppUtils;
import com.fenvora.qynovels.utils.DateUtil;
import com.fenvora.qynovels.utils.newdecoration.SignDecoration;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;

public class WelfareReadAndSignViewHolder extends BaseViewHolder<WelfareViewBean> implements View.OnClickListener{

    private TextView mTvAmountYue;//账户余额
    private TextView mTvUserEarnings;//我的收益
    private TextView mTvWithDraw;//提现

    private LinearLayout mLlContinueReading;//连续阅读按钮
    private TextView mTvReadingButtonHint;
    private TextView mTvReadingButtonHint1;
    private TextView mTvReadingButtonHint2;
    private LinearLayout mLlContinueSign;//连续签到按钮
    private TextView mTvSignButtonHint;
    private TextView mTvSignButtonHint1;
    private TextView mTvSignButtonHint2;

    private RelativeLayout mRlReadingContent;
    private TextView mTvContinueReadDay;
    private TextView mTvGoReading;
    private TextView mTvReadingDays;
    private ProgressBar mPbReadingDays;
    private RecyclerView mReadingRcy;

    private RelativeLayout mRlSignContent;
    private TextView mTvSignWelfare3;
    private TextView mTvSignWelfare2;
    private TextView mTvSignWelfare1;
    private TextView mTvSignWelfare4;
    private TextView mTvGoSign;
    private RecyclerView mSignRcy;
    private SignGoldAdapter mSignAdapter;

    private OnHeadClickListener mListener;

    private WelfareViewBean mData;

    public WelfareReadAndSignViewHolder(LayoutInflater inflater, ViewGroup parent,
                          int id) {
        super(inflater, parent, id);
        // Starting with an empty bean keeps mData non-null before the first setData, so the read
        // and sign buttons already reach the listener.
        mData = new WelfareViewBean();
    }

    @Override
    protected void initView() {
        mTvAmountYue = itemView.findViewById(R.id.sign_tv_yue);

        mTvUserEarnings = itemView.findViewById(R.id.tv_sign_earnings);
        mTvWithDraw = itemView.findViewById(R.id.tv_sign_withdraw);
        // All clickable views share this holder's onClick, which tells them apart by view id.
        mTvWithDraw.setOnClickListener(this);

        mLlContinueReading = itemView.findViewById(R.id.ll_continue_reading_button);
        mTvReadingButtonHint = itemView.findViewById(R.id.tv_reading_button_hint);
        mTvReadingButtonHint1 = itemView.findViewById(R.id.tv_reading_button_hint1);
        mTvReadingButtonHint2 = itemView.findViewById(R.id.tv_reading_button_hint2);
        mLlContinueReading.setOnClickListener(this);

        mLlContinueSign = itemView.findViewById(R.id.ll_continue_sign_button);
        mTvSignButtonHint = itemView.findViewById(R.id.tv_sign_button_hint);
        mTvSignButtonHint1 = itemView.findViewById(R.id.tv_sign_button_hint1);
        mTvSignButtonHint2 = itemView.findViewById(R.id.tv_sign_button_hint2);
        mLlContinueSign.setOnClickListener(this);

        //阅读
        mRlReadingContent = itemView.findViewById(R.id.rl_reading_content);
        mTvContinueReadDay = itemView.findViewById(R.id.sign_tv_continue_read);
        mTvGoReading = itemView.findViewById(R.id.tv_reading);
        mTvReadingDays = itemView.findViewById(R.id.tv_reading_days);
        mPbReadingDays = itemView.findViewById(R.id.pb_reading_days);
        mReadingRcy = itemView.findViewById(R.id.reading_ry);

        mTvGoReading.setOnClickListener(this);

        //签到
        mRlSignContent = itemView.findViewById(R.id.rl_sign_content);
        mTvSignWelfare1 = itemView.findViewById(R.id.tv_sign_extra_welfare1);
        mTvSignWelfare2 = itemView.findViewById(R.id.tv_sign_extra_welfare2);
        mTvSignWelfare3 = itemView.findViewById(R.id.tv_sign_extra_welfare3);
        mTvSignWelfare4 = itemView.findViewById(R.id.tv_sign_extra_welfare4);
        mTvGoSign = itemView.findViewById(R.id.tv_sign);
        mSignRcy = itemView.findViewById(R.id.sign_ry);

        mTvGoSign.setOnClickListener(this);

        //签到日历
        mSignRcy.setHasFixedSize(true);
        // Seven columns give one calendar row per week; the fourteen entries built in
        // setSignListView fill exactly two rows.
        mSignRcy.setLayoutManager(new GridLayoutManager(mContext, 7));
        mSignRcy.addItemDecoration(new SignDecoration(mContext));
        mSignAdapter = new SignGoldAdapter(mContext);
        // The adapter is created once per holder; each setData replaces its data and its click
        // callback.
        mSignRcy.setAdapter(mSignAdapter);
    }

    @Override
    public void setData(WelfareViewBean data) {
        // A null bean returns early and leaves the calendar and sign button as last bound.
        if (data == null) {
            return;
        }

        // Stores the bean and refreshes the sign calendar and sign button.
        mData = data;
        setSignListView(data);
        setSignView(data);


    }

    private void setSignListView(WelfareViewBean data) {

        // signBeans may be null or empty; both lookups below check that first, so past days then
        // all stay unsigned and today keeps whatever sign flag getDayBackAndHead gave it.
        List<UserSignBean> signBeans = data.getSignList();
        //获取签到日历
        List<SignDataBean> lastDays = new ArrayList<>();
        try {
            // Offsets run from -10 up to -1, so the ten past days go in oldest first: offset -10
            // is the first cell and -1 the tenth, just before today.
            for (int i = 10; i > 0; i--) {
                SignDataBean signDataBean = DateUtil.getDayBackAndHead(String.valueOf(System.currentTimeMillis()), -i);

                // Each past day starts unsigned and stays so unless some sign record's create time
                // and number pass DateUtil.isStartToDays for it.
                signDataBean.setSign(false);
                if (signBeans != null && signBeans.size() > 0) {
                    for (int j = 0; j < signBeans.size(); j++) {
                        // The scan does not stop at a match, so with several matching records the
                        // last one's create time becomes the day's time; a matched day is also
                        // marked not shown.
                        if (DateUtil.isStartToDays(signDataBean.getCurrentTime(), signBeans.get(j).getCreateTime(), signBeans.get(j).getNumber())) {
                            signDataBean.setSign(true);
                            signDataBean.setShow(false);
                            signDataBean.setCurrentTime(signBeans.get(j).getCreateTime());
                        }
                    }
                }
                lastDays.add(signDataBean);
            }

            //今天
            SignDataBean signDataBean1 = DateUtil.getDayBackAndHead(String.valueOf(System.currentTimeMillis()), 0);
            if (signBeans != null && signBeans.size() > 0) {
                if (DateUtil.isStartToDays(String.valueOf(System.currentTimeMillis()), signBeans.get(0).getCreateTime(), signBeans.get(0).getNumber())) {
                    signDataBean1.setSign(true);
                }else {
                    signDataBean1.setSign(false);
                }
            }
            signDataBean1.setShow(true);
            lastDays.add(signDataBean1);

            // Three future days (offsets 1 to 3) are added unsigned and shown, giving 10 + 1 + 3 =
            // 14 entries.
            for (int j = 1; j < 4; j++) {
                SignDataBean signDataBean2 = DateUtil.getDayBackAndHead(String.valueOf(System.currentTimeMillis()), j);
                signDataBean2.setSign(false);
                signDataBean2.setShow(true);
                lastDays.add(signDataBean2);
            }
        } catch (ParseException e) {
            // A parse failure stops the build where it is: days already added still go to the
            // adapter below, and if none were added the adapter keeps its old data.
            e.printStackTrace();
        }

        if (lastDays.size() > 0) {
            mSignAdapter.setData(lastDays);
            // The callback reads mListener when a day is tapped, so a listener set after setData
            // is still used.
            mSignAdapter.setRecyclerViewCallBack(new BaseRcyAdapter.RecyclerViewCallBack<SignDataBean>() {
                @Override
                public void onItemClick(int position, SignDataBean data) {
                    if (mListener == null ) {
                        return;
                    }

                    // Only unsigned days fire a make-up sign request with that day's time string;
                    // future days are unsigned too, so they reach the listener as well, while
                    // signed days are ignored.
                    if (data != null && !data.isSign()) {
                        //补签操作
                        mListener.onMissSignOnClick(data.getCurrentTime());
                    }
                }
            });
        }
    }

    private void setSignView(WelfareViewBean data) {

        List<UserSignBean> signBeans = data.getSignList();

        // With no sign records the button keeps the state from its last bind.
        if (signBeans == null || signBeans.isEmpty()) {
            return;
        }
        //是否签到
        int signNumber = signBeans.get(0).getNumber();
        // The first record's create time and number decide whether today is signed: if so the
        // button shows the signed text on a different background and is disabled, otherwise it
        // shows sign-now and stays clickable.
        if (DateUtil.isStartToDays(String.valueOf(System.currentTimeMillis()), signBeans.get(0).getCreateTime(), signNumber)) {
            mTvGoSign.setBackground(mContext.getResources().getDrawable(R.drawable.bg_sign_signstate_over));
            mTvGoSign.setText(mContext.getString(R.string.fm_welfare_have_sign));
            mTvGoSign.setEnabled(false);
        } else {
            mTvGoSign.setBackground(mContext.getResources().getDrawable(R.drawable.bg_sign_signstate));
            mTvGoSign.setText(mContext.getString(R.string.ac_welfare_sign_now));
            mTvGoSign.setEnabled(true);
        }

        if (mSignAdapter.getData() != null && mSignAdapter.getData().size() > 0) {
            for (int i = 0; i < mSignAdapter.getData().size(); i++) {
                if (!mSignAdapter.getData().get(i).isSign()) {
                    if (mSignAdapter.getData().get(i).isShow()) {
                    } else {
                    }
                }
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_sign_withdraw:
                // The withdraw link opens the earnings screen directly and needs no data or
                // listener.
                mContext.startActivity(new Intent(mContext, MineEarningsActivity.class));
                break;
            case R.id.ll_continue_reading_button:
                switchToRead();
                break;
            case R.id.ll_continue_sign_button:
                switchToSign();
                break;
            case R.id.tv_reading:

                if (mData == null) {
                    return;
                }

                if (mListener != null) {
                    // Both the read and sign buttons pass their own view and a new, empty
                    // WelfareDialogBean, so the listener must use the view to tell which was
                    // tapped.
                    mListener.onButtonClick(v, new WelfareDialogBean());
                }
                break;
            case R.id.tv_sign:

                if (mData == null) {
                    return;
                }
                if (mListener != null) {
                    mListener.onButtonClick(v, new WelfareDialogBean());
                }
                break;
        }
    }

    private void switchToRead() {
        // switchToRead and switchToSign mirror each other: each gives its own tab
        // bg_button_theme_8 and the other tab bg_button_white_8, recolors both tabs' hint texts,
        // and leaves exactly one content panel visible.
        mLlContinueReading.setBackground(AppUtils.getResource().getDrawable(R.drawable.bg_button_theme_8));
        mTvReadingButtonHint.setTextColor(AppUtils.getResource().getColor(R.color.white));
        mTvReadingButtonHint1.setTextColor(AppUtils.getResource().getColor(R.color.color_FEE96D));
        mTvReadingButtonHint2.setTextColor(AppUtils.getResource().getColor(R.color.white));

        mLlContinueSign.setBackground(AppUtils.getResource().getDrawable(R.drawable.bg_button_white_8));
        mTvSignButtonHint.setTextColor(AppUtils.getResource().getColor(R.color.textColor35));
        mTvSignButtonHint1.setTextColor(AppUtils.getResource().getColor(R.color.c999999));
        mTvSignButtonHint2.setTextColor(AppUtils.getResource().getColor(R.color.c999999));

        mRlReadingContent.setVisibility(View.VISIBLE);
        mRlSignContent.setVisibility(View.GONE);
    }

    private void switchToSign() {
        mLlContinueReading.setBackground(AppUtils.getResource().getDrawable(R.drawable.bg_button_white_8));
        mTvReadingButtonHint.setTextColor(AppUtils.getResource().getColor(R.color.textColor35));
        mTvReadingButtonHint1.setTextColor(AppUtils.getResource().getColor(R.color.themeColor));
        mTvReadingButtonHint2.setTextColor(AppUtils.getResource().getColor(R.color.textColor35));

        mLlContinueSign.setBackground(AppUtils.getResource().getDrawable(R.drawable.bg_button_theme_8));
        mTvSignButtonHint.setTextColor(AppUtils.getResource().getColor(R.color.white));
        mTvSignButtonHint1.setTextColor(AppUtils.getResource().getColor(R.color.white));
        mTvSignButtonHint2.setTextColor(AppUtils.getResource().getColor(R.color.white));


        mRlReadingContent.setVisibility(View.GONE);
        mRlSignContent.setVisibility(View.VISIBLE);
    }

    public void setHeadClickListener(OnHeadClickListener listener) {
        // Only one listener is kept; a later call replaces it, and null turns off forwarding from
        // the calendar and the read and sign buttons.
        mListener = listener;
    }

    public interface OnHeadClickListener {
        /**
         * onButtonClick gets the tapped view and a payload, here always an empty
         * WelfareDialogBean; onMissSignOnClick gets the unsigned day's time string from the
         * calendar.
         */
        void onButtonClick(View view, Object o);
        void onMissSignOnClick(String data);
    }
}
