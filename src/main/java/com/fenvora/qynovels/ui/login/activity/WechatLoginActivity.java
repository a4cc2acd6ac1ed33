/*
 * Runs the WeChat login entry screen. It sends a WeChat authorization request through
 * WeChatManager, can switch to phone login, and opens agreement pages. It registers with EventBus
 * in configViews and unregisters in onDestroy. It finishes with RESULT_OK when a
 * "register_success" or "wechat_login" event arrives or when the presenter reports bindSuccess.
 * The close button finishes with result 0.
 */
package com.fenvora.qynovels.ui.login.activity;

import android.content.Intent;
import android.view.View;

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
import com.fenvora.qynovels.utils.NetUtil;
import com.fenvora.qynovels.utils.StatusBarTextUtils;
import com.fenvora.qynovels.utils.ToastUtils;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 微信授权登录Activity
 */
public class WechatLoginActivity extends BaseActivity implements LoginContract.View {

    @Inject
    LoginPresenter presenter;

    private boolean mIsAgreement = true;   // 是否同意用户协议

    @Override
    protected void setupActivityComponent(AppComponent appComponent) {
        DaggerBookComponent.builder()
                .appComponent(appComponent)
                .build()
                .inject(this);
    }

    @Override
    public void initDatas() {
        // Attaches this screen to the LoginPresenter so that showLogin, complete and bindSuccess
        // can be called back.
        presenter.attachView(this);

    }

    @Override
    public void configViews() {
        // Registration makes registerSuccess receive events. It is paired with the unregister call
        // in onDestroy.
        EventBus.getDefault().register(this);

        // 设置状态栏文字颜色，true 为黑色
        StatusBarTextUtils.setLightStatusBar(this, true);
    }

    @Override
    public int getLayoutId() {
        return R.layout.ac_wechat_login_layout;
    }

    @Override
    public void initToolBar() {

    }

    @OnClick({R.id.ac_login_iv_WeChat_login, R.id.ac_login_iv_phone_login, R.id.ac_login_tv_user_agreement, R.id.ac_login_tv_privacy_agreement, R.id.ac_login_iv_close})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ac_login_iv_close:        // 关闭
                // 0 is the value of RESULT_CANCELED, so the caller sees a cancelled login.
                setResult(0);
                finish();
                break;
            case R.id.ac_login_iv_WeChat_login: // 微信登录授权
                // Shows the agreement hint instead of sending the authorization request when
                // mIsAgreement is false.
                if (!mIsAgreement) {
                    ToastUtils.showLongToast(mContext.getString(R.string.ac_login_agreement_hint));
                    return;
                }
                WeChatManager.getInstance().sendReq();
                break;
            case R.id.ac_login_iv_phone_login:  // 手机号登录
                // Finishing after starting LoginActivity keeps this screen from staying beneath
                // the phone login screen.
                startActivity(new Intent(mContext, LoginActivity.class));
                finish();
                break;
            case R.id.ac_login_tv_user_agreement:  // 用户协议
                loadWebUrl(3);
                break;
            case R.id.ac_login_tv_privacy_agreement:  // 隐私协议
                loadWebUrl(2);
                break;
        }
    }

    /**
     * 加载h5界面
     * @param type 页面类型
     */
    private void loadWebUrl(int type){
        if (!NetUtil.toastNetWorkAvailable()) return;
        WebActivity.startActivity(mContext, type);
    }

    /**
     * MAIN thread mode delivers the event on the main thread, so setResult and finish run there.
     * mTag must not be null, since switching on a null String throws NullPointerException. Tags
     * other than the two cases are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void registerSuccess(BaseEvent event) {
        // 注册成功或微信登录成功
        switch (event.mTag) {
            case "register_success":
            case "wechat_login":
                setResult(RESULT_OK);
                finish();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Unregistering in onDestroy stops the bus from delivering events to this destroyed
        // activity.
        EventBus.getDefault().unregister(this);

        ButterKnife.unbind(this);
    }

    @Override
    public void showLogin(UserInfo bean) {
        // Posts "login_success" but does not finish this screen. Closing is left to bindSuccess or
        // to a received event.
        ToastUtils.showSingleToast(getString(R.string.ac_login_login_success));
        // 发送登录成功事件
        EventBus.getDefault().post(new BaseEvent("login_success", null));
    }

    @Override
    public void complete() {
        dismissDialog();
    }

    @Override
    public void showError() {
    }

    @Override
    public void bindSuccess() {
        // Reports success to the caller before closing.
        setResult(RESULT_OK);
        finish();
    }
}
