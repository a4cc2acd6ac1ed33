/*
 * Runs the login screen's network calls through BookApi and hands the results to the view held in
 * mView. Every request is built the same way: it is executed on the io scheduler, its callbacks
 * run on the Android main thread, and the subscription is registered through addSubscrebe. A
 * successful password or code login stores the user in UserManager, shows it, and then chains into
 * the invitation-state check. Depending on that check, an invitation code may be bound, taken
 * first from the OpenInstall channel and otherwise from the stored "invite_code" preference. Every
 * branch of the chain ends in mView.bindSuccess(), and most calls also report their outcome
 * through ActionBuryManager.
 */
package com.fenvora.qynovels.ui.login.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.fm.openinstall.OpenInstall;
import com.fm.openinstall.listener.AppInstallAdapter;
import com.fm.openinstall.model.AppData;
import com.fenvora.qynovels.R;
import com.fenvora.qynovels.ReaderApplication;
import com.fenvora.qynovels.api.BookApi;
import com.fenvora.qynovels.base.BaseResponse;
import com.fenvora.qynovels.base.NetSubscription;
import com.fenvora.qynovels.base.RxPresenter;
import com.fenvora.qynovels.bean.base.BaseEvent;
import com.fenvora.qynovels.manager.ActionBuryManager;
import com.fenvora.qynovels.manager.UserManager;
import com.fenvora.qynovels.ui.login.bean.UserInfo;
import com.fenvora.qynovels.ui.login.contract.LoginContract;
import com.fenvora.qynovels.utils.AppLog;
import com.fenvora.qynovels.utils.AppUtils;
import com.fenvora.qynovels.utils.SharedPreferencesUtil;
import com.fenvora.qynovels.utils.ToastUtils;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

import org.greenrobot.eventbus.EventBus;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 登录
 */

public class LoginPresenter extends RxPresenter<LoginContract.View> implements LoginContract.Presenter<LoginContract.View> {

    /**
     * API client used for every request in this presenter, and passed to ActionBuryManager for the
     * outcome reports.
     */
    private BookApi bookApi;

    /**
     * Injected through the constructor; mView and mCompositeSubscription come from RxPresenter
     * rather than from here.
     */
    @Inject
    public LoginPresenter(BookApi bookApi) {
        this.bookApi = bookApi;
    }


    /**
     * 密码登录
     *
     * @param account
     * @param password
     */
    public void getLogin(String account, String password) {

        // Password login: the request runs on io and its callbacks on the main thread;
        // addSubscrebe registers the subscription with the presenter.
        addSubscrebe(bookApi.loginByPwd(account, password)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .subscribe(new NetSubscription<BaseResponse<UserInfo>>() {

                    // Opens the progress dialog, which the failure paths close with complete(); on
                    // success, the follow-up invitation check closes it.
                    @Override
                    public void onStart() {
                        mView.showDialog();
                    }


                    @Override
                    public void onSuccess(BaseResponse<UserInfo> response) {
                        // A response without user data counts as no login: only the dialog is
                        // closed, nothing is stored, and no report is sent.
                        if (response.getData() != null) {
                            UserManager.getInstance().setUserInfo(response.getData());
                            mView.showLogin(response.getData());
                            // The fresh token from the response is used at once, so the invitation
                            // check does not depend on UserManager having stored it yet.
                            getVerifyInvitationState(response.getData().getToken());
                            // Outcome reports use 1 for success and 0 for failure under the API
                            // name, here "loginByPwd".
                            ActionBuryManager.reportApiAction(bookApi, mCompositeSubscription, "loginByPwd", 1);
                        } else {
                            mView.complete();
                        }
                    }

                    @Override
                    public void onFail(String message) {
                        mView.complete();
                        ToastUtils.showSingleToast(message);
                        ActionBuryManager.reportApiAction(bookApi, mCompositeSubscription, "loginByPwd", 0);
                    }

                    // Empty, so after a successful login the dialog stays up until the invitation
                    // check's onFinish calls complete(); the other outcomes call complete()
                    // themselves.
                    @Override
                    public void onFinish() {

                    }

                    @Override
                    public void noNetWork() {
                        mView.complete();

                    }
                })
        );

    }

    /**
     * 验证码登录
     *
     * @param phone
     * @param code
     */
    public void loginByVeCode(String phone, String code) {

        // Verification-code login; it follows the same path as getLogin, but a successful login
        // also requests the login award.
        addSubscrebe(bookApi.loginByVeCode(phone, code)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .subscribe(new NetSubscription<BaseResponse<UserInfo>>() {

                    @Override
                    public void onStart() {
                        mView.showDialog();
                    }


                    @Override
                    public void onSuccess(BaseResponse<UserInfo> response) {
                        if (response.getData() != null) {
                            UserManager.getInstance().setUserInfo(response.getData());
                            mView.showLogin(response.getData());
                            getVerifyInvitationState(response.getData().getToken());
                            // The application context is used to read the token that UserManager
                            // has just stored for the award request.
                            getLoginAwawrd(AppUtils.getAppContext());
                            ActionBuryManager.reportApiAction(bookApi, mCompositeSubscription, "loginByVeCode", 1);
                        } else {
                            mView.complete();
                        }
                    }

                    @Override
                    public void onFail(String message) {
                        mView.complete();
                        ToastUtils.showSingleToast(message);
                        ActionBuryManager.reportApiAction(bookApi, mCompositeSubscription, "loginByVeCode", 0);
                    }

                    @Override
                    public void onFinish() {

                    }

                    @Override
                    public void noNetWork() {
                        mView.complete();
                    }
                })
        );

    }

    /**
     * 邀约已领取状态
     */
    private void getVerifyInvitationState(String token) {

        // Asks whether this token already has an invitation bound; every outcome leads to
        // bindSuccess(), either here or after a binding attempt.
        addSubscrebe(bookApi.getVerifyInvitationState(token)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .subscribe(new NetSubscription<BaseResponse<Boolean>>() {
                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onSuccess(BaseResponse<Boolean> response) {
                        // Null data is treated like a failed check: the view proceeds without a
                        // binding and no report is sent.
                        if (response.getData() != null) {
                            // 如果已经绑定了邀约
                            if (response.getData()) {
                                SharedPreferencesUtil.getInstance().putBoolean("is_invite_code", true);
                                mView.bindSuccess();
                            } else {

                                // Not yet bound, so a code is looked for: the OpenInstall channel
                                // wins over the stored "invite_code" preference. For example,
                                // channel "abc" and stored "xyz" bind "abc"; an empty channel and
                                // "xyz" bind "xyz"; both empty go straight to bindSuccess().
                                OpenInstall.getInstall(new AppInstallAdapter() {
                                    @Override
                                    public void onInstall(AppData appData) {
                                        AppLog.d("OpenInstall", "getInstall : installData = " + appData.toString());
                                        String channel = appData.getChannel();
                                        appData.getData();
                                        String inviteCode = SharedPreferencesUtil.getInstance().getString("invite_code");
                                        if (!TextUtils.isEmpty(channel)) {
                                            bindingInvitationCode(token, channel);
                                        } else if (!TextUtils.isEmpty(inviteCode)) {
                                            bindingInvitationCode(token, inviteCode);
                                        } else {
                                            mView.bindSuccess();
                                        }
                                    }
                                });

                            }
                            // Reported as success once the state is read, whichever branch ran and
                            // whether or not a binding follows.
                            ActionBuryManager.reportApiAction(bookApi, mCompositeSubscription, "verifyInvitationState", 1);
                        } else {
                            mView.bindSuccess();
                        }

                    }

                    // A failed check still calls bindSuccess() so the login flow does not stall.
                    @Override
                    public void onFail(String message) {
                        mView.bindSuccess();
                        ActionBuryManager.reportApiAction(bookApi, mCompositeSubscription, "verifyInvitationState", 0);
                    }

                    // Closes the dialog opened by the login call, as well as the check's own work.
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
     * 绑定邀约码
     */
    private void bindingInvitationCode(String token, String invitationCode) {
        // 没有邀约码时直接结束
        if (TextUtils.isEmpty(invitationCode)) {
            // With no code there is nothing to send, so the view is released immediately.
            mView.bindSuccess();
            return;
        }
        // Binds the code to the account; a second showDialog() covers this request.
        addSubscrebe(bookApi.bindingInvitationCode(token, invitationCode)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .subscribe(new NetSubscription<BaseResponse>() {
                    @Override
                    public void onStart() {
                        mView.showDialog();
                    }

                    @Override
                    public void onSuccess(BaseResponse response) {
                        // The "is_invite_code" flag is set only when the server returns data; a
                        // success without data leaves the flag unset and sends no report.
                        if (response.getData() != null) {
                            // 如果成功绑定了邀约
                            SharedPreferencesUtil.getInstance().putBoolean("is_invite_code", true);
                            ActionBuryManager.reportApiAction(bookApi, mCompositeSubscription, "bandingInvitationCode", 1);
                        }
                    }

                    // A failed bind leaves the flag unset; the view is still released in onFinish.
                    @Override
                    public void onFail(String message) {
                        ActionBuryManager.reportApiAction(bookApi, mCompositeSubscription, "bandingInvitationCode", 0);
                    }

                    // Closes the dialog and releases the view, so the flow continues whether or
                    // not the bind succeeded.
                    @Override
                    public void onFinish() {
                        mView.complete();
                        mView.bindSuccess();
                    }

                    @Override
                    public void noNetWork() {
                    }


                })
        );
    }



    /**
     * Sends device data for the current user; the result is only logged and reported, and the view
     * is not told of it apart from complete().
     */
    public void initDeviceData() {
        // The token is read from UserManager with the application instance as context, so it is
        // whatever is stored when the call is made.
        addSubscrebe(bookApi.initDeviceData(UserManager.getInstance().getToken(ReaderApplication.getsInstance()))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .subscribe(new NetSubscription<BaseResponse>() {
                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onSuccess(BaseResponse response) {
                        AppLog.i(TAG, response.getMessage());
                        ActionBuryManager.reportApiAction(bookApi, mCompositeSubscription, "initDeviceData", 1);
                    }

                    @Override
                    public void onFail(String message) {
                        AppLog.i(TAG, message);
                        ActionBuryManager.reportApiAction(bookApi, mCompositeSubscription, "initDeviceData", 0);
                    }

                    @Override
                    public void onFinish() {
                        mView.complete();
                    }

                    @Override
                    public void noNetWork() {

                    }
                }));
    }

    /**
     * Requests a verification code for the phone number; codeType is passed through unchanged.
     */
    public void getAuth(String phone, String codeType) {

        // The third argument is a fixed string literal sent with every code request.
        addSubscrebe(bookApi.getSignVeCode(phone, codeType, "\u8da3\u9605\u5c0f\u8bf4TXT\u5168\u672c\u514d\u8d39")
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .subscribe(new NetSubscription<BaseResponse>() {

                    @Override
                    public void onStart() {
                        mView.showDialog();
                    }


                    // The success toast text comes from a string resource rather than from the
                    // server message.
                    @Override
                    public void onSuccess(BaseResponse response) {
                        ToastUtils.showSingleToast(ReaderApplication.getsInstance().getString(R.string.ac_login_code_success));
                        ActionBuryManager.reportApiAction(bookApi, mCompositeSubscription, "getSignVeCode", 1);
                    }

                    @Override
                    public void onFail(String message) {
                        ToastUtils.showSingleToast(message);
                        ActionBuryManager.reportApiAction(bookApi, mCompositeSubscription, "getSignVeCode", 0);
                    }

                    @Override
                    public void onFinish() {
                        mView.complete();
                    }

                    @Override
                    public void noNetWork() {

                    }
                })
        );

    }

    /**
     * Fetches the login award and broadcasts the result as a "login_award" BaseEvent on the
     * default EventBus, without going through the view.
     */
    public void getLoginAwawrd(Context context){
        // On error, RetryWithDelay(1, 2) resubscribes before onFail runs; no unsubscribeOn is set
        // on this chain.
        addSubscrebe(bookApi.getLoginAwawrd(UserManager.getInstance().getToken(context))
                .retryWhen(new RetryWithDelay(1, 2))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetSubscription<BaseResponse>() {
                    @Override
                    public void onSuccess(BaseResponse config) {
                        // Subscribers receive the server response itself as the event payload.
                        EventBus.getDefault().post(new BaseEvent<>("login_award", config));
                        ActionBuryManager.reportApiAction(bookApi, mCompositeSubscription, "getLoginAwawrd", 1);
                    }

                    @Override
                    public void onFail(String errorMsg) {
                        AppLog.e(errorMsg);
                        // On failure, a response with code 0 and the error message is built, so
                        // subscribers still get a "login_award" event they can tell apart by its
                        // code.
                        BaseResponse resp = new BaseResponse<>();
                        resp.setCode(0);
                        resp.setMessage(errorMsg);
                        EventBus.getDefault().post(new BaseEvent<>("login_award", resp));
                        ActionBuryManager.reportApiAction(bookApi, mCompositeSubscription, "getLoginAwawrd", 0);
                    }

                    @Override
                    public void onFinish() {
                    }

                    // With no network, no event is posted, so subscribers hear nothing for this
                    // attempt.
                    @Override
                    public void noNetWork() {
                    }

                    @Override
                    public void onStart() {

                    }
                })
        );

    }

}
