// Plain stand-in for the Pangle (CSJ) ad SDK's TTImage: no network.
package com.bytedance.sdk.openadsdk;

/** The stand-in ads have no image: the url is empty and the image is not valid. */
public class TTImage {
    private final String imageUrl;

    TTImage(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public boolean isValid() {
        return imageUrl != null && imageUrl.length() > 0;
    }
}
