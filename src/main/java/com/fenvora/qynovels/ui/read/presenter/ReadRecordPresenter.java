/*
 * Handles two actions on reading records through BookApi: deleting a book's record and adding a
 * record's book to the shelf. Both take the user token from UserManager for the given Context, run
 * on the io scheduler, deliver on the main thread and are registered with addSubscrebe. Each
 * result is reported to ActionBuryManager under an action name, with 1 for success and 0 for
 * failure.
 */
package com.fenvora.qynovels.ui.read.presenter;

import android.content.Context;

import com.fenvora.qynovels.api.BookApi;
import com.fenvora.qynovels.base.BaseResponse;
import com.fenvora.qynovels.base.NetSubscription;
import com.fenvora.qynovels.base.RxPresenter;
import com.fenvora.qynovels.manager.ActionBuryManager;
import com.fenvora.qynovels.manager.UserManager;
import com.fenvora.qynovels.ui.read.bean.ReadRecordShowBean;
import com.fenvora.qynovels.ui.read.contract.ReadRecordContract;
import com.fenvora.qynovels.utils.AppLog;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ReadRecordPresenter extends RxPresenter<ReadRecordContract.View> implements ReadRecordContract.Presenter<ReadRecordContract.View> {
    private BookApi mBookApi;

    @Inject
    public ReadRecordPresenter(BookApi bookApi){
        this.mBookApi = bookApi;
    }

    @Override
    public void getRecord() {

    }

    /**
     * Deletes the record for bookId. The view gets showDialog in onStart, gets deleteRecordBack
     * with the same bookId on success, gets showError on failure and gets complete in onFinish.
     * bookId is final so the anonymous subscriber can read it.
     */
    public void delectRecord(Context context, final String bookId) {

        AppLog.e(TAG, bookId);
        addSubscrebe(mBookApi.deleteRecord(UserManager.getInstance().getToken(context), bookId)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetSubscription<BaseResponse>() {
                    @Override
                    public void onStart() {
                        mView.showDialog();
                    }

                    @Override
                    public void onSuccess(BaseResponse data) {
                        mView.deleteRecordBack(bookId);
                        ActionBuryManager.reportApiAction(mBookApi, mCompositeSubscription, "delRecord", 1);
                    }

                    @Override
                    public void onFail(String error) {
                        mView.showError();
                        ActionBuryManager.reportApiAction(mBookApi, mCompositeSubscription, "delRecord", 0);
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
     * Adds the book in data to the shelf by calling modifyBooksShelf with true, and takes the book
     * id from data.getBookId(). RecommendPresenter calls the same endpoint with false to remove
     * books. Only the analytics report reacts to the result, and the view is not called.
     */
    public void joinBookRecommend(Context context, int type, ReadRecordShowBean data) {
        String[] bookIds = new String[1];
        bookIds[0] = data.getBookId();
        addSubscrebe(mBookApi.modifyBooksShelf(UserManager.getInstance().getToken(context), data.getBookId(), true)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .subscribe(new NetSubscription<BaseResponse>() {
                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onSuccess(BaseResponse data) {
                        ActionBuryManager.reportApiAction(mBookApi, mCompositeSubscription, "modifyBooksShelf", 1);
                    }

                    @Override
                    public void onFail(String error) {
                        ActionBuryManager.reportApiAction(mBookApi, mCompositeSubscription, "modifyBooksShelf", 0);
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
