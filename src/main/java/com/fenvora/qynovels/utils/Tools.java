/*
 * Converts dp to px and reads screen width from a given context's display metrics.
 */
package com.fenvora.qynovels.utils;

import android.content.Context;

/**
 * 尺寸工具
 */
public class Tools {

    /**
     * dp 转 px, 四舍五入
     */
    public static int dip2px(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        // Rounds to nearest: 3 dp at density 2.75 is 8.25, giving 8.
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * 屏幕宽度(px)
     */
    public static int getPMWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
