package com.fenvora.qynovels.common;

/**
 * ComponentName: 视屏的逻辑回调
 */
public interface AdVideoCallback<T>{
    /**
     * Implementers must supply all nine methods, since none has a default body.
     */
    void onAdDataSuccess(T bean);
    void onError();
    /**
     * 点击及下载相关的回调
     */
    void onAdClicked();//广告点击
    void onDownloading();//下载中
    void onDownloaded();//下载完成
    void onInstalled();//安装完成

    /**
     * 视屏播放时,的一些逻辑回调
     */
    void onVideoComplete();//视屏播放完成
    void onShow();//视屏播放开始
    void onAdClose();//视屏关闭
}
