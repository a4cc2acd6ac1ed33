/*
 * Handles the express ad for NewReadActivity's middle feed slot, which sits in activity.fl_ad. A
 * loaded ad gets its listener bound and is rendered on the UI thread. A render failure or load
 * error clears fl_ad and falls back to loadGDTAdLiu, and closing the ad clears and hides fl_ad.
 */
package com.fenvora.qynovels.ui.read.activity;

import android.view.View;

import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.fenvora.qynovels.common.AdExpressLiuCallback;

class NewReadActivityMiddleAdCallback implements AdExpressLiuCallback<TTNativeExpressAd> {
    final  NewReadActivity activity;
    NewReadActivityMiddleAdCallback(NewReadActivity activity) {
        this.activity = activity;
    }

    /**
     * A null ad simply returns, with no GDT fallback, unlike onError. The isFinishing check keeps
     * a closing activity from rendering.
     */
    @Override
    public void onAdDataSuccess(final TTNativeExpressAd ad) {
        if (ad == null) {
            return;
        }
        // The listener is bound before render() so that it is already attached when rendering
        // reports back.
        activity.runOnUiThread(() -> {
            if (!activity.isFinishing()) {
                activity.bindAdListenerForMiddleLiu(ad);
                ad.render();
            }
        });
    }

    @Override
    public void onRenderSuccess(View successAdView) {

    }

    // Falls back to the GDT feed ad when rendering fails
    @Override
    public void onRenderFail() {
        // Unlike onError, this clears fl_ad and loads the fallback on the calling thread rather
        // than posting to the UI thread.
        if (activity.fl_ad != null) {
            activity.fl_ad.removeAllViews();
        }
        activity.loadGDTAdLiu();
    }


    @Override
    public void onError() {
        activity.runOnUiThread(() -> {
            if (!activity.isFinishing()) {
                if (activity.fl_ad != null) {
                    activity.fl_ad.removeAllViews();
                }
                activity.loadGDTAdLiu();
            }
        });
    }

    /**
     * Closing only empties and hides fl_ad; no replacement ad is requested.
     */
    @Override
    public void onAdClose() {
        activity.runOnUiThread(() -> {
            if (!activity.isFinishing()) {
                if (activity.fl_ad != null) {
                    activity.fl_ad.removeAllViews();
                    activity.fl_ad.setVisibility(View.GONE);
                }
            }
        });
    }
}
