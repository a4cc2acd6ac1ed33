/*
 * Thin wrappers over android.util.Log. The one-argument variants log under the fixed tag "AppLog".
 */
package com.fenvora.qynovels.utils;

import android.util.Log;

/**
 * 应用日志, 统一走 android.util.Log. 消息为 null 时按 "null" 输出.
 */
public class AppLog {

    private static final String TAG = "AppLog";

    public static void d(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public static void i(String msg) {
        Log.i(TAG, String.valueOf(msg));
    }

    public static void i(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }

    public static void e(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }

    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }

    public static void e(String tag, Throwable tr) {
        // The message is the throwable's toString, and passing tr again makes Log append its stack
        // trace.
        Log.e(tag, String.valueOf(tr), tr);
    }
}
