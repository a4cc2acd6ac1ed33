/*
 * Handles phone binding: getAuth requests a verification code, bindPhone links a phone number
 * using the token UserManager holds, and postPassWord submits a password with a code. Every call
 * follows one pattern. The request runs on an io thread, callbacks run on the main thread,
 * showDialog is called at start and complete at finish, failures are toasted, and an
 * ActionBuryManager report goes out with 1 or 0 under the api's name. Of the three, only bindPhone
 * calls view methods beyond showDialog and complete.
 */
package com.fenvora.qynovels.ui.login.presenter;

import android.content.Context;

import com.fenvora.qynovels.R;
import com.fenvora.qynovels.ReaderApplication;
import com.fenvora.qynovels.api.BookApi;
import com.fenvora.qynovels.base.BaseResponse;
import com.fenvora.qynovels.base.NetSubscription;
import com.fenvora.qynovels.base.RxPresenter;
import com.fenvora.qynovels.manager.ActionBuryManager;
import com.fenvora.qynovels.manager.UserManager;
import com.fenvora.qynovels.ui.login.contract.BindPhoneContract;
import com.fenvora.qynovels.utils.ToastUtils;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * @desc 绑定手机号
 */
public class BindPhonePresenter extends RxPresenter<BindPhoneContract.View>
        implements BindPhoneContract.Presenter<BindPhoneContract.View> {
    private String TAG = "BindPhonePresenter";
    /**
     * Fixed value sent as the second argument of bindingMobileOrWX in bindPhone, with the third
     * and sixth arguments passed as null alongside it.
     */
    private final String BIND_PHONE = "0";

    /**
     * Injected client used for all three requests and for the ActionBuryManager reports.
     */
    private BookApi bookApi;

    @Inject
    public BindPhonePresenter(BookApi bookApi) {
        this.bookApi = bookApi;
    }


    /**
     * Same request and handling as getAuth in BindPassWordPresenter: it asks for a code for
     * phoneNum with receiptID and a fixed label, and toasts success from a string resource.
     */
    public void getAuth(String phoneNum, String receiptID) {
        // Request work runs on the io scheduler; callbacks that reach mView are delivered on the
        // main thread.
        addSubscrebe(bookApi.getSignVeCode(phoneNum, receiptID, "趣阅小说TXT全本免费")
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
                        ToastUtils.showSingleToast(ReaderApplication.getsInstance().getString(R.string.ac_login_code_success));
                        ActionBuryManager.reportApiAction(bookApi, mCompositeSubscription, "getSignVeCode", 1);
                    }

                    @Override
                    public void onFail(String message) {
                        // The message is toasted without the empty check that
                        // BindPassWordPresenter.postPassWord applies.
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
                }));
    }

    /**
     * Sends the same request as BindPassWordPresenter.postPassWord, but success toasts the string
     * resource that getAuth uses and calls no view method, so the caller sees the outcome only
     * through the toast and complete.
     */
    public void postPassWord(String mobilePhone, String code, String passWord) {
        addSubscrebe(bookApi.postPassWord(mobilePhone, code, passWord)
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
                        ToastUtils.showSingleToast(ReaderApplication.getsInstance().getString(R.string.ac_login_code_success));
                        // Reported as updatePwd, the same key BindPassWordPresenter uses for this
                        // request.
                        ActionBuryManager.reportApiAction(bookApi, mCompositeSubscription, "updatePwd", 1);

                    }

                    @Override
                    public void onFail(String message) {
                        ToastUtils.showSingleToast(message);
                        ActionBuryManager.reportApiAction(bookApi, mCompositeSubscription, "updatePwd", 0);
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
     * Links phone to the account behind the token UserManager returns for context; phone and code
     * are passed through unchanged.
     */
    public void bindPhone(Context context, String phone, String code) {
        // The token is read once per call, before subscribing, so the request carries the value
        // held at that moment.
        String token = UserManager.getInstance().getToken(context);
        // Passes null for the third and sixth parameters, for which bindPhone has no values.
        addSubscrebe(bookApi.bindingMobileOrWX(token, BIND_PHONE, null, phone, code, null)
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
                        // Of this presenter's three requests, only this success path calls a
                        // dedicated view callback.
                        mView.bindPhoneSuccess();
                        ActionBuryManager.reportApiAction(bookApi, mCompositeSubscription, "bindingMobileOrWX", 1);
                    }

                    @Override
                    public void onFail(String message) {
                        ToastUtils.showSingleToast(message);
                        // After the toast, showError lets the view react to the failed bind beyond
                        // the message.
                        mView.showError();
                        ActionBuryManager.reportApiAction(bookApi, mCompositeSubscription, "bindingMobileOrWX", 0);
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

}
