/*
 * Drives the set-password screen: getAuth asks for a verification code for a phone number, and
 * postPassWord submits the phone, the code and a new password. Each call runs its BookApi request
 * on an io thread and delivers results on the main thread. Each shows a dialog in onStart, calls
 * complete in onFinish and toasts the outcome. Each reports the api name to ActionBuryManager with
 * 1 for success or 0 for failure. mView and mCompositeSubscription are inherited from RxPresenter.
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
import com.fenvora.qynovels.ui.login.contract.BindPassWordContract;
import com.fenvora.qynovels.utils.ToastUtils;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class BindPassWordPresenter extends RxPresenter<BindPassWordContract.View>
        implements BindPassWordContract.Presenter<BindPassWordContract.View> {

    /**
     * Injected client that every request here goes through; it is also handed to ActionBuryManager
     * for each report.
     */
    private BookApi bookApi;

    /**
     * Constructor injection, which lets BindPassWordPresenter_Factory build this presenter with a
     * provided BookApi.
     */
    @Inject
    public BindPassWordPresenter(BookApi bookApi) {
        this.bookApi = bookApi;
    }

    /**
     * Requests a verification code for phoneNum, passing receiptID and a fixed label string
     * through unchanged; the outcome only produces a toast, with no view callback besides
     * showDialog and complete.
     */
    public void getAuth(String phoneNum, String receiptID) {
        // subscribeOn(io) keeps the request off the main thread, while observeOn(mainThread) runs
        // the callbacks below, which touch mView and show toasts, on the UI thread.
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
                        // The text comes from a fixed string resource; the response object is not
                        // read.
                        ToastUtils.showSingleToast(ReaderApplication.getsInstance().getString(R.string.ac_login_code_success));
                        // Reports under the name getSignVeCode with 1; onFail reports the same
                        // name with 0.
                        ActionBuryManager.reportApiAction(bookApi, mCompositeSubscription, "getSignVeCode", 1);
                    }

                    @Override
                    public void onFail(String message) {
                        ToastUtils.showSingleToast(message);
                        ActionBuryManager.reportApiAction(bookApi, mCompositeSubscription, "getSignVeCode", 0);
                    }

                    @Override
                    public void onFinish() {
                        // Pairs with showDialog in onStart so the view can leave its loading
                        // state.
                        mView.complete();
                    }

                    @Override
                    public void noNetWork() {

                    }
                }));
    }

    /**
     * Submits phone, verification code and new password; on success the server's own message is
     * toasted and the view is told through postPassWordSuccess.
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
                        ToastUtils.showSingleToast(response.getMessage());
                        mView.postPassWordSuccess();
                        // Reported as updatePwd rather than under this method's name, so any
                        // lookup of these reports must use that string.
                        ActionBuryManager.reportApiAction(bookApi, mCompositeSubscription, "updatePwd", 1);

                    }

                    @Override
                    public void onFail(String message) {
                        // A null or empty message skips the toast, while the failure is still
                        // reported.
                        if (!TextUtils.isEmpty(message)) {
                            ToastUtils.showSingleToast(message);
                        }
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

}
