/*
 * Sends edited profile fields to the server and, once they are accepted, copies them into the
 * locally held user. updateUserInfo subscribes on io and observes on the main thread. On success
 * it writes nickName, headImg, gender and birthday onto UserManager's UserInfo, passes it back to
 * setUserInfo, toasts the server message, hands the response to the view and reports code 1; on
 * failure it toasts and reports code 0. Unlike AccountManagerPresenter, CooperationPresenter and
 * FeedBackPresenter, onStart here shows no dialog, though onFinish still calls complete.
 */
package com.fenvora.qynovels.ui.mine.presenter;

import android.content.Context;

import com.fenvora.qynovels.api.BookApi;
import com.fenvora.qynovels.base.BaseResponse;
import com.fenvora.qynovels.base.NetSubscription;
import com.fenvora.qynovels.base.RxPresenter;
import com.fenvora.qynovels.manager.ActionBuryManager;
import com.fenvora.qynovels.manager.UserManager;
import com.fenvora.qynovels.ui.login.bean.UserInfo;
import com.fenvora.qynovels.ui.mine.contract.MyDataContract;
import com.fenvora.qynovels.utils.ToastUtils;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MyDataPresenter extends RxPresenter<MyDataContract.View> implements MyDataContract.Presenter<MyDataContract.View> {

    private BookApi bookApi;

    @Inject
    public MyDataPresenter(BookApi bookApi) {
        this.bookApi = bookApi;
    }

    /**
     * The profile arguments are final because the anonymous subscriber reads them later in
     * onSuccess; userId is only sent with the request and is never written locally.
     */
    public void  updateUserInfo(final Context context, String userId, final String nickName, final String headImg, final String gender, final String birthday) {
        addSubscrebe(bookApi.updateUserInfo(userId, nickName, headImg, gender, birthday)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .subscribe(new NetSubscription<BaseResponse>() {
                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onSuccess(BaseResponse result) {
                        UserInfo user = UserManager.getInstance().getUserInfo(context);
                        // When no user is stored, the local copy is skipped, yet the toast, the
                        // view callback and the success report still run.
                        if(user != null) {
                            user.setName(nickName);
                            user.setIconurl(headImg);
                            user.setGender(gender);
                            user.setBirthTime(birthday);
                            // The edited UserInfo is handed back to setUserInfo, so the new values
                            // are applied through UserManager rather than only on this object.
                            UserManager.getInstance().setUserInfo(user);
                        }
                        ToastUtils.showSingleToast(result.getMessage());
                        mView.showFeedbackAndCooperation(result);
                        ActionBuryManager.reportApiAction(bookApi, mCompositeSubscription, "updateUserInfo", 1);
                    }
                    @Override
                    public void onFail(String msg) {
                        ToastUtils.showSingleToast(msg);
                        ActionBuryManager.reportApiAction(bookApi, mCompositeSubscription, "updateUserInfo", 0);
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
