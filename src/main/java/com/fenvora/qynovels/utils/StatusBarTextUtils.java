package com.fenvora.qynovels.utils;

import android.app.Activity;

/**
 * 状态栏文字颜色
 */
public class StatusBarTextUtils {

    /**
     * @param dark true 为黑色文字(亮色状态栏), false 为白色文字
     */
    public static void setLightStatusBar(Activity activity, boolean dark) {
        BarUtils.setStatusBarLightMode(activity, dark);
    }
}
