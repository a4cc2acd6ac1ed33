/*
 * Adds render results to the load outcome: onRenderSuccess hands over the View to display, and
 * onAdClose reports closing.
 */
package com.fenvora.qynovels.common;

import android.view.View;

/**
 * ComponentName:模板广告 的逻辑回调
 */

public interface AdExpressLiuCallback<T>{
    void onAdDataSuccess(T bean);
    void onRenderSuccess(View view);
    void onRenderFail();
    void onError();
    void onAdClose();
}
