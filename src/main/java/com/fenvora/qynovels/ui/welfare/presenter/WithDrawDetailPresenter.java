/*
 * Loads the user's withdrawal records for the withdrawal detail view: getBonusState sends the
 * token from UserManager to BookApi, retries once after a delay, runs on the io scheduler and
 * delivers on the main thread. The resulting list goes to showWithDrawRecord, and the outcome is
 * reported through ActionBuryManager with 1 or 0.
 */
package com.fenvora.qynovels.ui.welfare.presenter;

import android.content.Context;

import com.fenvora.qynovels.api.BookApi;
import com.fenvora.qynovels.base.BaseResponse;
import com.fenvora.qynovels.base.NetSubscription;
import com.fenvora.qynovels.base.RxPresenter;
import com.fenvora.qynovels.manager.ActionBuryManager;
import com.fenvora.qynovels.manager.UserManager;
import com.fenvora.qynovels.ui.welfare.bean.GetAwardRecordBean;
import com.fenvora.qynovels.ui.welfare.contrct.WithDrawDetailContract;
import com.fenvora.qynovels.utils.AppLog;

import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class WithDrawDetailPresenter extends RxPresenter<WithDrawDetailContract.View> implements WithDrawDetailContract.Presenter<WithDrawDetailContract.View> {
    /**
     * Private here, unlike WelfarePresenter's public field, so only the constructor sets it.
     */
    private BookApi mBookApi;

    @Inject
    public WithDrawDetailPresenter(BookApi bookApi) {
        mBookApi = bookApi;
    }

    public void getBonusState(Context context) {
        addSubscrebe(mBookApi.getBonusState(UserManager.getInstance().getToken(context))
                .retryWhen(new RetryWithDelay(1, 2))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetSubscription<BaseResponse<List<GetAwardRecordBean>>>() {
                    @Override
                    public void onSuccess(BaseResponse<List<GetAwardRecordBean>> listBaseResponse) {
                        // The list from getData() is passed on without a null or empty check.
                        mView.showWithDrawRecord(listBaseResponse.getData());
                        ActionBuryManager.reportApiAction(mBookApi, mCompositeSubscription,"getBonusState",1);
                    }

                    @Override
                    public void onFail(String errorMsg) {
                        // Failures are logged and reported but nothing reaches the view, and
                        // onFinish is empty, so the view gets no completion call either way.
                        AppLog.e(errorMsg);
                        ActionBuryManager.reportApiAction(mBookApi, mCompositeSubscription,"getBonusState",0);
                    }

                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onFinish() {

                    }

                    @Override
                    public void noNetWork() {

                    }
                }));
    }
}
