/*
 * Handles invitation data for the invite view: it fetches invitation info and binds an invitation
 * code, both using the stored user token. Each call subscribes on io, observes on the main thread,
 * also unsubscribes on io, and registers through addSubscrebe. getInvitationInfo only signals
 * complete to the view when it finishes. bindingInvitationCode uses NetSubscription2 and hands the
 * whole response to the view on success. On failure it toasts the error message.
 */
package com.fenvora.qynovels.ui.welfare.presenter;

import android.content.Context;

import com.fenvora.qynovels.api.BookApi;
import com.fenvora.qynovels.base.BaseResponse;
import com.fenvora.qynovels.base.NetSubscription;
import com.fenvora.qynovels.base.NetSubscription2;
import com.fenvora.qynovels.base.RxPresenter;
import com.fenvora.qynovels.manager.UserManager;
import com.fenvora.qynovels.ui.welfare.bean.BindingCodeBean;
import com.fenvora.qynovels.ui.welfare.bean.DailyInvitationBean;
import com.fenvora.qynovels.ui.welfare.contrct.InviteContract;
import com.fenvora.qynovels.utils.ToastUtils;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class InvitePresenter extends RxPresenter<InviteContract.View> implements InviteContract.Presenter<InviteContract.View> {

    private BookApi mBookApi;

    @Inject
    public InvitePresenter(BookApi bookApi) {
        mBookApi = bookApi;
    }

    public void getInvitationInfo(Context context) {
        String token= UserManager.getInstance().getToken(context);
       // observeOn is written before subscribeOn. subscribeOn still moves the request onto io
       // wherever it sits in the chain, while observeOn sends the callbacks to the main thread.
       addSubscrebe(mBookApi.getInvitationInfo(token)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .subscribe(new NetSubscription<BaseResponse<DailyInvitationBean>>() {
                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onSuccess(BaseResponse<DailyInvitationBean> response) {

                    }

                    @Override
                    public void onFail(String errorMsg) {

                    }

                    @Override
                    public void onFinish() {
                        mView.complete();
                    }

                    @Override
                    public void noNetWork() {

                    }
                })
       );
    }

    /**
     * The code is sent exactly as given, with no trimming or empty check before the request.
     */
    public void bindingInvitationCode(Context context, String code) {
        String token= UserManager.getInstance().getToken(context);
        addSubscrebe(mBookApi.bindingInvitationCode(token, code)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .subscribe(new NetSubscription2<BaseResponse<BindingCodeBean>>() {

                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onSuccess(BaseResponse<BindingCodeBean> response) {
                        // The full BaseResponse goes to the view, not just getData(), so the view
                        // can read response fields beside the BindingCodeBean.
                        mView.bindingCodeBack(response);
                    }

                    @Override
                    public void onFail(String errorMsg) {
                        // The failure text is shown directly as a short toast, and no view method
                        // is called for the error.
                        ToastUtils.showShort(errorMsg);
                    }

                    @Override
                    public void onFinish() {
                        mView.complete();
                    }

                    @Override
                    public void noNetWork() {

                    }
                })
        );
    }
}
