/*
 * The helper sets the status-bar height as the view's top margin instead of adding to it, so
 * calling it again on the same view leaves the layout unchanged.
 */
package com.fenvora.qynovels.utils;

import android.app.Activity;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;

/**
 * 刘海屏/透明状态栏适配: 页面内容从状态栏下方开始绘制(见 BaseActivity.baseInitStutarbar),
 * 顶部的标题栏需要让出状态栏的高度.
 */
public class AndroidLiuHaiUtils {

    public static void setTopViewMargin(Activity activity, View topView) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            return;
        }
        ViewGroup.LayoutParams lp = topView.getLayoutParams();
        // A view whose layout params carry no margins is left untouched.
        if (lp instanceof ViewGroup.MarginLayoutParams) {
            ((ViewGroup.MarginLayoutParams) lp).topMargin = ScreenUtils.getStatusBarHeight();
            // Setting the params again makes the new margin trigger a relayout.
            topView.setLayoutParams(lp);
        }
    }
}
