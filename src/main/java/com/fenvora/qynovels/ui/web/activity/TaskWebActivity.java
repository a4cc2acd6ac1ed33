/*
 * Launches the shared web screen as its own Activity type, with the task name as title.
 */
package com.fenvora.qynovels.ui.web.activity;

import android.content.Context;

/**
 * 福利中心的 H5 任务页：标题为任务名，打开任务的 H5 地址
 */
public class TaskWebActivity extends CommonWebActivity {

    public static void startActivity(Context context, String name, String url) {
        start(context, TaskWebActivity.class, name, url);
    }
}
