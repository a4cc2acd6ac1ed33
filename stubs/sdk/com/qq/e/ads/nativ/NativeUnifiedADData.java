// Plain stand-in for the GDT (Tencent Ads) SDK's self-rendered ad data: no network.
package com.qq.e.ads.nativ;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.nativ.widget.NativeAdContainer;
import com.qq.e.comm.StandIn;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** An image ad with a title and no image; the app draws it in its own views. */
public class NativeUnifiedADData {
    /** Extra ad fields such as "clickUrl"; the stand-in has none. */
    public static final Map<String, String> ext = new HashMap<>();

    private NativeADEventListener listener;

    NativeUnifiedADData() {
    }

    public String getTitle() {
        return "广告";
    }

    public String getDesc() {
        return "";
    }

    public String getImgUrl() {
        return "";
    }

    /** 1: image ad; 2 would be a video ad. */
    public int getAdPatternType() {
        return 1;
    }

    public void setNativeAdEventListener(NativeADEventListener listener) {
        this.listener = listener;
    }

    /** Clicks on the given views are reported; the exposure is reported on the main looper. */
    public void bindAdToView(Context context, NativeAdContainer container, FrameLayout.LayoutParams logoParams,
                             List<View> clickableViews) {
        if (clickableViews != null) {
            for (View view : clickableViews) {
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener != null) {
                            listener.onADClicked();
                        }
                    }
                });
            }
        }
        StandIn.MAIN.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onADExposed();
                }
            }
        });
    }

    /** Not a video ad: nothing plays, so the listener is never called. */
    public void bindMediaView(MediaView mediaView, VideoOption option, NativeADMediaListener listener) {
    }
}
