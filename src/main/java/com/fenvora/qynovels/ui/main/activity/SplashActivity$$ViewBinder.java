/*
 * Generated ButterKnife binder for SplashActivity's four bound view fields. bind looks up each
 * required view by resource id in the source, casts it to the field's type and assigns it to the
 * target. unbind nulls the same four fields.
 */
package com.fenvora.qynovels.ui.main.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.fenvora.qynovels.R;

public class SplashActivity$$ViewBinder<T extends SplashActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field description when an id is absent, so the
    // inflated layout must contain all four ids.
    view = finder.findRequiredView(source, R.id.splash_container, "field 'container'");
    target.container = finder.castView(view, R.id.splash_container, "field 'container'");
    view = finder.findRequiredView(source, R.id.skip_view, "field 'skipView'");
    target.skipView = finder.castView(view, R.id.skip_view, "field 'skipView'");
    view = finder.findRequiredView(source, R.id.splash_holder, "field 'splashHolder'");
    target.splashHolder = finder.castView(view, R.id.splash_holder, "field 'splashHolder'");
    view = finder.findRequiredView(source, R.id.app_logo, "field 'appLogo'");
    target.appLogo = finder.castView(view, R.id.app_logo, "field 'appLogo'");
  }

  @Override
  public void unbind(T target) {
    target.container = null;
    target.skipView = null;
    target.splashHolder = null;
    target.appLogo = null;
  }
}
