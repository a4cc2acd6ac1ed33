/*
 * Loads the new-release book list for one gender and page and hands it to a NewBookContract view.
 * Its single method builds an RxJava chain: the BookApi call runs on the io scheduler, and results
 * are delivered on the Android main thread to a NetSubscription registered through addSubscrebe.
 * Each success or failure is also reported to ActionBuryManager.
 */
package com.fenvora.qynovels.ui.bookstack.presenter;

import com.fenvora.qynovels.api.BookApi;
import com.fenvora.qynovels.base.BaseResponse;
import com.fenvora.qynovels.base.NetSubscription;
import com.fenvora.qynovels.base.RxPresenter;
import com.fenvora.qynovels.manager.ActionBuryManager;
import com.fenvora.qynovels.ui.bookstack.bean.BookStackItemBookBean;
import com.fenvora.qynovels.ui.bookstack.contract.NewBookContract;
import com.fenvora.qynovels.utils.ToastUtils;

import java.util.List;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 标题: 新书上架 业务实现层
 */

public class NewBookPresenter extends RxPresenter<NewBookContract.View> implements NewBookContract.Presenter<NewBookContract.View> {

    /**
     * BookApi from the constructor; it serves both the list request and the success and failure
     * reports.
     */
    private BookApi bookApi;

    @Inject
    public NewBookPresenter(BookApi bookApi){
        this.bookApi = bookApi;
    }

    /**
     * TODO: 【新书上架】的接口
     * 根据性别获取新书列表
     */
    @Override
    public void getListBookByGender(int gender,int page) {
        // page is sent as text, so page 2 goes out as "2", while gender is passed as the int
        // given; the callbacks dereference mView, so a view must be attached when they run.
        addSubscrebe(bookApi.getListBookByGender(gender,String.valueOf(page)).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io())
                .subscribe(new NetSubscription<BaseResponse<List<BookStackItemBookBean>>>() {
                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onSuccess(BaseResponse<List<BookStackItemBookBean>> result) {
                        // result.getData() is passed on unchecked, so the view receives whatever
                        // the response holds, including null or an empty list.
                        mView.showListBookByGender(result.getData());
                        //TODO: 统计-接口上报
                        ActionBuryManager.reportApiAction(bookApi,mCompositeSubscription,"getLatestBookList", 1);
                    }

                    @Override
                    public void onFail(String message) {
                        ToastUtils.showSingleToast(message);
                        //TODO: 统计-接口上报
                        ActionBuryManager.reportApiAction(bookApi,mCompositeSubscription,"getLatestBookList", 0);
                    }

                    @Override
                    public void onFinish() {
                        // The view's complete() is the only view call in the finish path; onStart
                        // shows nothing and noNetWork does nothing in this presenter.
                        mView.complete();
                    }

                    @Override
                    public void noNetWork() {

                    }
                }));
    }
}
