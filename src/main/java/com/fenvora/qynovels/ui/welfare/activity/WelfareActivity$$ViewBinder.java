/*
 * Connects WelfareActivity's layout to its fields and click handler. bind looks up four required
 * views by id and casts each into the matching target field, then puts listeners on the back and
 * toolbar-right views that both forward to target.onClick; unbind sets the four view fields back
 * to null.
 */
package com.fenvora.qynovels.ui.welfare.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenvora.qynovels.R;

public class WelfareActivity$$ViewBinder<T extends WelfareActivity> implements ButterKnife.ViewBinder<T>  {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field description when the id is not in the layout,
    // so all four fields and both click views must exist for binding to finish.
    view = finder.findRequiredView(source, R.id.pull_to_refresh_layout, "field 'ptrFrameLayout'");
    target.ptrFrameLayout = finder.castView(view, R.id.pull_to_refresh_layout, "field 'ptrFrameLayout'");
    view = finder.findRequiredView(source, R.id.fm_welfare_rcy, "field 'mRcy'");
    target.mRcy = finder.castView(view, R.id.fm_welfare_rcy, "field 'mRcy'");
    view = finder.findRequiredView(source, R.id.rl_head, "field 'rl_head'");
    target.rl_head = finder.castView(view, R.id.rl_head, "field 'rl_head'");
    view = finder.findRequiredView(source, R.id.ac_welfare_taskTopView, "field 'mTaskTopView'");
    target.mTaskTopView = finder.castView(view, R.id.ac_welfare_taskTopView, "field 'mTaskTopView'");
    view = finder.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    // DebouncingOnClickListener ignores further clicks until it re-enables itself after the
    // current one, so a fast double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.my_toolbar_right, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the view fields are cleared here; the click listeners set in bind stay on their views.
    target.ptrFrameLayout = null;
    target.mRcy = null;
    target.rl_head = null;
    target.mTaskTopView = null;
  }
}
