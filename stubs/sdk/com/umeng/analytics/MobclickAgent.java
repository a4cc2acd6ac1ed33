// Plain stand-in for the Umeng analytics SDK: no network; the calls are kept in memory (EVENTS),
// oldest first, in place of the reports the SDK would send.
package com.umeng.analytics;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class MobclickAgent {
    public static final List<String> EVENTS = Collections.synchronizedList(new ArrayList<String>());

    public static void onResume(Context context) {
        EVENTS.add("onResume " + context.getClass().getSimpleName());
    }

    public static void onPause(Context context) {
        EVENTS.add("onPause " + context.getClass().getSimpleName());
    }

    public static void onPageStart(String pageName) {
        EVENTS.add("onPageStart " + pageName);
    }

    public static void onPageEnd(String pageName) {
        EVENTS.add("onPageEnd " + pageName);
    }
}
