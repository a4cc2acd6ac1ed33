/*
 * Runs the registration screen's network calls: requesting a code, registering, and then the same
 * invitation check-and-bind chain as login. Requests execute on io, their callbacks run on the
 * main thread, and each subscription is registered through addSubscrebe. A successful registration
 * stores the user in UserManager, shows it, and passes the new token to the invitation check.
 * Unlike the login flow, the only invitation code source here is the stored "invite_code"
 * preference. Every branch still ends in mView.bindSuccess(), and failures show the server message
 * as a toast.
 */
package com.fenvora.qynovels.ui.login.presenter;

import android.text.TextUtils;

import com.fenvora.qynovels.R;
import com.fenvora.qynovels.ReaderApplication;
import com.fenvora.qynovels.api.BookApi;
import com.fenvora.qynovels.base.BaseResponse;
import com.fenvora.qynovels.base.NetSubscription;
import com.fenvora.qynovels.base.RxPresenter;
import com.fenvora.qynovels.manager.ActionBuryManager;
import com.fenvora.qynovels.manager.UserManager;
import com.fenvora.qynovels.ui.login.bean.UserInfo;
import com.fenvora.qynovels.ui.login.contract.RegisterContract;
import com.fenvora.qynovels.utils.SharedPreferencesUtil;
import com.fenvora.qynovels.utils.ToastUtils;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 注册
 */

public class RegisterPresenter extends RxPresenter<RegisterContract.View> implements RegisterContract.Presenter<RegisterContract.View> {


    /**
     * API client used for all requests, and passed to ActionBuryManager for the outcome reports.
     */
    private BookApi bookApi;

    @Inject
    public RegisterPresenter(BookApi bookApi) {
        this.bookApi = bookApi;
    }

    /**
     * Registers with phone, password and code; a successful response carries the new user's data
     * and token.
     */
    public void getRegister(String phone, String password, String code) {

        addSubscrebe(bookApi.getRegister(phone, password, code)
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
                        // Without user data nothing is stored or reported and no invitation check
                        // runs; the dialog is still closed in onFinish.
                        if (response.getData() != null) {
                            // The server message is shown before the view is updated.
                            ToastUtils.showSingleToast(response.getMessage());
                            UserManager.getInstance().setUserInfo(response.getData());
                            mView.showRegister(response.getData());
                            // The token is taken straight from the response for the follow-up
                            // invitation check.
                            getVerifyInvitationState(response.getData().getToken());
                            ActionBuryManager.reportApiAction(bookApi, mCompositeSubscription, "register", 1);
                        }
                    }

                    @Override
                    public void onFail(String message) {
                        // An empty message is skipped, so no blank toast appears.
                        if (!TextUtils.isEmpty(message)) {
                            ToastUtils.showSingleToast(message);
                        }
                        ActionBuryManager.reportApiAction(bookApi, mCompositeSubscription, "register", 0);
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
     * Requests a verification code; codeType and the fixed third argument are passed to the API
     * unchanged.
     */
    public void getAuth(String phone, String codeType) {

        addSubscrebe(bookApi.getSignVeCode(phone, codeType, "\u8da3\u9605\u5c0f\u8bf4TXT\u5168\u672c\u514d\u8d39")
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
                        // The confirmation text comes from a string resource, not from the
                        // response.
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
     * 邀约已领取状态
     */
    private void getVerifyInvitationState(String token) {

        // Checks whether the new account already has an invitation bound; every outcome ends in
        // bindSuccess(), either here or after the bind request.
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
                        // Null data is treated as no answer: the view is released without a
                        // binding and no report is sent.
                        if (response.getData() != null) {
                            // 如果已经绑定了邀约
                            if (response.getData()) {
                                SharedPreferencesUtil.getInstance().putBoolean("is_invite_code", true);
                                mView.bindSuccess();
                            } else {
                                // The only code source here is the stored "invite_code"
                                // preference; an empty or missing value skips binding.
                                String inviteCode = SharedPreferencesUtil.getInstance().getString("invite_code");
                                if (!TextUtils.isEmpty(inviteCode)) {
                                    bindingInvitationCode(token, inviteCode);
                                } else {
                                    mView.bindSuccess();
                                }
                            }
                            ActionBuryManager.reportApiAction(bookApi, mCompositeSubscription, "verifyInvitationState", 1);
                        } else {
                            mView.bindSuccess();
                        }
                    }

                    @Override
                    public void onFail(String message) {
                        // Unlike the login version, a failed check also shows its message before
                        // releasing the view.
                        ToastUtils.showSingleToast(message);
                        mView.bindSuccess();
                        ActionBuryManager.reportApiAction(bookApi, mCompositeSubscription, "verifyInvitationState", 0);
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
     * 绑定邀约码
     */
    private void bindingInvitationCode(String token, String invitationCode) {
        // 没有邀约码时直接结束
        if (TextUtils.isEmpty(invitationCode)) {
            mView.bindSuccess();
            return;
        }
        // Binds the stored code to the new account, with its own progress dialog.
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
                        // A success without data is neither flagged nor reported; the view is
                        // still released in onFinish.
                        if (response.getData() != null) {
                            // A non-empty server message is shown as a long toast.
                            if (!TextUtils.isEmpty(response.getMessage())){
                                ToastUtils.showLongToast(response.getMessage());
                            }
                            // 如果成功绑定了邀约
                            SharedPreferencesUtil.getInstance().putBoolean("is_invite_code", true);
                            ActionBuryManager.reportApiAction(bookApi, mCompositeSubscription, "bandingInvitationCode", 1);
                        }
                    }

                    @Override
                    public void onFail(String message) {
                        ToastUtils.showSingleToast(message);
                        ActionBuryManager.reportApiAction(bookApi, mCompositeSubscription, "bandingInvitationCode", 0);
                    }

                    // Releases the view whatever the bind outcome, so registration never waits on
                    // the invitation step.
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

}
