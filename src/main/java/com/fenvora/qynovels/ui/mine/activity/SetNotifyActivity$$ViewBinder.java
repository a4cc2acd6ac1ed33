/*
 * Binds SetNotifyActivity's four views into its fields and sends clicks on the back icon to
 * onClick; unbind nulls all four fields. Each lookup fails if its id is missing from the layout,
 * and the quoted text names the field in that error.
 */
package com.fenvora.qynovels.ui.mine.activity;

import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenvora.qynovels.R;

public class SetNotifyActivity$$ViewBinder<T extends com.fenvora.qynovels.ui.mine.activity.SetNotifyActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    target.notify_layout = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.notify_layout, "field 'notify_layout'"), R.id.notify_layout, "field 'notify_layout'");
    // The back view is both stored in a field and given a debounced listener that forwards to
    // onClick.
    view = (View) finder.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = (ImageView) finder.castView(view, R.id.back, "field 'back'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The field tb is bound to the id jifen_tb, so the field name and the id differ; renaming
    // either one means updating this line.
    target.tb = (SwitchCompat) finder.castView((View) finder.findRequiredView(source, R.id.jifen_tb, "field 'tb'"), R.id.jifen_tb, "field 'tb'");
    target.common_top = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.common_top, "field 'common_top'"), R.id.common_top, "field 'common_top'");
  }

  @Override
  public void unbind(T target) {
    target.notify_layout = null;
    target.back = null;
    target.tb = null;
    target.common_top = null;
  }
}
