/*
 * Converts between dp, sp and px and reads screen and system bar sizes, all from AppUtils'
 * application context except the Activity overload of getScreenHeight.
 */
package com.fenvora.qynovels.utils;

import android.app.Activity;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.util.TypedValue;

/**
 * 屏幕尺寸与单位换算, 使用应用 Context 的显示参数.
 */
public class ScreenUtils {

    private static DisplayMetrics getMetrics() {
        return AppUtils.getAppContext().getResources().getDisplayMetrics();
    }

    public static int dpToPx(float dp) {
        // The float result is truncated: 1 dp at density 2.75 gives 2 px, while pxToDpInt rounds.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getMetrics());
    }

    public static int pxToDpInt(float px) {
        // Rounded to nearest: 100 px at density 3 is 33.33, giving 33.
        return (int) (px / getMetrics().density + 0.5f);
    }

    public static int spToPx(int sp) {
        // COMPLEX_UNIT_SP uses the scaled density, so the user's font size setting changes the
        // result.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, getMetrics());
    }

    public static int getScreenWidth() {
        return getMetrics().widthPixels;
    }

    public static int getScreenHeight() {
        return getMetrics().heightPixels;
    }

    public static int getScreenHeight(Activity activity) {
        DisplayMetrics metrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        return metrics.heightPixels;
    }

    /**
     * 状态栏高度(px)
     */
    public static int getStatusBarHeight() {
        return getSystemDimen("status_bar_height");
    }

    /**
     * 导航栏高度(px)
     */
    public static int getNavigationBarHeight() {
        return getSystemDimen("navigation_bar_height");
    }

    private static int getSystemDimen(String name) {
        Resources resources = AppUtils.getAppContext().getResources();
        int resId = resources.getIdentifier(name, "dimen", "android");
        // getIdentifier returns 0 for an unknown name, so a missing framework dimen gives 0 px.
        return resId > 0 ? resources.getDimensionPixelSize(resId) : 0;
    }
}
