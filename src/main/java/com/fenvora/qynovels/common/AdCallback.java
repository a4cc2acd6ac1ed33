/*
 * A two-outcome listener: onAdDataSuccess receives the typed payload, while onError carries no
 * details.
 */
package com.fenvora.qynovels.common;

/**
 * ComponentName: 广告的逻辑回调
 */
public interface AdCallback<T>{
    void onAdDataSuccess(T bean);
    void onError();
}
