/*
 * ButterKnife binder that looks up the two reading-setting switches by id, casts them to
 * SwitchCompat and stores them in mVolumeTb and mIconShowTb. unbind sets both back to null.
 */
package com.fenvora.qynovels.ui.read.activity;

import android.support.v7.widget.SwitchCompat;
import android.view.View;

import butterknife.ButterKnife;

import com.fenvora.qynovels.R;

public class MoreSettingActivity$$ViewBinder<T extends MoreSettingActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Both lookups are required, so a layout missing either id fails at bind time rather than
    // leaving a null field.
    view = (View) finder.findRequiredView(source, R.id.volume_tb, "field 'mVolumeTb'");
    target.mVolumeTb = (SwitchCompat) finder.castView(view, R.id.volume_tb, "field 'mVolumeTb'");
    view = (View) finder.findRequiredView(source, R.id.icon_show_tb, "field 'mIconShowTb'");
    target.mIconShowTb = (SwitchCompat) finder.castView(view, R.id.icon_show_tb, "field 'mIconShowTb'");
  }

  @Override public void unbind(T target) {
    target.mVolumeTb = null;
    target.mIconShowTb = null;
  }
}
