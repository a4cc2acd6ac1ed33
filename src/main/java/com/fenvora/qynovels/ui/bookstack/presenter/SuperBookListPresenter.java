/*
 * Loads the reading-list collection through BookApi's getReadingLists and shows it through the
 * attached view, switching the view to its error display on failure. The request runs on an io
 * thread with callbacks on the main thread. Each outcome is reported to ActionBuryManager under
 * the label getBooksByReadingList, with 1 for success and 0 for failure.
 */
package com.fenvora.qynovels.ui.bookstack.presenter;

import com.fenvora.qynovels.api.BookApi;
import com.fenvora.qynovels.base.BaseResponse;
import com.fenvora.qynovels.base.NetSubscription;
import com.fenvora.qynovels.base.RxPresenter;
import com.fenvora.qynovels.manager.ActionBuryManager;
import com.fenvora.qynovels.ui.bookstack.bean.SuperBookListBean;
import com.fenvora.qynovels.ui.bookstack.contract.SuperBookListContract;

import java.util.List;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SuperBookListPresenter extends RxPresenter<SuperBookListContract.View> implements SuperBookListContract.Presenter<SuperBookListContract.View> {

    private BookApi bookApi;

    /**
     * The constructor is package-private, so code outside this package obtains the presenter
     * through injection rather than new.
     */
    @Inject
    SuperBookListPresenter(BookApi bookApi) {
        this.bookApi = bookApi;
    }

    /**
     * 获取超级书单列表
     *
     */
    public void getReadingLists() {
        addSubscrebe(bookApi.getReadingLists().observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .subscribe(new NetSubscription<BaseResponse<List<SuperBookListBean>>>() {
                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onSuccess(BaseResponse<List<SuperBookListBean>> response) {
                        // The list is passed to the view without caching. Each call replaces what
                        // is shown, since no paging state is kept.
                        mView.showBookList(response.getData());
                        ActionBuryManager.reportApiAction(bookApi,mCompositeSubscription,
                                "getBooksByReadingList", 1);
                    }

                    @Override
                    public void onFail(String message) {
                        mView.showError();
                        ActionBuryManager.reportApiAction(bookApi,mCompositeSubscription,
                                "getBooksByReadingList", 0);
                    }

                    @Override
                    public void onFinish() {
                        // complete() sits in onFinish, apart from the success and failure
                        // handlers.
                        mView.complete();
                    }

                    @Override
                    public void noNetWork() {

                    }
                }));
    }
}
