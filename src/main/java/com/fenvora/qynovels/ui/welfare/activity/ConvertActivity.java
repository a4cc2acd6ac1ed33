/*
 * Shows one exchange offer, passed in as a WelfareViewBean, and submits it through
 * ConvertPresenter. initDatas reads the bean and derives the period word and reward count, and
 * configViews fills the texts and banner from them. The confirm row opens a ConfirmDialog whose
 * confirm button calls setIntegralInfo. The presenter answers through convertSuccess, showError
 * and complete; on success the period length in seconds goes to AdManager and a refresh event is
 * posted before the page closes.
 */
package com.fenvora.qynovels.ui.welfare.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.fenvora.qynovels.R;
import com.fenvora.qynovels.base.BaseActivity;
import com.fenvora.qynovels.bean.base.BaseEvent;
import com.fenvora.qynovels.component.AppComponent;
import com.fenvora.qynovels.component.DaggerMainComponent;
import com.fenvora.qynovels.dialog.ConfirmDialog;
import com.fenvora.qynovels.manager.AdManager;
import com.fenvora.qynovels.ui.welfare.bean.WelfareViewBean;
import com.fenvora.qynovels.ui.welfare.contrct.ConvertContract;
import com.fenvora.qynovels.ui.welfare.presenter.ConvertPresenter;
import com.fenvora.qynovels.utils.ToastUtils;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

public class ConvertActivity extends BaseActivity implements
        ConvertContract.View {
    @Bind(R.id.tv_convert_title)
    TextView tvConvertTitle;
    @Bind(R.id.tv_center_title)
    TextView mTvCenterTitle;
    @Bind(R.id.tv_center_desc)
    TextView mTvCenterDesc;
    @Bind(R.id.iv_banner)
    ImageView mIvBaner;
    @Bind(R.id.tv_convert_confirm)
    TextView mTvConfirm;
    @Bind(R.id.tv_second_rules)
    TextView mTvSecondRules;

    /**
     * mTitle holds the period word found in the task name; configViews and convertSuccess both
     * switch on it, so initDatas must set it before either runs.
     */
    private WelfareViewBean mData;
    private int number;
    private String mTitle;

    @Inject
    ConvertPresenter mPresenter;

    @Override
    protected void setupActivityComponent(AppComponent appComponent) {
        DaggerMainComponent.builder()
                .appComponent(appComponent)
                .build().inject(this);
    }

    @Override
    public void initDatas() {
        mPresenter.attachView(this);
        mData = (WelfareViewBean) getIntent().getSerializableExtra("data");
        // The checks run in this order and the first match wins, so a task name containing both 小时
        // and 天 yields 小时.
        if (mData.getTaskName().contains("小时")) {
            mTitle = "小时";
        } else if (mData.getTaskName().contains("天")) {
            mTitle = "天";
        } else if (mData.getTaskName().contains("周")) {
            mTitle = "周";
        } else if (mData.getTaskName().contains("月")) {
            mTitle = "月";
        }
        // The reward must be a decimal integer string, or Integer.valueOf throws
        // NumberFormatException; for reward "30", number is 30 and the confirm button text is
        // formatted with 30.
        number = Integer.valueOf(mData.getReward());
    }

    @Override
    public void configViews() {
        tvConvertTitle.setText(String.format(getString(R.string.one_voucher), mTitle));
        mTvCenterTitle.setText(String.format(getString(R.string.one_voucher), mTitle));
        mTvCenterDesc.setText(String.format(getString(R.string.free_time), mTitle));
        mTvConfirm.setText(String.format(getString(R.string.number_yuanbao), number));
        mTvSecondRules.setText(String.format(getString(R.string.second_rules), mTitle, mTitle));
        // Picks the banner image that matches the period word set in initDatas.
        switch (mTitle) {
            case "小时":
                mIvBaner.setImageResource(R.mipmap.hour_duihuanxiangqing_default);
                break;
            case "天":
                mIvBaner.setImageResource(R.mipmap.day_duihuanxiangqing_default);
                break;
            case "周":
                mIvBaner.setImageResource(R.mipmap.week_duihuanxiangqing_default);
                break;
            case "月":
                mIvBaner.setImageResource(R.mipmap.month_duihuanxiangqing_default);
                break;
        }
    }

    @OnClick({R.id.iv_back, R.id.rl_convert_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.rl_convert_confirm:
                // Nothing is sent to the presenter until the user confirms in this dialog.
                ConfirmDialog dialog = new ConfirmDialog(mContext, "提示", getString(R.string.dialog_confirm_content));
                dialog.setOnConfirmClickListener(new ConfirmDialog.OnConfirmClickListener() {
                    @Override
                    public void onConfirmClick() {
                        dismissDialog();
                        // The first argument is the literal "0"; the task name, content and reward
                        // go through as they are, and the bean's id is turned into a string with
                        // String.valueOf.
                        mPresenter.setIntegralInfo(mContext, "0", mData.getTaskName(), mData.getTaskContent(),
                                mData.getReward(), String.valueOf(mData.getId()));
                    }
                });
                dialog.show();
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.ac_convert_layout;
    }

    @Override
    public void initToolBar() {

    }

    @Override
    public void convertSuccess() {
        // free time in seconds
        switch (mTitle) {
            // Each case passes the period in seconds: 3600 = 60 × 60, 86400 = 24 × 3600, 604800 =
            // 7 × 86400, and 2592000 = 30 × 86400, so a month counts as 30 days.
            case "小时":
                AdManager.getInstance().refreshFreeTime(3600L);
                break;
            case "天":
                AdManager.getInstance().refreshFreeTime(86400L);
                break;
            case "周":
                AdManager.getInstance().refreshFreeTime(604800L);
                break;
            case "月":
                AdManager.getInstance().refreshFreeTime(2592000L);
                break;
        }
        // FreeAdActivity listens for this tag and fetches the gold amount again, so its balance
        // reflects the exchange once this page finishes.
        EventBus.getDefault().post(new BaseEvent<>("refresh_gold_number", null));
        ToastUtils.showToast("兑换成功");
        finish();
    }

    @Override
    public void showError() {
        // The page stays open after a failure, so the user can confirm again.
        ToastUtils.showToast("兑换失败");
    }

    @Override
    public void complete() {
        dismissDialog();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the view that initDatas attached to the presenter.
        mPresenter.detachView();
    }
}
