// Plain stand-in for the GDT (Tencent Ads) SDK's (old) banner view: no network.
package com.qq.e.ads.banner;

import android.app.Activity;
import android.widget.FrameLayout;

import com.qq.e.comm.StandIn;

/** loadAD() shows a placeholder bar in this view and reports the ad received, on the main looper. */
public class BannerView extends FrameLayout {
    private AbstractBannerADListener listener;

    public BannerView(Activity activity, ADSize size, String appId, String posId) {
        super(activity);
    }

    public void setADListener(AbstractBannerADListener listener) {
        this.listener = listener;
    }

    public void loadAD() {
        StandIn.MAIN.post(new Runnable() {
            @Override
            public void run() {
                removeAllViews();
                addView(StandIn.placeholder(getContext(), StandIn.dp(getContext(), 50), null, null));
                if (listener != null) {
                    listener.onADReceiv();
                }
            }
        });
    }
}
