/*
 * Screen that requests a verification code for a phone number and then binds that number to the
 * account through BindPhonePresenter. The presenter reports back through bindPhoneSuccess and
 * complete. initDatas attaches the presenter and sets up a countdown that locks the code button.
 * onViewClicked validates the input before each presenter call. On success an event is posted and
 * the screen closes, and onDestroy stops the timer and detaches the presenter.
 */
package com.fenvora.qynovels.ui.login.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.fenvora.qynovels.R;
import com.fenvora.qynovels.base.BaseActivity;
import com.fenvora.qynovels.bean.base.BaseEvent;
import com.fenvora.qynovels.component.AppComponent;
import com.fenvora.qynovels.component.DaggerBookComponent;
import com.fenvora.qynovels.constant.Event;
import com.fenvora.qynovels.ui.login.contract.BindPhoneContract;
import com.fenvora.qynovels.ui.login.presenter.BindPhonePresenter;
import com.fenvora.qynovels.utils.BarUtils;
import com.fenvora.qynovels.utils.StringUtil;
import com.fenvora.qynovels.utils.TimeCountUtil;
import com.fenvora.qynovels.utils.ToastUtils;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

/**
 * 绑定手机号：获取验证码后把手机号绑定到当前登录的账号
 */
public class BindPhoneActivity extends BaseActivity implements BindPhoneContract.View {

    @Bind(R.id.ac_bind_phone_edt_phone)
    EditText mEdtPhone;
    @Bind(R.id.ac_bind_phone_edt_auth)
    EditText mEdtAuth;
    @Bind(R.id.ac_bind_phone_tv_auth)
    TextView mTvAuth;

    @Inject
    BindPhonePresenter mPresenter;

    // 验证类型，绑定-bind
    private static final String BIND = "bind";
    /**
     * Drives the lockout countdown shown on mTvAuth. It starts on each valid code request and is
     * cancelled in onDestroy.
     */
    private TimeCountUtil mTimeCount;

    @Override
    public int getLayoutId() {
        return R.layout.ac_bind_phone_layout;
    }

    @Override
    protected void setupActivityComponent(AppComponent appComponent) {
        DaggerBookComponent.builder().appComponent(appComponent).build().inject(this);
    }

    @Override
    public void initToolBar() {
    }

    @Override
    public void initDatas() {
        // Attached before any click can reach the presenter, and detached again in onDestroy.
        mPresenter.attachView(this);
        // 60 秒内不能重复获取验证码
        mTimeCount = new TimeCountUtil(60 * 1000, 1000);
        // The listener only writes to the code button: a countdown label on each update, and the
        // retry label plus re-enabling when time runs out.
        mTimeCount.setCountDownTimerListener(new TimeCountUtil.CountDownTimerListener() {
            @Override
            public void init() {
            }

            @Override
            public void update(long millisUntilFinished) {
                // Integer division truncates, so 59500 ms left shows as 59.
                mTvAuth.setText(getString(R.string.ac_bind_phone_count_down, millisUntilFinished / 1000));
            }

            @Override
            public void timeOver() {
                // Skips the reset if the view reference has been cleared. Otherwise it restores
                // the label, and this is the only place that re-enables the button after a
                // request.
                if (mTvAuth != null) {
                    mTvAuth.setText(getString(R.string.ac_login_auth_again));
                    mTvAuth.setEnabled(true);
                }
            }
        });
    }

    @Override
    public void configViews() {
        BarUtils.setStatusBarLightMode(this, true);
    }

    @OnClick({R.id.iv_back, R.id.ac_bind_phone_tv_auth, R.id.ac_bind_phone_tv_commit})
    public void onViewClicked(View view) {
        // The phone is read before the switch so both the code branch and the bind branch validate
        // the same trimmed value.
        String phone = mEdtPhone.getText().toString().trim();
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.ac_bind_phone_tv_auth://获取验证码
                if (StringUtil.isPhone(this, phone)) {
                    // The countdown starts and the button is disabled before the request is sent,
                    // so a second tap cannot fire while the first is pending. The button stays
                    // disabled until timeOver even if the request fails.
                    mTimeCount.start();
                    mTvAuth.setEnabled(false);
                    // BIND tells the code request which purpose it serves.
                    mPresenter.getAuth(phone, BIND);
                }
                break;
            case R.id.ac_bind_phone_tv_commit://绑定
                String code = mEdtAuth.getText().toString().trim();
                // The phone is checked first and && short-circuits, so an invalid phone stops the
                // flow before the code is examined.
                if (StringUtil.isPhone(this, phone) && StringUtil.isAuth(this, code)) {
                    mPresenter.bindPhone(mContext, phone, code);
                }
                break;
            default:
                break;
        }
    }

    /**
     * 绑定成功：通知福利页完成"绑定手机号"任务
     */
    @Override
    public void bindPhoneSuccess() {
        ToastUtils.showSingleToast(getString(R.string.ac_bind_phone_success));
        // The payload is 0; only the event id distinguishes this post.
        EventBus.getDefault().post(new BaseEvent<>(Event.BIND_PHONE_SUCCESS, 0));
        finish();
    }

    /**
     * Empty, so a failed request leaves the inputs and the code button as they were.
     */
    @Override
    public void showError() {
    }

    @Override
    public void complete() {
        // Hides any progress dialog once the presenter finishes a request.
        dismissDialog();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling the timer and dropping its listener stops later ticks from touching this
        // screen's views after it is destroyed.
        mTimeCount.cancel();
        mTimeCount.setCountDownTimerListener(null);
        // Pairs with attachView in initDatas. The null check covers a presenter that was never
        // injected.
        if (mPresenter != null) {
            mPresenter.detachView();
        }
    }
}
