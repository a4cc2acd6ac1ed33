/*
 * ButterKnife binder that fills the header, title and WebView fields of a CommonWebActivity from
 * its layout and wires the back button to onViewClicked; unbind clears those fields again.
 */
package com.fenvora.qynovels.ui.web.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenvora.qynovels.R;

/**
 * Also binds TaskWebActivity and InviteFriendWebActivity, which share this layout.
 */
public class CommonWebActivity$$ViewBinder<T extends CommonWebActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error naming the field if the layout lacks the id, and
    // castView checks the view's type.
    target.mRlHead = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rl_head, "field 'mRlHead'"), R.id.rl_head, "field 'mRlHead'");
    target.mTvTitle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.ac_common_web_tv_title, "field 'mTvTitle'"), R.id.ac_common_web_tv_title, "field 'mTvTitle'");
    target.mWebView = (WebView) finder.castView((View) finder.findRequiredView(source, R.id.ac_common_web_view, "field 'mWebView'"), R.id.ac_common_web_view, "field 'mWebView'");
    view = (View) finder.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    // The debouncing listener drops a repeat tap that arrives before the first has been handled,
    // so finish runs once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Only the three fields are cleared; the back button's listener stays on the view.
   */
  @Override
  public void unbind(T target) {
    target.mRlHead = null;
    target.mTvTitle = null;
    target.mWebView = null;
  }
}
