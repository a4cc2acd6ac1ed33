/*
 * Loads the book list under one category for the see-more screen and passes it to a
 * SeeMoreHumanContract view. Its single method runs the BookApi request on the io scheduler and
 * handles results on the Android main thread through a NetSubscription registered with
 * addSubscrebe. Success and failure are each reported to ActionBuryManager, and failures are also
 * shown as a toast.
 */
package com.fenvora.qynovels.ui.bookstack.presenter;

import com.fenvora.qynovels.api.BookApi;
import com.fenvora.qynovels.base.BaseResponse;
import com.fenvora.qynovels.base.NetSubscription;
import com.fenvora.qynovels.base.RxPresenter;
import com.fenvora.qynovels.manager.ActionBuryManager;
import com.fenvora.qynovels.ui.bookstack.bean.BookStackItemBookBean;
import com.fenvora.qynovels.ui.bookstack.contract.SeeMoreHumanContract;
import com.fenvora.qynovels.utils.ToastUtils;

import java.util.List;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 *  标题: 查看更多-明星作品
 */

public class SeeMoreHumanBooksPresenter extends RxPresenter<SeeMoreHumanContract.View> implements SeeMoreHumanContract.Presenter<SeeMoreHumanContract.View> {

    /**
     * BookApi from the constructor, used for the request and for both reports.
     */
    private BookApi bookApi;

    @Inject
    public SeeMoreHumanBooksPresenter(BookApi bookApi) {
        this.bookApi = bookApi;
    }

    /**
     * TODO: 【点】查看更多 明星列表 每时分类下二级列表
     */
    @Override
    public void getListSelectHumanMoreList(int classId) {
        // classId is turned into text before sending, so 15 goes out as "15".
        addSubscrebe(bookApi.getSeeMoreSelectHumanBooks(String.valueOf(classId)).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io())
                .subscribe(new NetSubscription<BaseResponse<List<BookStackItemBookBean>>>() {
                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onSuccess(BaseResponse<List<BookStackItemBookBean>> result) {
                        // The response data goes to the view unchecked, so null or an empty list
                        // reaches showBookList as is.
                        mView.showBookList(result.getData());
                        //TODO: 统计-接口上报
                        ActionBuryManager.reportApiAction(bookApi,mCompositeSubscription,"getClassListBooks", 1);
                    }

                    @Override
                    public void onFail(String message) {
                        ToastUtils.showSingleToast(message);
                        //TODO: 统计-接口上报
                        ActionBuryManager.reportApiAction(bookApi,mCompositeSubscription,"getClassListBooks", 0);
                    }

                    @Override
                    public void onFinish() {
                        // The view's complete() is called on finish; no dialog is shown at start
                        // and noNetWork does nothing, so in that case this class makes no call to
                        // the view.
                        mView.complete();
                    }

                    @Override
                    public void noNetWork() {

                    }
                }));
    }
}
