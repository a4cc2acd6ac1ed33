/*
 * Loads one page of the light-reading book list from BookApi and hands it to the attached view.
 * The request runs on an io thread and its callbacks run on the main thread. The outcome is
 * reported to ActionBuryManager with 1 or 0, and the view's complete() is called from onFinish.
 */
package com.fenvora.qynovels.ui.bookstack.presenter;

import com.fenvora.qynovels.api.BookApi;
import com.fenvora.qynovels.base.BaseResponse;
import com.fenvora.qynovels.base.NetSubscription;
import com.fenvora.qynovels.base.RxPresenter;
import com.fenvora.qynovels.manager.ActionBuryManager;
import com.fenvora.qynovels.ui.bookstack.bean.BookStackItemBookBean;
import com.fenvora.qynovels.ui.bookstack.contract.SoftReadContract;
import com.fenvora.qynovels.utils.AppLog;

import java.util.List;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SoftReadPresenter extends RxPresenter<SoftReadContract.View> implements SoftReadContract.Presenter<SoftReadContract.View> {

    private BookApi bookApi;

    @Inject
    public SoftReadPresenter(BookApi bookApi) {
        this.bookApi = bookApi;
    }

    /**
     * 获取轻读书单列表
     * @param pager
     */
    public void getLightBookList(int pager) {
        // Logs the requested page under TAG before the request is built.
        AppLog.e(TAG,String.valueOf(pager));
        // The page number is sent as given. This presenter keeps no paging state, so the caller
        // tracks which page comes next.
        addSubscrebe(bookApi.getLightBookList(pager).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io())
                .subscribe(new NetSubscription<BaseResponse<List<BookStackItemBookBean>>>() {
                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onSuccess(BaseResponse<List<BookStackItemBookBean>> data) {
                        mView.RefreshLightBookList(data.getData());
                        ActionBuryManager.reportApiAction(bookApi,mCompositeSubscription,
                                "getLightBookList", 1);
                    }

                    // Failure is only reported; the view gets no error call, only complete() from
                    // onFinish.
                    @Override
                    public void onFail(String message) {
                        ActionBuryManager.reportApiAction(bookApi,mCompositeSubscription,
                                "getLightBookList", 0);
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
