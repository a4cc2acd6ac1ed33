/*
 * Loads and deletes bookmarks over BookApi and pushes the results into a BookMarkContract.View.
 * Each of the three requests sends the current user token from UserManager, runs on the io
 * scheduler, delivers its callbacks on the Android main thread and is registered through
 * addSubscrebe. Success and failure go to matching view methods. Each outcome is also reported
 * through ActionBuryManager with an action name and a status, and onFinish calls mView.complete().
 */
package com.fenvora.qynovels.ui.bookmark.mvp;

import com.fenvora.qynovels.ReaderApplication;
import com.fenvora.qynovels.api.BookApi;
import com.fenvora.qynovels.base.BaseResponse;
import com.fenvora.qynovels.base.NetSubscription;
import com.fenvora.qynovels.base.RxPresenter;
import com.fenvora.qynovels.manager.ActionBuryManager;
import com.fenvora.qynovels.manager.UserManager;
import com.fenvora.qynovels.ui.bookmark.mvp.model.response.BookMarkItemBean;
import com.fenvora.qynovels.utils.ToastUtils;

import java.util.List;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 书签界面
 */
public class BookMarkPresenter extends RxPresenter<BookMarkContract.View> implements BookMarkContract.Presenter<BookMarkContract.View> {

    /**
     * 访问网络
     */
    private BookApi mBookApi;

    /**
     * Only BookApi is needed here; the view is reached through mView, inherited from RxPresenter.
     */
    @Inject
    public BookMarkPresenter(BookApi bookApi) {
        this.mBookApi = bookApi;
    }

    /**
     * 请求数据
     */
    public void getBookMarkList() {
        // observeOn the main thread lets the callbacks touch the view directly, while subscribeOn
        // and unsubscribeOn keep the network call and its teardown on io threads.
        addSubscrebe(mBookApi.getAllBookMarkList(UserManager.getInstance().getToken(ReaderApplication.getsInstance()))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .subscribe(new NetSubscription<BaseResponse<List<List<BookMarkItemBean>>>>() {
                    @Override
                    public void onSuccess(BaseResponse<List<List<BookMarkItemBean>>> data) {
                        // The response body is a list of groups, each a list of bookmarks,
                        // matching what BookMarkAdapter binds per row.
                        mView.refreshBookMarkUI(data.getData());
                        // This report passes the server's response code as the status, while the
                        // failure path reports 0.
                        ActionBuryManager.reportApiAction(mBookApi,mCompositeSubscription,
                                "getAllMarks",data.getCode());
                    }

                    @Override
                    public void onFail(String message) {
                        mView.onBookMarkFail(message);
                        ActionBuryManager.reportApiAction(mBookApi,mCompositeSubscription,
                                "getAllMarks",0);
                    }

                    @Override
                    public void onStart() {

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
     * 删除书签
     * @param bookMarkItemBean 需要删除的列表
     */
    public void deleteBookMark(BookMarkItemBean bookMarkItemBean) {
        // Only the bookmark id is sent; the whole bean is kept for the success callback.
        addSubscrebe(mBookApi.deleteBookMarkList(UserManager.getInstance().getToken(ReaderApplication.getsInstance()),bookMarkItemBean.getId())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .subscribe(new NetSubscription<BaseResponse>() {
                    @Override
                    public void onSuccess(BaseResponse data) {
                        // The view gets back the same bean it asked to delete, not data from the
                        // response, so it can remove that exact object from its list.
                        mView.deleteBookMark(bookMarkItemBean);
                        ActionBuryManager.reportApiAction(mBookApi,mCompositeSubscription,
                                "delMarks",1);
                    }

                    @Override
                    public void onFail(String message) {
                        // A failed delete is shown as a toast instead of going to onBookMarkFail,
                        // so the view's error handling is not triggered.
                        ToastUtils.showSingleToast(message);
                        ActionBuryManager.reportApiAction(mBookApi,mCompositeSubscription,
                                "delMarks",0);
                    }

                    @Override
                    public void onStart() {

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
     * 更多书签界面数据请求
     * @param bookId  书籍ID
     */
    public void getMoreBookMars(String bookId) {
        // Fetches the bookmarks of one book for the more screen; the result is a flat list, one
        // bookmark per row.
        addSubscrebe(mBookApi.getMoreMarks(UserManager.getInstance().getToken(ReaderApplication.getsInstance()),bookId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .subscribe(new NetSubscription<BaseResponse<List<BookMarkItemBean>>>() {
                    @Override
                    public void onSuccess(BaseResponse<List<BookMarkItemBean>> data) {
                        mView.refreshMoreBookMarkUI(data.getData());
                        // Success reports status 1 and failure reports 0, here and for deletes.
                        ActionBuryManager.reportApiAction(mBookApi,mCompositeSubscription,
                                "getMoreMarks",1);
                    }

                    @Override
                    public void onFail(String message) {
                        // Both list requests share onBookMarkFail, so the view cannot tell from
                        // this call which list failed.
                        mView.onBookMarkFail(message);
                        ActionBuryManager.reportApiAction(mBookApi,mCompositeSubscription,
                                "getMoreMarks",0);
                    }

                    @Override
                    public void onStart() {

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
