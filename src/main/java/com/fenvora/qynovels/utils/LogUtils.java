/*
 * Forwards debug, info and error messages to AppLog with the same arguments, adding nothing.
 */
package com.fenvora.qynovels.utils;

/**
 * 日志工具, 与 AppLog 输出到同一处.
 */
public class LogUtils {

    public static void d(String tag, String msg) {
        AppLog.d(tag, msg);
    }

    public static void i(String msg) {
        AppLog.i(msg);
    }

    public static void e(String msg) {
        AppLog.e(msg);
    }

    public static void e(String tag, String msg) {
        AppLog.e(tag, msg);
    }
}
