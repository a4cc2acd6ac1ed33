/*
 * Drives the daily sign-in screen: signing in, repairing a missed sign-in, loading the sign-in
 * state and claiming an extra award. Each method sends one token-bearing request through BookApi,
 * wrapped in RetryWithDelay(1, 2) for one retry after two seconds. It runs on the io scheduler and
 * is observed on the main thread. Results go to mView through resetSign, resetSignDays or
 * signAdAward, and each outcome is reported to ActionBuryManager with 1 or 0. repairSignRecord
 * calls getSignRecord on success, so the view's sign-in days are reloaded after a repair.
 */
package com.fenvora.qynovels.ui.welfare.presenter;

import android.content.Context;

import com.fenvora.qynovels.api.BookApi;
import com.fenvora.qynovels.base.BaseResponse;
import com.fenvora.qynovels.base.NetSubscription;
import com.fenvora.qynovels.base.NetSubscription2;
import com.fenvora.qynovels.base.RxPresenter;
import com.fenvora.qynovels.manager.ActionBuryManager;
import com.fenvora.qynovels.manager.UserManager;
import com.fenvora.qynovels.ui.welfare.bean.SignStateBean;
import com.fenvora.qynovels.ui.welfare.contrct.SignContract;
import com.fenvora.qynovels.utils.ToastUtils;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SignPresenter extends RxPresenter<SignContract.View> implements SignContract.Presenter<SignContract.View> {


    /**
     * Set once by the injected constructor and shared by all four requests and their reports.
     */
    private BookApi mBookApi;

    @Inject
    public SignPresenter(BookApi mBookApi) {
        this.mBookApi = mBookApi;
    }

    public void addDailySign(Context context) {

        // No dialog is shown on start, but onFinish still calls mView.complete().
        addSubscrebe(mBookApi.dailySign(UserManager.getInstance().getToken(context))
                .retryWhen(new RetryWithDelay(1, 2))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetSubscription<BaseResponse>() {
                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onSuccess(BaseResponse response) {
                        // The raw BaseResponse, not just its data, goes to resetSign, so the view
                        // reads the status and message itself.
                        mView.resetSign(response);
                        ActionBuryManager.reportApiAction(mBookApi,mCompositeSubscription,"dailySign",1);

                    }

                    @Override
                    public void onFail(String message) {
                        ActionBuryManager.reportApiAction(mBookApi,mCompositeSubscription,"dailySign",0);

                    }

                    @Override
                    public void noNetWork() {

                    }

                    @Override
                    public void onFinish() {
                        mView.complete();
                    }
                }));

    }

    /**
     * data is forwarded unchanged as the second argument of repairSign.
     */
    public void repairSignRecord(Context context, String data) {
        addSubscrebe(mBookApi.repairSign(UserManager.getInstance().getToken(context),data)
        .retryWhen(new RetryWithDelay(1, 2))
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new NetSubscription<BaseResponse>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(BaseResponse response) {
                // The server message is toasted first. getSignRecord then starts a second,
                // separate request that refreshes the sign-in state; it is registered with
                // addSubscrebe on its own and reports under getSignState.
                ToastUtils.showShort(response.getMessage());
                getSignRecord(context);
                ActionBuryManager.reportApiAction(mBookApi,mCompositeSubscription,"repairSign",1);


            }

            @Override
            public void onFail(String message) {
                // Unlike dailySign, a failed repair shows the onFail message to the user.
                ToastUtils.showShort(message);
                ActionBuryManager.reportApiAction(mBookApi,mCompositeSubscription,"repairSign",0);

            }

            @Override
            public void noNetWork() {

            }

            @Override
            public void onFinish() {
                mView.complete();
            }
        }));
    }

    public void getSignRecord(Context context) {
        addSubscrebe(mBookApi.getSignState(UserManager.getInstance().getToken(context))
                .retryWhen(new RetryWithDelay(1, 2))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetSubscription2<SignStateBean>() {
                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onSuccess(@org.jetbrains.annotations.Nullable SignStateBean bean) {
                        mView.resetSignDays(bean);
                        ActionBuryManager.reportApiAction(mBookApi,mCompositeSubscription,"getSignState",1);

                    }

                    @Override
                    public void onFail(String message) {
                        ActionBuryManager.reportApiAction(mBookApi,mCompositeSubscription,"getSignState",0);

                    }

                    @Override
                    public void noNetWork() {

                    }

                    // onFinish is empty, so this state refresh makes no mView.complete() call of
                    // its own.
                    @Override
                    public void onFinish() {

                    }
                }));

    }

    public void getSignExternalAwawrd(Context context) {
        addSubscrebe(mBookApi.getSignExternalAwawrd(UserManager.getInstance().getToken(context))
        .retryWhen(new RetryWithDelay(1, 2))
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new NetSubscription<BaseResponse>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(BaseResponse response) {
                // The whole BaseResponse goes to signAdAward. Failures toast the message, and
                // neither onStart nor onFinish touches the view.
                mView.signAdAward(response);
                ActionBuryManager.reportApiAction(mBookApi,mCompositeSubscription,"getSignExternalAwawrd",1);

            }

            @Override
            public void onFail(String message) {
                ToastUtils.showShort(message);
                ActionBuryManager.reportApiAction(mBookApi,mCompositeSubscription,"getSignExternalAwawrd",0);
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
