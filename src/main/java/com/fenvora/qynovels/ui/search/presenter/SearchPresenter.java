/*
 * Runs four search-screen network calls through BookApi and passes their results to the
 * SearchContract.View. Each call is built the same way: the request runs on the io scheduler,
 * callbacks run on the Android main thread, and the subscription is registered through
 * addSubscrebe with the RxPresenter base. Each success and failure also sends a report through
 * ActionBuryManager with the call's name and 1 for success or 0 for failure. The callbacks use
 * mView without a null check, so a view must be attached before any call starts.
 */
package com.fenvora.qynovels.ui.search.presenter;

import android.content.Context;

import com.fenvora.qynovels.api.BookApi;
import com.fenvora.qynovels.base.BaseResponse;
import com.fenvora.qynovels.base.NetSubscription;
import com.fenvora.qynovels.base.RxPresenter;
import com.fenvora.qynovels.manager.ActionBuryManager;
import com.fenvora.qynovels.manager.UserManager;
import com.fenvora.qynovels.ui.bookstack.bean.BookStackItemBookBean;
import com.fenvora.qynovels.ui.search.contact.SearchContract;
import com.fenvora.qynovels.utils.AppLog;
import com.fenvora.qynovels.utils.ToastUtils;

import java.util.List;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SearchPresenter extends RxPresenter<SearchContract.View>
        implements SearchContract.Presenter<SearchContract.View> {

    /**
     * Supplied once through the injected constructor and shared by all four calls.
     */
    private BookApi bookApi;

    @Inject
    public SearchPresenter(BookApi bookApi) {
        this.bookApi = bookApi;
    }

    @Override
    public void getHotWordList() {
        // subscribeOn puts the request on io wherever it sits in the chain, observeOn moves the
        // callbacks to the main thread so they can touch the view, and unsubscribeOn keeps
        // teardown off the main thread.
        addSubscrebe(bookApi.getHotWord()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .subscribe(new NetSubscription<BaseResponse<List<List<String>>>>() {
                    @Override
                    public void onSuccess(BaseResponse<List<List<String>>> response) {
                        // The data is passed on as is, with no null or empty check in this
                        // presenter.
                        mView.showHotWordList(response.getData());
                        //上报接口
                        ActionBuryManager.reportApiAction(bookApi, mCompositeSubscription,
                                "getHotWordLists", 1);
                    }

                    @Override
                    public void onFail(String errorMsg) {
                        // A failure shows its message as a toast, and the report carries 0 so
                        // failed calls can be told apart from successes.
                        ToastUtils.showSingleToast(errorMsg);
                        //上报接口
                        ActionBuryManager.reportApiAction(bookApi, mCompositeSubscription,
                                "getHotWordLists", 0);
                    }

                    @Override
                    public void onStart() {
                        // The loading dialog opened here is paired with mView.complete() in
                        // onFinish.
                        mView.showDialog();
                    }

                    @Override
                    public void onFinish() {
                        // The view is told that the hot-word request ended before the shared
                        // complete() step runs.
                        mView.getHotWorldFinish();
                        mView.complete();
                    }

                    // Left empty, so a missing network gives no toast, report or view callback
                    // from this presenter.
                    @Override
                    public void noNetWork() {

                    }

                }));
    }

    /**
     * The book list is requested for the gender value UserManager gives for this context, so
     * results differ with that value.
     */
    public void getSearchBook(Context context) {
        addSubscrebe(bookApi.getBookSearch(UserManager.getInstance().getGender(context))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .subscribe(new NetSubscription<BaseResponse<List<BookStackItemBookBean>>>() {
                    @Override
                    public void onSuccess(BaseResponse<List<BookStackItemBookBean>> response) {
                        // Reaches the view only through showBookSearch; the dialog from onStart is
                        // completed in onFinish.
                        mView.showBookSearch(response.getData());
                        ActionBuryManager.reportApiAction(bookApi, mCompositeSubscription,
                                "getBookSearch", 1);
                    }

                    @Override
                    public void onFail(String errorMsg) {
                        ToastUtils.showSingleToast(errorMsg);
                        //上报接口
                        ActionBuryManager.reportApiAction(bookApi, mCompositeSubscription,
                                "getBookSearch", 0);
                    }

                    @Override
                    public void onStart() {
                        mView.showDialog();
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

    /**
     * Sends the search term to the server as a record; success only logs the response and reports,
     * so the view gets no data back, though the loading dialog still opens and is completed.
     */
    public void setSearchRecord(String typeName) {
        addSubscrebe(bookApi.setSearchRecord(typeName)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .subscribe(new NetSubscription<BaseResponse>() {
                    @Override
                    public void onSuccess(BaseResponse response) {
                        AppLog.e(TAG, response.toString());
                        //上报接口
                        ActionBuryManager.reportApiAction(bookApi, mCompositeSubscription,
                                "setSearchRecord", 1);
                    }

                    @Override
                    public void onFail(String errorMsg) {
                        ToastUtils.showSingleToast(errorMsg);
                        //上报接口
                        ActionBuryManager.reportApiAction(bookApi, mCompositeSubscription,
                                "setSearchRecord", 0);
                    }

                    @Override
                    public void onStart() {
                        mView.showDialog();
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

    /**
     * Fetches words for the given text with no loading state: onStart and onFinish are empty, so
     * no dialog is shown or completed for this call.
     */
    public void getSearchWords(String typeName) {
        addSubscrebe(bookApi.getSearchWords(typeName)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .subscribe(new NetSubscription<BaseResponse<List<String>>>() {
                    @Override
                    public void onSuccess(BaseResponse<List<String>> response) {
                        AppLog.e(TAG, response.toString());
                        // The word list goes to the view right after the response is logged.
                        mView.showSearchWords(response.getData());
                        //上报接口
                        ActionBuryManager.reportApiAction(bookApi, mCompositeSubscription,
                                "getSearchWords", 1);

                    }

                    @Override
                    public void onFail(String errorMsg) {
                        ToastUtils.showSingleToast(errorMsg);
                        //上报接口
                        ActionBuryManager.reportApiAction(bookApi, mCompositeSubscription,
                                "getSearchWords", 0);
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
