/*
 * Routes link clicks from a WebView: web addresses keep loading inside the view, while any other
 * scheme is handed to the system as an ACTION_VIEW intent started from the stored Activity.
 */
package com.fenvora.qynovels.ui.web;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;

import com.fenvora.qynovels.utils.AppLog;

/**
 * 网页链接留在当前 WebView 中打开；其他协议（如 weixin://、alipays://、tel:）交给系统中对应的应用
 */
public class WebViewClient extends android.webkit.WebViewClient {

    private Activity mActivity;

    public WebViewClient(Activity activity) {
        mActivity = activity;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        if (url.startsWith("http://") || url.startsWith("https://")) {
            return false;
        }
        try {
            mActivity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        } catch (ActivityNotFoundException e) {
            // With no app for the scheme the failure is only logged, and true is still returned so
            // the WebView does not try the URL itself.
            AppLog.e(e.getMessage());
        }
        return true;
    }
}
