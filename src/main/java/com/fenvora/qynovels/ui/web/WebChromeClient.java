package com.fenvora.qynovels.ui.web;

/**
 * 设置了 WebChromeClient 后，网页的 alert/confirm 等对话框才会由 WebView 显示；这里沿用系统默认行为
 */
public class WebChromeClient extends android.webkit.WebChromeClient {
}
