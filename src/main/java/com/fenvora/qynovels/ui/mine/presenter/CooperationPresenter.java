/*
 * Sends a cooperation message, together with the user's contact and token, to the shared
 * feedbackAndCooperation endpoint and reports the outcome. postFeedBack reads the token from
 * UserManager at call time, subscribes on io, observes on the main thread, and registers the
 * subscription through addSubscrebe. The callbacks show a dialog on start, toast the server
 * message on success or the error on failure, log code 1 or 0 to ActionBuryManager, and call
 * complete at finish.
 */
package com.fenvora.qynovels.ui.mine.presenter;

import android.content.Context;

import com.fenvora.qynovels.api.BookApi;
import com.fenvora.qynovels.base.BaseResponse;
import com.fenvora.qynovels.base.NetSubscription;
import com.fenvora.qynovels.base.RxPresenter;
import com.fenvora.qynovels.manager.ActionBuryManager;
import com.fenvora.qynovels.manager.UserManager;
import com.fenvora.qynovels.ui.mine.contract.CooperationContract;
import com.fenvora.qynovels.utils.ToastUtils;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class CooperationPresenter extends RxPresenter<CooperationContract.View> implements CooperationContract.Presenter<CooperationContract.View> {

    private BookApi bookApi;
    /**
     * The fourth request argument marks the request kind: it is "1" here, while FeedBackPresenter
     * sends "0" to the same endpoint.
     */
    private final String COOPERATION = "1";

    @Inject
    public CooperationPresenter(BookApi bookApi) {
        this.bookApi = bookApi;
    }

    public void postFeedBack(Context context, String content, String contact) {
        // The arguments go in the order contact, token, content, kind, which differs from this
        // method's own content-then-contact parameter order.
        addSubscrebe(bookApi.feedbackAndCooperation(contact, UserManager.getInstance().getToken(context),content, COOPERATION)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .subscribe(new NetSubscription<BaseResponse>() {
                    @Override
                    public void onStart() {
                        mView.showDialog();
                    }

                    @Override
                    public void onSuccess(BaseResponse result) {
                        ToastUtils.showSingleToast(result.getMessage());
                        ActionBuryManager.reportApiAction(bookApi, mCompositeSubscription, "feedbackAndCooperation", 1);
                    }
                    @Override
                    public void onFail(String msg) {
                        ToastUtils.showSingleToast(msg);
                        ActionBuryManager.reportApiAction(bookApi, mCompositeSubscription, "feedbackAndCooperation", 0);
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
