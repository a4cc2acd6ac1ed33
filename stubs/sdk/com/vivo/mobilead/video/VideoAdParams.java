// Plain stand-in for the vivo ad SDK's reward video request settings: no network.
package com.vivo.mobilead.video;

public class VideoAdParams {
    VideoAdParams() {
    }

    public static class Builder {
        public Builder(String posId) {
        }

        public VideoAdParams build() {
            return new VideoAdParams();
        }
    }
}
