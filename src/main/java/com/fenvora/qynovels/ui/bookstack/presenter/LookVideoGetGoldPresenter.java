/*
 * Runs a watch-a-video reward flow with two requests: one claims the gold award and one fetches
 * the viewing count. Each request is sent with the user token read from UserManager. Both requests
 * go through RetryWithDelay before an error reaches the subscriber, run on an IO thread and call
 * back on the main thread, where results reach mView. Only the award request shows a toast on
 * failure; the count request does nothing on failure, on a missing network, or on start and
 * finish.
 */
package com.fenvora.qynovels.ui.bookstack.presenter;

import android.content.Context;
import android.util.Log;

import com.fenvora.qynovels.api.BookApi;
import com.fenvora.qynovels.base.NetSubscription2;
import com.fenvora.qynovels.base.RxPresenter;
import com.fenvora.qynovels.manager.UserManager;
import com.fenvora.qynovels.ui.bookstack.contract.LookVideoGetGoldContract;
import com.fenvora.qynovels.ui.welfare.bean.LookVideoGetGoldBean;
import com.fenvora.qynovels.utils.ToastUtils;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class LookVideoGetGoldPresenter extends RxPresenter<LookVideoGetGoldContract.View> implements LookVideoGetGoldContract.Presenter<LookVideoGetGoldContract.View> {

    /**
     * Set by the injecting constructor and used for both requests; declared public, unlike the API
     * fields of the other presenters.
     */
    public BookApi mBookApi;

    @Inject
    public LookVideoGetGoldPresenter(BookApi bookApi) {
        mBookApi = bookApi;
    }


    @Override
    public void getLookVideoGetGoldAwawrd(Context context) {
        // retryWhen re-subscribes to the request after an error, within the limits
        // RetryWithDelay(1, 2) takes, so onFail sees an error only once the retry is used up.
        addSubscrebe(mBookApi.getLookVideoGetAwawrd(UserManager.getInstance().getToken(context)).retryWhen(new RetryWithDelay(1, 2))
        .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetSubscription2<LookVideoGetGoldBean>() {
                    @Override
                    public void onSuccess(LookVideoGetGoldBean lookVideoGetGoldBean) {
                        // The whole bean is logged under tag "data" before the view receives it.
                        Log.d("data","data:" + lookVideoGetGoldBean.toString());
                        mView.lookVideoGetGoldAdAward(lookVideoGetGoldBean);
                    }

                    @Override
                    public void onFail(String msg) {
                        // Uses showShort, while the other presenters here use showSingleToast.
                        ToastUtils.showShort(msg);
                    }

                    @Override
                    public void noNetWork() {

                    }

                    @Override
                    public void onFinish() {

                    }

                    @Override
                    public void onStart() {

                    }

        }));
    }

    @Override
    public void getLookVideoNumber(Context context) {
        addSubscrebe(mBookApi.getLookVideoNumber(UserManager.getInstance().getToken(context)).retryWhen(new RetryWithDelay(1, 2))
        .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetSubscription2<LookVideoGetGoldBean>() {
                    @Override
                    public void onSuccess(LookVideoGetGoldBean lookVideoGetGoldBean) {
                        // Logs the response code and the data object; the view is called only
                        // after this line.
                        Log.d("data","data,code:" + lookVideoGetGoldBean.getCode() + "data:" + lookVideoGetGoldBean.getData().toString());
                        mView.getLookVideoNumber(lookVideoGetGoldBean);
                    }

                    @Override
                    public void onFail(String msg) {

                    }

                    @Override
                    public void noNetWork() {

                    }

                    @Override
                    public void onFinish() {

                    }

                    @Override
                    public void onStart() {

                    }
                }));
    }
}
