// Plain stand-in for the Pangle (CSJ) ad SDK's feed ad: no network.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.view.View;

/** A large-image feed ad (not a video). */
public class TTFeedAd extends TTNativeAd {
    private final Context context;

    TTFeedAd(Context context) {
        this.context = context;
    }

    public int getImageMode() {
        return TTAdConstant.IMAGE_MODE_LARGE_IMG;
    }

    /** The video view of a video ad; here a placeholder. */
    public View getAdView() {
        return StandIn.placeholder(context, StandIn.dp(context, 160), null, null);
    }
}
