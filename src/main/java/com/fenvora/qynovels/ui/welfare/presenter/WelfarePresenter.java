/*
 * Drives the welfare screen's network work: each method sends one BookApi request, most with the
 * user's token read from UserManager, and hands the result to the attached view. Every request
 * uses the same chain: one delayed retry, work on the io scheduler, callbacks on the Android main
 * thread, and registration through addSubscrebe. Most success and failure callbacks report the
 * call name with 1 or 0 through ActionBuryManager, sharing mCompositeSubscription with the
 * requests themselves. Task actions chain into each other: reportTask and getTaskAward both re-run
 * getUserTasks afterwards, so the view's task status list follows the change.
 */
package com.fenvora.qynovels.ui.welfare.presenter;

import android.content.Context;
import android.util.Log;

import com.fenvora.qynovels.api.BookApi;
import com.fenvora.qynovels.base.BaseResponse;
import com.fenvora.qynovels.base.NetSubscription;
import com.fenvora.qynovels.base.NetSubscription2;
import com.fenvora.qynovels.base.RxPresenter;
import com.fenvora.qynovels.bean.base.BaseEvent;
import com.fenvora.qynovels.manager.ActionBuryManager;
import com.fenvora.qynovels.manager.UserManager;
import com.fenvora.qynovels.ui.welfare.bean.DailyGoldCoinBean;
import com.fenvora.qynovels.ui.welfare.bean.DailyShareBean;
import com.fenvora.qynovels.ui.welfare.bean.ReadingStateBean;
import com.fenvora.qynovels.ui.welfare.bean.SignStateBean;
import com.fenvora.qynovels.ui.welfare.bean.TaskStatusBean;
import com.fenvora.qynovels.ui.welfare.bean.TasksInfoBean;
import com.fenvora.qynovels.ui.welfare.bean.UserAwardBean;
import com.fenvora.qynovels.ui.welfare.contrct.WelfareContract;
import com.fenvora.qynovels.utils.AppLog;
import com.fenvora.qynovels.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

import org.greenrobot.eventbus.EventBus;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * The type argument binds mView to WelfareContract.View, so every callback below can call the
 * view's refresh methods directly.
 */
public class WelfarePresenter extends RxPresenter<WelfareContract.View> implements WelfareContract.Presenter<WelfareContract.View> {

    /**
     * Used by every request below and also passed to ActionBuryManager, so the report calls go
     * through the same API instance; it is public and not final, so outside code can replace it.
     */
    public BookApi mBookApi;

    /**
     * Dagger builds the presenter through WelfarePresenter_Factory, which calls this constructor
     * first and injects members afterwards.
     */
    @Inject
    public WelfarePresenter(BookApi bookApi) {
        mBookApi = bookApi;
    }

    @Override
    public void getTaskList() {
        // RetryWithDelay(1, 2) resubscribes once, two seconds after the first error, so onFail
        // only sees an error that also hit the retry.
        addSubscrebe(mBookApi.getTaskInfos(2)
                .retryWhen(new RetryWithDelay(1, 2))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetSubscription<BaseResponse<List<TasksInfoBean>>>() {
                    @Override
                    public void onSuccess(BaseResponse<List<TasksInfoBean>> listBaseResponse) {
                        // No null or empty check is made on getData(); the view receives the list
                        // exactly as delivered.
                        mView.refreshTaskList(listBaseResponse.getData());
                        // The last argument marks the outcome: 1 here on success, 0 in onFail,
                        // under the same call name.
                        ActionBuryManager.reportApiAction(mBookApi, mCompositeSubscription,"getTaskInfos",1);
                    }

                    @Override
                    public void onFail(String errorMsg) {
                        // No view update on failure, so whatever list the view already shows stays
                        // as it was.
                        ActionBuryManager.reportApiAction(mBookApi, mCompositeSubscription,"getTaskInfos",0);
                    }

                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onFinish() {
                        // Ends the view's loading state; getSignRecord, getReadingState and
                        // getSignExternalAwawrd leave onFinish empty and so never call complete().
                        mView.complete();
                    }

                    @Override
                    public void noNetWork() {
                        // Without network, show a single empty placeholder task
                        TasksInfoBean taskInfo = new TasksInfoBean();
                        List<TasksInfoBean> data = new ArrayList<>();
                        data.add(taskInfo);
                        mView.refreshTaskList(data);
                    }
                }));
    }

    /**
     * Fetches completion status for one group of tasks; taskType is sent to the server and passed
     * back in refreshTaskStatus so the view knows which group the list belongs to. reportTask and
     * getTaskAward call it with taskInfo.isDaily() to refresh the group that held the changed
     * task. Unlike getTaskList, noNetWork does nothing here, so an offline call leaves the current
     * status untouched.
     */
    public void getUserTasks(final Context context, final boolean taskType) {
        addSubscrebe(mBookApi.getUserTasks(UserManager.getInstance().getToken(context), taskType, 2)
                .retryWhen(new RetryWithDelay(1, 2))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetSubscription<BaseResponse<List<TaskStatusBean>>>() {
                    @Override
                    public void onSuccess(BaseResponse<List<TaskStatusBean>> listBaseResponse) {
                        // taskType is the value captured from this call, so overlapping calls for
                        // both groups each update their own group.
                        mView.refreshTaskStatus(taskType, listBaseResponse.getData());
                        ActionBuryManager.reportApiAction(mBookApi, mCompositeSubscription,"getUserTasks",1);
                    }

                    @Override
                    public void onFail(String errorMsg) {
                        AppLog.e(errorMsg);
                        ActionBuryManager.reportApiAction(mBookApi, mCompositeSubscription,"getUserTasks",0);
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
     * Tells the server a task was performed. Only a response code of 1 counts as accepted: then
     * the status list is reloaded, the view is told and success is reported. Any other code falls
     * through silently, with neither a view callback nor a report.
     */
    @Override
    public void reportTask(final Context context, final TasksInfoBean taskInfo) {
        addSubscrebe(mBookApi.reportTask(UserManager.getInstance().getToken(context), taskInfo.getId())
                .retryWhen(new RetryWithDelay(1, 2))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetSubscription<BaseResponse>() {
                    @Override
                    public void onSuccess(BaseResponse listBaseResponse) {
                        if (listBaseResponse.getCode() == 1) {
                            // The refresh is only started here; its result is delivered later on
                            // the main thread, so reportTaskBack always runs before the new status
                            // arrives.
                            getUserTasks(context, taskInfo.isDaily());
                            mView.reportTaskBack(taskInfo);
                            ActionBuryManager.reportApiAction(mBookApi, mCompositeSubscription,"reportTask",1);
                        }
                    }

                    @Override
                    public void onFail(String errorMsg) {
                        AppLog.e(errorMsg);
                        ActionBuryManager.reportApiAction(mBookApi, mCompositeSubscription,"reportTask",0);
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
     * Claims the award for a finished task. Unlike reportTask, onSuccess does not inspect the
     * response code, so any response that reaches it refreshes the status list and is reported as
     * success.
     */
    @Override
    public void getTaskAward(final Context context, final TasksInfoBean taskInfo) {
        addSubscrebe(mBookApi.getTaskAward(UserManager.getInstance().getToken(context), taskInfo.getId())
                .retryWhen(new RetryWithDelay(1, 2))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetSubscription<BaseResponse>() {
                    @Override
                    public void onSuccess(BaseResponse listBaseResponse) {
                        // Runs before the share-task check, so every award, share or not,
                        // refreshes the group given by isDaily().
                        getUserTasks(context, taskInfo.isDaily());
                        // Share tasks notify listeners about the received award
                        if (taskInfo.getId() == 16
                                || taskInfo.getId() == 17
                                || taskInfo.getId() == 18
                                || taskInfo.getId() == 19) {
                            Log.d("WelfareFragment", "getTaskAward, share,id = " + taskInfo.getId());
                            // Posted on the default EventBus, so any subscriber registered there
                            // for BaseEvent receives it with this key and the taskInfo payload.
                            EventBus.getDefault().post(new BaseEvent<>("WELFARE_TASK_GET_AWARD", taskInfo));
                        }
                        ActionBuryManager.reportApiAction(mBookApi, mCompositeSubscription,"getTaskAward",1);
                    }

                    @Override
                    public void onFail(String errorMsg) {
                        AppLog.e(errorMsg);
                        ActionBuryManager.reportApiAction(mBookApi, mCompositeSubscription,"getTaskAward",0);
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
     * Loads sign-in state. NetSubscription2 hands onSuccess the SignStateBean itself rather than a
     * BaseResponse wrapper, so there is no getData() step. onFinish is empty, so this request
     * never triggers mView.complete().
     */
    public void getSignRecord(Context context) {
        addSubscrebe(mBookApi.getSignState(UserManager.getInstance().getToken(context))
                .retryWhen(new RetryWithDelay(1, 2))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetSubscription2<SignStateBean>() {
                    @Override
                    public void onSuccess(SignStateBean signStateBean) {
                        mView.resetSignDays(signStateBean);
                        ActionBuryManager.reportApiAction(mBookApi, mCompositeSubscription,"getSignState",1);
                    }

                    @Override
                    public void onFail(String errorMsg) {
                        ActionBuryManager.reportApiAction(mBookApi, mCompositeSubscription,"getSignState",0);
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
     * Same shape as getSignRecord, for the reading-days state passed to resetReadingDays.
     */
    public void getReadingState(Context context) {
        addSubscrebe(mBookApi.getReadingState(UserManager.getInstance().getToken(context))
                .retryWhen(new RetryWithDelay(1, 2))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetSubscription2<ReadingStateBean>() {
                    @Override
                    public void onSuccess(ReadingStateBean bean) {
                        mView.resetReadingDays(bean);
                        ActionBuryManager.reportApiAction(mBookApi, mCompositeSubscription,"getReadingState",1);
                    }

                    @Override
                    public void onFail(String errorMsg) {
                        ActionBuryManager.reportApiAction(mBookApi, mCompositeSubscription,"getReadingState",0);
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
     * Along with getTaskList and getDailyCoinAward, one of the three requests here that send no
     * user token; the category string goes to getDailyShare unchanged.
     */
    public void getShareImg(String category) {
        addSubscrebe(mBookApi.getDailyShare(category)
                .retryWhen(new RetryWithDelay(1, 2))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetSubscription<BaseResponse<DailyShareBean>>() {
                    @Override
                    public void onSuccess(BaseResponse<DailyShareBean> bean) {
                        mView.showShareInfo(bean.getData());
                        ActionBuryManager.reportApiAction(mBookApi, mCompositeSubscription,"getDailyShare",1);
                    }

                    @Override
                    public void onFail(String errorMsg) {
                        ActionBuryManager.reportApiAction(mBookApi, mCompositeSubscription,"getDailyShare",0);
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
     * coin is forwarded to getUserAward unchanged; the returned UserAwardBean goes to
     * showUserAwardInfo without any response code check.
     */
    public void getUserAward(Context context,int coin) {
        addSubscrebe(mBookApi.getUserAward(UserManager.getInstance().getToken(context), coin)
                .retryWhen(new RetryWithDelay(1, 2))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetSubscription<BaseResponse<UserAwardBean>>() {
                    @Override
                    public void onSuccess(BaseResponse<UserAwardBean> bean) {
                        mView.showUserAwardInfo(bean.getData());
                        ActionBuryManager.reportApiAction(mBookApi, mCompositeSubscription,"getUserAward",1);
                    }

                    @Override
                    public void onFail(String errorMsg) {
                        ActionBuryManager.reportApiAction(mBookApi, mCompositeSubscription,"getUserAward",0);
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
     * Reads the daily coin award without a token; addDailyCoinAward is the token-carrying call
     * that submits a coin amount and gets back the same DailyGoldCoinBean type.
     */
    public void getDailyCoinAward() {
        addSubscrebe(mBookApi.getDailyCoinAward()
                .retryWhen(new RetryWithDelay(1, 2))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetSubscription<BaseResponse<DailyGoldCoinBean>>() {
                    @Override
                    public void onSuccess(BaseResponse<DailyGoldCoinBean> bean) {
                        mView.getDailyCoinAward(bean.getData());
                        ActionBuryManager.reportApiAction(mBookApi, mCompositeSubscription,"getDailyCoinAward",1);
                    }

                    @Override
                    public void onFail(String errorMsg) {
                        ActionBuryManager.reportApiAction(mBookApi, mCompositeSubscription,"getDailyCoinAward",0);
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

    public void addDailyCoinAward(Context context,int coin) {
        addSubscrebe(mBookApi.addDailyCoinAward(UserManager.getInstance().getToken(context), coin)
                .retryWhen(new RetryWithDelay(1, 2))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetSubscription<BaseResponse<DailyGoldCoinBean>>() {
                    @Override
                    public void onSuccess(BaseResponse<DailyGoldCoinBean> bean) {
                        mView.addDailyCoinBack(bean.getData());
                        ActionBuryManager.reportApiAction(mBookApi, mCompositeSubscription,"addDailyCoinAward",1);
                    }

                    @Override
                    public void onFail(String errorMsg) {
                        // Failures here show the error message as a short toast, while most other
                        // calls only report or log.
                        ToastUtils.showShort(errorMsg);
                        ActionBuryManager.reportApiAction(mBookApi, mCompositeSubscription,"addDailyCoinAward",0);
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
     * Performs the daily sign-in. The raw BaseResponse goes to resetSign, so the view must judge
     * success from it. This is the only method here with no ActionBuryManager call at all, on
     * success or on failure.
     */
    public void addDailySign(Context context) {
        addSubscrebe(mBookApi.dailySign(UserManager.getInstance().getToken(context))
                .retryWhen(new RetryWithDelay(1, 2))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetSubscription<BaseResponse>() {
                    @Override
                    public void onSuccess(BaseResponse bean) {
                        mView.resetSign(bean);
                    }

                    @Override
                    public void onFail(String errorMsg) {
                        AppLog.e(TAG,errorMsg);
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
     * Requests the extra sign-in award; success passes the raw BaseResponse to signAdAward,
     * failure shows a toast. Its onFinish is empty, so loading is never cleared through
     * complete().
     */
    public void getSignExternalAwawrd(Context context) {
        addSubscrebe(mBookApi.getSignExternalAwawrd(UserManager.getInstance().getToken(context))
                .retryWhen(new RetryWithDelay(1, 2))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetSubscription<BaseResponse>() {
                    @Override
                    public void onSuccess(BaseResponse bean) {
                        mView.signAdAward(bean);
                        ActionBuryManager.reportApiAction(mBookApi, mCompositeSubscription,"getSignExternalAwawrd",1);
                    }

                    @Override
                    public void onFail(String errorMsg) {
                        ToastUtils.showShort(errorMsg);
                        ActionBuryManager.reportApiAction(mBookApi, mCompositeSubscription,"getSignExternalAwawrd",0);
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
}
