/*
 * Butter Knife binder that casts the phone field, the code field and the code button into
 * BindPhoneActivity. It sends clicks on the code button, the back icon and the commit button to
 * onViewClicked through one debounced listener, and unbind clears the three fields.
 */
package com.fenvora.qynovels.ui.login.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenvora.qynovels.R;

public class BindPhoneActivity$$ViewBinder<T extends BindPhoneActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    DebouncingOnClickListener click = new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    };
    target.mEdtPhone = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.ac_bind_phone_edt_phone, "field 'mEdtPhone'"), R.id.ac_bind_phone_edt_phone, "field 'mEdtPhone'");
    target.mEdtAuth = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.ac_bind_phone_edt_auth, "field 'mEdtAuth'"), R.id.ac_bind_phone_edt_auth, "field 'mEdtAuth'");
    // The code button is both a field and a click target, so one lookup serves for the cast and
    // for attaching the listener.
    view = (View) finder.findRequiredView(source, R.id.ac_bind_phone_tv_auth, "field 'mTvAuth' and method 'onViewClicked'");
    target.mTvAuth = (TextView) finder.castView(view, R.id.ac_bind_phone_tv_auth, "field 'mTvAuth'");
    view.setOnClickListener(click);
    view = (View) finder.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    view.setOnClickListener(click);
    view = (View) finder.findRequiredView(source, R.id.ac_bind_phone_tv_commit, "method 'onViewClicked'");
    view.setOnClickListener(click);
  }

  @Override
  public void unbind(T target) {
    // The listeners stay attached; only the references held by the activity are nulled.
    target.mEdtPhone = null;
    target.mEdtAuth = null;
    target.mTvAuth = null;
  }
}
