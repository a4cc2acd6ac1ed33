/*
 * Shows a titled web page in a WebView. A static launcher puts the title and URL into the Intent
 * extras, and initDatas later reads them, configures the WebView, attaches the JS bridge and both
 * clients, and loads the URL. The shared start helper lets subclasses reuse this screen with their
 * own class and address. Back presses walk the page history before closing, and onDestroy tears
 * the WebView down.
 */
package com.fenvora.qynovels.ui.web.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.fenvora.qynovels.R;
import com.fenvora.qynovels.base.BaseActivity;
import com.fenvora.qynovels.component.AppComponent;
import com.fenvora.qynovels.component.DaggerBookComponent;
import com.fenvora.qynovels.ui.bookstack.bean.BookCaseAdsBean;
import com.fenvora.qynovels.ui.web.WebChromeClient;
import com.fenvora.qynovels.ui.web.WebViewBridge;
import com.fenvora.qynovels.ui.web.WebViewClient;
import com.fenvora.qynovels.utils.AndroidLiuHaiUtils;

/**
 * 通用网页：打开书架/书城广告的链接；任务页和邀请页在此基础上只换打开的地址
 */
public class CommonWebActivity extends BaseActivity {

    private static final String WEB_TITLE = "web_title";
    private static final String WEB_URL = "web_url";

    @Bind(R.id.rl_head)
    RelativeLayout mRlHead;
    @Bind(R.id.ac_common_web_tv_title)
    TextView mTvTitle;
    @Bind(R.id.ac_common_web_view)
    WebView mWebView;

    /**
     * Takes title and URL straight from an ad entry, so bean must be non-null.
     */
    public static void startActivity(Context context, BookCaseAdsBean bean) {
        start(context, CommonWebActivity.class, bean.getTitle(), bean.getUrl());
    }

    /**
     * Both strings travel as extras under WEB_TITLE and WEB_URL; passing the subclass keeps the
     * launched Activity's own type.
     */
    protected static void start(Context context, Class<? extends CommonWebActivity> cls, String title, String url) {
        context.startActivity(new Intent(context, cls).putExtra(WEB_TITLE, title).putExtra(WEB_URL, url));
    }

    @Override
    public int getLayoutId() {
        return R.layout.ac_common_web_layout;
    }

    @Override
    protected void setupActivityComponent(AppComponent appComponent) {
        DaggerBookComponent.builder().appComponent(appComponent).build().inject(this);
    }

    @Override
    public void initToolBar() {
    }

    @SuppressLint({"JavascriptInterface", "SetJavaScriptEnabled"})
    @Override
    public void initDatas() {
        AndroidLiuHaiUtils.setTopViewMargin(this, mRlHead);
        mTvTitle.setText(getIntent().getStringExtra(WEB_TITLE));
        WebSettings webSetting = mWebView.getSettings();
        webSetting.setJavaScriptEnabled(true);
        webSetting.setDomStorageEnabled(true);
        // Wide viewport plus overview mode lays pages out at their declared width and zooms out to
        // fit the screen.
        webSetting.setUseWideViewPort(true);
        webSetting.setLoadWithOverviewMode(true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // 允许 https 页面加载部分 http 内容（API 21 起才有）
            webSetting.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        // 与 WebActivity 相同的 JS 桥名 "android"
        mWebView.addJavascriptInterface(new WebViewBridge(this), "android");
        // Routes clicks so non-web schemes open other apps instead of failing inside the view.
        mWebView.setWebViewClient(new WebViewClient(this));
        mWebView.setWebChromeClient(new WebChromeClient());
        // Loading comes last, after every setting and handler is in place, so the first page
        // already gets them.
        mWebView.loadUrl(getIntent().getStringExtra(WEB_URL));
    }

    @Override
    public void configViews() {
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked(View view) {
        finish();
    }

    @Override
    public void onBackPressed() {
        // Back steps through the page's own history first; only on the first page does the
        // Activity close.
        if (mWebView != null && mWebView.canGoBack()) {
            mWebView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        // 先从父布局移除再销毁 WebView
        mWebView.stopLoading();
        ((ViewGroup) mWebView.getParent()).removeView(mWebView);
        // After destroy the WebView must not be used again.
        mWebView.destroy();
        super.onDestroy();
    }
}
