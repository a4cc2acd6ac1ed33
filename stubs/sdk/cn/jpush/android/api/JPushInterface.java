// Plain stand-in for the JPush (Jiguang push) client SDK: no network, no pushes arrive; it only
// keeps whether push is stopped, as the SDK reports it.
package cn.jpush.android.api;

import android.content.Context;

public class JPushInterface {
    private static boolean sStopped;

    public static void resumePush(Context context) {
        sStopped = false;
    }

    public static void stopPush(Context context) {
        sStopped = true;
    }

    public static boolean isPushStopped(Context context) {
        return sStopped;
    }
}
