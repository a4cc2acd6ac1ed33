// Plain stand-in for the GDT (Tencent Ads) SDK's unified banner view: no network.
package com.qq.e.ads.banner2;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;

import com.qq.e.comm.StandIn;

/**
 * loadAD() shows a placeholder bar in this view and reports received, then exposure, on the main
 * looper. Its "×" removes the bar and reports closed.
 */
public class UnifiedBannerView extends FrameLayout {
    private final UnifiedBannerADListener listener;

    public UnifiedBannerView(Activity activity, String appId, String posId, UnifiedBannerADListener listener) {
        super(activity);
        this.listener = listener;
    }

    /** Refresh interval in seconds; the placeholder never changes. */
    public void setRefresh(int seconds) {
    }

    public void loadAD() {
        StandIn.MAIN.post(new Runnable() {
            @Override
            public void run() {
                removeAllViews();
                addView(StandIn.placeholder(getContext(), StandIn.dp(getContext(), 50), new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        listener.onADClicked();
                    }
                }, new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        removeAllViews();
                        listener.onADClosed();
                    }
                }));
                listener.onADReceive();
                listener.onADExposure();
            }
        });
    }
}
