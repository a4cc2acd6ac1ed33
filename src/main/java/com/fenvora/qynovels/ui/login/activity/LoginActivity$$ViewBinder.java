/*
 * Binds LoginActivity's layout views to its fields and its single click handler. bind looks up
 * each view by id in source through the finder and casts and assigns the ones that back a field.
 * It gives each clickable view a debouncing listener that forwards to onViewClicked. Ten views get
 * the listener and seven are stored in fields, and unbind clears exactly those seven fields back
 * to null.
 */
package com.fenvora.qynovels.ui.login.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenvora.qynovels.R;

public class LoginActivity$$ViewBinder<T extends LoginActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup; the listeners capture the final target rather than
    // this variable, so reassigning it later does not change them.
    View view;
    // findRequiredView fails with an error naming the quoted description when the id is absent
    // from source, so every id here must exist in the inflated layout.
    view = finder.findRequiredView(source, R.id.ac_login_edt_phone, "field 'edPhone'");
    target.edPhone = finder.castView(view, R.id.ac_login_edt_phone, "field 'edPhone'");
    view = finder.findRequiredView(source, R.id.ac_login_edt_password, "field 'mEdtPassword'");
    target.mEdtPassword = finder.castView(view, R.id.ac_login_edt_password, "field 'mEdtPassword'");
    // The description names both the field and the method because this one view backs a field and
    // also receives clicks.
    view = finder.findRequiredView(source, R.id.ac_login_iv_password, "field 'mIvShowPassword' and method 'onViewClicked'");
    target.mIvShowPassword = finder.castView(view, R.id.ac_login_iv_password, "field 'mIvShowPassword'");
    // ButterKnife's debouncing listener drops a click that arrives before the previous click's
    // reset has run on the main thread, so a fast double tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ac_login_iv_agreement, "field 'mIvAgreement' and method 'onViewClicked'");
    target.mIvAgreement = finder.castView(view, R.id.ac_login_iv_agreement, "field 'mIvAgreement'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    // Ids with the ac_register prefix are looked up in the same source as the login ids, so the
    // login layout must contain them as well.
    view = finder.findRequiredView(source, R.id.ac_register_tv_auth, "field 'mTvAuth' and method 'onViewClicked'");
    target.mTvAuth = finder.castView(view, R.id.ac_register_tv_auth, "field 'mTvAuth'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    // This field gets no listener here; its text watcher is added in configViews.
    view = finder.findRequiredView(source, R.id.ac_register_edt_auth, "field 'mEdtAuth'");
    target.mEdtAuth = finder.castView(view, R.id.ac_register_edt_auth, "field 'mEdtAuth'");
    view = finder.findRequiredView(source, R.id.ac_login_tv_login, "field 'mTvLogin' and method 'onViewClicked'");
    target.mTvLogin = finder.castView(view, R.id.ac_login_tv_login, "field 'mTvLogin'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    // This view is found only to attach its click listener and is never stored in a field, so
    // unbind has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.ac_login_iv_WeChat_login, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ac_login_tv_forget_password, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ac_login_tv_register, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ac_login_iv_close, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ac_login_tv_user_agreement, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ac_login_tv_privacy_agreement, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Only the field references are nulled; the listeners set in bind stay attached to the views.
   */
  @Override
  public void unbind(T target) {
    target.edPhone = null;
    target.mEdtPassword = null;
    target.mIvShowPassword = null;
    target.mIvAgreement = null;
    target.mTvAuth = null;
    target.mEdtAuth = null;
    target.mTvLogin = null;
  }
}
