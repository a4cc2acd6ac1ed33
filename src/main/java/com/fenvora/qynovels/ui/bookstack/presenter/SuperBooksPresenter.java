/*
 * Loads the books of one reading list over BookApi and gives them to the attached view. The call
 * is subscribed on the io scheduler, and its results are delivered on the Android main thread. The
 * subscription is handed to addSubscrebe from RxPresenter. Success reports outcome 1 and failure
 * reports outcome 0 to ActionBuryManager under the name getBooksByReadingList, and onFinish calls
 * complete() on the view.
 */
package com.fenvora.qynovels.ui.bookstack.presenter;

import com.fenvora.qynovels.api.BookApi;
import com.fenvora.qynovels.base.BaseResponse;
import com.fenvora.qynovels.base.NetSubscription;
import com.fenvora.qynovels.base.RxPresenter;
import com.fenvora.qynovels.manager.ActionBuryManager;
import com.fenvora.qynovels.ui.bookstack.bean.BookStackItemBookBean;
import com.fenvora.qynovels.ui.bookstack.contract.SuperBooksContract;

import java.util.List;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SuperBooksPresenter extends RxPresenter<SuperBooksContract.View>
        implements SuperBooksContract.Presenter<SuperBooksContract.View> {

    private BookApi bookApi;

    /**
     * Package-private constructor that Dagger calls with a BookApi; SuperBooksPresenter_Factory in
     * the same package uses it.
     */
    @Inject
    SuperBooksPresenter(BookApi bookApi) {
        this.bookApi = bookApi;
    }

    /**
     * readListId goes unchanged into the request. On failure the view gets no list and no message;
     * only outcome 0 is reported.
     */
    public void getBooksByReadingList(int readListId) {
        addSubscrebe(bookApi.getBooksByReadingList(readListId).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .subscribe(new NetSubscription<BaseResponse<List<BookStackItemBookBean>>>() {

                    @Override
                    public void onSuccess(BaseResponse<List<BookStackItemBookBean>> response) {
                        // getData() is passed on without a check, so a null or empty list reaches
                        // showBookList as it is.
                        mView.showBookList(response.getData());
                        ActionBuryManager.reportApiAction(bookApi, mCompositeSubscription, "getBooksByReadingList", 1);
                    }

                    @Override
                    public void onFail(String msg) {
                        ActionBuryManager.reportApiAction(bookApi, mCompositeSubscription, "getBooksByReadingList", 0);
                    }

                    @Override
                    public void onFinish() {
                        mView.complete();
                    }

                    @Override
                    public void noNetWork() {
                    }

                    @Override
                    public void onStart() {
                    }
                }));
    }
}
