/*
 * Loads the list of categories and sends the user's chosen categories back to the server. Each is
 * a BookApi call run on an IO thread, with callbacks on the main thread. Both calls report their
 * outcome through ActionBuryManager under their own names, with 1 for success and 0 for failure.
 * Both end by calling the view's complete() from onFinish. A failed category load shows a toast,
 * while a failed post calls showError on the view.
 */
package com.fenvora.qynovels.ui.category.presenter;

import com.fenvora.qynovels.api.BookApi;
import com.fenvora.qynovels.base.BaseResponse;
import com.fenvora.qynovels.base.NetSubscription;
import com.fenvora.qynovels.base.RxPresenter;
import com.fenvora.qynovels.manager.ActionBuryManager;
import com.fenvora.qynovels.ui.category.bean.BookCategoryItemBean;
import com.fenvora.qynovels.ui.category.contract.BookCategoryContract;
import com.fenvora.qynovels.utils.ToastUtils;

import java.util.List;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * desc   :  我的分类
 */
public class BookCategoryPresenter extends RxPresenter<BookCategoryContract.View> implements BookCategoryContract.Presenter<BookCategoryContract.View> {

    private BookApi bookApi;

    @Inject
    public BookCategoryPresenter(BookApi bookApi) {
        this.bookApi = bookApi;
    }

    @Override
    public void getCategoryList() {
        // This takes no arguments; the whole category list arrives in one response and is passed
        // as getData() to showCategoryList.
        addSubscrebe(bookApi.getCategoryList()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .subscribe(new NetSubscription<BaseResponse<List<BookCategoryItemBean>>>() {
                    @Override
                    public void onSuccess(BaseResponse<List<BookCategoryItemBean>> response) {
                        mView.showCategoryList(response.getData());
                        // The report name "getPointsClass" tells this call apart from the post in
                        // endPostData.
                        ActionBuryManager.reportApiAction(bookApi, mCompositeSubscription, "getPointsClass", 1);
                    }

                    @Override
                    public void onFail(String errorMsg) {
                        ToastUtils.showSingleToast(errorMsg);
                        ActionBuryManager.reportApiAction(bookApi, mCompositeSubscription, "getPointsClass", 0);
                    }

                    @Override
                    public void noNetWork() {
                    }

                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onFinish() {
                        mView.complete();
                    }
                }));
    }

    /**
     * The json string is sent unchanged to postTypeData; building it is up to the caller.
     */
    public void endPostData(String json) {
        addSubscrebe(bookApi.postTypeData(json)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .subscribe(new NetSubscription<BaseResponse>() {
                    @Override
                    public void onSuccess(BaseResponse response) {
                        // endFinish gets the full response, so the view can read its fields
                        // itself.
                        mView.endFinish(response);
                        ActionBuryManager.reportApiAction(bookApi, mCompositeSubscription, "setUserCategories", 1);
                    }

                    @Override
                    public void onFail(String errorMsg) {
                        // Unlike getCategoryList, failure here does not show a toast; it calls
                        // showError, and the error message is not passed on.
                        mView.showError();
                        ActionBuryManager.reportApiAction(bookApi, mCompositeSubscription, "setUserCategories", 0);
                    }

                    @Override
                    public void noNetWork() {
                    }

                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onFinish() {
                        // complete() runs after either endFinish or showError, following the same
                        // pattern as getCategoryList.
                        mView.complete();
                    }
                }));
    }
}
