/*
 * Wires BrightnessSettingDialog's three views. bind resolves the lightness seek bar, the
 * auto-light text view and the switch by id, casts them into the dialog's fields, and sends clicks
 * on the auto-light view to onViewClicked. unbind sets all three fields back to null. Each lookup
 * is required, so a layout without one of these ids makes bind fail.
 */
package com.fenvora.qynovels.ui.read.dialog;

import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenvora.qynovels.R;

public class BrightnessSettingDialog$$ViewBinder<T extends BrightnessSettingDialog> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.seekbarLightness, "field 'seekbarLightness'");
    target.seekbarLightness = finder.castView(view, R.id.seekbarLightness, "field 'seekbarLightness'");
    view = finder.findRequiredView(source, R.id.read_setting_tv_auto_light, "field 'mTvAutoLight' and method 'onViewClicked'");
    target.mTvAutoLight = finder.castView(view, R.id.read_setting_tv_auto_light, "field 'mTvAutoLight'");
    // Only the auto-light view gets a click listener here. The switch's change listener is
    // attached later, in the dialog's initClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.read_setting_switch_button, "field 'mSwitchButton'");
    target.mSwitchButton = finder.castView(view, R.id.read_setting_switch_button, "field 'mSwitchButton'");
  }

  /**
   * After unbind the dialog's handlers would see null fields, so unbind belongs after the dialog
   * stops touching its views.
   */
  @Override public void unbind(T target) {
    target.seekbarLightness = null;
    target.mTvAutoLight = null;
    target.mSwitchButton = null;
  }
}
