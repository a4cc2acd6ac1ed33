/*
 * Reports whether the given context's active network is connected, via NetUtil.
 */
package com.fenvora.qynovels.utils;

import android.content.Context;

/**
 * 网络是否可用
 */
public class NetworkUtils {

    public static boolean isAvailable(Context context) {
        return NetUtil.isConnected(context);
    }
}
