package com.fenvora.qynovels.base;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

/**
 * Presenter基类：持有View，统一管理RxJava订阅
 *
 * @param <T> 契约中的View类型
 */
public class RxPresenter<T> implements BaseContract.BasePresenter<T> {

    protected String TAG = getClass().getSimpleName();
    protected T mView;
    /**
     * Public because screens and ActionBuryManager pass it on. It is created by the first
     * addSubscrebe and dropped by detachView, so it is null before the first request and after
     * detaching.
     */
    public CompositeSubscription mCompositeSubscription;

    /**
     * 取消所有订阅
     */
    protected void unSubscribe() {
        if (mCompositeSubscription != null) {
            mCompositeSubscription.unsubscribe();
            mCompositeSubscription = null;
        }
    }

    /**
     * 添加订阅，View销毁时一起取消
     */
    protected void addSubscrebe(Subscription subscription) {
        if (mCompositeSubscription == null) {
            mCompositeSubscription = new CompositeSubscription();
        }
        mCompositeSubscription.add(subscription);
    }

    @Override
    public void attachView(T view) {
        this.mView = view;
    }

    /**
     * The view is cleared and every running request is cancelled, so no callback reaches a
     * destroyed screen.
     */
    @Override
    public void detachView() {
        this.mView = null;
        unSubscribe();
    }
}
