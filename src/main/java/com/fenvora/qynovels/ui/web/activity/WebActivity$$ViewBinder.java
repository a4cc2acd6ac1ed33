/*
 * Binds the activity's web view: bind finds the required view by its layout id and casts it into
 * mWebView, and unbind sets that field back to null.
 */
package com.fenvora.qynovels.ui.web.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.fenvora.qynovels.R;

public class WebActivity$$ViewBinder<T extends WebActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ac_web_view, "field 'mWebView'");
    target.mWebView = finder.castView(view, R.id.ac_web_view, "field 'mWebView'");
  }

  @Override
  public void unbind(T target) {
    target.mWebView = null;
  }
}
