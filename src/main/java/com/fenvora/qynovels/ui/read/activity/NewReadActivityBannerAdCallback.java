/*
 * Handles the result of loading a TTNativeExpressAd banner for NewReadActivity. A loaded ad gets
 * its listener bound and is then shown on the UI thread; a null ad or an error leads to
 * loadGDTBanner instead.
 */
package com.fenvora.qynovels.ui.read.activity;

import android.util.Log;

import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.fenvora.qynovels.common.AdCallback;

class NewReadActivityBannerAdCallback implements AdCallback<TTNativeExpressAd> {
  final NewReadActivity activity;

    NewReadActivityBannerAdCallback(NewReadActivity activity) {
        this.activity = activity;
    }

    /**
     * A null ad counts as a failure and calls loadGDTBanner directly on the calling thread, while
     * a real ad is handled on the UI thread.
     */
    @Override
    public void onAdDataSuccess(final TTNativeExpressAd ad) {
        Log.d("handleBannerAd", "onAdDataSuccess");
        if (ad != null) {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Log.d("handleBannerAd", "showAdExpressBanner");
                    // The listener is bound before showAdExpressBanner, so it is in place by the
                    // time the ad is displayed.
                    activity.bindBtmExpressAdListener(ad);
                    activity.showAdExpressBanner(ad);
                }
            });

        } else {
            activity.loadGDTBanner();
        }
    }

    // Hides the bottom banner and falls back to the GDT banner
    @Override
    public void onError() {
        Log.d("handleBannerAd", "onError");
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                activity.gone(activity.ll_ad_btm_banner);
                activity.loadGDTBanner();
            }
        });
    }

}
