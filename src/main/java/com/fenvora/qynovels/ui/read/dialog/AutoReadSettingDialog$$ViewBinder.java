/*
 * Wires AutoReadSettingDialog's views. bind looks up the speed seek bar and the push text view by
 * id, stores them in the dialog's fields, and sends clicks on the push view to onViewClicked.
 * unbind nulls both fields. Both lookups are required, so a layout missing either id makes bind
 * fail instead of leaving a field null.
 */
package com.fenvora.qynovels.ui.read.dialog;

import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenvora.qynovels.R;

public class AutoReadSettingDialog$$ViewBinder<T extends AutoReadSettingDialog> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.seekbarSpeed, "field 'mSeekbarSpeed'");
    target.mSeekbarSpeed = finder.castView(view, R.id.seekbarSpeed, "field 'mSeekbarSpeed'");
    view = finder.findRequiredView(source, R.id.read_setting_tv_push, "field 'mTvPush' and method 'onViewClicked'");
    target.mTvPush = finder.castView(view, R.id.read_setting_tv_push, "field 'mTvPush'");
    // A debouncing listener ignores clicks that arrive in quick succession, so one fast double tap
    // does not reach onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  /**
   * unbind clears only the field references; the click listener set in bind stays attached to the
   * view.
   */
  @Override public void unbind(T target) {
    target.mSeekbarSpeed = null;
    target.mTvPush = null;
  }
}
