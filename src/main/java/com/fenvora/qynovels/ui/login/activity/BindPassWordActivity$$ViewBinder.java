/*
 * Wires BindPassWordActivity to its layout. bind finds each view by id in source, casts it into
 * the matching field, and attaches click listeners that all forward to onViewClicked, which then
 * switches on the view id. unbind later clears the same five fields.
 */
package com.fenvora.qynovels.ui.login.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenvora.qynovels.R;

public class BindPassWordActivity$$ViewBinder<T extends BindPassWordActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description when the id is absent, so every id here
    // must exist in the layout that source holds.
    view = finder.findRequiredView(source, R.id.ac_bind_password_edt_phone, "field 'mEdtPhone'");
    target.mEdtPhone = finder.castView(view, R.id.ac_bind_password_edt_phone, "field 'mEdtPhone'");
    view = finder.findRequiredView(source, R.id.ac_bind_password_edt_auth, "field 'mEdtAuth'");
    target.mEdtAuth = finder.castView(view, R.id.ac_bind_password_edt_auth, "field 'mEdtAuth'");
    view = finder.findRequiredView(source, R.id.ac_bind_password_tv_auth, "field 'mTvAuth' and method 'onViewClicked'");
    target.mTvAuth = finder.castView(view, R.id.ac_bind_password_tv_auth, "field 'mTvAuth'");
    // DebouncingOnClickListener drops a click that arrives right after another, so a quick double
    // tap runs onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ac_bind_password_edt_password, "field 'mEdtPassWord'");
    target.mEdtPassWord = finder.castView(view, R.id.ac_bind_password_edt_password, "field 'mEdtPassWord'");
    view = finder.findRequiredView(source, R.id.ac_bind_password_iv_password, "field 'mIvShowPassword' and method 'onViewClicked'");
    target.mIvShowPassword = finder.castView(view, R.id.ac_bind_password_iv_password, "field 'mIvShowPassword'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The commit and close views get only a listener and no field keeps them, so unbind has
    // nothing to clear for them.
    view = finder.findRequiredView(source, R.id.ac_bind_password_tv_commit, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ac_bind_password_iv_close, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Only the fields are set to null; the listeners stay attached to their views.
   */
  @Override public void unbind(T target) {
    target.mEdtPhone = null;
    target.mEdtAuth = null;
    target.mTvAuth = null;
    target.mEdtPassWord = null;
    target.mIvShowPassword = null;
  }
}
