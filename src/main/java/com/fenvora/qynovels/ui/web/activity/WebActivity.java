/*
 * Shows an in-app web page chosen by an integer page type passed in the launching intent.
 * initDatas configures the WebView, installs the JavaScript bridge and clients, then asks the
 * presenter for the page addresses of that type. The presenter answers through refreshWebUI, which
 * loads the address matching the build's application id, or through showError, which falls back to
 * a fixed path under the API base URL. Back presses walk the WebView history first, and onDestroy
 * detaches the presenter before tearing down the WebView.
 */
package com.fenvora.qynovels.ui.web.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;

import butterknife.Bind;

import com.fenvora.qynovels.BuildConfig;
import com.fenvora.qynovels.R;
import com.fenvora.qynovels.base.BaseActivity;
import com.fenvora.qynovels.component.AppComponent;
import com.fenvora.qynovels.component.DaggerBookComponent;
import com.fenvora.qynovels.constant.Constant;
import com.fenvora.qynovels.ui.web.WebChromeClient;
import com.fenvora.qynovels.ui.web.WebViewBridge;
import com.fenvora.qynovels.ui.web.WebViewClient;
import com.fenvora.qynovels.ui.web.bean.WebUrlBean;
import com.fenvora.qynovels.ui.web.contract.WebContract;
import com.fenvora.qynovels.ui.web.presenter.WebPresenter;
import com.fenvora.qynovels.utils.AndroidLiuHaiUtils;
import com.fenvora.qynovels.utils.StatusBarTextUtils;

import javax.inject.Inject;

/**
 * 类概述移动版web
 */
public class WebActivity extends BaseActivity implements WebContract.View{

    /**
     * 启动网页的Key
     */
    public static final String WEB_TYPE = "web_type";
    /**
     * 免责声明
     */
    public static final int WEB_DISCLAIMER_TYPE = 1;
    /**
     * 隐私政策
     */
    public static final int WEB_PRIVACY_TYPE = 2;

    /**
     * 用户协议
     */
    public static final int WEB_USER_TYPE = 3;

    /**
     * Page type for the FAQ page; it and WEB_TASK_RULE are the only types with a fallback address
     * in getWebUrl.
     */
    public static final int WEB_FAQ = 4;

    public static final int WEB_TASK_RULE = 5;

    @Inject
    WebPresenter mPresenter;
    @Bind(R.id.ac_web_view)
    WebView mWebView;

    /**
     * Page type read from the intent; it stays 0, which matches no constant, when the extra is
     * absent or the intent is null.
     */
    private int mWebType;

    /**
     * Stores the type under WEB_TYPE, so startActivity(context, WEB_FAQ) puts 4 in the extra.
     */
    public static void startActivity(Context context, int type) {
        context.startActivity(new Intent(context, WebActivity.class).putExtra(WEB_TYPE, type));
    }

    @Override
    public int getLayoutId() {
        return R.layout.ac_web_layout;
    }

    @Override
    protected void setupActivityComponent(AppComponent appComponent) {
        DaggerBookComponent.builder().appComponent(appComponent)
                .build().inject(this);
    }

    @Override
    public void initToolBar() {
        mCommonToolbar.setNavigationIcon(R.mipmap.ab_back);
        mCommonToolbar.setTitle("");
    }

    @SuppressLint("JavascriptInterface")
    @Override
    public void initDatas() {
        // The view is attached before the intent check, so onDestroy's detachView still has a
        // matching attach on the early return.
        mPresenter.attachView(this);
        Intent intent = getIntent();
        if (intent == null) {
            return;
        }
        mWebType = intent.getIntExtra(WEB_TYPE, 0);
        // Settings change only on API 18 and above; older devices keep the WebView defaults but
        // still get the bridge and clients below.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            WebSettings webSetting = mWebView.getSettings();
            webSetting.setJavaScriptEnabled(true);
            webSetting.setAllowFileAccess(true);
            webSetting.setDatabaseEnabled(true);
            webSetting.setDomStorageEnabled(true);
            webSetting.setSupportZoom(false);
            //设置内置的缩放控件,若为false,则该WebView不可缩放
            webSetting.setBuiltInZoomControls(false);
            webSetting.setUseWideViewPort(true);
            webSetting.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
            webSetting.setCacheMode(WebSettings.LOAD_DEFAULT);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                // From API 21 this lets an HTTPS page load some HTTP subresources instead of
                // having all of them blocked.
                webSetting.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
            }
        }
        mWebView.requestFocus();
        // Page scripts reach the WebViewBridge methods through a global object named android.
        mWebView.addJavascriptInterface(new WebViewBridge(this), "android");
        mWebView.setWebViewClient(new WebViewClient(this));
        mWebView.setWebChromeClient(new WebChromeClient());
        mWebView.reload();
        // The result comes back later, in refreshWebUI on success or in showError on failure.
        mPresenter.getAgreement(mWebType);
    }

    @Override
    public void configViews() {
        StatusBarTextUtils.setLightStatusBar(this, true);
        AndroidLiuHaiUtils.setTopViewMargin(this, mCommonToolbar);
    }

    @Override
    public void onBackPressed() {
        // Steps back through pages opened inside the WebView before letting the activity close.
        if(mWebView!=null && mWebView.canGoBack()){
            mWebView.goBack();
        }else {
            super.onBackPressed();
        }
    }

    /**
     * Builds the fallback address from the API base URL, so type 4 gives the base plus
     * /wszs/FAQ.html; the disclaimer, privacy and user agreement types reach default and return
     * null.
     */
    private String getWebUrl() {
        String webUrl = null;
        String baseUrl = Constant.getBaseHttpsApiUrl();
        switch (mWebType) {
            case WEB_FAQ:
                webUrl = baseUrl + "/wszs/FAQ.html";
                break;
            case WEB_TASK_RULE:
                webUrl = baseUrl + "/wszs/task_rule.html";
                break;
            default:
                break;
        }
        return webUrl;
    }

    @Override
    public void showError() {
        // Runs when fetching the addresses fails, so the FAQ and task rule pages still load from
        // their fixed paths.
        String webUrl = getWebUrl();
        mWebView.loadUrl(webUrl);
    }

    @Override
    public void complete() {

    }

    @Override
    protected void onDestroy() {
        if (mPresenter != null) {
            mPresenter.detachView();
        }
        // The WebView is stopped and removed from its parent before destroy, since destroy must be
        // the last call made on it; the cast assumes it still has a parent.
        mWebView.stopLoading();
        ((ViewGroup) mWebView.getParent()).removeView(mWebView);
        mWebView.removeAllViews();
        mWebView.clearCache(true);
        mWebView.clearHistory();
        mWebView.destroy();
        super.onDestroy();
    }

    /**
     * Picks the response field for the build's application id; an unlisted id leaves the address
     * null, and only getQynovels turns a missing value into an empty string.
     */
    @Override
    public void refreshWebUI(WebUrlBean data) {
        String wbeUrl = null;
        // 按应用包名选取对应的地址
        switch (BuildConfig.APPLICATION_ID) {
            case "com.xingyue.zhuishu":
                wbeUrl = data.getQuanben();
                break;
            case "com.pinpin.xiaoshuo":
                wbeUrl = data.getPinpin();
                break;
            case "com.xiangyu.jinri":
                wbeUrl = data.getJinri();
                break;
            case "com.orange.xiaoshuo":
                wbeUrl = data.getJuzi();
                break;
            case "com.fenvora.qynovels":
                wbeUrl = data.getQynovels();
                break;
            default:
                break;
        }
        mWebView.loadUrl(wbeUrl);
    }
}
