/*
 * Handles the WeChat SDK's callbacks. initDatas attaches the presenter and passes the launching
 * intent to IWXAPI.handleIntent, which calls onReq or onResp. A failed or cancelled response shows
 * a toast and closes the activity. An authorisation response hands its code, with the app id and
 * APP_SECRET, to the presenter. The presenter answers through the View callbacks, which post
 * EventBus events and mostly close the activity. A share response posts WECHAT_SHARE and closes.
 */
package com.orange.xiaoshuo.wxapi;

import android.content.Intent;

import com.fenvora.qynovels.R;
import com.fenvora.qynovels.base.BaseActivity;
import com.fenvora.qynovels.bean.base.BaseEvent;
import com.fenvora.qynovels.component.AppComponent;
import com.fenvora.qynovels.component.DaggerBookComponent;
import com.fenvora.qynovels.constant.Event;
import com.fenvora.qynovels.manager.WeChatManager;
import com.fenvora.qynovels.ui.login.contract.WXEntryContract;
import com.fenvora.qynovels.ui.login.presenter.WXEntryPresenter;
import com.fenvora.qynovels.utils.ToastUtils;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

/**
 * 微信回调页（无界面）：授权登录拿到 code 后交给 WXEntryPresenter 登录、注册或绑定微信；分享成功发出 wechat_share
 */
public class WXEntryActivity extends BaseActivity implements IWXAPIEventHandler, WXEntryContract.View {

    /**
     * 微信开放平台的 AppSecret，和 WeChatManager.mAppid 成对
     */
    private static final String APP_SECRET = "YOUR_WX_APP_SECRET";

    /**
     * Filled through DaggerBookComponent's inject(this) in setupActivityComponent.
     */
    @Inject
    WXEntryPresenter mPresenter;

    private IWXAPI mWxApi;

    @Override
    public int getLayoutId() {
        return 0;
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
        mPresenter.attachView(this);
        // The third argument, false, turns off the SDK's signature check for this API instance.
        mWxApi = WXAPIFactory.createWXAPI(this, WeChatManager.mAppid, false);
        // 不是微信发来的回调时没有结果可等，直接关闭
        if (!mWxApi.handleIntent(getIntent(), this)) {
            finish();
        }
    }

    @Override
    public void configViews() {
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes getIntent return the latest callback when this instance is reused, and
        // the callback is then handled here instead of in initDatas.
        setIntent(intent);
        mWxApi.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq baseReq) {
        // Requests sent from WeChat are not acted on; the activity just closes.
        finish();
    }

    @Override
    public void onResp(BaseResp baseResp) {
        if (baseResp.errCode != BaseResp.ErrCode.ERR_OK) {
            ToastUtils.showSingleToast(getString(baseResp.errCode == BaseResp.ErrCode.ERR_USER_CANCEL
                    ? R.string.wx_entry_cancel : R.string.wx_entry_fail));
            finish();
            return;
        }
        // Only an authorisation response keeps the activity open while the presenter works.
        if (baseResp.getType() == ConstantsAPI.COMMAND_SENDAUTH) {
            // 登录或绑定：用授权码换取 access_token，结果经 View 回调返回后再关闭
            String code = ((SendAuth.Resp) baseResp).code;
            mPresenter.getAccessToken(mContext, WeChatManager.mAppid, APP_SECRET, code);
        } else {
            // Response types other than auth and share close the activity without posting an
            // event.
            if (baseResp.getType() == ConstantsAPI.COMMAND_SENDMESSAGE_TO_WX) {
                EventBus.getDefault().post(new BaseEvent<>(Event.WECHAT_SHARE, null));
            }
            finish();
        }
    }

    /**
     * 已登录用户绑定微信成功
     */
    @Override
    public void bindWeChatSuccess() {
        ToastUtils.showSingleToast(getString(R.string.wx_entry_bind_success));
        // Posted with payload 0, unlike the other events here, which carry null.
        EventBus.getDefault().post(new BaseEvent<>(Event.BIND_WECHAT_SUCCESS, 0));
        finish();
    }

    /**
     * 登录后的邀请码检查结束
     */
    @Override
    public void bindSuccess() {
        finish();
    }

    /**
     * 微信登录（或注册）成功，用户信息已保存
     */
    @Override
    public void getWeChatUserInfoSuccess() {
        // This callback does not call finish(); the activity closes through another View callback,
        // such as bindSuccess or showError.
        ToastUtils.showSingleToast(getString(R.string.ac_login_login_success));
        // 用登录后的 token 登记设备
        mPresenter.initDeviceData();
        EventBus.getDefault().post(new BaseEvent<>(Event.LOGIN, null));
        // Two events are posted, a general LOGIN and a WeChat-specific one, so listeners can react
        // to either.
        EventBus.getDefault().post(new BaseEvent<>(Event.WECHAT_LOGIN, null));
    }

    @Override
    public void showError() {
        finish();
    }

    @Override
    public void complete() {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mPresenter != null) {
            // Pairs with attachView in initDatas.
            mPresenter.detachView();
        }
    }
}
