/*
 * Handles the watch-video-for-gold feature: claiming the video award and reading the user's video
 * count. Both methods send a token-bearing request through BookApi with one retry after two
 * seconds, run it on the io scheduler, observe on the main thread and register it with
 * addSubscrebe. Each receives a LookVideoGetGoldBean through NetSubscription2. Neither method
 * reports to ActionBuryManager, and neither calls the view's dialog or completion methods.
 */
package com.fenvora.qynovels.ui.welfare.presenter;

import android.content.Context;
import android.util.Log;

import com.fenvora.qynovels.api.BookApi;
import com.fenvora.qynovels.base.NetSubscription2;
import com.fenvora.qynovels.base.RxPresenter;
import com.fenvora.qynovels.manager.UserManager;
import com.fenvora.qynovels.ui.welfare.bean.LookVideoGetGoldBean;
import com.fenvora.qynovels.ui.welfare.contrct.WelfareLookVideoGetGoldContract;
import com.fenvora.qynovels.utils.ToastUtils;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class WelfareLookVideoGetGoldPresenter extends RxPresenter<WelfareLookVideoGetGoldContract.View> implements WelfareLookVideoGetGoldContract.Presenter<WelfareLookVideoGetGoldContract.View> {

    /**
     * Public, unlike the private field in the other presenters, but in this class it is set only
     * by the injected constructor.
     */
    public BookApi mBookApi;

    @Inject
    public WelfareLookVideoGetGoldPresenter(BookApi mBookApi) {
        this.mBookApi=mBookApi;
    }

    @Override
    public void getLookVideoGetGoldAwawrd(Context context) {
        addSubscrebe(mBookApi.getLookVideoGetAwawrd(UserManager.getInstance().getToken(context))
        .retryWhen(new RetryWithDelay(1, 2))
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new NetSubscription2<LookVideoGetGoldBean>() {

            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(LookVideoGetGoldBean bean) {
                // Logs the bean under the tag data, then passes the same bean to
                // lookVideoGetGoldAdAward.
                Log.d("data","data:"+bean.toString());
                mView.lookVideoGetGoldAdAward(bean);
            }

            @Override
            public void onFail(String message) {
                // Only the award request toasts its failure message; the count request below fails
                // silently.
                ToastUtils.showShort(message);
            }

            @Override
            public void noNetWork() {

            }

            @Override
            public void onFinish() {

            }
        }));
    }

    @Override
    public void getLookVideoNumber(Context context) {
        addSubscrebe(mBookApi.getLookVideoNumber(UserManager.getInstance().getToken(context))
                .retryWhen(new RetryWithDelay(1, 2))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetSubscription2<LookVideoGetGoldBean>() {

                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onSuccess(LookVideoGetGoldBean bean) {
                        // Logs the code and the data under the tag data, then hands the whole bean
                        // to getLookVideoNumber.
                        Log.d("data","data,code:"+bean.getCode()+"data:"+bean.getData().toString());
                        mView.getLookVideoNumber(bean);
                    }

                    // Empty: a failed count request gives no toast, no report and no view call.
                    @Override
                    public void onFail(String message) {

                    }

                    @Override
                    public void noNetWork() {

                    }

                    @Override
                    public void onFinish() {

                    }
                }));
    }
}
