/*
 * Shows toasts through AppUtils.runOnUI using the application context and an optional stored
 * gravity. The show methods create a fresh toast on each call, so they queue up; showSingleToast
 * cancels the previous single toast first.
 */
package com.fenvora.qynovels.utils;

import android.widget.Toast;

/**
 * Toast 工具, 可在任意线程调用, 实际显示在主线程.
 */
public class ToastUtils {

    /** -1 表示使用系统默认位置 */
    private static int sGravity = -1;
    private static int sXOffset;
    private static int sYOffset;
    /** showSingleToast 复用的 Toast, 新消息替换旧消息 */
    private static Toast sSingleToast;

    /**
     * 设置之后显示的 Toast 的位置
     */
    public static void setGravity(int gravity, int xOffset, int yOffset) {
        // Applies only to toasts made afterwards; toasts already shown keep their position.
        sGravity = gravity;
        sXOffset = xOffset;
        sYOffset = yOffset;
    }

    public static void showToast(String msg) {
        show(msg, Toast.LENGTH_SHORT);
    }

    public static void showShort(String msg) {
        show(msg, Toast.LENGTH_SHORT);
    }

    public static void showLong(String msg) {
        show(msg, Toast.LENGTH_LONG);
    }

    public static void showLongToast(String msg) {
        show(msg, Toast.LENGTH_LONG);
    }

    /**
     * 同一时间只显示一个, 连续调用时取消上一个
     */
    public static void showSingleToast(final String msg) {
        AppUtils.runOnUI(new Runnable() {
            @Override
            public void run() {
                // sSingleToast is read and written only inside runnables passed to runOnUI; cancel
                // removes the old one at once so the new message replaces it.
                if (sSingleToast != null) {
                    sSingleToast.cancel();
                }
                sSingleToast = make(msg, Toast.LENGTH_SHORT);
                sSingleToast.show();
            }
        });
    }

    private static void show(final String msg, final int duration) {
        AppUtils.runOnUI(new Runnable() {
            @Override
            public void run() {
                make(msg, duration).show();
            }
        });
    }

    private static Toast make(String msg, int duration) {
        Toast toast = Toast.makeText(AppUtils.getAppContext(), msg, duration);
        // -1 means setGravity was never called, leaving the system's default position.
        if (sGravity != -1) {
            toast.setGravity(sGravity, sXOffset, sYOffset);
        }
        return toast;
    }
}
