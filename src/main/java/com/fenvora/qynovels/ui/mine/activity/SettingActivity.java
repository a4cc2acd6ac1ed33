/*
 * Settings screen that opens notification settings and the about page, checks for updates, logs
 * out and closes the account. It is the view of a Dagger-injected MainPresenter. A version check
 * comes back through showVersion and complete. Closing the account comes back as a CLEAN_ACCOUNT
 * EventBus event, which onEvent handles. Both logging out and a successful close post
 * FROM_SETTING_LOGOUT and finish the screen. initDatas registers for EventBus and attaches the
 * presenter, and onDestroy undoes both.
 */
package com.fenvora.qynovels.ui.mine.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.fenvora.qynovels.R;
import com.fenvora.qynovels.base.BaseActivity;
import com.fenvora.qynovels.bean.base.BaseEvent;
import com.fenvora.qynovels.component.AppComponent;
import com.fenvora.qynovels.component.DaggerMainComponent;
import com.fenvora.qynovels.constant.Event;
import com.fenvora.qynovels.dialog.CommonConfirmDialog;
import com.fenvora.qynovels.manager.UserManager;
import com.fenvora.qynovels.ui.main.bean.AppVersionBean;
import com.fenvora.qynovels.ui.main.contract.MainContract;
import com.fenvora.qynovels.ui.main.presenter.MainPresenter;
import com.fenvora.qynovels.utils.AndroidLiuHaiUtils;
import com.fenvora.qynovels.utils.ToastUtils;
import com.fenvora.qynovels.utils.update.UpdateUtil;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 设置：推送设置、关于我们、检查更新、退出登录和注销账号
 */
public class SettingActivity extends BaseActivity implements MainContract.View {

    @Bind(R.id.rl_head)
    RelativeLayout mRlHead;
    @Bind(R.id.ac_setting_tv_version)
    TextView mTvVersion;
    @Bind(R.id.ac_setting_tv_logout)
    TextView mTvLogout;
    @Bind(R.id.ac_setting_tv_clean_account)
    TextView mTvCleanAccount;

    /**
     * Filled by setupActivityComponent. It must be injected before initDatas attaches the view.
     */
    @Inject
    MainPresenter mPresenter;

    /**
     * 当前版本号，和 MainActivity 检查更新时传的一致
     */
    private static final String VERSION = "1.1.2";

    /**
     * Starts the screen with a plain intent that carries no extras.
     */
    public static void startActivity(Context context) {
        context.startActivity(new Intent(context, SettingActivity.class));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_setting;
    }

    @Override
    protected void setupActivityComponent(AppComponent appComponent) {
        // Builds the main component on top of the app component and injects mPresenter through it.
        DaggerMainComponent.builder().appComponent(appComponent).build().inject(this);
    }

    @Override
    public void initToolBar() {
    }

    @Override
    public void initDatas() {
        // This registration pairs with the unregister in onDestroy. CLEAN_ACCOUNT results only
        // reach this screen while it is registered.
        EventBus.getDefault().register(this);
        mPresenter.attachView(this);
        AndroidLiuHaiUtils.setTopViewMargin(this, mRlHead);
        // VERSION is substituted into the ac_setting_version format string.
        mTvVersion.setText(String.format(getString(R.string.ac_setting_version), VERSION));
    }

    @Override
    public void configViews() {
        // 未登录时没有可退出或注销的账号
        if (!UserManager.getInstance().isLogin(mContext)) {
            gone(mTvLogout, mTvCleanAccount);
        }
    }

    @OnClick({R.id.iv_back, R.id.ac_setting_notify_layout, R.id.ac_setting_about_layout,
            R.id.ac_setting_version_layout, R.id.ac_setting_tv_logout, R.id.ac_setting_tv_clean_account})
    public void onViewClicked(View view) {
        // Every id handled here must also be in the @OnClick list, or its view gets no listener.
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.ac_setting_notify_layout://推送设置
                SetNotifyActivity.startActivity(this);
                break;
            case R.id.ac_setting_about_layout://关于我们
                AboutActivity.startActivity(this);
                break;
            case R.id.ac_setting_version_layout://检查更新
                // The loading dialog shown here is dismissed in complete once the presenter
                // finishes the check.
                showDialog();
                // Sends the same VERSION shown on screen, together with a fixed package string.
                mPresenter.goVersion(VERSION, "com.orange.xiaoshuo");
                break;
            case R.id.ac_setting_tv_logout://退出登录，由 MyFragment 清除用户信息
                // The logout event is posted and the screen finished only after the user confirms.
                // Closing the dialog does nothing.
                confirm(getString(R.string.ac_setting_logout_hint), () -> {
                    EventBus.getDefault().post(new BaseEvent<>(Event.FROM_SETTING_LOGOUT, null));
                    finish();
                });
                break;
            case R.id.ac_setting_tv_clean_account://注销账号，结果以 CLEAN_ACCOUNT 事件返回
                confirm(getString(R.string.ac_setting_clean_account_hint), () -> {
                    // The loading dialog stays up until onEvent receives CLEAN_ACCOUNT and
                    // dismisses it.
                    showDialog();
                    mPresenter.closeAccount(UserManager.getInstance().getToken(mContext));
                });
                break;
            default:
                break;
        }
    }

    /**
     * Shows a confirm dialog with an empty title. onConfirm runs only on the confirm button, and
     * the close button does nothing.
     */
    private void confirm(String content, Runnable onConfirm) {
        CommonConfirmDialog dialog = new CommonConfirmDialog(this, "", content);
        dialog.setOnConfirmClickListener(new CommonConfirmDialog.OnConfirmClickListener() {
            @Override
            public void onConfirmClick() {
                onConfirm.run();
            }

            @Override
            public void onCloseClick() {
            }
        });
        dialog.show();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(BaseEvent event) {
        // Events with any other tag are ignored.
        if (Event.CLEAN_ACCOUNT.equals(event.mTag)) {
            dismissDialog();
            // Only a Boolean TRUE payload counts as success. A null payload or any other value
            // shows the failure toast.
            if (Boolean.TRUE.equals(event.mData)) {
                ToastUtils.showSingleToast(getString(R.string.ac_setting_clean_account_success));
                // 注销成功后按退出登录处理
                EventBus.getDefault().post(new BaseEvent<>(Event.FROM_SETTING_LOGOUT, null));
                finish();
            } else {
                ToastUtils.showSingleToast(getString(R.string.ac_setting_clean_account_fail));
            }
        }
    }

    /**
     * 服务端只在有新版本时返回版本信息
     */
    @Override
    public void showVersion(AppVersionBean data) {
        // A null bean is the already-newest case, so a toast is shown instead of the update
        // dialog.
        if (data == null) {
            ToastUtils.showSingleToast(getString(R.string.ac_setting_version_newest));
            return;
        }
        UpdateUtil.getInstance().initUpdateDialog(this, data);
    }

    @Override
    public void showError() {
    }

    @Override
    public void complete() {
        // Dismisses the loading dialog opened before the version check.
        dismissDialog();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering stops CLEAN_ACCOUNT events from reaching the destroyed screen.
        EventBus.getDefault().unregister(this);
        // The null check covers a screen that is destroyed before injection filled mPresenter.
        if (mPresenter != null) {
            mPresenter.detachView();
        }
    }
}
