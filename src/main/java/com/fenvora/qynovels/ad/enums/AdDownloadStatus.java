/*
 * Codes ad download states 0 to 3. getStatus yields the number, whereas getStringStatus yields the
 * constant name, for example "DOWNLOADED" rather than 2.
 */
package com.fenvora.qynovels.ad.enums;

public enum AdDownloadStatus {
    STATELESS(0),       // 无状态
    DOWNLOADING(1),        // 下载状态
    DOWNLOADED(2),      // 下载完成
    INSTALLED(3);       // 安装完成

    private int mStatus;

    AdDownloadStatus(int status) {
        this.mStatus = status;
    }

    public int getStatus() {
        return mStatus;
    }

    public static String getStringStatus(AdDownloadStatus adStatus) {
        return String.valueOf(adStatus);
    }
}
