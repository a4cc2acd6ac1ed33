/*
 * Runs the WeChat sign-in flow. An OAuth code is exchanged for an access token. Then the presenter
 * logs in, registers, or binds WeChat to the current account, depending on whether a user is
 * already logged in and whether the server accepts the openid. Each request subscribes on the io
 * scheduler and delivers its callbacks on the main thread, and each step calls the next private
 * step. The only public entry points besides the constructor are getAccessToken, initDeviceData
 * and getLoginAwawrd. After login or registration, an invitation-code check may bind a code taken
 * from OpenInstall data or from preferences. Every branch of that check ends by calling
 * bindSuccess on the view.
 */
package com.fenvora.qynovels.ui.login.presenter;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.fm.openinstall.OpenInstall;
import com.fm.openinstall.listener.AppInstallAdapter;
import com.fm.openinstall.model.AppData;
import com.fenvora.qynovels.ReaderApplication;
import com.fenvora.qynovels.api.BookApi;
import com.fenvora.qynovels.base.BaseResponse;
import com.fenvora.qynovels.base.NetSubscription;
import com.fenvora.qynovels.base.RxPresenter;
import com.fenvora.qynovels.bean.base.BaseEvent;
import com.fenvora.qynovels.manager.ActionBuryManager;
import com.fenvora.qynovels.manager.UserManager;
import com.fenvora.qynovels.ui.login.bean.UserInfo;
import com.fenvora.qynovels.ui.login.bean.WeChatTokenBean;
import com.fenvora.qynovels.ui.login.bean.WeChatUserInfo;
import com.fenvora.qynovels.ui.login.contract.WXEntryContract;
import com.fenvora.qynovels.utils.AppLog;
import com.fenvora.qynovels.utils.AppUtils;
import com.fenvora.qynovels.utils.SharedPreferencesUtil;
import com.fenvora.qynovels.utils.ToastUtils;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

import org.greenrobot.eventbus.EventBus;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Callbacks call mView directly, so they rely on a view being attached whenever a response
 * arrives.
 */
public class WXEntryPresenter extends RxPresenter<WXEntryContract.View> implements WXEntryContract.Presenter<WXEntryContract.View> {
    /**
     * Binding-type value sent with bindingMobileOrWX when WeChat is attached to the logged-in
     * account.
     */
    private    final String BIND_WE_CHAT = "1";
    /**
     * Every request here goes through this api. It is also handed to ActionBuryManager, which
     * reports each outcome with 1 for success and 0 for failure.
     */
    private BookApi bookApi;


    /**
     * WXEntryPresenter_Factory calls this constructor and supplies the BookApi from its provider.
     */
    @Inject
    public WXEntryPresenter(BookApi bookApi){
        this.bookApi = bookApi;
    }

    //获取微信access_token
    @Override
    public void getAccessToken(final Context context,final String appId, final String appSecret, final String code) {
        Log.e(TAG,appId);
        // Exchanges the authorization code for an access token and openid using the OAuth2
        // "authorization_code" grant. The subscription is added to the presenter's set, like every
        // request in this class.
        addSubscrebe(bookApi.getAccessToken(appId, appSecret, code, "authorization_code")
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .subscribe(new Observer<WeChatTokenBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        AppLog.e(e.getMessage());
                        ToastUtils.showSingleToast(e.getMessage());
                        mView.showError();
                        ActionBuryManager.reportApiAction(bookApi,mCompositeSubscription,"https://api.weixin.qq.com/sns/oauth2/access_token",0);
                    }

                    @Override
                    public void onNext(WeChatTokenBean weChatTokenBean) {
                        // A null token bean ends the flow with no view call and no report.
                        if (weChatTokenBean != null) {
                            AppLog.e(TAG, weChatTokenBean.toString());
                            // A logged-in user gets the WeChat profile fetched so it can be bound
                            // to the existing account. Otherwise a direct login by openid is tried
                            // first, and its failure path leads to registration.
                            if(UserManager.getInstance().isLogin(context)) {
                                getWeChatUserInfo(context,weChatTokenBean.getAccess_token(), weChatTokenBean.getOpenid());
                            }else{
                                loginByWeChat(context,weChatTokenBean.getAccess_token(), weChatTokenBean.getOpenid());
                            }
                            ActionBuryManager.reportApiAction(bookApi,mCompositeSubscription,"https://api.weixin.qq.com/sns/oauth2/access_token",1);
                        }
                    }
                })
        );

    }

    //绑定微信
    private void bindWeChat(Context context, String openId, String weChatName) {
        // Sends the session token, the binding type, the openid and the WeChat nickname. The two
        // null arguments are left empty for a WeChat binding.
        addSubscrebe(
                bookApi.bindingMobileOrWX(UserManager.getInstance().getToken(context) , BIND_WE_CHAT, openId, null, null, weChatName)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeOn(Schedulers.io())
                        .unsubscribeOn(Schedulers.io())
                        .subscribe(new NetSubscription<BaseResponse>() {
                            @Override
                            public void onSuccess(BaseResponse baseResponse) {
                                // Only this path calls bindWeChatSuccess; a failure shows the
                                // error instead.
                                mView.bindWeChatSuccess();
                                ActionBuryManager.reportApiAction(bookApi,mCompositeSubscription,"bindingMobileOrWX",1);
                            }

                            @Override
                            public void onFail(String errorMsg) {
                                ToastUtils.showSingleToast(errorMsg);
                                mView.showError();
                                ActionBuryManager.reportApiAction(bookApi,mCompositeSubscription,"bindingMobileOrWX",0);
                            }

                            @Override
                            public void noNetWork() {

                            }

                            @Override
                            public void onStart() {

                            }

                            @Override
                            public void onFinish() {

                            }
                        })
        );
    }

    //微信登陆
    private void loginByWeChat(Context context, String accessToken,String openid){
        // Login needs only the openid. accessToken is carried along so the failure path can still
        // fetch the WeChat profile.
        addSubscrebe(bookApi.loginByWeChat(openid)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .subscribe(new NetSubscription<BaseResponse<UserInfo>>() {
                    @Override
                    public void onSuccess(BaseResponse<UserInfo> userInfoBaseResponse) {
                        // With null data this callback does nothing: no user is stored, the view
                        // is not told, and nothing is reported.
                        if(userInfoBaseResponse.getData() != null){
                            UserManager.getInstance().setUserInfo(userInfoBaseResponse.getData());
                            mView.getWeChatUserInfoSuccess();
                            // The invitation check gets its token straight from the login
                            // response.
                            getVerifyInvitationState(userInfoBaseResponse.getData().getToken());
                            ActionBuryManager.reportApiAction(bookApi,mCompositeSubscription,"loginByWeChat",1);
                        }
                    }

                    @Override
                    public void onFail(String errorMsg) {
                        // Any login failure leads to fetching the profile. With no user logged in,
                        // getWeChatUserInfo then registers a new account with that profile.
                        getWeChatUserInfo(context,accessToken,openid);
                        ActionBuryManager.reportApiAction(bookApi,mCompositeSubscription,"loginByWeChat",0);
                    }

                    @Override
                    public void noNetWork() {

                    }

                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onFinish() {

                    }
                }));
    }

    /**
     * Decides whether an invitation code still has to be bound for the account holding this token.
     * onFinish calls complete on the view. Every outcome below eventually calls bindSuccess,
     * either here or through bindingInvitationCode.
     */
    private void getVerifyInvitationState(String token) {
        addSubscrebe(
                bookApi.getVerifyInvitationState(token)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeOn(Schedulers.io())
                        .unsubscribeOn(Schedulers.io())
                        .subscribe(new NetSubscription<BaseResponse<Boolean>>() {
                            @Override
                            public void onStart() {

                            }

                            @Override
                            public void onSuccess(BaseResponse<Boolean> t) {
                                if (t.getData() != null) {
                                    // The Boolean is unboxed only after the null check above.
                                    boolean state = t.getData();
                                    // True means a code is already bound: the local flag is stored
                                    // and the view moves on without contacting OpenInstall.
                                    if (state) {
                                        SharedPreferencesUtil.getInstance().putBoolean("is_invite_code", true);
                                        mView.bindSuccess();
                                    }else{
                                        // False asks OpenInstall for install data and chooses a
                                        // code from its channel or from the stored invite_code.
                                        OpenInstall.getInstall(new AppInstallAdapter() {
                                            @Override
                                            public void onInstall(AppData appData) {
                                                //获取渠道数据
                                                AppLog.d("OpenInstall",  "getInstall : installData = " + appData.toString());
                                                String channelCode = appData.getChannel();
                                                //获取自定义数据
                                                String bindData = appData.getData();
                                                String codeId = SharedPreferencesUtil.getInstance().getString("invite_code");
                                                // The channel code wins. With channel "abc" and
                                                // stored "xyz", "abc" is bound. With an empty
                                                // channel and stored "xyz", "xyz" is bound. If both
                                                // are empty, the view goes straight to bindSuccess.
                                                if (!TextUtils.isEmpty(channelCode)) {
                                                    bindingInvitationCode(token, channelCode);
                                                }else if(!TextUtils.isEmpty(codeId)){
                                                    bindingInvitationCode(token, codeId);
                                                }else{
                                                    mView.bindSuccess();
                                                }
                                            }
                                        });
                                    }
                                    // Success is reported only when the payload is present; a null
                                    // payload just lets the view proceed.
                                    ActionBuryManager.reportApiAction(bookApi,mCompositeSubscription,"verifyInvitationState",1);
                                } else {
                                    mView.bindSuccess();
                                }
                            }

                            @Override
                            public void onFail(String errorMsg) {
                                // Failure, no network and a null payload all still call
                                // bindSuccess, so this check never stops the login from finishing.
                                ToastUtils.showSingleToast(errorMsg);
                                mView.bindSuccess();
                                ActionBuryManager.reportApiAction(bookApi,mCompositeSubscription,"verifyInvitationState",0);

                            }

                            @Override
                            public void onFinish() {
                                mView.complete();
                            }

                            @Override
                            public void noNetWork() {
                                mView.bindSuccess();
                            }
                        })
        );
    }


    /**
     * Binds the chosen code to the account and sets the local is_invite_code flag when the server
     * returns data.
     */
    private void bindingInvitationCode(String token, String invitationCode) {
        // An empty code skips the request and calls bindSuccess directly, without the complete
        // call that onFinish would make.
        if(TextUtils.isEmpty(invitationCode)){
            mView.bindSuccess();
            return;
        }
        addSubscrebe(bookApi.bindingInvitationCode(token, invitationCode)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .subscribe(new NetSubscription<BaseResponse>() {
                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onSuccess(BaseResponse object) {
                        // The flag is stored only when the response carries data.
                        if (object.getData() != null) {
                            SharedPreferencesUtil.getInstance().putBoolean("is_invite_code", true);
                            ActionBuryManager.reportApiAction(bookApi,mCompositeSubscription,"bandingInvitationCode",1);

                        }
                    }

                    @Override
                    public void onFail(String errorMsg) {
                        ActionBuryManager.reportApiAction(bookApi,mCompositeSubscription,"bandingInvitationCode",0);

                    }

                    @Override
                    public void onFinish() {
                        // bindSuccess is called here rather than in onSuccess or onFail, so
                        // neither of those callbacks moves the view on by itself.
                        mView.complete();
                        mView.bindSuccess();
                    }

                    @Override
                    public void noNetWork() {

                    }
                })
        );

    }
    //获取用户信息
    private void getWeChatUserInfo(final Context context, final String access_token, final String openid) {
        // Fetches nickname, avatar and sex. This is reached from getAccessToken for a logged-in
        // user and from a failed openid login.
        addSubscrebe(bookApi.getWeChatUserInfo(access_token, openid)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .subscribe(new Observer<WeChatUserInfo>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        AppLog.e(e.getMessage());
                        ToastUtils.showSingleToast(e.getMessage());
                        mView.showError();
                        ActionBuryManager.reportApiAction(bookApi,mCompositeSubscription,"https://api.weixin.qq.com/sns/userinfo",0);
                    }

                    @Override
                    public void onNext(WeChatUserInfo weChatUserInfo) {
                        if (weChatUserInfo != null) {
                            AppLog.e(TAG, weChatUserInfo.toString());
                            // A logged-in user binds the openid with the nickname. Otherwise a new
                            // account is registered from the profile, with sex converted to a
                            // string for the request.
                            if(UserManager.getInstance().isLogin(context)) {
                                bindWeChat(context, openid,weChatUserInfo.getNickname());
                            }else{
                                registerByWeChat(openid, weChatUserInfo.getHeadimgurl(), weChatUserInfo.getNickname(), String.valueOf(weChatUserInfo.getSex()));
                            }
                            ActionBuryManager.reportApiAction(bookApi,mCompositeSubscription,"https://api.weixin.qq.com/sns/userinfo",1);
                        }
                    }
                })
        );
    }

    //微信注册
    private void registerByWeChat(String openid, String headimgurl, String weChatName, String sex) {
        // Registration returns a user just as login does. The invitation check runs only when data
        // is present, but getWeChatUserInfoSuccess and the login-award request run either way.
        addSubscrebe(bookApi.registerByWeChat(openid,headimgurl,weChatName,sex)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .subscribe(new NetSubscription<BaseResponse<UserInfo>>() {
                    @Override
                    public void onSuccess(BaseResponse<UserInfo> userInfoBaseResponse) {
                        if(userInfoBaseResponse.getData() != null){
                            UserManager.getInstance().setUserInfo(userInfoBaseResponse.getData());
                            getVerifyInvitationState(userInfoBaseResponse.getData().getToken());
                        }
                        mView.getWeChatUserInfoSuccess();
                        // getLoginAwawrd reads the token from UserManager, which setUserInfo above
                        // has just updated when data was present. The application context is used
                        // because this callback has no context of its own.
                        getLoginAwawrd(AppUtils.getAppContext());
                        ActionBuryManager.reportApiAction(bookApi,mCompositeSubscription,"registerByWeChat",1);

                    }

                    @Override
                    public void onFail(String errorMsg) {
                        ToastUtils.showSingleToast(errorMsg);
                        mView.showError();
                        ActionBuryManager.reportApiAction(bookApi,mCompositeSubscription,"registerByWeChat",0);
                    }

                    @Override
                    public void noNetWork() {
                    }

                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onFinish() {

                    }
                }));
    }

    /**
     * Sends the current session token, read using the application instance as context, to register
     * device data. The result is only logged and reported, and the view gets complete in onFinish.
     */
    public void initDeviceData() {
        addSubscrebe(bookApi.initDeviceData(UserManager.getInstance().getToken(ReaderApplication.getsInstance()))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .subscribe(new NetSubscription<BaseResponse>() {
                    @Override
                    public void onSuccess(BaseResponse baseResponse) {
                        AppLog.i(TAG,baseResponse.getMessage());
                        ActionBuryManager.reportApiAction(bookApi,mCompositeSubscription,"initDeviceData",1);
                    }

                    @Override
                    public void onFail(String errorMsg) {
                        AppLog.i(TAG,errorMsg);
                        ActionBuryManager.reportApiAction(bookApi,mCompositeSubscription,"initDeviceData",0);
                    }

                    @Override
                    public void noNetWork() {

                    }

                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onFinish() {
                        mView.complete();
                    }
                })
        );
    }

    //登录奖励
    public void getLoginAwawrd(Context context) {
        // RetryWithDelay(1,2) resubscribes once, after a 2-second delay, before a failure reaches
        // onFail.
        addSubscrebe(bookApi.getLoginAwawrd(UserManager.getInstance().getToken(context))
                .retryWhen(new RetryWithDelay(1,2))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetSubscription<BaseResponse>() {
                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onSuccess(BaseResponse info) {
                        // The result goes to subscribers through EventBus under "login_award"
                        // rather than to the view.
                        EventBus.getDefault().post(new BaseEvent<BaseResponse>("login_award", info));
                        ActionBuryManager.reportApiAction(bookApi,mCompositeSubscription,"getLoginAwawrd",1);

                    }

                    @Override
                    public void onFail(String errorMsg) {
                        AppLog.e(errorMsg);
                        // On failure, a response with code 0 and the error text is posted under
                        // the same key, so listeners get a "login_award" event on both success and
                        // failure.
                        BaseResponse response = new BaseResponse();
                        response.setCode(0);
                        response.setMessage(errorMsg);
                        EventBus.getDefault().post(new BaseEvent<BaseResponse>("login_award", response));
                        ActionBuryManager.reportApiAction(bookApi,mCompositeSubscription,"getLoginAwawrd",0);

                    }

                    @Override
                    public void onFinish() {

                    }

                    @Override
                    public void noNetWork() {
                    }
                }));
    }
}
