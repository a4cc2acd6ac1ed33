package com.fenvora.qynovels.common;

/**
 * ComponentName: 注册广告事件 的逻辑回调
 */
public interface AdRegisterCallback<T>{
    /**
     * Single abstract method, so it can be written as a lambda.
     */
    void onRegisterADEvent(T bean);
}
