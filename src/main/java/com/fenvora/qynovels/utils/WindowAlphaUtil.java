/*
 * Sets an Activity window's alpha and adds the dim-behind flag for any value but exactly 1.
 */
package com.fenvora.qynovels.utils;

import android.app.Activity;
import android.view.WindowManager;

/**
 * 弹窗显示时调暗页面背景
 */
public class WindowAlphaUtil {

    /**
     * @param bgAlpha 窗口透明度, 1 为恢复
     */
    public static void backgroundAlpha(Activity activity, float bgAlpha) {
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = bgAlpha;
        if (bgAlpha == 1f) {
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        } else {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
        // Setting the attributes back is what makes the window apply the new alpha and flags.
        activity.getWindow().setAttributes(lp);
    }
}
