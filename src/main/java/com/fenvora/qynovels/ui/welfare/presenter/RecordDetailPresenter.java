/*
 * Loads the record-detail screen's data through the injected BookApi: an integral list, the head
 * data and the welfare task list. Each method builds one request and runs it on the io scheduler.
 * Callbacks are delivered on the Android main thread, and the subscription is registered through
 * addSubscrebe. On success the response data goes to a method on mView, and the call name is
 * reported to ActionBuryManager with 1. On failure the same name is reported with 0. The only
 * state is mBookApi plus the view and mCompositeSubscription inherited from RxPresenter.
 */
package com.fenvora.qynovels.ui.welfare.presenter;

import android.content.Context;

import com.fenvora.qynovels.api.BookApi;
import com.fenvora.qynovels.base.BaseResponse;
import com.fenvora.qynovels.base.NetSubscription;
import com.fenvora.qynovels.base.RxPresenter;
import com.fenvora.qynovels.manager.ActionBuryManager;
import com.fenvora.qynovels.manager.UserManager;
import com.fenvora.qynovels.ui.welfare.bean.MyRecordNewHeadBean;
import com.fenvora.qynovels.ui.welfare.bean.RecordDetailBean;
import com.fenvora.qynovels.ui.welfare.bean.WelfareViewBean;
import com.fenvora.qynovels.ui.welfare.contrct.RecordDetailContract;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class RecordDetailPresenter extends RxPresenter<RecordDetailContract.View> implements RecordDetailContract.Presenter<RecordDetailContract.View> {

    /**
     * Set once by the injected constructor; every request and every ActionBuryManager report in
     * this class goes through it.
     */
    private BookApi mBookApi;

    @Inject
    public RecordDetailPresenter(BookApi mBookApi) {
        this.mBookApi = mBookApi;
    }

    @Override
    public void getIntegralInfo(Context context, String shupenIntegral) {
        // The token is read from UserManager on each call, and shupenIntegral is forwarded
        // unchanged as the second request argument; this request has no retry.
        addSubscrebe(mBookApi.getIntegralInfo(UserManager.getInstance().getToken(context),shupenIntegral)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetSubscription<BaseResponse<List<RecordDetailBean>>>() {
                    @Override
                    public void onStart() {
                        // Paired with the mView.complete() call in onFinish, so a new request that
                        // shows the dialog should keep that pairing.
                        mView.showDialog();
                    }

                    @Override
                    public void onSuccess(BaseResponse<List<RecordDetailBean>> response) {
                        // getData() is handed to refreshList as it is, with no null or empty check
                        // in this method.
                        mView.refreshList(response.getData());
                        ActionBuryManager.reportApiAction(mBookApi,mCompositeSubscription,"getIntegralInfo",1);

                    }

                    @Override
                    public void onFail(String message) {
                        // The message argument is dropped; only status 0 is reported, so this
                        // presenter shows the user nothing on failure.
                        ActionBuryManager.reportApiAction(mBookApi,mCompositeSubscription,"getIntegralInfo",0);

                    }

                    // The offline case does nothing here, unlike getTaskList below, which gives
                    // the view a placeholder list.
                    @Override
                    public void noNetWork() {

                    }

                    @Override
                    public void onFinish() {
                        mView.complete();
                    }
                }));

    }

    @Override
    public void myRecordHeadData(Context context) {
        // Same pipeline as getIntegralInfo, but the subscriber reports under the name
        // getUserIntegralAndToday rather than this method's own name.
        addSubscrebe(mBookApi.getMyrecordHead(UserManager.getInstance().getToken(context))
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new NetSubscription<BaseResponse<MyRecordNewHeadBean>>() {

            @Override
            public void onStart() {
                mView.showDialog();
            }

            @Override
            public void onSuccess(BaseResponse<MyRecordNewHeadBean> response) {
                mView.getHeadList(response.getData());
                ActionBuryManager.reportApiAction(mBookApi,mCompositeSubscription,"getUserIntegralAndToday",1);
            }

            @Override
            public void onFail(String message) {
                ActionBuryManager.reportApiAction(mBookApi,mCompositeSubscription,"getUserIntegralAndToday",0);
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

    @Override
    public void getTaskList() {
        // The only request in this class sent without a token and the only one wrapped in
        // RetryWithDelay(1, 2), which resubscribes once after a two-second delay before an error
        // reaches onFail.
        addSubscrebe(mBookApi.getTaskList()
                .retryWhen(new RetryWithDelay(1, 2))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetSubscription<BaseResponse<List<WelfareViewBean>>>() {

                    @Override
                    public void onSuccess(BaseResponse<List<WelfareViewBean>> response) {
                        mView.getTaskList(response.getData());
                        // Reported under getIntegralTitle, not getTaskList, so report names cannot
                        // be matched to method names.
                        ActionBuryManager.reportApiAction(mBookApi,mCompositeSubscription,"getIntegralTitle",1);

                    }

                    @Override
                    public void onFail(String message) {
                        ActionBuryManager.reportApiAction(mBookApi,mCompositeSubscription,"getIntegralTitle",0);

                    }

                    @Override
                    public void noNetWork() {
                        // When offline the view still receives a list, with exactly one
                        // default-constructed WelfareViewBean in it, so it shows a single blank
                        // entry instead of nothing.
                        WelfareViewBean bean = new WelfareViewBean();
                        List<WelfareViewBean> list = new ArrayList<>();
                        list.add(bean);
                        mView.getTaskList(list);
                    }

                    // No dialog is shown for this request, yet onFinish still calls
                    // mView.complete().
                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onFinish() {
                        mView.complete();
                    }

                }));
    }
}
