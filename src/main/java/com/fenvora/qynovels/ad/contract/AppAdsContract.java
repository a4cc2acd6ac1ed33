/*
 * Pairs a presenter type with a view whose only added callback, refreshAdsOperation, gets the ad
 * settings map, or null when AdsPresenter's fetch fails.
 */
package com.fenvora.qynovels.ad.contract;

import com.fenvora.qynovels.base.BaseContract;

import java.util.Map;

public interface AppAdsContract {
    interface Presenter<T> extends BaseContract.BasePresenter<T> {
    }

    interface View extends BaseContract.BaseView {
        void refreshAdsOperation(Map<String, String> appConfigBeen);
    }
}
