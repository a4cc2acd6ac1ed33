/*
 * Fetches the page addresses for a page type from BookApi and hands the outcome to the attached
 * view. Work runs on the io scheduler and results arrive on the main thread. Success passes the
 * response data to refreshWebUI, and failure calls showError and shows the message as a toast.
 * Either outcome is reported through ActionBuryManager with status 1 or 0. mView is used without a
 * check, so attachView must come before getAgreement, as WebActivity does.
 */
package com.fenvora.qynovels.ui.web.presenter;

import com.fenvora.qynovels.api.BookApi;
import com.fenvora.qynovels.base.BaseResponse;
import com.fenvora.qynovels.base.NetSubscription;
import com.fenvora.qynovels.base.RxPresenter;
import com.fenvora.qynovels.manager.ActionBuryManager;
import com.fenvora.qynovels.ui.web.bean.WebUrlBean;
import com.fenvora.qynovels.ui.web.contract.WebContract;
import com.fenvora.qynovels.utils.ToastUtils;

import javax.inject.Inject;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class WebPresenter extends RxPresenter<WebContract.View> implements WebContract.Presenter<WebContract.View> {

    private BookApi bookApi;

    @Inject
    public WebPresenter(BookApi api) {
        this.bookApi = api;
    }

    public void getAgreement(int type) {
        // subscribeOn moves the request to io no matter where it is placed in the chain, while
        // observeOn sends the callbacks back to the main thread.
        Subscription subscribe = bookApi.getAgreement(type)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .subscribe(new NetSubscription<BaseResponse<WebUrlBean>>() {

                    @Override
                    public void noNetWork() {

                    }

                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onFinish() {

                    }

                    @Override
                    public void onSuccess(BaseResponse<WebUrlBean> response) {
                        // The data object is passed on unchanged, and the view chooses which field
                        // to load.
                        mView.refreshWebUI(response.getData());
                        ActionBuryManager.reportApiAction(bookApi,mCompositeSubscription,"getAgreement",1);
                    }

                    @Override
                    public void onFail(String msg) {
                        // The view's fallback page is loaded before the failure message is shown.
                        mView.showError();
                        ToastUtils.showSingleToast(msg);
                        ActionBuryManager.reportApiAction(bookApi,mCompositeSubscription,"getAgreement",0);
                    }
                });
        // Registers the subscription with the presenter's composite so it is kept together with
        // the presenter's others.
        addSubscrebe(subscribe);
    }
}
