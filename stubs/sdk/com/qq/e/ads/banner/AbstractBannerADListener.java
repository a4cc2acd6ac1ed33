// Plain stand-in for the GDT (Tencent Ads) SDK's banner listener adapter: no network.
package com.qq.e.ads.banner;

import com.qq.e.comm.util.AdError;

public abstract class AbstractBannerADListener {
    public abstract void onNoAD(AdError error);

    public abstract void onADReceiv();
}
