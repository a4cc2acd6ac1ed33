/*
 * Drives a withdrawal screen: each public method reads the user token through the given context,
 * sends one BookApi request on an io thread and delivers the result to the view contract on the
 * main thread. Every request goes through RetryWithDelay, is registered with addSubscrebe, and is
 * reported to ActionBuryManager with a label plus 1 for success or 0 for failure. The
 * bound-account list, award info and bonus info feed view display methods, while
 * submitExchangeBonus sends an exchange and shows the server's message. The only state is the
 * injected BookApi; calls can come in any order.
 */
package com.fenvora.qynovels.ui.welfare.presenter;

import android.content.Context;

import com.fenvora.qynovels.api.BookApi;
import com.fenvora.qynovels.base.BaseResponse;
import com.fenvora.qynovels.base.NetSubscription;
import com.fenvora.qynovels.base.RxPresenter;
import com.fenvora.qynovels.manager.ActionBuryManager;
import com.fenvora.qynovels.manager.UserManager;
import com.fenvora.qynovels.ui.welfare.bean.BonusInfoBean;
import com.fenvora.qynovels.ui.welfare.bean.UserAwardBean;
import com.fenvora.qynovels.ui.welfare.bean.UserBindingZhifubaoBean;
import com.fenvora.qynovels.ui.welfare.contrct.WithDrawContract;
import com.fenvora.qynovels.utils.AppLog;
import com.fenvora.qynovels.utils.ToastUtils;

import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class WithDrawPresenter extends RxPresenter<WithDrawContract.View> implements WithDrawContract.Presenter<WithDrawContract.View> {

    /**
     * The injected API, used for the screen's own requests and also passed to ActionBuryManager
     * for its success and failure reports.
     */
    private BookApi mBookApi;


    /**
     * Constructor injection; WithDrawPresenter_Factory calls this with the BookApi from its
     * provider.
     */
    @Inject
    public WithDrawPresenter(BookApi bookApi) {
        mBookApi = bookApi;
    }


    /**
     * Loads the accounts bound to the user and hands the list to resetZhifubaoAccount; on failure
     * the view gets no call, only a log line and a 0 report.
     */
    public void showUserBinding(Context context) {
        String token = UserManager.getInstance().getToken(context);
        // RetryWithDelay(1, 2) allows one retry after a two-second delay; subscribeOn puts the
        // request on an io thread and observeOn moves the callbacks to the main thread so they can
        // touch the view.
        addSubscrebe(mBookApi.showUserBinding(token)
                .retryWhen(new RetryWithDelay(1, 2))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetSubscription<BaseResponse<List<UserBindingZhifubaoBean>>>() {
                    @Override
                    public void onSuccess(BaseResponse<List<UserBindingZhifubaoBean>> bean) {
                        mView.resetZhifubaoAccount(bean.getData());
                        // The label repeats the method name, so reports from different requests
                        // can be told apart; onFail sends the same label with 0.
                        ActionBuryManager.reportApiAction(mBookApi, mCompositeSubscription, "showUserBinding", 1);
                    }

                    @Override
                    public void onFail(String errorMsg) {
                        AppLog.e(errorMsg);
                        ActionBuryManager.reportApiAction(mBookApi, mCompositeSubscription, "showUserBinding", 0);
                    }

                    @Override
                    public void onStart() {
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
     * Sends the token, account and bonusNum to the exchange endpoint; showDialog is called from
     * onStart and complete from onFinish, and the server's message goes to submitBack on success.
     */
    public void submitExchangeBonus(Context context, String alipayAccount, int bonusNum) {
        String token = UserManager.getInstance().getToken(context);
        addSubscrebe(mBookApi.submitExchangeBonus(token, alipayAccount, bonusNum)
                .retryWhen(new RetryWithDelay(1, 2))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetSubscription<BaseResponse>() {


                    @Override
                    public void onStart() {
                        mView.showDialog();
                    }

                    @Override
                    public void onSuccess(BaseResponse bean) {
                        mView.submitBack(bean.getMessage());
                        ActionBuryManager.reportApiAction(mBookApi, mCompositeSubscription, "submitExchangeBonus", 1);
                    }

                    @Override
                    public void onFail(String errorMsg) {
                        AppLog.e(errorMsg);
                        // The error text goes to both the log and a long toast, so the user sees
                        // it even though the view has no failure callback.
                        ToastUtils.showLong(errorMsg);

                        ActionBuryManager.reportApiAction(mBookApi, mCompositeSubscription, "submitExchangeBonus", 0);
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
     * Requests award info for the given type and passes it to showUserAwardInfo; a failure is only
     * reported with 0, without a log line or toast.
     */
    public void getUserAward(Context context, int type) {
        String token = UserManager.getInstance().getToken(context);
        addSubscrebe(mBookApi.getUserAward(token, type)
                .retryWhen(new RetryWithDelay(1, 2))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetSubscription<BaseResponse<UserAwardBean>>() {
                    @Override
                    public void onSuccess(BaseResponse<UserAwardBean> bean) {
                        mView.showUserAwardInfo(bean.getData());
                        ActionBuryManager.reportApiAction(mBookApi, mCompositeSubscription, "getUserAward", 1);
                    }

                    @Override
                    public void onFail(String errorMsg) {
                        ActionBuryManager.reportApiAction(mBookApi, mCompositeSubscription, "getUserAward", 0);
                    }

                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onFinish() {
                        // complete is called from onFinish here as in the bonus request, giving
                        // the view one place to end its loading state.
                        mView.complete();
                    }

                    @Override
                    public void noNetWork() {

                    }
                }));
    }

    /**
     * Same shape as getUserAward but takes no type, and passes the result to showBonusInfo
     * instead.
     */
    public void getExchangeBonusInfo(Context context) {
        String token = UserManager.getInstance().getToken(context);
        addSubscrebe(mBookApi.getExchangeBonusInfo(token).retryWhen(new RetryWithDelay(1, 2))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetSubscription<BaseResponse<BonusInfoBean>>() {
                    @Override
                    public void onSuccess(BaseResponse<BonusInfoBean> bean) {
                        mView.showBonusInfo(bean.getData());
                        ActionBuryManager.reportApiAction(mBookApi, mCompositeSubscription, "getExchangeBonusInfo", 1);
                    }

                    @Override
                    public void onFail(String errorMsg) {
                        ActionBuryManager.reportApiAction(mBookApi, mCompositeSubscription, "getExchangeBonusInfo", 0);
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
