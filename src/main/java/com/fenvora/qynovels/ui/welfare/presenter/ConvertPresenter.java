/*
 * Sends an id with a name, phone, address and remark to the server and reports the outcome to the
 * convert view. setIntegralInfo reads the stored token and issues the BookApi call on the io
 * scheduler. Callbacks are delivered on the Android main thread. The subscription is registered
 * through addSubscrebe so the base presenter holds it. On success the view hears convertSuccess
 * and on failure showError, and each path sends an action report marked 1 or 0.
 */
package com.fenvora.qynovels.ui.welfare.presenter;

import android.content.Context;

import com.fenvora.qynovels.api.BookApi;
import com.fenvora.qynovels.base.BaseResponse;
import com.fenvora.qynovels.base.NetSubscription;
import com.fenvora.qynovels.base.RxPresenter;
import com.fenvora.qynovels.manager.ActionBuryManager;
import com.fenvora.qynovels.manager.UserManager;
import com.fenvora.qynovels.ui.welfare.contrct.ConvertContract;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ConvertPresenter extends RxPresenter<ConvertContract.View> implements ConvertContract.Presenter<ConvertContract.View> {

    private BookApi mBookApi;
    @Inject
    public ConvertPresenter(BookApi bookApi) {
        mBookApi = bookApi;
    }

    @Override
    public void setIntegralInfo(Context context,String id, String name,String phone,String address,String remark) {
        String token=UserManager.getInstance().getToken(context);
        addSubscrebe(mBookApi.setIntegralInfo(token,id, name,phone,address,remark)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetSubscription<BaseResponse>() {

                    @Override
                    public void onStart() {
                        // The view opens its dialog in onStart, before the request result arrives,
                        // and onFinish below calls complete.
                        mView.showDialog();
                    }

                    @Override
                    public void onSuccess(BaseResponse response) {
                        mView.convertSuccess();
                        // The report is added to the same composite subscription, so it is held
                        // alongside the request itself.
                        ActionBuryManager.reportApiAction(mBookApi,mCompositeSubscription,"setIntegralInfo",1);
                    }

                    @Override
                    public void onFail(String errorMsg) {
                        mView.showError();
                        ActionBuryManager.reportApiAction(mBookApi,mCompositeSubscription,"setIntegralInfo",0);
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
