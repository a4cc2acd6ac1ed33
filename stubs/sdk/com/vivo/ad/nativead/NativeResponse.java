// Plain stand-in for the vivo ad SDK's native ad data: no network.
package com.vivo.ad.nativead;

import android.view.View;

/** A web-page ad with a title, the "广告" tag and no image; the app draws it in its own views. */
public class NativeResponse {
    public NativeResponse() {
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

    public String getAdMarkUrl() {
        return "";
    }

    public String getAdMarkText() {
        return "";
    }

    public String getAdTag() {
        return "广告";
    }

    /** 1: web page; 2 would be an app to install. */
    public int getAdType() {
        return 1;
    }

    /** 0: the advertised app is not installed. */
    public int getAPPStatus() {
        return 0;
    }

    /** Exposure reporting: nothing to send. */
    public void onExposured(View view) {
    }

    /** Click reporting: nothing to open. */
    public void onClicked(View view, int rawX, int rawY) {
    }
}
