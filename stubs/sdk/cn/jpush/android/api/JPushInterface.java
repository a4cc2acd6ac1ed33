// Plain stand-in for the JPush (Jiguang push) client SDK: no network, no pushes arrive.
package cn.jpush.android.api;

import android.content.Context;

public class JPushInterface {
    public static void resumePush(Context context) {
    }

    public static void stopPush(Context context) {
    }
}
