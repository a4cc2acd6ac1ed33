/*
 * ButterKnife binder for SettingActivity. bind looks up required views in source and casts four of
 * them into the activity's view fields. It attaches one shared debouncing listener to six views,
 * and that listener forwards every click to onViewClicked. unbind only nulls the four fields and
 * leaves the listeners on the views. If a required view is missing, findRequiredView fails, and
 * its message carries the description string that names the field or method.
 */
package com.fenvora.qynovels.ui.mine.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenvora.qynovels.R;

public class SettingActivity$$ViewBinder<T extends SettingActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Reused for each lookup that needs both a field and a listener, so both steps act on the same
    // found view.
    View view;
    // Every clickable view routes to onViewClicked through this one listener.
    DebouncingOnClickListener click = new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    };
    target.mRlHead = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rl_head, "field 'mRlHead'"), R.id.rl_head, "field 'mRlHead'");
    target.mTvVersion = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.ac_setting_tv_version, "field 'mTvVersion'"), R.id.ac_setting_tv_version, "field 'mTvVersion'");
    // The logout and clean-account views are stored in fields and also get the listener, so one
    // lookup serves both.
    view = (View) finder.findRequiredView(source, R.id.ac_setting_tv_logout, "field 'mTvLogout' and method 'onViewClicked'");
    target.mTvLogout = (TextView) finder.castView(view, R.id.ac_setting_tv_logout, "field 'mTvLogout'");
    view.setOnClickListener(click);
    view = (View) finder.findRequiredView(source, R.id.ac_setting_tv_clean_account, "field 'mTvCleanAccount' and method 'onViewClicked'");
    target.mTvCleanAccount = (TextView) finder.castView(view, R.id.ac_setting_tv_clean_account, "field 'mTvCleanAccount'");
    view.setOnClickListener(click);
    // Back, notify, about and version views only get the listener. The activity keeps no field for
    // them.
    view = (View) finder.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    view.setOnClickListener(click);
    view = (View) finder.findRequiredView(source, R.id.ac_setting_notify_layout, "method 'onViewClicked'");
    view.setOnClickListener(click);
    view = (View) finder.findRequiredView(source, R.id.ac_setting_about_layout, "method 'onViewClicked'");
    view.setOnClickListener(click);
    view = (View) finder.findRequiredView(source, R.id.ac_setting_version_layout, "method 'onViewClicked'");
    view.setOnClickListener(click);
  }

  @Override
  public void unbind(T target) {
    // Only the field references are cleared here.
    target.mRlHead = null;
    target.mTvVersion = null;
    target.mTvLogout = null;
    target.mTvCleanAccount = null;
  }
}
