/*
 * Loads a user's account binding state and pushes it to the account-manager view. getBindingState
 * runs the BookApi call on the io scheduler, delivers results on the Android main thread, and
 * registers the subscription through addSubscrebe. The NetSubscription callbacks show a dialog at
 * start, refresh the view when data arrives, toast failures, report code 1 or 0 to
 * ActionBuryManager, and call complete at finish.
 */
package com.fenvora.qynovels.ui.mine.presenter;

import com.fenvora.qynovels.api.BookApi;
import com.fenvora.qynovels.base.BaseResponse;
import com.fenvora.qynovels.base.NetSubscription;
import com.fenvora.qynovels.base.RxPresenter;
import com.fenvora.qynovels.manager.ActionBuryManager;
import com.fenvora.qynovels.ui.mine.bean.AccountManagerBean;
import com.fenvora.qynovels.ui.mine.contract.AccountManagerContract;
import com.fenvora.qynovels.utils.ToastUtils;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class AccountManagerPresenter extends RxPresenter<AccountManagerContract.View> implements AccountManagerContract.Presenter<AccountManagerContract.View> {

    private BookApi bookApi;

    @Inject
    public AccountManagerPresenter(BookApi bookApi) {
        this.bookApi = bookApi;
    }

    /**
     * userId is passed straight to bookApi.getBindingState, and no check on it is made here.
     */
    public void getBindingState(String userId) {
        addSubscrebe(bookApi.getBindingState(userId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .subscribe(new NetSubscription<BaseResponse<AccountManagerBean>>() {
                    @Override
                    public void onStart() {
                        mView.showDialog();
                    }

                    @Override
                    public void onSuccess(BaseResponse<AccountManagerBean> result) {
                        // A response with null data neither refreshes the view nor reports an
                        // action, so only a non-null payload is logged as success with code 1.
                        if(result.getData() != null) {
                            mView.refreshAccountManagerUI(result.getData());
                            ActionBuryManager.reportApiAction(bookApi, mCompositeSubscription, "getBindingState", 1);
                        }
                    }
                    @Override
                    public void onFail(String msg) {
                        ToastUtils.showSingleToast(msg);
                        // A failure reports code 0 under the same action name, after the error
                        // message has been toasted.
                        ActionBuryManager.reportApiAction(bookApi, mCompositeSubscription, "getBindingState", 0);
                    }

                    @Override
                    public void onFinish() {
                        mView.complete();
                    }

                    // When there is no network, this handler does nothing: no toast is shown and
                    // no report is sent from here.
                    @Override
                    public void noNetWork() {
                    }
                }));
    }
}
