// Plain stand-in for the Baidu Mobile Statistics (MTJ) SDK: no network, nothing recorded.
package com.baidu.mobstat;

import android.content.Context;

public class StatService {
    public static void onResume(Context context) {
    }

    public static void onPause(Context context) {
    }
}
