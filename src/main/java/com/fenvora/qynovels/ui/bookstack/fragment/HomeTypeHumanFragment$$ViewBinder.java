/*
 * Binds HomeTypeHumanFragment to its layout. bind finds the container, tab bar and pager by id,
 * stores them in the fragment, and attaches a click listener on the search icon that calls
 * Onclick. unbind nulls the three fields but leaves the listener on the view.
 */
package com.fenvora.qynovels.ui.bookstack.fragment;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenvora.qynovels.R;
import com.fenvora.qynovels.view.tablayout.SlidingTabLayout;

public class HomeTypeHumanFragment$$ViewBinder<T extends HomeTypeHumanFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.relative, "field 'mRelative'");
    target.mRelative = finder.castView(view, R.id.relative, "field 'mRelative'");
    view = finder.findRequiredView(source, R.id.fg_book_new_tab_layout, "field 'mTabLayout'");
    target.mTabLayout = finder.castView(view, R.id.fg_book_new_tab_layout, "field 'mTabLayout'");
    view = finder.findRequiredView(source, R.id.fg_book_new_vp, "field 'mViewPager'");
    target.mViewPager = finder.castView(view, R.id.fg_book_new_vp, "field 'mViewPager'");
    view = finder.findRequiredView(source, R.id.iv_search, "method 'Onclick'");
    // DebouncingOnClickListener ignores a repeat click until the current one has been dispatched,
    // so a quick double tap does not call Onclick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Onclick();
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.mRelative = null;
    target.mTabLayout = null;
    target.mViewPager = null;
  }
}
