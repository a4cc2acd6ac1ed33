// Plain stand-in for the vivo ad SDK's native ad request settings: no network.
package com.vivo.mobilead.nativead;

import com.vivo.mobilead.model.BackUrlInfo;

public class NativeAdParams {
    NativeAdParams() {
    }

    public static class Builder {
        public Builder(String posId) {
        }

        public Builder setBackUrlInfo(BackUrlInfo info) {
            return this;
        }

        public NativeAdParams build() {
            return new NativeAdParams();
        }
    }
}
