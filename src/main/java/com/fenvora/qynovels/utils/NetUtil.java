/*
 * Answers connectivity questions from ConnectivityManager's active network and finds a local IPv4
 * address. The public checks use AppUtils' application context and share isConnected, which
 * NetworkUtils also calls; toastNetWorkAvailable adds a single-toast warning when there is no
 * connection.
 */
package com.fenvora.qynovels.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Collections;
import java.util.Enumeration;

/**
 * 网络状态工具
 */
public class NetUtil {

    private static NetworkInfo getActiveNetworkInfo(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Null when the service is unavailable or there is no active network; callers treat null
        // as disconnected.
        return cm == null ? null : cm.getActiveNetworkInfo();
    }

    static boolean isConnected(Context context) {
        NetworkInfo info = getActiveNetworkInfo(context);
        return info != null && info.isConnected();
    }

    /**
     * 当前是否有已连接的网络
     */
    public static boolean isNetEnable() {
        return isConnected(AppUtils.getAppContext());
    }

    public static boolean isNetWorkAvailable() {
        return isNetEnable();
    }

    /**
     * 当前连接的是否为 wifi
     */
    public static boolean isWifiConnected() {
        NetworkInfo info = getActiveNetworkInfo(AppUtils.getAppContext());
        // Only a connected active network of TYPE_WIFI counts, so wifi that is not the active
        // network gives false.
        return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_WIFI;
    }

    /**
     * 检测网络, 不可用时弹出提示
     */
    public static boolean toastNetWorkAvailable() {
        return toastNetWorkAvailable(AppUtils.getAppContext());
    }

    public static boolean toastNetWorkAvailable(Context context) {
        if (isConnected(context)) {
            return true;
        }
        ToastUtils.showSingleToast("网络不可用,请检查网络");
        return false;
    }

    /**
     * 本机的 IPv4 地址(第一个非回环地址), 没有时返回空串
     */
    public static String getLocalIpAddress() {
        try {
            Enumeration<NetworkInterface> interfaces = NetworkInterface.getNetworkInterfaces();
            if (interfaces == null) {
                return "";
            }
            for (NetworkInterface ni : Collections.list(interfaces)) {
                for (InetAddress address : Collections.list(ni.getInetAddresses())) {
                    // Takes the first non-loopback address whose raw form is 4 bytes, that is
                    // IPv4, in the order the interfaces are listed.
                    if (!address.isLoopbackAddress() && address.getAddress().length == 4) {
                        return address.getHostAddress();
                    }
                }
            }
        } catch (SocketException e) {
            // A SocketException is logged and the method falls through to the empty string.
            AppLog.e("NetUtil", e);
        }
        return "";
    }
}
