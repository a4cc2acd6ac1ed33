/*
 * Loads the banner list and the user's gold amount for the free-ad view through BookApi. Both
 * methods follow the same pattern: show a dialog on start, run the request on the io scheduler,
 * deliver results on the main thread, and call complete on finish. Each subscription is added to
 * the base presenter's composite. A success pushes data to the view and reports the action with 1.
 * A failure only reports 0 and leaves the view as it was.
 */
package com.fenvora.qynovels.ui.welfare.presenter;

import android.content.Context;

import com.fenvora.qynovels.api.BookApi;
import com.fenvora.qynovels.base.BaseResponse;
import com.fenvora.qynovels.base.NetSubscription;
import com.fenvora.qynovels.base.RxPresenter;
import com.fenvora.qynovels.manager.ActionBuryManager;
import com.fenvora.qynovels.manager.UserManager;
import com.fenvora.qynovels.ui.welfare.bean.BannerItemBean;
import com.fenvora.qynovels.ui.welfare.contrct.FreeAdContract;

import java.util.List;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class FreeAdPresenter extends RxPresenter<FreeAdContract.View> implements FreeAdContract.Presenter<FreeAdContract.View> {

    private BookApi mBookApi;

    @Inject
    public FreeAdPresenter(BookApi bookApi) {
        mBookApi = bookApi;
    }

    /**
     * Unlike getGoldAmount, this request takes no context and sends no token.
     */
    public void getBanner() {
        addSubscrebe(mBookApi.getBanner()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetSubscription<BaseResponse<List<BannerItemBean>>>() {

                    @Override
                    public void onStart() {
                        mView.showDialog();
                    }

                    @Override
                    public void onSuccess(BaseResponse<List<BannerItemBean>> response) {
                        // getData() is passed through as is, so an empty or null list reaches
                        // refreshBannerUI unchecked.
                        mView.refreshBannerUI(response.getData());
                        ActionBuryManager.reportApiAction(mBookApi,mCompositeSubscription,"getBanner",1);
                    }

                    @Override
                    public void onFail(String errorMsg) {
                        ActionBuryManager.reportApiAction(mBookApi,mCompositeSubscription,"getBanner",0);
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

    public void getGoldAmount(Context context) {
        String token= UserManager.getInstance().getToken(context);
        addSubscrebe(mBookApi.getGoldAmount(token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetSubscription<BaseResponse<Integer>>() {

                    @Override
                    public void onStart() {
                        mView.showDialog();
                    }

                    @Override
                    public void onSuccess(BaseResponse<Integer> response) {
                        // The Integer is handed to resetGoldAmount without unboxing here, so a
                        // null data field is passed on as null.
                        mView.resetGoldAmount(response.getData());

                        // This call is reported under the name getUserIntegral rather than
                        // getGoldAmount, so its report entries carry that name.
                        ActionBuryManager.reportApiAction(mBookApi,mCompositeSubscription,"getUserIntegral",1);
                    }

                    @Override
                    public void onFail(String errorMsg) {

                        ActionBuryManager.reportApiAction(mBookApi,mCompositeSubscription,"getUserIntegral",0);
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
