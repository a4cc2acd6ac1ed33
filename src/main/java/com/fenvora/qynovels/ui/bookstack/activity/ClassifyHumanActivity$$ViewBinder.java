/*
 * Sets up the views for the classify screen: the title bar container, the sliding tab strip and
 * the pager. It also wires the back button to the activity's click handler. Each required view is
 * looked up by id and cast to the field's type, and unbind clears those same fields afterwards.
 */
package com.fenvora.qynovels.ui.bookstack.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenvora.qynovels.R;

public class ClassifyHumanActivity$$ViewBinder<T extends com.fenvora.qynovels.ui.bookstack.activity.ClassifyHumanActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each findRequiredView call fails when the id is absent from the inflated layout. The
   * description string names the field or method that needed it, which makes such a failure easy
   * to trace.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.relative, "field 'mRelative'");
    target.mRelative = finder.castView(view, R.id.relative, "field 'mRelative'");
    view = finder.findRequiredView(source, R.id.ac_classify_human_tab_layout, "field 'mTabLayout'");
    target.mTabLayout = finder.castView(view, R.id.ac_classify_human_tab_layout, "field 'mTabLayout'");
    view = finder.findRequiredView(source, R.id.ac_classify_human_vp, "field 'mViewPager'");
    target.mViewPager = finder.castView(view, R.id.ac_classify_human_vp, "field 'mViewPager'");
    view = finder.findRequiredView(source, R.id.ac_classify_human_iv_back, "method 'onClick'");
    ((View) view).setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
  }

  /**
   * Only the three view fields are nulled, so the activity no longer holds the views. The back
   * button's listener is not removed here.
   */
  @Override public void unbind(T target) {
    target.mRelative = null;
    target.mTabLayout = null;
    target.mViewPager = null;
  }
}
