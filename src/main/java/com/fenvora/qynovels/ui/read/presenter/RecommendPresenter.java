/*
 * Serves the bookshelf view. It loads sign-in state, shelf books, banner groups and bookcase ads
 * from BookApi, and it removes the selected books from the shelf. Each method builds one Rx
 * request that runs on the io scheduler, delivers on the main thread and is registered with
 * addSubscrebe, so results reach mView only through the subscriber callbacks. Every request except
 * the banner request is reported to ActionBuryManager with 1 or 0. The banner request sends no
 * report and shows its failures as a toast.
 */
package com.fenvora.qynovels.ui.read.presenter;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.fenvora.qynovels.ReaderApplication;
import com.fenvora.qynovels.api.BookApi;
import com.fenvora.qynovels.base.BaseResponse;
import com.fenvora.qynovels.base.NetSubscription;
import com.fenvora.qynovels.base.NetSubscription2;
import com.fenvora.qynovels.base.RxPresenter;
import com.fenvora.qynovels.manager.ActionBuryManager;
import com.fenvora.qynovels.manager.UserManager;
import com.fenvora.qynovels.ui.bookstack.bean.BookCaseAdsBean;
import com.fenvora.qynovels.ui.read.bean.BookRecommendBannerBean;
import com.fenvora.qynovels.ui.read.bean.UserBookRecommendBean;
import com.fenvora.qynovels.ui.read.contract.RecommendContract;
import com.fenvora.qynovels.ui.welfare.bean.SignStateBean;
import com.fenvora.qynovels.utils.ToastUtils;

import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class RecommendPresenter extends RxPresenter<RecommendContract.View> implements RecommendContract.Presenter<RecommendContract.View> {
    private BookApi bookApi;
    private Context mContext;

    @Inject
    public RecommendPresenter(Context context, BookApi bookApi) {
        this.mContext = context;
        this.bookApi = bookApi;
    }

    /**
     * Loads the sign-in state with the token for context and passes it to resetSignDays. retryWhen
     * with RetryWithDelay(1,2) re-subscribes to the request after an error before the error
     * reaches the subscriber. NetSubscription2 hands onSuccess a SignStateBean directly, where the
     * other requests here get a BaseResponse wrapper.
     */
    public void getSignState(Context context) {
        addSubscrebe(bookApi.getSignState(UserManager.getInstance().getToken(context))
                .retryWhen(new RetryWithDelay(1,2))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetSubscription2<SignStateBean>() {
                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onSuccess(SignStateBean data) {
                        mView.resetSignDays(data);
                        ActionBuryManager.reportApiAction(bookApi, mCompositeSubscription, "getSignState", 1);
                    }

                    @Override
                    public void onFail(String error) {
                        ActionBuryManager.reportApiAction(bookApi, mCompositeSubscription, "getSignState", 0);
                    }

                    @Override
                    public void onFinish() {

                    }

                    @Override
                    public void noNetWork() {

                    }
                }));
    }

    /**
     * Loads the shelf books for the user's token and passes the list inside the response unchanged
     * to getRecommendListSuccess. The view's complete callback is called from onFinish.
     */
    public void getRecommendList(Context context) {
        Log.d("getRecommendList", "getRecommendList");
        addSubscrebe(bookApi.getShelfBooks(UserManager.getInstance().getToken(context))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .subscribe(new NetSubscription<BaseResponse<List<UserBookRecommendBean>>>() {

                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onSuccess(BaseResponse<List<UserBookRecommendBean>> data) {
                        // data.getData() must not be null here. size() is called on it for this
                        // log before the view receives the list, so a null list would throw inside
                        // onSuccess.
                        Log.d("getRecommendList", "getRecommendList,onSuccess,data.size:"+data.getData().size());
                        mView.getRecommendListSuccess(data.getData());
                        ActionBuryManager.reportApiAction(bookApi, mCompositeSubscription, "getShelfBooks", 1);
                    }

                    @Override
                    public void onFail(String error) {
                        ActionBuryManager.reportApiAction(bookApi, mCompositeSubscription, "getShelfBooks", 0);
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
     * Fetches banners as a list of lists of BookRecommendBannerBean and hands that nested
     * structure unchanged to refreshBannerUI. On failure, the error text is shown through
     * ToastUtils.showSingleToast.
     */
    public void getBannerData() {
        addSubscrebe(bookApi.getRecommendBanner()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .subscribe(new NetSubscription<BaseResponse<List<List<BookRecommendBannerBean>>>>() {
                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onSuccess(BaseResponse<List<List<BookRecommendBannerBean>>> data) {
                        mView.refreshBannerUI(data.getData());
                    }

                    @Override
                    public void onFail(String error) {
                        ToastUtils.showSingleToast(error);
                    }

                    @Override
                    public void onFinish() {

                    }

                    @Override
                    public void noNetWork() {

                    }
                }));
    }

    /**
     * Removes every selected book in list from the shelf with a single modifyBooksShelf call using
     * false. On success, it passes the whole list, selected and unselected entries alike, to
     * deleteBookRecommendSuccess. list is final so the subscriber can read it.
     */
    public void deleteBookRecommend(final List<UserBookRecommendBean> list) {
        String bookIdList = "";
        // Builds a comma-separated id string, adding a comma only when bookIdList already holds
        // text, so no separator comes first. For example, selected ids A and C with B unselected
        // give "A" and then "A,C". If nothing is selected, the request is still sent with an empty
        // id string.
        for (UserBookRecommendBean bean : list) {
            if (bean.isSelected()) {
                String temp = TextUtils.isEmpty(bookIdList) ? "" : bookIdList +",";
                bookIdList = temp + bean.getBookId();
            }

        }
        // The token comes from the application instance returned by
        // ReaderApplication.getsInstance(), so this method needs no Context argument.
        addSubscrebe(bookApi.modifyBooksShelf(UserManager.getInstance().getToken(ReaderApplication.getsInstance()), bookIdList, false)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .subscribe(new NetSubscription<BaseResponse>() {
                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onSuccess(BaseResponse data) {
                        mView.deleteBookRecommendSuccess(list);
                        ActionBuryManager.reportApiAction(bookApi, mCompositeSubscription, "modifyBooksShelf", 1);
                    }

                    @Override
                    public void onFail(String error) {
                        ToastUtils.showSingleToast(error);
                        ActionBuryManager.reportApiAction(bookApi, mCompositeSubscription, "modifyBooksShelf", 0);
                    }

                    @Override
                    public void onFinish() {
                        // This removal path ends with deleteBookRecommendFinish, while the load
                        // path ends with complete.
                        mView.deleteBookRecommendFinish();
                    }

                    @Override
                    public void noNetWork() {

                    }
                }));
    }

    /**
     * Loads the bookcase ads and passes data.getData() to the view's getBookCaseAds. On failure,
     * the result is only reported, and nothing is shown to the user.
     */
    public void getBookCaseAds() {
        addSubscrebe(bookApi.getBookCaseAds()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .subscribe(new NetSubscription<BaseResponse<List<BookCaseAdsBean>>>() {
                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onSuccess(BaseResponse<List<BookCaseAdsBean>> data) {
                        mView.getBookCaseAds(data.getData());
                        ActionBuryManager.reportApiAction(bookApi, mCompositeSubscription, "getBookCaseAds", 1);
                    }

                    @Override
                    public void onFail(String error) {
                        ActionBuryManager.reportApiAction(bookApi, mCompositeSubscription, "getBookCaseAds", 0);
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
