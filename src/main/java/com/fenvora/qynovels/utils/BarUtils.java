/*
 * Window-bar helpers. They switch the status-bar text between dark and light, and detect a
 * navigation bar by comparing the real and usable display sizes. They also set the navigation bar
 * color and push a view down by the navigation bar height only once, remembering that in a view
 * tag.
 */
package com.fenvora.qynovels.utils;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.graphics.Point;
import android.os.Build;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

/**
 * 状态栏与导航栏工具
 */
public class BarUtils {

    /** 记录已加过导航栏高度的 View, 避免重复叠加 */
    private static final int KEY_OFFSET = -123;

    /**
     * 状态栏亮色模式(白底黑字), 6.0 及以上有效
     *
     * @param isLightMode true 为黑色文字
     */
    public static void setStatusBarLightMode(Activity activity, boolean isLightMode) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decorView = activity.getWindow().getDecorView();
            int vis = decorView.getSystemUiVisibility();
            if (isLightMode) {
                // Only this flag changes; any other visibility flags already on the decor view are
                // kept.
                vis |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            } else {
                vis &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            }
            decorView.setSystemUiVisibility(vis);
        }
    }

    /**
     * 设备是否有导航栏: 屏幕真实高度大于应用可用高度
     */
    public static boolean isSupportNavBar() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1) {
            return false;
        }
        WindowManager wm = (WindowManager) AppUtils.getAppContext().getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        Point size = new Point();
        Point realSize = new Point();
        display.getSize(size);
        display.getRealSize(realSize);
        // Either dimension counts, because a side bar in landscape shrinks the width instead of
        // the height.
        return realSize.y != size.y || realSize.x != size.x;
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public static void setNavBarColor(Activity activity, int color) {
        // @TargetApi only silences lint. The call itself needs API 21, so callers must check the
        // version.
        activity.getWindow().setNavigationBarColor(color);
    }

    /**
     * 上边距增加导航栏高度, 同一个 View 只加一次
     */
    public static void addMarginTopEqualNavBarHeight(View view) {
        Object added = view.getTag(KEY_OFFSET);
        if (added != null && (Boolean) added) {
            return;
        }
        // Throws ClassCastException when the view's params carry no margins.
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        params.topMargin += ScreenUtils.getNavigationBarHeight();
        view.setLayoutParams(params);
        // The tag turns repeat calls into no-ops, so the margin grows by the bar height only once.
        view.setTag(KEY_OFFSET, true);
    }
}
