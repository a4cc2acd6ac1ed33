/*
 * Fetches a user's award summary and a page of award records for the earnings view. Both requests
 * use the stored token, pass through RetryWithDelay(1,2) before reaching the subscriber, run on
 * io, deliver on the main thread, and are added via addSubscrebe. Each success passes the data to
 * the view together with the id used in the request, so the view can match a response to its
 * request. A success reports the action with 1, and a failure only reports 0.
 */
package com.fenvora.qynovels.ui.welfare.presenter;

import android.content.Context;

import com.fenvora.qynovels.api.BookApi;
import com.fenvora.qynovels.base.BaseResponse;
import com.fenvora.qynovels.base.NetSubscription;
import com.fenvora.qynovels.base.RxPresenter;
import com.fenvora.qynovels.manager.ActionBuryManager;
import com.fenvora.qynovels.manager.UserManager;
import com.fenvora.qynovels.ui.welfare.bean.UserAwardBean;
import com.fenvora.qynovels.ui.welfare.bean.UserAwardRecordBean;
import com.fenvora.qynovels.ui.welfare.contrct.MineEarningsContract;

import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MineEarningsPresenter extends RxPresenter<MineEarningsContract.View> implements MineEarningsContract.Presenter<MineEarningsContract.View> {

    private BookApi mBookApi;

    @Inject
    public MineEarningsPresenter(BookApi bookApi) {
        mBookApi = bookApi;
    }

    public void getUserAward(Context context,int userId) {
        String token= UserManager.getInstance().getToken(context);
        addSubscrebe(mBookApi.getUserAward(token,userId)
                .retryWhen(new RetryWithDelay(1,2))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetSubscription<BaseResponse<UserAwardBean>>() {

                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onSuccess(BaseResponse<UserAwardBean> response) {
                        // userId is the method argument captured by the callback, so each response
                        // is tagged with the id it was requested for, even when calls overlap.
                        mView.showUserAwardInfo(response.getData(),userId);

                        ActionBuryManager.reportApiAction(mBookApi,mCompositeSubscription,"getUserAward",1);
                    }

                    @Override
                    public void onFail(String errorMsg) {
                        ActionBuryManager.reportApiAction(mBookApi,mCompositeSubscription,"getUserAward",0);
                    }

                    @Override
                    public void onFinish() {
                        mView.complete();
                    }

                    @Override
                    public void noNetWork() {

                    }
                })
        );
    }

    /**
     * pageIndex goes straight to the server, and this class keeps no paging state, so the caller
     * tracks which page to ask for next.
     */
    public void getAwardRecords(Context context, int award_id, int pageIndex) {
        String token= UserManager.getInstance().getToken(context);
        addSubscrebe(mBookApi.getAwardRecords(token,award_id,pageIndex)
                .retryWhen(new RetryWithDelay(1,2))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetSubscription<BaseResponse<List<UserAwardRecordBean>>>() {

                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onSuccess(BaseResponse<List<UserAwardRecordBean>> response) {
                        // award_id travels with the record list so the view can tell which award
                        // the returned page belongs to.
                        mView.showUserAwardRecord(response.getData(),award_id);

                        ActionBuryManager.reportApiAction(mBookApi,mCompositeSubscription,"getAwardRecords",1);
                    }

                    @Override
                    public void onFail(String errorMsg) {

                        ActionBuryManager.reportApiAction(mBookApi,mCompositeSubscription,"getAwardRecords",0);
                    }

                    @Override
                    public void onFinish() {
                        mView.complete();
                    }

                    @Override
                    public void noNetWork() {

                    }
                })
        );
    }
}
