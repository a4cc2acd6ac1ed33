/*
 * Maps ad content kinds to codes 1 to 3; getContentType is a static form of getType and throws on
 * a null argument.
 */
package com.fenvora.qynovels.ad.enums;

public enum AdContentType {
    ALL(1),         // 图文视频
    NO_VIDEO(2),    // 仅图文
    NO_IMG(3);      // 仅视频

    private int mType;

    AdContentType(int type) {
        this.mType = type;
    }

    public int getType() {
        return mType;
    }

    public static int getContentType(AdContentType adType) {
        return adType.getType();
    }
}
