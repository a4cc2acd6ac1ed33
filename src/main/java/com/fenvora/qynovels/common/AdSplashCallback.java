package com.fenvora.qynovels.common;

/**
 * ComponentName: 开屏广告, 的逻辑回调
 */
public interface AdSplashCallback<T>{
    void onAdDataSuccess(T bean);
    void onAdTimeOver();                     //广告倒计时结束后回调该方法
    /**
     * Only this method carries a message; timeout and skip arrive through their own methods.
     */
    void onError(String error);                       //广告加载失败时回调该方法
    void onTimeout();               //广告加载超时时回调该方法
    void onAdSkip();             //广告被跳过时回调该方法
    void onAdClicked();        //广告被点击时回调该方法

}
