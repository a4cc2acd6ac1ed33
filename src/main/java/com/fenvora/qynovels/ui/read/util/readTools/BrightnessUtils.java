/*
 * Converts brightness between the reader's 0–100 scale and Android's values. It reads the system
 * brightness setting and scales it to a percentage, sets a brightness override on the current
 * window, or removes that override so the system level applies again; none of these methods writes
 * to system settings.
 */
package com.fenvora.qynovels.ui.read.util.readTools;

import android.app.Activity;
import android.provider.Settings;
import android.view.WindowManager;

/**
 * 阅读页亮度：只改当前窗口的亮度，不改系统设置。亮度值为 0~100。
 */
public class BrightnessUtils {

    /**
     * 系统屏幕亮度，换算为 0~100
     */
    public static int getScreenBrightness(Activity activity) {
        // 255 is the full-scale system value, so if the setting is missing the method returns 100.
        int value = 255;
        try {
            value = Settings.System.getInt(activity.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS);
        } catch (Settings.SettingNotFoundException e) {
            // 取不到时按最亮处理
        }
        // Integer arithmetic truncates: 255 gives 100, 128 gives 12800/255 = 50, and 1 gives 0.
        return value * 100 / 255;
    }

    /**
     * 设置当前窗口亮度；0 也保留一点亮度，避免黑屏
     */
    public static void setBrightness(Activity activity, int brightness) {
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        // The value is clamped to 1..100 before it is divided: 40 becomes 0.4f, 0 becomes 0.01f
        // and 150 becomes 1.0f.
        lp.screenBrightness = Math.max(1, Math.min(100, brightness)) / 100f;
        activity.getWindow().setAttributes(lp);
    }

    /**
     * 跟随系统亮度
     */
    public static void setDefaultBrightness(Activity activity) {
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        // BRIGHTNESS_OVERRIDE_NONE removes this window's override, so the system's manual or
        // automatic brightness applies again.
        lp.screenBrightness = WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_NONE;
        activity.getWindow().setAttributes(lp);
    }
}
