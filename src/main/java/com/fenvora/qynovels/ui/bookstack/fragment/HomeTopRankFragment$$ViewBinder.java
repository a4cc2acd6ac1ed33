/*
 * Wires a HomeTopRankFragment to its layout. bind looks up three views by resource id in the given
 * source, casts them, and stores them in the fragment's fields. unbind clears those same fields so
 * the fragment keeps no view references afterward.
 */
package com.fenvora.qynovels.ui.bookstack.fragment;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.fenvora.qynovels.R;
import com.fenvora.qynovels.view.tablayout.SlidingTabLayout;

public class HomeTopRankFragment$$ViewBinder<T extends HomeTopRankFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is absent, and the quoted text names the field in that
    // failure message.
    view = finder.findRequiredView(source, R.id.relative, "field 'mRelative'");
    target.mRelative = finder.castView(view, R.id.relative, "field 'mRelative'");
    view = finder.findRequiredView(source, R.id.fg_home_top_rank_tab_layout, "field 'mTabLayout'");
    target.mTabLayout = finder.castView(view, R.id.fg_home_top_rank_tab_layout, "field 'mTabLayout'");
    view = finder.findRequiredView(source, R.id.fg_home_top_rank_vp, "field 'mViewPager'");
    target.mViewPager = finder.castView(view, R.id.fg_home_top_rank_vp, "field 'mViewPager'");
  }

  @Override public void unbind(T target) {
    target.mRelative = null;
    target.mTabLayout = null;
    target.mViewPager = null;
  }
}
