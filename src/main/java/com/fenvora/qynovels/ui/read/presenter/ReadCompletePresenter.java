/*
 * Loads pages of reading books for the read-complete view and advances a page index after each
 * successful load. The request runs on the io scheduler and is delivered on the Android main
 * thread. The subscription is passed to addSubscrebe so the RxPresenter base holds it with the
 * presenter's other subscriptions. Each outcome is reported through ActionBuryManager under
 * "getReadingBooks", with 1 for success and 0 for failure, and the view's complete callback is
 * called from onFinish.
 */
package com.fenvora.qynovels.ui.read.presenter;

import com.fenvora.qynovels.api.BookApi;
import com.fenvora.qynovels.base.BaseResponse;
import com.fenvora.qynovels.base.NetSubscription;
import com.fenvora.qynovels.base.RxPresenter;
import com.fenvora.qynovels.manager.ActionBuryManager;
import com.fenvora.qynovels.ui.bookstack.bean.BookStackItemBookBean;
import com.fenvora.qynovels.ui.read.contract.ReadCompleteContract;

import java.util.List;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ReadCompletePresenter extends RxPresenter<ReadCompleteContract.View> implements ReadCompleteContract.Presenter<ReadCompleteContract.View> {
    private BookApi mBookApi;
    /**
     * Page index sent with every request. It starts at 0 and is changed only in onSuccess, so a
     * failed load leaves it where it was and the next call asks for the same page again.
     */
    private int mIndex = 0;
    private final int PAGE_SIZE = 6;

    @Inject
    public ReadCompletePresenter(BookApi bookApi){
        this.mBookApi = bookApi;
    }

    /**
     * Sends the caller's token, the requested pageSize and the current mIndex. For example, two
     * successful calls send index 0 and then index 1, and the second result goes to showSentiment
     * just as the first did.
     */
    public void getReadingBooks(String token, final int pageSize) {
        addSubscrebe(mBookApi.getReadingBooks(token, pageSize, mIndex)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .subscribe(new NetSubscription<BaseResponse<List<BookStackItemBookBean>>>() {
                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onSuccess(BaseResponse<List<BookStackItemBookBean>> data) {
                        mIndex ++;
                        mView.showSentiment(data.getData());
                        ActionBuryManager.reportApiAction(mBookApi, mCompositeSubscription, "getReadingBooks", 1);
                    }

                    @Override
                    public void onFail(String error) {
                        ActionBuryManager.reportApiAction(mBookApi, mCompositeSubscription, "getReadingBooks", 0);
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
