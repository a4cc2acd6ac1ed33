/*
 * Hides and shows the status and navigation bars by changing system UI visibility flags on the
 * activity's decor view. The hide methods OR in a set of flags that includes layout-stable,
 * full-screen layout and immersive-sticky, while the show methods clear only the bar's single hide
 * bit. Because the layout flags stay set after a bar is shown again, the content keeps the layout
 * it had while the bar was hidden.
 */
package com.fenvora.qynovels.ui.read.util.readTools;

import android.app.Activity;
import android.view.View;

/**
 * 阅读页状态栏、导航栏的显示和隐藏（沉浸式）
 */
public class SystemBarUtils {

    /**
     * Only the hide bits are used here, so clearing them leaves the layout flags that the hide
     * methods set.
     */
    private static final int UNSTABLE_STATUS = View.SYSTEM_UI_FLAG_FULLSCREEN;
    private static final int UNSTABLE_NAV = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;
    /**
     * LAYOUT_STABLE and LAYOUT_FULLSCREEN lay the content out as though the bar were absent, and
     * IMMERSIVE_STICKY lets a swipe reveal the bars briefly before they hide again.
     */
    private static final int STABLE_STATUS = View.SYSTEM_UI_FLAG_FULLSCREEN
            | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
            | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
    private static final int STABLE_NAV = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
            | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
            | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;

    /**
     * 显示状态栏（内容不随之移动）
     */
    public static void showUnStableStatusBar(Activity activity) {
        clearFlag(activity, UNSTABLE_STATUS);
    }

    public static void showUnStableNavBar(Activity activity) {
        clearFlag(activity, UNSTABLE_NAV);
    }

    /**
     * 隐藏状态栏，布局保持稳定
     */
    public static void hideStableStatusBar(Activity activity) {
        setFlag(activity, STABLE_STATUS);
    }

    public static void hideStableNavBar(Activity activity) {
        setFlag(activity, STABLE_NAV);
    }

    private static void setFlag(Activity activity, int flag) {
        View decorView = activity.getWindow().getDecorView();
        // This is a read-modify-write, so hiding one bar keeps the flags already set for the other
        // bar.
        decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() | flag);
    }

    private static void clearFlag(Activity activity, int flag) {
        View decorView = activity.getWindow().getDecorView();
        // AND-ing with the complement clears exactly the given bits and leaves all other
        // visibility flags as they were.
        decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() & ~flag);
    }
}
