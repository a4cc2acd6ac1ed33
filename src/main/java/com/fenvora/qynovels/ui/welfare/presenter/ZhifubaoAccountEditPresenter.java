/*
 * Saves the user's account binding through BookApi, in two overloads that differ only in whether a
 * verifyCode is sent. Both read the token from UserManager, run the request on an io thread with
 * one delayed retry, call showDialog from onStart and complete from onFinish, and report the
 * outcome to ActionBuryManager. Neither overload passes the server's result to the view; the
 * dialog and completion calls are the only view calls.
 */
package com.fenvora.qynovels.ui.welfare.presenter;

import android.content.Context;

import com.fenvora.qynovels.api.BookApi;
import com.fenvora.qynovels.base.BaseResponse;
import com.fenvora.qynovels.base.NetSubscription;
import com.fenvora.qynovels.base.RxPresenter;
import com.fenvora.qynovels.manager.ActionBuryManager;
import com.fenvora.qynovels.manager.UserManager;
import com.fenvora.qynovels.ui.welfare.contrct.ZhifubaoAccountEditContract;
import com.fenvora.qynovels.utils.AppLog;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ZhifubaoAccountEditPresenter extends RxPresenter<ZhifubaoAccountEditContract.View> implements ZhifubaoAccountEditContract.Presenter<ZhifubaoAccountEditContract.View> {

    /**
     * The injected API, also handed to ActionBuryManager so the report calls can use it.
     */
    private BookApi mBookApi;


    @Inject
    public ZhifubaoAccountEditPresenter(BookApi bookApi) {
        mBookApi = bookApi;
    }

    /**
     * Four-field form: vendor, cardNo, account and verifyCode are passed unchanged, together with
     * the token, to the matching API method.
     */
    public void saveUserBinding(Context context, String vendor, String cardNo, String account, String verifyCode) {
        String token = UserManager.getInstance().getToken(context);

        // RetryWithDelay(1, 2) lets a failed save be sent once more after two seconds before
        // onFail runs.
        addSubscrebe(mBookApi.saveUserBinding(token, vendor, cardNo, account, verifyCode)
                .retryWhen(new RetryWithDelay(1, 2))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new NetSubscription<BaseResponse>() {
                    @Override
                    public void onStart() {
                        mView.showDialog();
                    }

                    @Override
                    public void onSuccess(BaseResponse bean) {
                        // Success only sends the report, labelled saveUserBinding with 1; the
                        // response body is not read.
                        ActionBuryManager.reportApiAction(mBookApi, mCompositeSubscription, "saveUserBinding", 1);
                    }

                    @Override
                    public void onFail(String errorMsg) {
                        AppLog.e(errorMsg);
                        ActionBuryManager.reportApiAction(mBookApi, mCompositeSubscription, "saveUserBinding", 0);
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
     * Same flow without verifyCode, calling the three-field API method with the token, vendor,
     * cardNo and account.
     */
    public void saveUserBinding(Context context, String vendor, String cardNo, String account) {
        String token = UserManager.getInstance().getToken(context);
        addSubscrebe(mBookApi.saveUserBinding(token, vendor, cardNo, account)
                .retryWhen(new RetryWithDelay(1, 2))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new NetSubscription<BaseResponse>() {
                    @Override
                    public void onStart() {
                        mView.showDialog();
                    }

                    @Override
                    public void onSuccess(BaseResponse bean) {
                        // The server's message is written to the error log on success too, since
                        // it is not shown to the view.
                        AppLog.e(bean.getMessage());
                        ActionBuryManager.reportApiAction(mBookApi, mCompositeSubscription, "showUserBinding", 1);
                    }

                    @Override
                    public void onFail(String errorMsg) {
                        AppLog.e(errorMsg);
                        ActionBuryManager.reportApiAction(mBookApi, mCompositeSubscription, "showUserBinding", 0);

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
