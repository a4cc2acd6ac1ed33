/*
 * Fires report requests through BookApi and never hands their outcome to a caller or view. Each of
 * the six public methods builds one BookApi observable and wraps it in RetryWithDelay(1, 2). It
 * subscribes and unsubscribes on the instance's scheduler, observes on the Android main thread and
 * passes the subscription to addSubscrebe. All Observer callbacks are empty, so responses and
 * errors are discarded. Every instance shares the static pool behind SHARED_SCHEDULER.
 */
package com.fenvora.qynovels.ad.presenter;

import com.fenvora.qynovels.ad.contract.ActionContract;
import com.fenvora.qynovels.api.BookApi;
import com.fenvora.qynovels.base.BaseResponse;
import com.fenvora.qynovels.base.RxPresenter;

import java.util.concurrent.Executors;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

import rx.Observer;
import rx.Scheduler;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ActionBuryPresenter1 extends RxPresenter<ActionContract.View> implements ActionContract.Presenter<ActionContract.View> {

    private BookApi mBookApi;

    /**
     * Built once when the class loads and shared by all instances. As a fixed pool of 20 threads,
     * it runs at most 20 subscription tasks at once, and further ones queue in the executor; this
     * class never shuts it down.
     */
    private static final Scheduler SHARED_SCHEDULER = Schedulers.from(Executors.newFixedThreadPool(20));

    /**
     * Set to SHARED_SCHEDULER in the constructor. The null checks in each method would create a
     * separate 10-thread pool only if it were ever null.
     */
    private Scheduler scheduler;

    @Inject
    public ActionBuryPresenter1(BookApi mBookApi) {
        this.mBookApi = mBookApi;
        scheduler = SHARED_SCHEDULER;
    }

    /**
     * 上报事件
     *
     * @param actionType
     * @param cntname
     * @param param
     */
    public void reportAction(String actionType, String cntname, String intcnt, String param) {
        if (scheduler == null) {
            scheduler = Schedulers.from(Executors.newFixedThreadPool(10));
        }
        // subscribeOn starts the request on the pool rather than the caller's thread, so report
        // methods can be called from the main thread; observeOn only moves the empty callbacks
        // back to it. RetryWithDelay(1, 2) resubscribes once, two seconds after a first failure.
        addSubscrebe(mBookApi.reportAction(actionType, cntname, intcnt, param)
                .retryWhen(new RetryWithDelay(1, 2))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(scheduler)
                .unsubscribeOn(scheduler)
                .subscribe(new Observer<BaseResponse>() {
                    @Override
                    public void onCompleted() {

                    }

                    // Errors left after the retry stop here; a failed report is neither logged nor
                    // rethrown.
                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(BaseResponse o) {

                    }
                }));

    }

    /**
     * 上报时间事件
     *
     * @param actionType
     * @param cntname
     * @param param
     */
    public void reportTimeAction(String actionType, String app, String cntname, String intcnt, String param) {
        if (scheduler == null) {
            scheduler = Schedulers.from(Executors.newFixedThreadPool(10));
        }
        // Same pipeline as reportAction with an extra app argument. A change to retry or threading
        // has to be repeated in all six methods to keep them alike.
        addSubscrebe(mBookApi.reportTimeAction(actionType, app, cntname, intcnt, param)
                .retryWhen(new RetryWithDelay(1, 2))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(scheduler)
                .unsubscribeOn(scheduler)
                .subscribe(new Observer<BaseResponse>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(BaseResponse o) {

                    }
                }));

    }


    /**
     * 上报点击
     *
     * @param actionType
     * @param app
     * @param cntname
     * @param intcnt
     * @param param
     */
    public void reportDescAction(String actionType, String app, String cntname, String intcnt, String param) {
        if (scheduler == null) {
            scheduler = Schedulers.from(Executors.newFixedThreadPool(10));
        }
        // The method returns before the request runs, so callers cannot tell whether the report
        // was recorded.
        addSubscrebe(mBookApi.reportDescAction(actionType, app, cntname, intcnt, param)
                .retryWhen(new RetryWithDelay(1, 2))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(scheduler)
                .unsubscribeOn(scheduler)
                .subscribe(new Observer<BaseResponse>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(BaseResponse o) {

                    }
                }));
    }

    /**
     * 上报广告点击
     *
     * @param actionType
     * @param app
     * @param cntname
     * @param intcnt
     * @param param
     */
    public void reportAdDescAction(String actionType, String app, String cntname, String intcnt, String param, String advertisementid) {
        if (scheduler == null) {
            scheduler = Schedulers.from(Executors.newFixedThreadPool(10));
        }
        // The only method that forwards an advertisement id, passed as the last BookApi argument.
        addSubscrebe(mBookApi.reportAdDescAction(actionType, app, cntname, intcnt, param, advertisementid)
                .retryWhen(new RetryWithDelay(1, 2))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(scheduler)
                .unsubscribeOn(scheduler)
                .subscribe(new Observer<BaseResponse>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(BaseResponse o) {

                    }
                }));
    }
    /**
     * Sends through BookApi.reportReadAction with the same argument shape and pipeline as
     * reportTimeAction.
     */
    public void reportReadAction(String actionType, String app, String cntname, String intcnt, String param) {
        if (scheduler == null) {
            scheduler = Schedulers.from(Executors.newFixedThreadPool(10));
        }
        addSubscrebe(mBookApi.reportReadAction(actionType, app, cntname, intcnt, param)
                .retryWhen(new RetryWithDelay(1, 2))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(scheduler)
                .unsubscribeOn(scheduler)
                .subscribe(new Observer<BaseResponse>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(BaseResponse o) {

                    }
                }));

    }

    public void reportApiAction(String actionType, String app, String cntname, String intcnt, int resultstatus) {
        if (scheduler == null) {
            scheduler = Schedulers.from(Executors.newFixedThreadPool(10));
        }
        // BookApi gets the literal "api" between cntname and intcnt, so callers cannot choose that
        // argument. resultstatus goes as an int where the other methods pass a param string.
        addSubscrebe(mBookApi.reportApiAction(actionType, app, cntname, "api", intcnt, resultstatus)
                .retryWhen(new RetryWithDelay(1, 2))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(scheduler)
                .unsubscribeOn(scheduler)
                .subscribe(new Observer<BaseResponse>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(BaseResponse o) {

                    }
                }));
    }

}
