// Plain stand-in for the vivo ad SDK's native ad loader: no network.
package com.vivo.mobilead.nativead;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.vivo.ad.nativead.NativeAdListener;
import com.vivo.ad.nativead.NativeResponse;

import java.util.ArrayList;
import java.util.List;

/** loadAd() hands one placeholder ad to the listener on the main looper. */
public class VivoNativeAd {
    private final NativeAdListener listener;

    public VivoNativeAd(Activity activity, NativeAdParams params, NativeAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                List<NativeResponse> ads = new ArrayList<>();
                ads.add(new NativeResponse());
                listener.onADLoaded(ads);
            }
        });
    }
}
