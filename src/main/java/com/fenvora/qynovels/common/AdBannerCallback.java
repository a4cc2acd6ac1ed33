package com.fenvora.qynovels.common;

/**
 * ComponentName: 条幅广告逻辑回调
 */
public interface AdBannerCallback<T>{
    void onAdDataSuccess(T bean);//banner广告触发成功
    /**
     * Takes no argument, so the cause of the failure is not passed on.
     */
    void onError();
    void onAdClose();//关闭广告
}
