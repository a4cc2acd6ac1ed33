// Plain stand-in for the GDT (Tencent Ads) SDK's banner size: no network.
package com.qq.e.ads.banner;

public enum ADSize {
    BANNER
}
