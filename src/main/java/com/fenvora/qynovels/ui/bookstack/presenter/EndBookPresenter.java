/*
 * Loads one page of finished books for an EndBookContract view. getFinishBookList runs the BookApi
 * request on the IO scheduler and delivers the result on the Android main thread. It reports the
 * outcome under "getFinishBookList" through ActionBuryManager, with 1 for success and 0 for
 * failure. The subscription goes to addSubscrebe from RxPresenter, and every callback calls mView
 * directly, so the view has to be set while a request runs.
 */
package com.fenvora.qynovels.ui.bookstack.presenter;

import com.fenvora.qynovels.api.BookApi;
import com.fenvora.qynovels.base.BaseResponse;
import com.fenvora.qynovels.base.NetSubscription;
import com.fenvora.qynovels.base.RxPresenter;
import com.fenvora.qynovels.manager.ActionBuryManager;
import com.fenvora.qynovels.ui.bookstack.bean.EndBookListBean;
import com.fenvora.qynovels.ui.bookstack.contract.EndBookContract;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class EndBookPresenter extends RxPresenter<EndBookContract.View>
        implements EndBookContract.Presenter<EndBookContract.View> {


    /**
     * Set once by the injected constructor and used both for the list request and for the outcome
     * reports.
     */
    private BookApi bookApi;


    @Inject
    public EndBookPresenter(BookApi bookApi) {
        this.bookApi = bookApi;
    }



    @Override
    public void getFinishBookList(int index) {
        // index is passed to the API unchanged. This presenter keeps no paging state, so the
        // caller decides which page comes next.
        addSubscrebe(bookApi.getFinishBookList(index)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .subscribe(new NetSubscription<BaseResponse<EndBookListBean>>(){

                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onSuccess(BaseResponse<EndBookListBean> response) {
                        mView.showEndList(response.getData());
                        ActionBuryManager.reportApiAction(
                                bookApi,
                                mCompositeSubscription,
                                "getFinishBookList",
                                1
                        );
                    }

                    @Override
                    public void onFail(String message) {
                        // A failure reaches the view only as showError; the message text is not
                        // passed on.
                        mView.showError();
                        ActionBuryManager.reportApiAction(
                                bookApi,
                                mCompositeSubscription,
                                "getFinishBookList",
                                0
                        );
                    }

                    @Override
                    public void noNetWork() {

                    }

                    @Override
                    public void onFinish() {
                        // complete is the view's end signal for this request, separate from
                        // showEndList and showError.
                        mView.complete();
                    }
                })
        );
    }
}
