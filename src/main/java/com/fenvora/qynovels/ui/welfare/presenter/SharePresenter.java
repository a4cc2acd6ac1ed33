/*
 * Fetches the sharing screen's data: an invitation URL for a given client and the user's
 * invitation info. Both methods build a request with the UserManager token, wrap it in
 * RetryWithDelay(1, 2) for one retry after two seconds, run it on the io scheduler, observe on the
 * main thread and register it with addSubscrebe. Each shows mView's dialog on start and calls
 * mView.complete() on finish. On success it hands the response data to a view method and reports
 * the call name to ActionBuryManager with 1; on failure it reports 0.
 */
package com.fenvora.qynovels.ui.welfare.presenter;

import android.content.Context;

import com.fenvora.qynovels.api.BookApi;
import com.fenvora.qynovels.base.BaseResponse;
import com.fenvora.qynovels.base.NetSubscription;
import com.fenvora.qynovels.base.RxPresenter;
import com.fenvora.qynovels.manager.ActionBuryManager;
import com.fenvora.qynovels.manager.UserManager;
import com.fenvora.qynovels.ui.welfare.bean.DailyInvitationBean;
import com.fenvora.qynovels.ui.welfare.bean.DailyShareBean;
import com.fenvora.qynovels.ui.welfare.contrct.ShareContract;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SharePresenter extends RxPresenter<ShareContract.View> implements ShareContract.Presenter<ShareContract.View> {

    /**
     * Set only by the injected constructor; both requests and their reports go through it.
     */
    private BookApi mBookApi;

    @Inject
    public SharePresenter(BookApi mbookApi) {
        this.mBookApi = mbookApi;
    }

    /**
     * client is forwarded unchanged as the second argument of getInvitationUrl, and the result
     * reaches the view through showShareInfo.
     */
    public void getInvitationUrl(Context context, String client) {
        addSubscrebe(mBookApi.getInvitationUrl(UserManager.getInstance().getToken(context),client)
                .retryWhen(new RetryWithDelay(1, 2))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetSubscription<BaseResponse<DailyShareBean>>() {
                    @Override
                    public void onStart() {
                        mView.showDialog();
                    }

                    @Override
                    public void onSuccess(BaseResponse<DailyShareBean> response) {
                        mView.showShareInfo(response.getData());
                        ActionBuryManager.reportApiAction(mBookApi,mCompositeSubscription,"getInvitationUrl",1);

                    }

                    @Override
                    public void onFail(String message) {
                        // Failure only reports status 0; the message is not shown, unlike
                        // SignPresenter.repairSignRecord, which toasts it.
                        ActionBuryManager.reportApiAction(mBookApi,mCompositeSubscription,"getInvitationUrl",0);

                    }

                    // Offline case does nothing here, so the view gets no data from this request.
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
     * Takes no extra argument; the token alone decides whose invitation info is loaded.
     */
    public void getInvitationInfo(Context context) {
        addSubscrebe(mBookApi.getInvitationInfo(UserManager.getInstance().getToken(context))
                .retryWhen(new RetryWithDelay(1, 2))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetSubscription<BaseResponse<DailyInvitationBean>>() {
                    @Override
                    public void onStart() {
                        mView.showDialog();
                    }

                    @Override
                    public void onSuccess(BaseResponse<DailyInvitationBean> response) {
                        // The DailyInvitationBean from getData() goes straight to
                        // showInvitationInfo with no null check here.
                        mView.showInvitationInfo(response.getData());
                        ActionBuryManager.reportApiAction(mBookApi,mCompositeSubscription,"getInvitationInfo",1);
                    }

                    @Override
                    public void onFail(String message) {
                        ActionBuryManager.reportApiAction(mBookApi,mCompositeSubscription,"getInvitationInfo",0);

                    }

                    // As in getInvitationUrl, the offline case leaves the view without data.
                    @Override
                    public void noNetWork() {

                    }

                    @Override
                    public void onFinish() {
                        mView.complete();
                    }
                })
        );

    }


}
