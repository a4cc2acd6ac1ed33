// Plain stand-in for the Pangle (CSJ) ad SDK's splash ad: no network.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * getSplashView() gives a full-size "广告" placeholder with a "跳过" button and starts the
 * countdown: show at once, time over after {@link #SHOW_MILLIS} unless skipped first.
 */
public class TTSplashAd {
    static final long SHOW_MILLIS = 3000;
    private final Context context;
    private AdInteractionListener listener;
    private View splashView;
    private boolean ended;

    TTSplashAd(Context context) {
        this.context = context;
    }

    public void setSplashInteractionListener(AdInteractionListener listener) {
        this.listener = listener;
    }

    /** Nothing is downloaded, so the listener is never called. */
    public void setDownloadListener(TTAppDownloadListener listener) {
    }

    public View getSplashView() {
        if (splashView != null) {
            return splashView;
        }
        // A local placeholder stands in for the creative that the real SDK downloads and draws.
        FrameLayout root = new FrameLayout(context);
        root.setBackgroundColor(Color.parseColor("#EEEEEE"));
        root.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        TextView text = new TextView(context);
        text.setText("广告");
        text.setGravity(Gravity.CENTER);
        text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // This only reports the click; unlike the real SDK, no landing page opens.
                    listener.onAdClicked(splashView, TTAdConstant.INTERACTION_TYPE_LANDING_PAGE);
                }
            }
        });
        root.addView(text, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        TextView skip = new TextView(context);
        skip.setText("跳过");
        int pad = StandIn.dp(context, 12);
        skip.setPadding(pad, pad, pad, pad);
        skip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                end(true);
            }
        });
        root.addView(skip, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
        splashView = root;
        StandIn.MAIN.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null && !ended) {
                    listener.onAdShow(splashView, TTAdConstant.INTERACTION_TYPE_LANDING_PAGE);
                }
            }
        });
        StandIn.MAIN.postDelayed(new Runnable() {
            @Override
            public void run() {
                end(false);
            }
        }, SHOW_MILLIS);
        return splashView;
    }

    private void end(boolean skipped) {
        if (ended) {
            return;
        }
        ended = true;
        if (listener == null) {
            return;
        }
        if (skipped) {
            listener.onAdSkip();
        } else {
            listener.onAdTimeOver();
        }
    }

    public interface AdInteractionListener {
        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);

        void onAdSkip();

        void onAdTimeOver();
    }
}
