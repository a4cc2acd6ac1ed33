/*
 * Connects the ranking screen's container, sliding tab strip and view pager to their fields, and
 * routes clicks on the back icon to the activity's onClick.
 */
package com.fenvora.qynovels.ui.bookstack.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenvora.qynovels.R;

public class TopRankActivity$$ViewBinder<T extends TopRankActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.relative, "field 'mRelative'");
    target.mRelative = finder.castView(view, R.id.relative, "field 'mRelative'");
    view = finder.findRequiredView(source, R.id.ac_top_rank_tab_layout, "field 'mTabLayout'");
    target.mTabLayout = finder.castView(view, R.id.ac_top_rank_tab_layout, "field 'mTabLayout'");
    view = finder.findRequiredView(source, R.id.ac_top_rank_vp, "field 'mViewPager'");
    target.mViewPager = finder.castView(view, R.id.ac_top_rank_vp, "field 'mViewPager'");
    // The back icon gets no field and is looked up only to attach the listener. The debouncing
    // listener drops a repeat click that arrives before the previous one has been let through.
    view = finder.findRequiredView(source, R.id.ac_top_rank_iv_back, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  /**
   * Clears only the three fields; the click listener set in bind stays on the back icon.
   */
  @Override public void unbind(T target) {
    target.mRelative = null;
    target.mTabLayout = null;
    target.mViewPager = null;
  }
}
