/*
 * Returns the screen width in pixels by delegating to ScreenUtils.
 */
package com.fenvora.qynovels.utils;

/**
 * 设备信息
 */
public class DeviceUtils {

    /**
     * 屏幕宽度(px)
     */
    public static int getScreenWidth() {
        return ScreenUtils.getScreenWidth();
    }
}
