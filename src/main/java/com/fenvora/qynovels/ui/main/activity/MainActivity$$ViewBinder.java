/*
 * Connects MainActivity's layout to its fields and click handler. bind looks up four views by id
 * and casts each into the matching activity field, and routes taps on the welfare icon and the
 * watch-video gold icon to onViewClicked. unbind clears those four fields again.
 */
package com.fenvora.qynovels.ui.main.activity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.flyco.tablayout.CommonTabLayout;
import com.fenvora.qynovels.R;

public class MainActivity$$ViewBinder<T extends MainActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the given description when the id is absent, so every view bound
    // here must exist in the activity's layout.
    view = finder.findRequiredView(source, R.id.ll_main, "field 'llMain'");
    target.llMain = (RelativeLayout) finder.castView(view, R.id.ll_main, "field 'llMain'");
    view = finder.findRequiredView(source, R.id.tab, "field 'tabLayout'");
    target.tabLayout = (CommonTabLayout) finder.castView(view, R.id.tab, "field 'tabLayout'");
    view = finder.findRequiredView(source, R.id.viewpager, "field 'mViewPager'");
    target.mViewPager = (ViewPager) finder.castView(view, R.id.viewpager, "field 'mViewPager'");
    view = finder.findRequiredView(source, R.id.iv_home_welfare, "field 'mIvWelfare' and method 'onViewClicked'");
    target.mIvWelfare = (ImageView) finder.castView(view, R.id.iv_home_welfare, "field 'mIvWelfare'");
    // A debouncing listener collapses a burst of rapid taps, so onViewClicked is not called
    // several times in a row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The gold icon gets a click listener but no field, so unbind has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.iv_home_look_video_get_gold, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  /**
   * Only the field references are dropped here; the listeners set in bind stay on their views.
   */
  @Override public void unbind(T target) {
    target.llMain = null;
    target.tabLayout = null;
    target.mViewPager = null;
    target.mIvWelfare = null;
  }
}
