// Plain stand-in for the GDT (Tencent Ads) SDK's splash ad: no network.
package com.qq.e.ads.splash;

import android.app.Activity;
import android.graphics.Color;
import android.os.SystemClock;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.qq.e.comm.StandIn;

/**
 * fetchAndShowIn() puts a "广告" placeholder in the container and reports loaded, present and
 * exposure, then ticks each second for {@link #SHOW_MILLIS} and reports dismissed. A click on the
 * app's skip view dismisses at once.
 */
public class SplashAD {
    static final long SHOW_MILLIS = 3000;
    private final Activity activity;
    private final View skipView;
    private final SplashADListener listener;
    private boolean dismissed;

    /**
     * posId and fetchDelay are ignored here, while the real SDK fetches an ad for posId and gives
     * up once fetchDelay has passed.
     */
    public SplashAD(Activity activity, View skipView, String posId, SplashADListener listener, int fetchDelay) {
        this.activity = activity;
        this.skipView = skipView;
        this.listener = listener;
    }

    /**
     * onNoAD is never called by this stub, while the real SDK reports a failed fetch through it.
     */
    public void fetchAndShowIn(final ViewGroup container) {
        StandIn.MAIN.post(new Runnable() {
            @Override
            public void run() {
                // The expiry is a fixed 30 minutes from now, not the expiry of a fetched ad as in
                // the real SDK.
                listener.onADLoaded(SystemClock.elapsedRealtime() + 30 * 60 * 1000L);
                TextView ad = new TextView(activity);
                ad.setText("广告");
                ad.setGravity(Gravity.CENTER);
                ad.setBackgroundColor(Color.parseColor("#EEEEEE"));
                ad.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        listener.onADClicked();
                    }
                });
                container.addView(ad, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                if (skipView != null) {
                    skipView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dismiss();
                        }
                    });
                }
                listener.onADPresent();
                listener.onADExposure();
                for (long left = SHOW_MILLIS; left > 0; left -= 1000) {
                    final long millisLeft = left;
                    StandIn.MAIN.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (!dismissed) {
                                listener.onADTick(millisLeft);
                            }
                        }
                    }, SHOW_MILLIS - left);
                }
                StandIn.MAIN.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        dismiss();
                    }
                }, SHOW_MILLIS);
            }
        });
    }

    private void dismiss() {
        if (!dismissed) {
            dismissed = true;
            listener.onADDismissed();
        }
    }
}
