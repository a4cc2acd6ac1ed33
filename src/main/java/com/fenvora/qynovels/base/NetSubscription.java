/*
 * RxJava subscriber base for API calls whose responses carry a status code and message. A code of
 * 1 goes to onSuccess; any other code, and any error while the network is up, goes to onFail with
 * a message, while errors with no network go to noNetWork. onFinish follows every onNext and every
 * onError, so loading state can be cleared in one place; onCompleted does nothing.
 */
package com.fenvora.qynovels.base;

import com.google.gson.JsonSyntaxException;
import com.fenvora.qynovels.bean.base.BaseEvent;
import com.fenvora.qynovels.utils.AppLog;
import com.fenvora.qynovels.utils.NetUtil;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import org.greenrobot.eventbus.EventBus;

import retrofit2.adapter.rxjava.HttpException;

import rx.Subscriber;

public abstract class NetSubscription<T extends BaseResponse> extends Subscriber<T> {
    
    /**
     * Abstract so every subscriber must define what happens when the subscription starts, before
     * any value arrives.
     */
    @Override
    public abstract void onStart();
    
    @Override
    public void onCompleted() {
    }
    
    @Override
    public void onError(Throwable e) {
        AppLog.e("NetSubscription", e);
        String errorMsg = null;
        // With a network up, each listed exception maps to a user message; any other throwable
        // leaves errorMsg null, which is passed to onFail and the event as is.
        if (NetUtil.isNetEnable()) {
            if (e instanceof ConnectException) {
                errorMsg = "网络异常,请稍后再试";
            } else if (e instanceof SocketTimeoutException) {
                errorMsg = "请求超时,请检查您的网络后重试";
            } else if (e instanceof HttpException) {
                errorMsg = "服务器异常,请稍后再试";
            } else if (e instanceof UnknownHostException) {
                errorMsg = "网络异常,请稍后再试";
            } else if (e instanceof JsonSyntaxException) {
                // 使用gson解析，解析json异常可直接在此处处理，不需每次都手动处理
                errorMsg = "数据解析有误";
            }
            onFail(errorMsg);
            // Every error with a network also posts a report_api_error_msg event; the no-network
            // branch posts nothing.
            EventBus.getDefault().post(new BaseEvent<String>("report_api_error_msg", errorMsg));
        } else {
            noNetWork();
        }
        onFinish();
    }
    
    @Override
    public void onNext(T response) {
        // A null response skips both success and failure but still reaches onFinish.
        if (null != response) {
            if (response.getCode() == 1) {
                onSuccess(response);
            } else {
                AppLog.e("NetSubscription", response.getClass().getName());
                onFail(response.getMessage());
                response.getCode();
            }
        }
        onFinish();
    }
    
    /**
     * 没有网络连接
     */
    public abstract void noNetWork();
    
    /**
     * 成功返回可在此方法处理数据对象
     */
    public abstract void onSuccess(T response);
    
    /**
     * 失败全局处理
     */
    public abstract void onFail(String errText);
    
    public abstract void onFinish();
    
}
