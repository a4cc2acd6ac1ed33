/*
 * Wires five click targets on the WeChat login screen to WechatLoginActivity.onViewClicked. No
 * view is kept in a field, so unbind has nothing to clear. Each lookup is required, so bind needs
 * all five ids present in the inflated layout.
 */
package com.fenvora.qynovels.ui.login.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenvora.qynovels.R;

public class WechatLoginActivity$$ViewBinder<T extends com.fenvora.qynovels.ui.login.activity.WechatLoginActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The debouncing listener drops a click that follows right after an accepted one, so a double
    // tap calls onViewClicked only once.
    view = finder.findRequiredView(source, R.id.ac_login_iv_WeChat_login, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.ac_login_iv_phone_login, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.ac_login_tv_user_agreement, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.ac_login_tv_privacy_agreement, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.ac_login_iv_close, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  /**
   * Empty because bind stores no view fields. The click listeners stay attached to the views.
   */
  @Override
  public void unbind(T target) {
  }
}
