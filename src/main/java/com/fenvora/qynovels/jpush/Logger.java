/*
 * Static wrappers over android.util.Log at five levels, each forwarding tag and message only while
 * LOG_ENABLE is set.
 */
package com.fenvora.qynovels.jpush;

import android.util.Log;

public class Logger {

    /**
     * Fixed at true, so every call logs; setting it to false makes all five methods do nothing.
     */
    private static final boolean LOG_ENABLE = true;

    public static void i(String tag, String message) {
        if (LOG_ENABLE) {
            Log.i(tag, message);
        }

    }

    public static void v(String tag, String message) {
        if (LOG_ENABLE) {
            Log.v(tag, message);
        }

    }

    public static void d(String tag, String message) {
        if (LOG_ENABLE) {
            Log.d(tag, message);
        }
    }

    public static void w(String tag, String message) {
        if (LOG_ENABLE) {
            Log.w(tag, message);
        }

    }

    public static void e(String tag, String message) {
        if (LOG_ENABLE) {
            Log.e(tag, message);
        }
    }
}
