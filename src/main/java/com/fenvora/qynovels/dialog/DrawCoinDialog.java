/*
 * Shows a full-width coin-reward dialog: a rolling-number view with the amount from
 * DailyGoldCoinBean, a title picked by the bean's level, and a countdown of days left, worked out
 * from SignStateBean's register day. The double-reward button loads a reward video through
 * AdManager. When that ad closes, mCoinNum and the rolling text are doubled and the button is
 * disabled. The commit button hands mCoinNum to the OnGetClickListener and dismisses, so the
 * listener gets the doubled amount only if the ad was closed first. The context must be an
 * Activity, because it is cast to one to show the ad.
 */
package com.fenvora.qynovels.dialog;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatDialog;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.fenvora.qynovels.R;
import com.fenvora.qynovels.common.AdVideoCallback;
import com.fenvora.qynovels.manager.AdManager;
import com.fenvora.qynovels.ui.welfare.bean.DailyGoldCoinBean;
import com.fenvora.qynovels.ui.welfare.bean.SignStateBean;
import com.fenvora.qynovels.utils.DateUtil;
import com.yy.mobile.rollingtextview.RollingTextView;

import java.util.Date;

/**
 * 领取金币弹窗，包括连续签到的每日成功获取金币后和显示
 */
public class DrawCoinDialog extends AppCompatDialog implements View.OnClickListener {
    private OnGetClickListener mListener;
    private Context mContext;
    private TextView mTvTitle, mTvDays, mTvCommit;
    private RollingTextView mTvRollingView;
    private ImageView mIvDoubleClick;
    private SignStateBean mSignStateBean;
    private DailyGoldCoinBean mDailyGoldCoinBean;
    /**
     * Amount reported to the listener; it stays 0 when no DailyGoldCoinBean was given.
     */
    private int mCoinNum;

    public DrawCoinDialog(@NonNull Context context, DailyGoldCoinBean dailyGoldCoinBean, SignStateBean signStateBean) {
        super(context, R.style.full_screen_dialog);
        mContext = context;
        mDailyGoldCoinBean = dailyGoldCoinBean;
        mSignStateBean = signStateBean;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.dialog_draw_coin_layout);
        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.dimAmount = 0.5f;
        window.setGravity(Gravity.CENTER);
        window.getDecorView().setPadding(0, 0, 0, 0);
        window.setAttributes(params);
        setCanceledOnTouchOutside(true);

        initView();

        initListener();
    }

    private void initView() {
        mTvTitle = findViewById(R.id.dialog_coin_tv_title);
        mTvDays = findViewById(R.id.dialog_coin_tv_days);
        mTvRollingView = findViewById(R.id.rollingTextView);
        mIvDoubleClick = findViewById(R.id.dialog_coin_iv_double_click);
        mTvCommit = findViewById(R.id.dialog_coin_tv_commit);



        // Default countdown of 30, replaced below only when a sign state exists and fewer than 30
        // days have passed.
        mTvDays.setText(String.format(mContext.getString(R.string.dialog_welfare_get_coin_days), 30));

        if (mDailyGoldCoinBean != null) {
            mCoinNum = mDailyGoldCoinBean.getNum();
            // Levels 1 and 2 get their own titles; any other value, including 0 or anything above
            // 2, falls to the third title.
            if (mDailyGoldCoinBean.getLevel() == 1) {
                mTvTitle.setText("运气一般哦！");
            } else if (mDailyGoldCoinBean.getLevel() == 2) {
                mTvTitle.setText("运气还不错！");
            } else {
                mTvTitle.setText("运气爆棚！");
            }
            mTvRollingView.setText(String.valueOf(mDailyGoldCoinBean.getNum()));
        }
        if (mSignStateBean != null) {
            // getRegister_day is read as epoch milliseconds. For example, if DateUtil reports 12
            // days since registering, the text shows 18. At 30 days or more the default 30 stays
            // as it is.
            int signDays = DateUtil.daysOfTwoDate(new Date(mSignStateBean.getRegister_day()), new Date(System.currentTimeMillis()));
            if (signDays < 30) {
                mTvDays.setText(String.format(mContext.getString(R.string.dialog_welfare_get_coin_days), 30 - signDays));
            }
        }

    }

    private void initListener() {
        mIvDoubleClick.setOnClickListener(this);
        mTvCommit.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.dialog_coin_iv_double_click:
                //点击看视频翻倍
                handleVideoAd("YOUR_REWARD_VIDEO_AD_ID");
                break;
            case R.id.dialog_coin_tv_commit:
                //关闭弹窗
                if (mListener != null) {
                    // The listener is told before dismiss, so it sees the final (possibly doubled)
                    // amount.
                    mListener.onGetClick(mCoinNum);
                }
                dismiss();
                break;
        }
    }

    /**
     * The argument is the ad slot id handed to AdManager, not a coin count.
     */
    private void handleVideoAd(String num) {
        AdManager.getInstance().loadAdVideo(num, new AdVideoCallback<TTRewardVideoAd>() {

            @Override
            public void onAdDataSuccess(TTRewardVideoAd data) {
                // Needs mContext to be an Activity; any other Context makes this cast throw.
                data.showRewardVideoAd((Activity) mContext);
            }

            @Override
            public void onShow() {

            }

            @Override
            public void onVideoComplete() {

            }

            @Override
            public void onAdClicked() {

            }

            @Override
            public void onError() {

            }

            @Override
            public void onDownloading() {

            }

            @Override
            public void onDownloaded() {

            }

            @Override
            public void onInstalled() {

            }

            @Override
            public void onAdClose() {
                // Registering the digit order lets the rolling view animate through the digits
                // over 2000 ms rather than jump to the new value.
                mTvRollingView.addCharOrder("0123456789");
                mTvRollingView.setAnimationDuration(2000L);
                if (mDailyGoldCoinBean != null) {
                    // Doubling always starts from the bean's original number, so repeated closes
                    // do not compound: 50 becomes 100 each time. With no bean, mCoinNum stays 0.
                    mCoinNum = mDailyGoldCoinBean.getNum()*2;
                }
                mTvRollingView.setText(String.valueOf(mCoinNum));
                // Disabling the button stops further taps from starting another ad.
                mIvDoubleClick.setEnabled(false);
            }
        });


    }

    public void setOnGetClickListener(OnGetClickListener listener) {
        mListener = listener;
    }

    public interface OnGetClickListener {
        void onGetClick(int coinNum);
    }
}
