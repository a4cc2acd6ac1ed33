/*
 * Runs the login screen. configViews registers for bus events, builds the resend countdown and
 * restyles the login button from the code field. Every tap then goes through onViewClicked, which
 * checks the agreement flag, validates the phone and hands the work to the injected presenter.
 * Results come back through the LoginContract.View callbacks and through bus events handled in
 * registerSuccess. The presenter must be injected and attached before any click, and onDestroy
 * undoes the bus registration, the timer and the view binding.
 */
package com.fenvora.qynovels.ui.login.activity;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fenvora.qynovels.R;
import com.fenvora.qynovels.base.BaseActivity;
import com.fenvora.qynovels.bean.base.BaseEvent;
import com.fenvora.qynovels.component.AppComponent;
import com.fenvora.qynovels.component.DaggerBookComponent;
import com.fenvora.qynovels.manager.WeChatManager;
import com.fenvora.qynovels.ui.login.bean.UserInfo;
import com.fenvora.qynovels.ui.login.contract.LoginContract;
import com.fenvora.qynovels.ui.login.presenter.LoginPresenter;
import com.fenvora.qynovels.ui.web.activity.WebActivity;
import com.fenvora.qynovels.utils.AppUtils;
import com.fenvora.qynovels.utils.HashUtil;
import com.fenvora.qynovels.utils.NetUtil;
import com.fenvora.qynovels.utils.StatusBarTextUtils;
import com.fenvora.qynovels.utils.StringUtil;
import com.fenvora.qynovels.utils.TimeCountUtil;
import com.fenvora.qynovels.utils.ToastUtils;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Phone + SMS-code or password login screen. WeChat login and phone login are both blocked until the
 * agreement toggle is on; the screen closes with RESULT_OK on register, WeChat or bind success.
 */
public class LoginActivity extends BaseActivity implements LoginContract.View {
    @Bind(R.id.ac_login_edt_phone)
    EditText edPhone;
    @Bind(R.id.ac_login_edt_password)
    EditText mEdtPassword;
    @Bind(R.id.ac_login_iv_password)
    ImageView mIvShowPassword;
    /**
     * False, the start value, pairs with the masked password; each tap on the eye icon flips it.
     */
    private boolean mIsShowPassword;
    @Bind(R.id.ac_login_iv_agreement)
    ImageView mIvAgreement;
    /**
     * A second tap on the agreement icon turns it off again; while false, the blocked actions only
     * show the agreement hint toast.
     */
    private boolean mIsAgreement = false;
    @Bind(R.id.ac_register_tv_auth)
    TextView mTvAuth;
    /**
     * Created in configViews and nulled in onDestroy, so it is usable only between those two
     * calls.
     */
    private TimeCountUtil mTimeCount;
    @Bind(R.id.ac_register_edt_auth)
    EditText mEdtAuth;
    @Bind(R.id.ac_login_tv_login)
    TextView mTvLogin;
    @Inject
    LoginPresenter presenter;

    // 验证类型，注册-register
    private final String REGISTER = "register";

    @Override
    protected void setupActivityComponent(AppComponent appComponent) {
        // Fills presenter through Dagger; initDatas and every click that calls the presenter
        // depend on this having run first.
        DaggerBookComponent.builder()
                .appComponent(appComponent)
                .build()
                .inject(this);
    }

    @Override
    public void initToolBar() {
    }

    @Override
    public void initDatas() {
        // Attaches this screen so that presenter results can be delivered to this
        // LoginContract.View.
        presenter.attachView(this);
    }

    @Override
    public void configViews() {
        // This registration is matched by the unregister in onDestroy; without it registerSuccess
        // would never receive events.
        EventBus.getDefault().register(this);
        StatusBarTextUtils.setLightStatusBar(this, true);
        // Both values are in milliseconds, the same unit that update divides by 1000 to get whole
        // seconds.
        mTimeCount = new TimeCountUtil(60 * 1000, 1000);
        mTimeCount.setCountDownTimerListener(new TimeCountUtil.CountDownTimerListener() {
            @Override
            public void init() {
            }

            @Override
            public void update(long millisUntilFinished) {
                // Integer division truncates, so 8500 ms gives 8, shown as 08 plus the resend
                // suffix by the branch below, while 42000 ms gives 42 with no padding.
                long downTime = millisUntilFinished / 1000;
                if (downTime < 10) {
                    mTvAuth.setText("0");
                    mTvAuth.append(String.valueOf(downTime));
                    mTvAuth.append("s后重发");
                } else {
                    mTvAuth.setText(String.valueOf(downTime));
                    mTvAuth.append("s后重发");
                }
            }

            @Override
            public void timeOver() {
                // mTvAuth becomes null once ButterKnife.unbind has run, so a late finish callback
                // skips it; otherwise the label resets and the button becomes tappable again.
                if (mTvAuth != null) {
                    mTvAuth.setText(getString(R.string.ac_login_auth_again));
                    mTvAuth.setEnabled(true);
                }
            }
        });

        mEdtAuth.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only the code field drives this style: any non-blank code makes the button
                // active, and blank or space-only text turns it grey. Typing a password leaves the
                // style unchanged, even though login() can still send a password login.
                if (s.toString().trim().length() > 0) {
                    mTvLogin.setBackground(AppUtils.getResource().getDrawable(R.drawable.login_text_go));
                    mTvLogin.setTextColor(AppUtils.getResource().getColor(R.color.white));
                } else {
                    mTvLogin.setBackground(AppUtils.getResource().getDrawable(R.drawable.bg_button_grey_18));
                    mTvLogin.setTextColor(AppUtils.getResource().getColor(R.color.c999999));
                }
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.ac_login_layout;
    }

    @OnClick({R.id.ac_login_tv_forget_password, R.id.ac_login_tv_register, R.id.ac_login_iv_WeChat_login, R.id.ac_login_iv_close,
            R.id.ac_login_iv_password, R.id.ac_login_iv_agreement, R.id.ac_login_tv_login, R.id.ac_register_tv_auth, R.id.ac_login_tv_user_agreement, R.id.ac_login_tv_privacy_agreement})
    public void onViewClicked(View view) {
        // Only the WeChat and login cases check the agreement flag and return early; every other
        // case runs regardless of it.
        switch (view.getId()) {
            case R.id.ac_login_iv_close:
                // RESULT_CANCELED tells the caller that the screen was closed without logging in.
                setResult(RESULT_CANCELED);
                finish();
                break;
            case R.id.ac_login_iv_WeChat_login: //微信登录
                if (!mIsAgreement) {
                    ToastUtils.showLongToast(mContext.getString(R.string.ac_login_agreement_hint));
                    return;
                }
                // Only the request is sent here; this screen finishes for WeChat only when a
                // wechat_login event reaches registerSuccess.
                WeChatManager.getInstance().sendReq();
                break;
            case R.id.ac_login_iv_password: //显示密码
                mIsShowPassword = !mIsShowPassword;
                if (mIsShowPassword) {
                    mEdtPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else {
                    mEdtPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
                // Puts the cursor at the trimmed text length, which is the end of the text unless
                // the password has leading or trailing spaces.
                mEdtPassword.setSelection(mEdtPassword.getText().toString().trim().length());
                // The icon mirrors the new flag, so icon and masking stay in step only while every
                // change goes through this case.
                mIvShowPassword.setImageResource(mIsShowPassword ? R.mipmap.guanbi_denglu_default : R.mipmap.yanjing_denglu_default);
                break;
            case R.id.ac_login_iv_agreement: //阅读并同意协议
                mIsAgreement = !mIsAgreement;
                mIvAgreement.setImageResource(mIsAgreement ? R.mipmap.xuanze_denglu_default : R.mipmap.weixuanze_denglu_default);
                break;
            case R.id.ac_register_tv_auth: //获取验证码
                String phone = edPhone.getText().toString().trim();
                if (StringUtil.isPhone(this, phone)) {
                    // The countdown starts and the button is disabled before the request is sent,
                    // so repeated taps cannot ask for another code until timeOver enables it
                    // again; an invalid phone changes nothing.
                    mTimeCount.start();
                    mTvAuth.setEnabled(false);
                    presenter.getAuth(phone, REGISTER);
                }
                break;
            case R.id.ac_login_tv_register: //注册
                startActivity(new Intent(mContext, RegisterActivity.class));
                break;
            case R.id.ac_login_tv_login: //登录
                if (!mIsAgreement) {
                    ToastUtils.showLongToast(mContext.getString(R.string.ac_login_agreement_hint));
                    return;
                }
                login();
                break;
            case R.id.ac_login_tv_forget_password: //忘记密码
                startActivity(new Intent(this, BindPassWordActivity.class));
                break;
            case R.id.ac_login_tv_user_agreement: //用户协议
                loadWebUrl(3);
                break;
            case R.id.ac_login_tv_privacy_agreement: //隐私政策
                loadWebUrl(2);
                break;
        }
    }

    private void loadWebUrl(int type) {
        // Returns without opening the page when NetUtil reports no network; otherwise the type
        // value is passed unchanged to WebActivity.
        if (!NetUtil.toastNetWorkAvailable()) {
            return;
        }
        WebActivity.startActivity(mContext, type);
    }

    /**
     * 验证码登录；没填验证码而填了密码时密码登录（密码同注册时一样以 MD5 发送）
     */
    private void login() {
        String phone = edPhone.getText().toString().trim();
        String auth = mEdtAuth.getText().toString().trim();
        String password = mEdtPassword.getText().toString().trim();
        // The code is not checked when the phone check fails.
        if (!StringUtil.isPhone(this, phone)) {
            return;
        }
        // Password login is chosen only when the code is blank and the password is not. For
        // example, code "" with password "abc" calls getLogin with the MD5 of "abc". A typed code
        // always wins over a password, and when both are blank the empty code goes to the isAuth
        // check.
        if (auth.isEmpty() && !password.isEmpty()) {
            presenter.getLogin(phone, HashUtil.getMD5String(password));
        } else if (StringUtil.isAuth(this, auth)) {
            presenter.loginByVeCode(phone, auth);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void registerSuccess(BaseEvent event) {
        // Tags other than the two below are ignored, including the login_success tag that
        // showLogin posts, so a successful phone login does not finish this screen here.
        switch (event.mTag) {
            case "register_success":  //注册成功
                setResult(RESULT_OK);
                finish();
                break;
            case "wechat_login":  //微信登录
                setResult(RESULT_OK);
                finish();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering stops bus events from reaching a destroyed activity. The timer listener is
        // cleared before the reference is dropped, and unbind runs last to null the view fields.
        EventBus.getDefault().unregister(this);
        mTimeCount.onFinish();
        mTimeCount.setCountDownTimerListener(null);
        mTimeCount = null;
        ButterKnife.unbind(this);
    }

    @Override
    public void showLogin(UserInfo userInfo) {
        // Shows the success toast and registers the device, then broadcasts login_success to other
        // subscribers; this method itself does not close the activity.
        ToastUtils.showSingleToast(getString(R.string.ac_login_login_success));
        // 用登录后的 token 登记设备
        presenter.initDeviceData();
        EventBus.getDefault().post(new BaseEvent<>("login_success", null));
    }

    @Override
    public void bindSuccess() {
        //绑定成功
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void showError() {

    }

    @Override
    public void complete() {
        // Called when a presenter request ends; it hides the dialog through BaseActivity's
        // dismissDialog.
        dismissDialog();
    }
}
