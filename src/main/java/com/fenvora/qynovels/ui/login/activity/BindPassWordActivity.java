/*
 * Screen where the user enters a phone number, requests a verification code and sets a password.
 * The network calls go to an injected BindPassWordPresenter, which reports back through
 * postPassWordSuccess and complete. initDatas attaches the view and creates the countdown that
 * configViews then hooks up, so configViews depends on that order. The countdown disables the code
 * button and shows the remaining seconds, then re-enables the button when it ends. onDestroy
 * detaches the presenter, ends and drops the timer, then unbinds the views.
 */
package com.fenvora.qynovels.ui.login.activity;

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
import com.fenvora.qynovels.component.AppComponent;
import com.fenvora.qynovels.component.DaggerBookComponent;
import com.fenvora.qynovels.ui.login.contract.BindPassWordContract;
import com.fenvora.qynovels.ui.login.presenter.BindPassWordPresenter;
import com.fenvora.qynovels.utils.BarUtils;
import com.fenvora.qynovels.utils.HashUtil;
import com.fenvora.qynovels.utils.StringUtil;
import com.fenvora.qynovels.utils.TimeCountUtil;

import javax.inject.Inject;

public class BindPassWordActivity extends BaseActivity implements BindPassWordContract.View {

    /**
     * Starts false, meaning the password is masked; each tap on the eye icon flips it.
     */
    private boolean mIsShowPassword;
    private TimeCountUtil mTimeCount;

    @Bind(R.id.ac_bind_password_edt_phone)
    EditText mEdtPhone;
    @Bind(R.id.ac_bind_password_edt_auth)
    EditText mEdtAuth;
    @Bind(R.id.ac_bind_password_tv_auth)
    TextView mTvAuth;
    @Bind(R.id.ac_bind_password_edt_password)
    EditText mEdtPassWord;
    @Bind(R.id.ac_bind_password_iv_password)
    ImageView mIvShowPassword;

    /**
     * Set by the component injection in setupActivityComponent; initDatas needs it to be present.
     */
    @Inject
    BindPassWordPresenter presenter;
    private final String BIND_PASSWORD = "obtain";


    @Override
    public int getLayoutId() {
        return R.layout.ac_bind_password_layout;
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
        presenter.attachView(this);
        mTimeCount = new TimeCountUtil(60000, 1000);
    }

    @Override
    public void configViews() {
        BarUtils.setStatusBarLightMode(this, true); //状态栏黑色字体
        mTimeCount.setCountDownTimerListener(new TimeCountUtil.CountDownTimerListener() {

            @Override
            public void init() {

            }

            @Override
            public void update(long millisUntilFinished) {
                // Runs on each tick, and the button stays disabled while the countdown runs.
                mTvAuth.setEnabled(false);
                // Whole seconds left, padded to two digits below ten: 9500 ms gives 9, shown as 09
                // followed by the resend suffix, while 42000 ms shows 42.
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
                // ButterKnife.unbind in onDestroy sets mTvAuth to null, so a finish that arrives
                // after that must not touch it.
                if (mTvAuth != null) {
                    mTvAuth.setText(getString(R.string.ac_login_auth_again));
                    mTvAuth.setEnabled(true);
                }
            }
        });
    }

    @Override
    public void showError() {

    }

    @Override
    public void complete() {
        dismissDialog();
    }

    @Override
    public void postPassWordSuccess() {
        // Closes the progress dialog and leaves the screen once the password is saved.
        dismissDialog();
        finish();
    }

    @OnClick({R.id.ac_bind_password_tv_auth, R.id.ac_bind_password_iv_password, R.id.ac_bind_password_tv_commit, R.id.ac_bind_password_iv_close})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ac_bind_password_tv_auth:
                String phone = mEdtPhone.getText().toString().trim(); //获取手机号
                if (StringUtil.isPhone(this, phone)) {
                    // The button is disabled at once so it cannot be tapped again before the first
                    // tick; an invalid number starts no countdown and sends nothing.
                    mTvAuth.setEnabled(false);
                    mTimeCount.start();
                    presenter.getAuth(phone, BIND_PASSWORD);
                }
                break;

            case R.id.ac_bind_password_iv_password: //密码显示隐藏切换
                mIsShowPassword = !mIsShowPassword;
                if (mIsShowPassword) {
                    mEdtPassWord.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else {
                    mEdtPassWord.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
                // After the transformation is swapped, the cursor moves to the end of the trimmed
                // text, and the icon switches between the two mipmaps to match the new state.
                mEdtPassWord.setSelection(mEdtPassWord.getText().toString().trim().length());
                mIvShowPassword.setImageResource(mIsShowPassword ? R.mipmap.guanbi_denglu_default : R.mipmap.yanjing_denglu_default);
                break;

            case R.id.ac_bind_password_tv_commit: //设置密码
                String phoneT = mEdtPhone.getText().toString().trim(); //获取手机号
                String authCode = mEdtAuth.getText().toString().trim(); //获取验证码
                String passWord = mEdtPassWord.getText().toString().trim(); //获取密码
                // All three checks must pass, left to right, before anything is sent; the password
                // goes through HashUtil.getMD5String rather than as typed.
                if (StringUtil.isPhone(this, phoneT) && StringUtil.isAuth(this, authCode) && StringUtil.isPassword(passWord)) {
                    presenter.postPassWord(phoneT, authCode, HashUtil.getMD5String(passWord));
                }
                break;

            case R.id.ac_bind_password_iv_close: //返回
                finish();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (presenter != null)
            presenter.detachView();

        // The listener is cleared before the reference is dropped, and the views are unbound last.
        mTimeCount.onFinish();
        mTimeCount.setCountDownTimerListener(null);
        mTimeCount = null;
        ButterKnife.unbind(this);
    }
}
