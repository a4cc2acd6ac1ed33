/*
 * Reads the system screen-off timeout in milliseconds and returns 30 * 1000 = 30000 when the
 * setting does not exist.
 */
package com.fenvora.qynovels.ui.read.util.readTools;

import android.app.Activity;
import android.provider.Settings;

public class SystemUtil {

    /**
     * 系统息屏时间(毫秒)，取不到时按 30 秒
     */
    public static int getScreenOffTime(Activity activity) {
        try {
            return Settings.System.getInt(activity.getContentResolver(), Settings.System.SCREEN_OFF_TIMEOUT);
        } catch (Settings.SettingNotFoundException e) {
            return 30 * 1000;
        }
    }
}
