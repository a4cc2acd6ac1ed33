/*
 * Fetches the list of accounts bound to the current user and hands it to the view. showUserBinding
 * reads the token, runs the request on an io thread with one delayed retry, delivers the list to
 * resetZhifubaoAccount on the main thread, calls complete from onFinish, and reports the outcome
 * to ActionBuryManager with 1 or 0.
 */
package com.fenvora.qynovels.ui.welfare.presenter;

import android.content.Context;

import com.fenvora.qynovels.api.BookApi;
import com.fenvora.qynovels.base.BaseResponse;
import com.fenvora.qynovels.base.NetSubscription;
import com.fenvora.qynovels.base.RxPresenter;
import com.fenvora.qynovels.manager.ActionBuryManager;
import com.fenvora.qynovels.manager.UserManager;
import com.fenvora.qynovels.ui.welfare.bean.UserBindingZhifubaoBean;
import com.fenvora.qynovels.ui.welfare.contrct.ZhifubaoAccountContract;
import com.fenvora.qynovels.utils.AppLog;

import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ZhifubaoAccountPresenter extends RxPresenter<ZhifubaoAccountContract.View> implements ZhifubaoAccountContract.Presenter<ZhifubaoAccountContract.View> {

    /**
     * The injected API, used for the request and passed to ActionBuryManager for the reports.
     */
    private BookApi mBookApi;


    @Inject
    public ZhifubaoAccountPresenter(BookApi bookApi) {
        mBookApi = bookApi;
    }

    /**
     * The Subscription is held in a local and registered with addSubscrebe after subscribe
     * returns; RetryWithDelay(1, 2) allows one retry two seconds later.
     */
    public void showUserBinding(Context context) {
        String token = UserManager.getInstance().getToken(context);
        Subscription subscribe = mBookApi.showUserBinding(token).retryWhen(new RetryWithDelay(1, 2))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetSubscription<BaseResponse<List<UserBindingZhifubaoBean>>>() {
                    @Override
                    public void onSuccess(BaseResponse<List<UserBindingZhifubaoBean>> bean) {
                        mView.resetZhifubaoAccount(bean.getData());
                        ActionBuryManager.reportApiAction(mBookApi, mCompositeSubscription, "showUserBinding", 1);
                    }

                    @Override
                    public void onFail(String errorMsg) {
                        // On failure the error is logged and reported with 0, and the view's list
                        // is left unchanged.
                        AppLog.e(errorMsg);
                        ActionBuryManager.reportApiAction(mBookApi, mCompositeSubscription, "showUserBinding", 0);
                    }

                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onFinish() {
                        mView.complete();
                    }

                    @Override
                    public void noNetWork() {

                    }
                });
        addSubscrebe(subscribe);
    }
}
