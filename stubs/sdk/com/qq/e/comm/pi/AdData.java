// Plain stand-in for the GDT (Tencent Ads) SDK's AdData (what a template ad view shows): no network.
package com.qq.e.comm.pi;

public class AdData {
    /** 1: image ad; 2 would be a video ad. */
    public static final int PATTERN_IMAGE = 1;

    public int getAdPatternType() {
        return PATTERN_IMAGE;
    }

    public String getTitle() {
        return "广告";
    }
}
