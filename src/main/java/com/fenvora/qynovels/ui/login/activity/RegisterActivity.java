/*
 * Drives the registration screen. It requests an SMS code through the presenter while a 60-second
 * countdown relabels and disables the code button. It submits registration only when the agreement
 * box is ticked and the phone, code and password all pass the StringUtil checks, sending the
 * password as its MD5 string. configViews installs the listener on the timer that initDatas
 * creates, so initDatas must run first. A successful registration posts a "register_success" event
 * and opens EditProfileActivity with the returned phone.
 */
package com.fenvora.qynovels.ui.login.activity;

import android.content.Intent;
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
import com.fenvora.qynovels.ui.login.bean.UserInfo;
import com.fenvora.qynovels.ui.login.contract.RegisterContract;
import com.fenvora.qynovels.ui.login.presenter.RegisterPresenter;
import com.fenvora.qynovels.ui.web.activity.WebActivity;
import com.fenvora.qynovels.utils.AppLog;
import com.fenvora.qynovels.utils.HashUtil;
import com.fenvora.qynovels.utils.NetUtil;
import com.fenvora.qynovels.utils.StatusBarTextUtils;
import com.fenvora.qynovels.utils.StringUtil;
import com.fenvora.qynovels.utils.TimeCountUtil;
import com.fenvora.qynovels.utils.ToastUtils;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

/**
 * 注册Activity
 */
public class RegisterActivity extends BaseActivity implements RegisterContract.View {
    /**
     * Passed to presenter.getAuth as the purpose of the verification code request.
     */
    private final String REGISTER = "register";

    @Bind(R.id.ac_register_edt_phone)
    EditText mEdtPhone;
    @Bind(R.id.ac_register_edt_auth)
    EditText mEdtAuth;
    @Bind(R.id.ac_register_edt_password)
    EditText mEdtPassword;
    @Bind(R.id.ac_register_iv_password)
    ImageView mIvShowPassword;
    @Bind(R.id.ac_register_iv_agreement)
    ImageView mIvAgreement;
    @Bind(R.id.ac_register_tv_auth)
    TextView mTvAuth;

    @Inject
    RegisterPresenter presenter;

    /**
     * Starts false, so register() refuses to submit until the agreement icon has been tapped an
     * odd number of times.
     */
    private boolean mIsAgreement = false;   // 是否同意用户协议
    private boolean mIsShowPassword;        // 是否显示密码
    private TimeCountUtil mTimeCount;       // 时间计数器

    @Override
    protected void setupActivityComponent(AppComponent appComponent) {
        DaggerBookComponent.builder()
                .appComponent(appComponent)
                .build()
                .inject(this);
    }

    @Override
    public void initDatas() {
        presenter.attachView(this);

        // The countdown lasts 60 000 ms with a 1 000 ms tick, so update receives the remaining
        // milliseconds about once a second.
        mTimeCount = new TimeCountUtil(60* 1000, 1000);
    }

    @Override
    public void configViews() {
        // 设置状态栏文字颜色，true 为黑色
        StatusBarTextUtils.setLightStatusBar(this, true);

        mTimeCount.setCountDownTimerListener(new TimeCountUtil.CountDownTimerListener() {
            @Override
            public void init() {

            }

            @Override
            public void update(long millisUntilFinished) {
                // Converts the remaining time to whole seconds, and values under 10 get a leading
                // zero. For example, 9 500 ms gives 9 and the label "09s后重发", while 42 000 ms
                // gives "42s后重发".
                long time = millisUntilFinished / 1000;
                if (time < 10) {
                    mTvAuth.setText("0");
                    mTvAuth.append(String.valueOf(time));
                    mTvAuth.append("s后重发");
                } else {
                    mTvAuth.setText(String.valueOf(time));
                    mTvAuth.append("s后重发");
                }
            }

            @Override
            public void timeOver() {
                // unbind sets mTvAuth to null, so this check keeps a finish that arrives after
                // unbinding from dereferencing it. Re-enabling the button here is the only way it
                // becomes clickable again after a code request.
                if (mTvAuth != null) {
                    mTvAuth.setText(getString(R.string.ac_login_auth_again));
                    mTvAuth.setEnabled(true);
                }
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.ac_register_layout;
    }

    @Override
    public void initToolBar() {

    }

    @OnClick({R.id.ac_register_tv_register, R.id.ac_register_iv_close, R.id.ac_register_tv_user_agreement, R.id.ac_register_tv_privacy_agreement, R.id.ac_register_tv_auth, R.id.ac_register_iv_password, R.id.ac_register_iv_agreement, R.id.ac_register_iv_WeChat_login})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ac_register_iv_close:     // 关闭
                finish();
                break;
            case R.id.ac_register_tv_auth:      // 获取验证码
                String phone = mEdtPhone.getText().toString().trim();
                // The countdown starts and the button is disabled only for a phone that passes the
                // check. An invalid number leaves the button usable.
                if (StringUtil.isPhone(this, phone)) {
                    mTimeCount.start();
                    mTvAuth.setEnabled(false);
                    presenter.getAuth(phone, REGISTER);
                }
                break;
            case R.id.ac_register_iv_password:  // 显示/隐藏密码
                // Each tap flips the flag. HideReturnsTransformationMethod shows the password as
                // plain text, and PasswordTransformationMethod masks it again.
                mIsShowPassword = !mIsShowPassword;
                if (mIsShowPassword) {
                    mEdtPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else {
                    mEdtPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
                // Puts the cursor at the end of the trimmed text after the transformation method
                // has been swapped.
                mEdtPassword.setSelection(mEdtPassword.getText().toString().trim().length());
                mIvShowPassword.setImageResource(mIsShowPassword ? R.mipmap.guanbi_denglu_default : R.mipmap.yanjing_denglu_default);
                break;
            case R.id.ac_register_iv_agreement: // 勾选协议
                mIsAgreement = !mIsAgreement;
                mIvAgreement.setImageResource(mIsAgreement ? R.mipmap.xuanze_denglu_default : R.mipmap.weixuanze_denglu_default);
                break;
            case R.id.ac_register_tv_register:  // 注册
                register();
                break;
            case R.id.ac_register_tv_user_agreement:  // 用户协议
                // Type 3 opens the user agreement page and type 2 opens the privacy page, matching
                // the case comments.
                loadWebUrl(3);
                break;
            case R.id.ac_register_tv_privacy_agreement:  // 隐私协议
                loadWebUrl(2);
                break;
        }
    }

    /**
     * 加载h5界面
     * @param type 页面类型
     */
    private void loadWebUrl(int type){
        // Opens nothing when the network check fails.
        if (!NetUtil.toastNetWorkAvailable()) return;
        WebActivity.startActivity(mContext, type);
    }

    /**
     * 注册
     */
    private void register() {
        // The agreement check comes before any input is read, so no validation runs while the box
        // is unticked.
        if (!mIsAgreement) {
            ToastUtils.showLongToast(mContext.getString(R.string.ac_register_agreement_hint));
            return;
        }

        String phone = mEdtPhone.getText().toString().trim();
        String password = mEdtPassword.getText().toString().trim();
        String auth = mEdtAuth.getText().toString().trim();

        // The checks short-circuit in order: phone, then code, then password. Only the first
        // failing check runs.
        if (StringUtil.isPhone(this, phone) && StringUtil.isAuth(this, auth) &&
                StringUtil.isPassword(password)) {
            // The presenter receives the MD5 string of the trimmed password, not the raw text.
            presenter.getRegister(phone, auth, HashUtil.getMD5String(password));
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // 防止内存泄漏 { [presenter] 与 [RegisterActivity] 相關聯 }
        if (presenter != null) {
            // Detaching drops the presenter's reference to this activity, so a late response does
            // not call into a destroyed screen.
            presenter.detachView();
        }

        // The timer is finished and its listener cleared before the field is dropped, so the
        // listener no longer refers to this activity.
        mTimeCount.onFinish();
        mTimeCount.setCountDownTimerListener(null);
        mTimeCount = null;

        // Clears the bound view fields through the generated binder's unbind.
        ButterKnife.unbind(this);
    }

    @Override
    public void showRegister(UserInfo bean) {
        AppLog.e(TAG, "注册成功");
        // 注册成功
        EventBus.getDefault().post(new BaseEvent("register_success", null));

        // 跳转编辑用户资料界面
        Intent intent = new Intent(this, EditProfileActivity.class);
        // The phone extra comes from the returned UserInfo, not from the input field. This method
        // does not finish the activity; bindSuccess does that.
        intent.putExtra("phone",bean.getMobile());
        startActivity(intent);
    }

    @Override
    public void complete() {
        // Called when a presenter request ends, to dismiss the dialog managed by BaseActivity.
        dismissDialog();
    }

    @Override
    public void showError() {
    }

    @Override
    public void bindSuccess() {
        // Closes the registration screen once the presenter reports a successful bind.
        finish();
    }
}
