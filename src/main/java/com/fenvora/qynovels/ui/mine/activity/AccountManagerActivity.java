/*
 * Shows whether the account is bound to WeChat and to a phone number and lets the user start
 * either binding. Each resume asks the presenter for the binding state using the user's token;
 * refreshAccountManagerUI records the two flags and repaints the rows, and onViewClicked reads
 * those flags to choose between a toast and starting the binding flow. The presenter is injected
 * in setupActivityComponent, attached in initDatas and detached in onDestroy.
 */
package com.fenvora.qynovels.ui.mine.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fenvora.qynovels.R;
import com.fenvora.qynovels.base.BaseActivity;
import com.fenvora.qynovels.bean.base.BaseEvent;
import com.fenvora.qynovels.component.AppComponent;
import com.fenvora.qynovels.component.DaggerBookComponent;
import com.fenvora.qynovels.manager.UserManager;
import com.fenvora.qynovels.manager.WeChatManager;
import com.fenvora.qynovels.ui.login.activity.BindPhoneActivity;
import com.fenvora.qynovels.ui.mine.bean.AccountManagerBean;
import com.fenvora.qynovels.ui.mine.contract.AccountManagerContract;
import com.fenvora.qynovels.ui.mine.presenter.AccountManagerPresenter;
import com.fenvora.qynovels.utils.BarUtils;
import com.fenvora.qynovels.utils.ToastUtils;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

/**
 * desc :账户管理activity
 */
public class AccountManagerActivity extends BaseActivity implements AccountManagerContract.View {

    @Bind(R.id.ac_account_manage_tv_bind_we_chat)
    TextView mTvWeChat;
    @Bind(R.id.ac_account_manage_tv_bind_phone)
    TextView mTvBindPhone;

    /**
     * Filled by the book component during setupActivityComponent; it stays null if injection did
     * not run, which onDestroy guards against.
     */
    @Inject
    AccountManagerPresenter mPresenter;
    //微信与手机号的绑定情况
    private boolean mIsBindWeChat;
    /**
     * Both flags start false, so before the first state arrives a tap is treated as not bound.
     */
    private boolean mIsBindPhone;

    @Override
    public int getLayoutId() {
        return R.layout.ac_account_manager_layout;
    }

    @Override
    public void initToolBar() {

    }

    @Override
    protected void setupActivityComponent(AppComponent appComponent) {
        DaggerBookComponent.builder()
                .appComponent(appComponent)
                .build()
                .inject(this);
    }

    @Override
    public void initDatas() {
        mPresenter.attachView(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so the state is fetched again after returning from
        // BindPhoneActivity or from the WeChat authorization screen.
        mPresenter.getBindingState(UserManager.getInstance().getToken(this));
    }

    @Override
    public void showError() {

    }

    @Override
    public void configViews() {
        BarUtils.setStatusBarLightMode(this,true);
    }

    @OnClick({R.id.ac_account_manage_iv_back, R.id.ac_account_manage_bind_we_chat,
              R.id.ac_account_manage_bind_phone})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            //返回
            case R.id.ac_account_manage_iv_back:
                finish();
                break;
            //绑定微信
            case R.id.ac_account_manage_bind_we_chat:
                if (mIsBindWeChat) { //如果已经绑定提示已经绑定
                    ToastUtils.showSingleToast(mContext.getString(R.string.ac_account_manager_had_bind));
                    // The success event is posted on the default EventBus even though no new
                    // binding happened.
                    EventBus.getDefault().post(new BaseEvent<>("bind_WeChat_success", 0));
                } else { //如果没有绑定，则调起微信配权
                    // Only sends the WeChat authorization request; this activity handles no
                    // result, and the row refreshes on the next onResume.
                    WeChatManager.getInstance().sendReq();
                }
                break;
            //绑定手机号
            case R.id.ac_account_manage_bind_phone:
                if (mIsBindPhone) { //如果已经绑定提示已经绑定
                    ToastUtils.showSingleToast(mContext.getString(R.string.ac_account_manager_had_bind));
                    // Same pattern for the phone: an already bound phone still posts its success
                    // event with value 0.
                    EventBus.getDefault().post(new BaseEvent<>("bind_phone_success", 0));
                } else { //如果没有绑定，则调起绑定手机号的界面
                    startActivity(new Intent(mContext,BindPhoneActivity.class));
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void complete() {
        // Implements the view contract's completion hook by dismissing the BaseActivity dialog.
        dismissDialog();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check covers the case where injection never assigned the presenter; unbind then
        // drops the ButterKnife field references.
        if (mPresenter != null) {
            mPresenter.detachView();
        }
        ButterKnife.unbind(this);
    }

    @Override
    public void refreshAccountManagerUI(AccountManagerBean bean) {
        //获取是否绑定微信与绑定手机号的信息
        String wxName = bean.getWxName();
        String mobile = bean.getMobile();
        //未绑定时候的文字颜色
        int colorNoneBind = mContext.getResources().getColor(R.color.c999999);
        //已绑定时候的文字颜色
        int colorBind = mContext.getResources().getColor(R.color.textColor35);
        //设置是否绑定微信，没有绑定是为空 没有绑定-去绑定
        mIsBindWeChat = !TextUtils.isEmpty(wxName);
        //设置是否绑定手机号，同上
        mIsBindPhone = !TextUtils.isEmpty(mobile);
        //根据绑定的状态设置控件的显示信息同时设置字体的颜色
        mTvWeChat.setText(mIsBindWeChat ? wxName : mContext.getText(R.string.ac_account_manager_go_bind));
        mTvWeChat.setTextColor(mIsBindWeChat ? colorBind : colorNoneBind);
        mTvBindPhone.setText(mIsBindPhone ? mobile : mContext.getText(R.string.ac_account_manager_go_bind));
        mTvBindPhone.setTextColor(mIsBindPhone ? colorBind : colorNoneBind);
    }

}
