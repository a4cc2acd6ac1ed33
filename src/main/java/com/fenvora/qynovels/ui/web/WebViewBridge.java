package com.fenvora.qynovels.ui.web;

import android.app.Activity;

/**
 * 网页脚本通过名字 "android" 访问的 JS 桥，持有所在的网页 Activity
 */
public class WebViewBridge {

    private Activity mActivity;

    public WebViewBridge(Activity activity) {
        mActivity = activity;
    }
}
