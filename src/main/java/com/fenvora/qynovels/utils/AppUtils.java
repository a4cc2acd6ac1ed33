/*
 * Static holder for process-wide state. init must run first: it stores the application context and
 * a main-thread Handler, which getResource, getAppMetaData, runOnUI and runOnUIDelayed depend on.
 * The current activity is held through a weak reference, which initCurActivity sets and destroy
 * clears only for the same activity. The other helpers read build and manifest data, or decide
 * whether a launcher start is a duplicate.
 */
package com.fenvora.qynovels.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.fenvora.qynovels.BuildConfig;

import java.lang.ref.WeakReference;

/**
 * 全局工具: 应用 Context, 当前前台 Activity, 主线程执行, 渠道信息.
 */
public class AppUtils {

    private static Context sContext;
    private static Handler sHandler;
    /** 当前可见的 Activity, 由 BaseActivity.onResume 刷新 */
    private static WeakReference<Activity> sCurActivity;

    /** 由 ReaderApplication.onCreate 调用 */
    public static void init(Context context) {
        // Keeping the application context instead of the argument avoids holding an Activity for
        // the life of the process.
        sContext = context.getApplicationContext();
        // Bound to the main looper, so posted runnables run on the UI thread whichever thread
        // posts them.
        sHandler = new Handler(Looper.getMainLooper());
    }

    public static Context getAppContext() {
        return sContext;
    }

    public static Resources getResource() {
        // Throws NullPointerException if init has not run yet.
        return sContext.getResources();
    }

    /**
     * 记录当前活动的 Activity
     */
    public static void initCurActivity(Activity activity) {
        sCurActivity = new WeakReference<>(activity);
    }

    public static Activity getActivity() {
        // Returns null before any activity is recorded, after destroy, or once the activity has
        // been garbage-collected.
        return sCurActivity == null ? null : sCurActivity.get();
    }

    /**
     * 主页面销毁时释放对它的引用
     */
    public static void destroy(Activity activity) {
        // Identity check: if a newer activity has already replaced the reference, that reference
        // is kept.
        if (getActivity() == activity) {
            sCurActivity = null;
        }
    }

    /**
     * 判断启动页是不是被桌面图标重复打开: 应用已在运行(启动页不是任务栈根)时,
     * 桌面再次点击图标会新建一个启动页, 此时直接关闭它, 回到已有的任务.
     */
    public static boolean isFirstOpen(Activity activity) {
        // A task root is a normal first start and is left alone.
        if (activity.isTaskRoot()) {
            return false;
        }
        Intent intent = activity.getIntent();
        if (intent != null && intent.hasCategory(Intent.CATEGORY_LAUNCHER)
                && Intent.ACTION_MAIN.equals(intent.getAction())) {
            // The activity is finished here, so a caller that gets true should stop setting it up.
            activity.finish();
            return true;
        }
        return false;
    }

    /**
     * 根据包名得到分享/邀请接口使用的小说类型标记
     */
    public static String getTagFormAppId() {
        // Switches on the build's application id. Any id not listed falls through to the default
        // tag.
        switch (BuildConfig.APPLICATION_ID) {
            case "com.xingyue.zhuishu":
                return "quanben";
            case "com.pinpin.xiaoshuo":
                return "pinpin";
            case "com.xiangyu.jinri":
                return "jinri";
            case "com.orange.xiaoshuo":
                return "juzi";
            default:
                return "qynovels";
        }
    }

    /**
     * 获取渠道名(清单中 UMENG_CHANNEL 的值)
     */
    public static String getChannelName(Context context) {
        return getMetaData(context, "UMENG_CHANNEL");
    }

    /**
     * 读取 application 的 meta-data, 没有时返回 null
     */
    public static String getAppMetaData(String key) {
        return getMetaData(sContext, key);
    }

    private static String getMetaData(Context context, String key) {
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            Bundle metaData = info.metaData;
            // get is checked before valueOf, because valueOf would otherwise turn a missing key
            // into the text "null".
            if (metaData == null || metaData.get(key) == null) {
                return null;
            }
            // Non-string values are converted, so an integer entry of 100 comes back as "100".
            return String.valueOf(metaData.get(key));
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    /**
     * 在主线程执行
     */
    public static void runOnUI(Runnable runnable) {
        // On the main thread the runnable runs at once, before this method returns. From any other
        // thread it is queued and runs later.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            sHandler.post(runnable);
        }
    }

    /**
     * 延时在主线程执行, delayMillis 毫秒
     */
    public static void runOnUIDelayed(Runnable runnable, long delayMillis) {
        // Always posted, even from the main thread, and needs init to have created sHandler.
        sHandler.postDelayed(runnable, delayMillis);
    }
}
