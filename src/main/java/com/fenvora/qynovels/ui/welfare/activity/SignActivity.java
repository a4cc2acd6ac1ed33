/*
 * Runs the daily sign-in screen through SignPresenter: configViews asks for the sign records, and
 * resetSignDays turns them into a 14-day calendar, the streak count and the button label. Tapping
 * the button signs today or, once today is signed, plays a reward video whose close triggers the
 * extra-award request; tapping a missed day asks to repair it. A successful sign reloads the
 * records so the calendar and mSignedToday catch up.
 */
package com.fenvora.qynovels.ui.welfare.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.fenvora.qynovels.R;
import com.fenvora.qynovels.base.BaseActivity;
import com.fenvora.qynovels.base.BaseResponse;
import com.fenvora.qynovels.common.AdVideoCallback;
import com.fenvora.qynovels.component.AppComponent;
import com.fenvora.qynovels.component.DaggerMainComponent;
import com.fenvora.qynovels.dialog.HintFullAwardDialog;
import com.fenvora.qynovels.dialog.WelfareFullDialog;
import com.fenvora.qynovels.manager.AdManager;
import com.fenvora.qynovels.ui.welfare.adapter.SignGoldAdapter;
import com.fenvora.qynovels.ui.welfare.bean.SignDataBean;
import com.fenvora.qynovels.ui.welfare.bean.SignStateBean;
import com.fenvora.qynovels.ui.welfare.contrct.SignContract;
import com.fenvora.qynovels.ui.welfare.presenter.SignPresenter;
import com.fenvora.qynovels.utils.AndroidLiuHaiUtils;
import com.fenvora.qynovels.utils.DateUtil;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * 签到日历：签到、补签漏签的日期、看视频领取签到额外奖励
 */
public class SignActivity extends BaseActivity implements SignContract.View {

    @Bind(R.id.rl_head)
    RelativeLayout mRlHead;
    @Bind(R.id.ac_sign_tv_days)
    TextView mTvDays;
    @Bind(R.id.ac_sign_rcy)
    RecyclerView mRcy;
    @Bind(R.id.ac_sign_tv_sign)
    TextView mTvSign;

    @Inject
    SignPresenter mPresenter;

    /**
     * 可补签的天数，与服务端的补签期限一致
     */
    private static final int REPAIR_DAYS = 10;
    private SignGoldAdapter mAdapter;
    /**
     * Set only by resetSignDays from today's cell; stays false until records arrive, so an early
     * tap signs rather than plays a video.
     */
    private boolean mSignedToday;

    public static void startActivity(Context context) {
        context.startActivity(new Intent(context, SignActivity.class));
    }

    @Override
    public int getLayoutId() {
        return R.layout.ac_sign_layout;
    }

    @Override
    protected void setupActivityComponent(AppComponent appComponent) {
        DaggerMainComponent.builder().appComponent(appComponent).build().inject(this);
    }

    @Override
    public void initToolBar() {
    }

    @Override
    public void initDatas() {
        mPresenter.attachView(this);
        AndroidLiuHaiUtils.setTopViewMargin(this, mRlHead);
        mRcy.setLayoutManager(new GridLayoutManager(this, 7));
        mAdapter = new SignGoldAdapter(this);
        mRcy.setAdapter(mAdapter);
        // 只有漏签的日期（未签到且不在注册之前）可以补签
        mAdapter.setRecyclerViewCallBack((position, day) -> {
            // day.isShow() is true for today, later days and days before registration, so only
            // past days from registration on that lack a record pass; a null day is ignored.
            if (day != null && !day.isSign() && !day.isShow()) {
                // The dialog opened here is dismissed when the presenter calls complete.
                showDialog();
                mPresenter.repairSignRecord(mContext, day.getCurrentTime());
            }
        });
    }

    @Override
    public void configViews() {
        mPresenter.getSignRecord(mContext);
    }

    @OnClick({R.id.iv_back, R.id.ac_sign_tv_sign})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.ac_sign_tv_sign:
                // 今天已签到时，按钮用来看视频领取额外奖励
                if (mSignedToday) {
                    watchVideoForAward();
                } else {
                    showDialog();
                    mPresenter.addDailySign(mContext);
                }
                break;
            default:
                break;
        }
    }

    /**
     * 日历为过去 REPAIR_DAYS 天、今天和之后 3 天，共两行
     */
    @Override
    public void resetSignDays(SignStateBean signState) {
        if (signState == null) {
            return;
        }
        List<SignStateBean.RecordsBean> records = signState.getRecords();
        // Missing records count as no sign-ins: every cell unsigned and the streak shown as 0.
        if (records == null) {
            records = new ArrayList<>();
        }
        // One timestamp, taken once, anchors every offset so all 14 cells share the same today.
        String now = String.valueOf(System.currentTimeMillis());
        List<SignDataBean> days = new ArrayList<>();
        try {
            // Offsets -10..3 give 10 + 1 + 3 = 14 cells, filling two rows of seven; a cell's index
            // is offset + REPAIR_DAYS.
            for (int offset = -REPAIR_DAYS; offset <= 3; offset++) {
                SignDataBean day = DateUtil.getDayBackAndHead(now, offset);
                long time = Long.parseLong(day.getCurrentTime());
                boolean signed = false;
                for (SignStateBean.RecordsBean record : records) {
                    // A day counts as signed if any record covers it; each record is checked by
                    // its start date and length, and one match is enough.
                    signed |= DateUtil.isStartToDays(day.getCurrentTime(), String.valueOf(record.getStartDate()), record.getDays());
                }
                day.setSign(signed);
                // 注册之前的日期、今天和以后的日期不算漏签
                boolean beforeRegister = time < signState.getRegister_day()
                        && !DateUtil.IsSameday(time, signState.getRegister_day());
                // The registration day itself is not before registration, so it stays repairable
                // if missed; e.g. registering at offset -3 leaves -3..-1 repairable and blocks
                // -10..-4.
                day.setShow(offset >= 0 || beforeRegister);
                days.add(day);
            }
            // Index REPAIR_DAYS is offset 0, today; if parsing fails earlier this line is skipped,
            // mSignedToday keeps its previous value and only the cells built so far reach the
            // adapter.
            mSignedToday = days.get(REPAIR_DAYS).isSign();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        mAdapter.setData(days);
        // The streak comes from the first record's day count, so the list order decides which run
        // is shown.
        int continueDays = records.isEmpty() ? 0 : records.get(0).getDays();
        mTvDays.setText(String.format(getString(R.string.ac_sign_continue_days), continueDays));
        mTvSign.setText(getString(mSignedToday ? R.string.ac_sign_extra_award : R.string.ac_welfare_sign_now));
    }

    /**
     * 签到成功：弹出签到成功框，可看视频再领一次奖励
     */
    @Override
    public void resetSign(BaseResponse signState) {
        if (signState == null) {
            return;
        }
        // Reloads the records so today's cell and mSignedToday turn signed, which switches the
        // button to the extra-award label.
        mPresenter.getSignRecord(mContext);
        WelfareFullDialog dialog = new WelfareFullDialog(mContext);
        // The dialog's callback offers the same reward video as the button.
        dialog.setOnClickBack(this::watchVideoForAward);
        dialog.show();
    }

    @Override
    public void signAdAward(BaseResponse signState) {
        new HintFullAwardDialog(mContext).show();
    }

    /**
     * 激励视频关闭后领取签到额外奖励；视频加载失败则不领取
     */
    private void watchVideoForAward() {
        // Only onAdDataSuccess shows the video; the failure and progress callbacks do nothing.
        AdManager.getInstance().loadAdVideo("YOUR_REWARD_VIDEO_CODE_ID", new AdVideoCallback<TTRewardVideoAd>() {
            @Override
            public void onAdDataSuccess(TTRewardVideoAd bean) {
                bean.showRewardVideoAd(SignActivity.this);
            }

            @Override
            public void onAdClose() {
                // The extra award is requested when the video closes, whatever callbacks came
                // before.
                mPresenter.getSignExternalAwawrd(mContext);
            }

            @Override
            public void onError() {
            }

            @Override
            public void onAdClicked() {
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
            public void onVideoComplete() {
            }

            @Override
            public void onShow() {
            }
        });
    }

    @Override
    public void showError() {
    }

    @Override
    public void complete() {
        // Closes the progress dialog opened before sign or repair requests.
        dismissDialog();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mPresenter != null) {
            mPresenter.detachView();
        }
    }
}
