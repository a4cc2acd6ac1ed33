/*
 * Binds the registration screen's views to a RegisterActivity. For each layout id, bind looks the
 * view up in the given source and stores it in the activity's matching field where one exists.
 * Every click is routed to the activity's single onViewClicked handler, which tells the views
 * apart by id. Every lookup uses findRequiredView, so bind needs the inflated layout to contain
 * all nine ids. unbind clears only the six stored fields.
 */
package com.fenvora.qynovels.ui.login.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenvora.qynovels.R;

public class RegisterActivity$$ViewBinder<T extends com.fenvora.qynovels.ui.login.activity.RegisterActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ac_register_edt_phone, "field 'mEdtPhone'");
    target.mEdtPhone = finder.castView(view, R.id.ac_register_edt_phone, "field 'mEdtPhone'");
    view = finder.findRequiredView(source, R.id.ac_register_edt_auth, "field 'mEdtAuth'");
    target.mEdtAuth = finder.castView(view, R.id.ac_register_edt_auth, "field 'mEdtAuth'");
    view = finder.findRequiredView(source, R.id.ac_register_edt_password, "field 'mEdtPassword'");
    target.mEdtPassword = finder.castView(view, R.id.ac_register_edt_password, "field 'mEdtPassword'");
    // This view is both stored as mTvAuth and made clickable, so the same view object receives the
    // listener set just below.
    view = finder.findRequiredView(source, R.id.ac_register_tv_auth, "field 'mTvAuth' and method 'onViewClicked'");
    target.mTvAuth = finder.castView(view, R.id.ac_register_tv_auth, "field 'mTvAuth'");
    // ButterKnife's debouncing listener ignores a click that arrives right after another accepted
    // click. A fast double tap therefore calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.ac_register_iv_password, "field 'mIvShowPassword' and method 'onViewClicked'");
    target.mIvShowPassword = finder.castView(view, R.id.ac_register_iv_password, "field 'mIvShowPassword'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.ac_register_iv_agreement, "field 'mIvAgreement' and method 'onViewClicked'");
    target.mIvAgreement = finder.castView(view, R.id.ac_register_iv_agreement, "field 'mIvAgreement'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // This id and the three after it only get a click listener and no field, which is why unbind
    // has nothing to clear for them.
    view = finder.findRequiredView(source, R.id.ac_register_iv_WeChat_login, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.ac_register_tv_register, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.ac_register_iv_close, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.ac_register_tv_user_agreement, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.ac_register_tv_privacy_agreement, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // unbind nulls the six view fields but leaves the click listeners on the views. Code that
    // reads these fields after unbind must expect null.
    target.mEdtPhone = null;
    target.mEdtAuth = null;
    target.mEdtPassword = null;
    target.mTvAuth = null;
    target.mIvShowPassword = null;
    target.mIvAgreement = null;
  }
}
