/*
 * Profile-screen presenter that fetches invitation info, user info and award records through
 * BookApi and pushes each result into MyFragmentContract.View. The two login-gated calls read
 * login state and the token from the UserManager singleton before building their request. Each
 * request chain runs on the io scheduler, delivers callbacks on the main thread and is handed to
 * the inherited addSubscrebe. Every success and failure is also reported through
 * ActionBuryManager, tagged 1 or 0. Each onFinish ends in mView.complete().
 */
package com.fenvora.qynovels.ui.mine.presenter;

import android.content.Context;
import android.view.Gravity;

import com.fenvora.qynovels.api.BookApi;
import com.fenvora.qynovels.base.BaseResponse;
import com.fenvora.qynovels.base.NetSubscription;
import com.fenvora.qynovels.base.RxPresenter;
import com.fenvora.qynovels.manager.ActionBuryManager;
import com.fenvora.qynovels.manager.UserManager;
import com.fenvora.qynovels.ui.login.bean.UserInfo;
import com.fenvora.qynovels.ui.mine.contract.MyFragmentContract;
import com.fenvora.qynovels.ui.welfare.bean.DailyInvitationBean;
import com.fenvora.qynovels.ui.welfare.bean.UserAwardBean;
import com.fenvora.qynovels.utils.ToastUtils;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MyFragmentPresenter extends RxPresenter<MyFragmentContract.View>
        implements MyFragmentContract.Presenter<MyFragmentContract.View> {

    /**
     * Set once by the injected constructor and shared by all three requests and by the
     * ActionBuryManager reports.
     */
    private BookApi bookApi;

    @Inject
    public MyFragmentPresenter(BookApi bookApi) {
        this.bookApi = bookApi;
    }

    /**
     * A logged-out user gets no request and no view callback, not even complete().
     */
    public void getInvitationInfo(Context mContext) {
        if (!UserManager.getInstance().isLogin(mContext)) return;
        String token = UserManager.getInstance().getToken(mContext);
        // RetryWithDelay(1, 2) resubscribes after a failure. subscribeOn puts the request on an io
        // thread, and observeOn brings callbacks back to the main thread, where touching mView is
        // allowed.
        addSubscrebe(
                bookApi.getInvitationInfo(token)
                        .retryWhen(new RetryWithDelay(1, 2))
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new NetSubscription<BaseResponse<DailyInvitationBean>>() {
                            @Override
                            public void onStart() {

                            }

                            @Override
                            public void noNetWork() {

                            }

                            @Override
                            public void onSuccess(BaseResponse<DailyInvitationBean> data) {
                                mView.showInvitationInfo(data.getData());
                                ActionBuryManager.reportApiAction(bookApi, mCompositeSubscription, "getInvitationInfo", 1);
                            }

                            @Override
                            public void onFail(String msg) {
                                ActionBuryManager.reportApiAction(bookApi, mCompositeSubscription, "getInvitationInfo", 0);
                            }

                            @Override
                            public void onFinish() {
                                mView.complete();
                            }
                        }));
    }

    /**
     * When UserManager has a cached UserInfo it is shown and the network is skipped. In that case
     * token goes unused and only showUserInfo is called, never complete().
     */
    public void getUserInfo(Context mContext, String token) {

        // 这里搞下本地缓存的数据
        UserInfo userInfo = UserManager.getInstance().getUserInfo(mContext);
        if (null != userInfo) {
            mView.showUserInfo(userInfo);
            return;
        }

        // This request has no retry. subscribeOn takes effect wherever it sits in the chain, so
        // the request still runs on io even though observeOn comes first. unsubscribeOn keeps
        // unsubscription work on io as well.
        addSubscrebe(
                bookApi.getUserInfo(token)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeOn(Schedulers.io())
                        .unsubscribeOn(Schedulers.io())
                        .subscribe(new NetSubscription<BaseResponse<UserInfo>>() {
                            @Override
                            public void onSuccess(BaseResponse<UserInfo> result) {
                                mView.showUserInfo(result.getData());
                                ActionBuryManager.reportApiAction(bookApi, mCompositeSubscription, "getUserInfo", 1);
                            }

                            @Override
                            public void onFail(String resultInfo) {
                                // Only this request shows a toast on failure, using the message
                                // onFail receives.
                                ToastUtils.showSingleToast(resultInfo);
                                ActionBuryManager.reportApiAction(bookApi, mCompositeSubscription, "getUserInfo", 0);
                            }

                            @Override
                            public void onFinish() {
                                mView.complete();
                            }

                            @Override
                            public void noNetWork() {
                                // Centers the toast before showing the network hint.
                                ToastUtils.setGravity(Gravity.CENTER, 0, 0);
                                ToastUtils.showSingleToast("请检查网络");
                            }

                            @Override
                            public void onStart() {

                            }

                        }));
    }

    /**
     * type is sent with the request and passed back to getTodayRecord, so the view can tell which
     * award query answered. It is final because the anonymous subscriber captures it. A logged-out
     * user gets refreshTodayUi(0) instead of a request.
     */
    public void getUserAward(Context mContext, final int type) {
        if (!UserManager.getInstance().isLogin(mContext)) {
            mView.refreshTodayUi(0);
            return;
        }
        String token = UserManager.getInstance().getToken(mContext);
        addSubscrebe(
                bookApi.getUserAward(token, type)
                        .retryWhen(new RetryWithDelay(1, 2))
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new NetSubscription<BaseResponse<UserAwardBean>>() {
                            @Override
                            public void onStart() {

                            }

                            @Override
                            public void noNetWork() {

                            }

                            @Override
                            public void onSuccess(BaseResponse<UserAwardBean> data) {
                                mView.getTodayRecord(data.getData(), type);
                                ActionBuryManager.reportApiAction(bookApi, mCompositeSubscription, "getUserAward", 1);
                            }

                            @Override
                            public void onFail(String msg) {
                                ActionBuryManager.reportApiAction(bookApi, mCompositeSubscription, "getUserAward", 0);
                            }

                            @Override
                            public void onFinish() {
                                mView.complete();
                            }
                        }));
    }

}
