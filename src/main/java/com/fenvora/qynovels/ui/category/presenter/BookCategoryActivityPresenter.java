/*
 * Fetches one page of books for a category from BookApi and hands the list to the attached view.
 * The request runs on an IO thread and its result is delivered on the Android main thread. The
 * subscription goes to addSubscrebe, from RxPresenter, alongside the presenter's other work. Each
 * outcome is reported through ActionBuryManager with 1 for success and 0 for failure, and the
 * view's complete() is called from onFinish.
 */
package com.fenvora.qynovels.ui.category.presenter;

import com.fenvora.qynovels.api.BookApi;
import com.fenvora.qynovels.base.BaseResponse;
import com.fenvora.qynovels.base.NetSubscription;
import com.fenvora.qynovels.base.RxPresenter;
import com.fenvora.qynovels.manager.ActionBuryManager;
import com.fenvora.qynovels.ui.category.bean.BookCategoryDetailItemBean;
import com.fenvora.qynovels.ui.category.contract.BookCategoryActivityContract;
import com.fenvora.qynovels.utils.AppLog;
import com.fenvora.qynovels.utils.ToastUtils;

import java.util.List;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * desc   :  书本类别详情
 */
public class BookCategoryActivityPresenter extends RxPresenter<BookCategoryActivityContract.View> implements BookCategoryActivityContract.Presenter<BookCategoryActivityContract.View> {

    private BookApi bookApi;

    @Inject
    public BookCategoryActivityPresenter(BookApi bookApi) {
        this.bookApi = bookApi;
    }

    /**
     * All six arguments go unchanged to bookApi.getPointsInfo; page is also used in the log line.
     */
    public void getPointsInfo(int type, final int page, int pageSize, int sortType, int ending, int classificationId) {
        AppLog.e(TAG, type + "====" + page + "======" + pageSize + "=========" + sortType);
        // observeOn(mainThread) lets the callbacks below touch mView safely, while subscribeOn(io)
        // keeps the network request off the UI thread.
        addSubscrebe(bookApi.getPointsInfo(type, page, pageSize, sortType, ending, classificationId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .subscribe(new NetSubscription<BaseResponse<List<BookCategoryDetailItemBean>>>() {
                    @Override
                    public void onSuccess(BaseResponse<List<BookCategoryDetailItemBean>> response) {
                        // The data list from the response goes to the view as it is, with no
                        // filtering or copying here.
                        mView.showCategoryList(response.getData());
                        // The report goes under "getPointsBookList", reusing the same bookApi and
                        // the presenter's mCompositeSubscription.
                        ActionBuryManager.reportApiAction(bookApi, mCompositeSubscription, "getPointsBookList", 1);
                    }

                    @Override
                    public void onFail(String errorMsg) {
                        // On failure the user sees only the error text as a toast, and
                        // showCategoryList is not called.
                        ToastUtils.showSingleToast(errorMsg);
                        ActionBuryManager.reportApiAction(bookApi, mCompositeSubscription, "getPointsBookList", 0);
                    }

                    @Override
                    public void noNetWork() {
                    }

                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onFinish() {
                        // complete() is called from onFinish rather than from onSuccess or onFail,
                        // so the view is told the request ended in a single place.
                        mView.complete();
                    }
                }));
    }
}
