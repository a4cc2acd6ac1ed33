/*
 * Runs the search screen's network requests through BookApi and hands each result to the bound
 * view. Every public method builds the same Rx chain: the request runs on the io scheduler, and
 * callbacks come back on the Android main thread inside a NetSubscription. The subscription is
 * then passed to addSubscrebe. The callbacks dereference mView, so a view must be attached before
 * any method is called. On success each request reports its label with 1 through
 * ActionBuryManager, and on failure with 0, after showing the message as a toast. The only state
 * kept between calls is mIndex, the paging cursor for searchBooksNew.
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
import com.fenvora.qynovels.ui.search.contact.SearchResultContract;
import com.fenvora.qynovels.utils.AppLog;
import com.fenvora.qynovels.utils.LogUtils;
import com.fenvora.qynovels.utils.ToastUtils;

import java.util.List;

import javax.inject.Inject;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SearchResultPresenter extends RxPresenter<SearchResultContract.View> implements SearchResultContract.Presenter<SearchResultContract.View> {
    /**
     * Page number sent with searchBooksNew. It is reset to 0 on refresh and advanced only in
     * onSuccess, so a failed request leaves it unchanged and the next load asks for the same page
     * again. For example, a refresh sends 0 and a success moves it to 1, so the next load-more
     * sends 1.
     */
    private int mIndex = 0;
    private BookApi bookApi;

    @Inject
    public SearchResultPresenter(BookApi bookApi) {
        this.bookApi = bookApi;
    }

    /**
     * Fetches a result list from a caller-supplied url and shows it through showSearchResultList.
     * The loading dialog opens in onStart and is closed through complete in onFinish. The outcome
     * is reported under the label "getAuthorBook".
     */
    public void getSearchResultList(String url) {
        // subscribeOn puts the request on the io thread wherever it appears in the chain.
        // observeOn moves the callbacks, and so every mView call, onto the main thread.
        Subscription rxSubscription = bookApi.getSearchResult(url)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .subscribe(new NetSubscription<BaseResponse<List<BookStackItemBookBean>>>() {
                    @Override
                    public void onStart() {
                        mView.showDialog();
                    }

                    @Override
                    public void onSuccess(BaseResponse<List<BookStackItemBookBean>> m) {
                        mView.showSearchResultList(m.getData());
                        ActionBuryManager.reportApiAction(bookApi, mCompositeSubscription, "getAuthorBook", 1);
                    }

                    @Override
                    public void onFail(String message) {
                        ToastUtils.showSingleToast(message);
                        ActionBuryManager.reportApiAction(bookApi, mCompositeSubscription, "getAuthorBook", 0);
                    }

                    @Override
                    public void onFinish() {
                        mView.complete();
                    }

                    @Override
                    public void noNetWork() {

                    }
                });
        // Hands the subscription to the inherited addSubscrebe. Nothing else in this method keeps
        // a reference to it.
        addSubscrebe(rxSubscription);
    }

    /**
     * Loads one page of keyword results, either from page 0 when isRefresh is true or from the
     * current mIndex. Each page goes to showSearchResultList, so the view must tell a refresh from
     * an appended page by its own state.
     */
    public void searchBooksNew(String key, boolean isRefresh) {
        if (isRefresh)
            mIndex = 0;
        Subscription subscription = bookApi.searchBooksNew(key, mIndex)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .subscribe(new NetSubscription<BaseResponse<List<BookStackItemBookBean>>>() {
                    @Override
                    public void onStart() {
                        mView.showDialog();
                    }

                    @Override
                    public void onSuccess(BaseResponse<List<BookStackItemBookBean>> m) {
                        // The counter is advanced before the view gets the data, so mIndex already
                        // points at the next page when the view reacts.
                        mIndex++;
                        mView.showSearchResultList(m.getData());
                        ActionBuryManager.reportApiAction(bookApi, mCompositeSubscription, "searchBooks", 1);
                    }

                    @Override
                    public void onFail(String message) {
                        ToastUtils.showSingleToast(message);
                        ActionBuryManager.reportApiAction(bookApi, mCompositeSubscription, "searchBooks", 0);
                    }

                    @Override
                    public void onFinish() {
                        mView.complete();
                    }

                    @Override
                    public void noNetWork() {

                    }
                });
        addSubscrebe(subscription);
    }

    /**
     * Sends bookId with a fixed "1" to updateReadingNumber. On success it only logs the server
     * message, but it still opens the dialog and calls complete like the list requests do.
     */
    public void updateReadingNumber(String bookId) {
        Subscription rxSubscription = bookApi.updateReadingNumber(bookId, "1")
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .subscribe(new NetSubscription<BaseResponse>() {
                    @Override
                    public void onStart() {
                        mView.showDialog();
                    }

                    @Override
                    public void onSuccess(BaseResponse m) {
                        LogUtils.d(TAG, m.getMessage());
                        ActionBuryManager.reportApiAction(bookApi, mCompositeSubscription, "updateReadingNumber", 1);
                    }

                    @Override
                    public void onFail(String message) {
                        ToastUtils.showSingleToast(message);
                        ActionBuryManager.reportApiAction(bookApi, mCompositeSubscription, "updateReadingNumber", 0);
                    }

                    @Override
                    public void onFinish() {
                        mView.complete();
                    }

                    @Override
                    public void noNetWork() {

                    }
                });
        addSubscrebe(rxSubscription);
    }

    /**
     * The request parameter is the gender that UserManager reads with the given context. The
     * result goes to showBookSearch rather than showSearchResultList, so the view shows it in a
     * separate place.
     */
    public void getSearchBook(Context context) {
        Subscription rxSubscription = bookApi.getBookSearch(UserManager.getInstance().getGender(context))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .subscribe(new NetSubscription<BaseResponse<List<BookStackItemBookBean>>>() {
                    @Override
                    public void onStart() {
                        mView.showDialog();
                    }

                    @Override
                    public void onSuccess(BaseResponse<List<BookStackItemBookBean>> m) {
                        mView.showBookSearch(m.getData());
                        ActionBuryManager.reportApiAction(bookApi, mCompositeSubscription, "getBookSearch", 1);
                    }

                    @Override
                    public void onFail(String message) {
                        ToastUtils.showSingleToast(message);
                        ActionBuryManager.reportApiAction(bookApi, mCompositeSubscription, "getBookSearch", 0);
                    }

                    @Override
                    public void onFinish() {
                        mView.complete();
                    }

                    @Override
                    public void noNetWork() {

                    }
                });
        addSubscrebe(rxSubscription);
    }

    /**
     * Records the searched keyword on the server. On success the view gets nothing beyond the
     * dialog and complete calls.
     */
    public void setSearchRecord(String keyword) {
        Subscription rxSubscription = bookApi.setSearchRecord(keyword)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .subscribe(new NetSubscription<BaseResponse>() {
                    @Override
                    public void onStart() {
                        mView.showDialog();
                    }

                    @Override
                    public void onSuccess(BaseResponse m) {
                        ActionBuryManager.reportApiAction(bookApi, mCompositeSubscription, "setSearchRecord", 1);
                    }

                    @Override
                    public void onFail(String message) {
                        ToastUtils.showSingleToast(message);
                        ActionBuryManager.reportApiAction(bookApi, mCompositeSubscription, "setSearchRecord", 0);
                    }

                    @Override
                    public void onFinish() {
                        mView.complete();
                    }

                    @Override
                    public void noNetWork() {

                    }
                });
        addSubscrebe(rxSubscription);
    }

    /**
     * Fetches suggestion words for the partial key. Unlike the other methods, its onStart and
     * onFinish are empty, so it neither opens the loading dialog nor calls complete.
     */
    public void getSearchWords(String key) {
        Subscription rxSubscription = bookApi.getSearchWords(key)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .subscribe(new NetSubscription<BaseResponse<List<String>>>() {

                    @Override
                    public void onSuccess(BaseResponse<List<String>> m) {
                        // Logs the whole response at error level before the data is passed to
                        // showSearchWords.
                        AppLog.e(TAG, m.toString());
                        mView.showSearchWords(m.getData());
                        ActionBuryManager.reportApiAction(bookApi, mCompositeSubscription, "getSearchWords", 1);
                    }

                    @Override
                    public void onFail(String message) {
                        ToastUtils.showSingleToast(message);
                        ActionBuryManager.reportApiAction(bookApi, mCompositeSubscription, "getSearchWords", 0);
                    }

                    @Override
                    public void noNetWork() {

                    }

                    @Override
                    public void onFinish() {

                    }

                    @Override
                    public void onStart() {

                    }
                });
        addSubscrebe(rxSubscription);
    }
}
