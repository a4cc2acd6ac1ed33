/*
 * Sends the reader's chosen gender to the server and loads a list of OrderFavoriteBean categories
 * for the view. Both requests are built from the injected BookApi, run on an IO thread and deliver
 * their NetSubscription callbacks on the Android main thread, where they reach the view through
 * mView. Each subscription is registered with addSubscrebe. Each success or failure is reported
 * through ActionBuryManager, with 1 for success and 0 for failure. onFinish of both requests calls
 * the view's complete().
 */
package com.fenvora.qynovels.ui.bookstack.presenter;

import android.content.Context;

import com.fenvora.qynovels.api.BookApi;
import com.fenvora.qynovels.base.BaseResponse;
import com.fenvora.qynovels.base.NetSubscription;
import com.fenvora.qynovels.base.RxPresenter;
import com.fenvora.qynovels.manager.ActionBuryManager;
import com.fenvora.qynovels.manager.UserManager;
import com.fenvora.qynovels.ui.bookstack.bean.OrderFavoriteBean;
import com.fenvora.qynovels.ui.bookstack.contract.FirstFavoriteContract;
import com.fenvora.qynovels.ui.login.bean.UserInfo;
import com.fenvora.qynovels.utils.ToastUtils;

import java.util.List;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class FirstFavoritePresenter extends RxPresenter<FirstFavoriteContract.View> implements FirstFavoriteContract.Presenter<FirstFavoriteContract.View> {

    /**
     * Set once by the injecting constructor; every request in this presenter is built from it.
     */
    private BookApi mBookApi;

    @Inject
    public FirstFavoritePresenter(BookApi bean){
        mBookApi = bean;
    }

    /**
     * On success, writes gender into the stored UserInfo, if one exists, and into UserManager's
     * sex value. On failure it still sets the sex value, so the local choice stands even when the
     * server call does not.
     */
    public void updateUserInfo(final Context context,final String gender) {
        // observeOn(mainThread) lets the callbacks touch mView and show toasts, while
        // subscribeOn(io) keeps the network call off the main thread whatever order the two
        // operators appear in.
        addSubscrebe(mBookApi.changeUserGender("", gender)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .subscribe(new NetSubscription<BaseResponse>() {
                    @Override
                    public void onSuccess(BaseResponse bookBeans) {
                        // The user record is read through UserManager, changed and saved again, so
                        // with no stored record only the sex value below changes.
                        UserInfo userInfo = UserManager.getInstance().getUserInfo(context);
                        if (userInfo != null){
                            userInfo.setGender(gender);
                            UserManager.getInstance().setUserInfo(userInfo);
                        }
                        UserManager.getInstance().setSex(gender);
                        ActionBuryManager.reportApiAction(mBookApi,mCompositeSubscription,"changeUserGender",1);
                    }

                    @Override
                    public void onFail(String msg) {
                        // The server's message is shown first, then the local sex value is set and
                        // the failure is reported with 0.
                        ToastUtils.showSingleToast(msg);
                        UserManager.getInstance().setSex(gender);
                        ActionBuryManager.reportApiAction(mBookApi,mCompositeSubscription,"changeUserGender",0);
                    }

                    @Override
                    public void noNetWork() {
                        // Only a toast with fixed text is shown; no local state changes in this
                        // branch.
                        ToastUtils.showSingleToast("请检查网络设置");
                    }

                    @Override
                    public void onFinish() {
                        // Sets the sex value once more and then ends the view's loading state
                        // through complete().
                        UserManager.getInstance().setSex(gender);
                        mView.complete();
                    }

                    @Override
                    public void onStart() {

                    }
                }));
    }

    /**
     * onStart shows the view's dialog and onFinish calls complete(), so those two view calls
     * bracket the category request.
     */
    public void getPointsClass() {
        addSubscrebe(mBookApi.getPointsClass()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .subscribe(new NetSubscription<BaseResponse<List<OrderFavoriteBean>>>(){
                    @Override
                    public void onStart() {
                        mView.showDialog();
                    }

                    @Override
                    public void onSuccess(BaseResponse<List<OrderFavoriteBean>> listBaseResponse) {
                        // getData() goes straight to refreshPointUI before the success is
                        // reported.
                        mView.refreshPointUI(listBaseResponse.getData());
                        ActionBuryManager.reportApiAction(mBookApi,mCompositeSubscription,"getPointsClass",1);
                    }

                    @Override
                    public void onFail(String msg) {
                        ToastUtils.showSingleToast(msg);
                        ActionBuryManager.reportApiAction(mBookApi,mCompositeSubscription,"getPointsClass",0);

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
