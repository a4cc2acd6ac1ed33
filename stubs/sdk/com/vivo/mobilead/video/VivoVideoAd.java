// Plain stand-in for the vivo ad SDK's reward video loader: no network.
package com.vivo.mobilead.video;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.vivo.ad.video.VideoAdListener;
import com.vivo.ad.video.VideoAdResponse;

/** loadAd() hands a playable placeholder video to the listener on the main looper. */
public class VivoVideoAd {
    private final VideoAdListener listener;

    public VivoVideoAd(Activity activity, VideoAdParams params, VideoAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onAdLoad(new VideoAdResponse(listener));
            }
        });
    }
}
