/*
 * Binds the new-book activity's container, tab strip and pager fields to required views, and
 * routes clicks on the back button to the activity's onClick through a debouncing listener. unbind
 * clears the three fields.
 */
package com.fenvora.qynovels.ui.bookstack.activity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenvora.qynovels.R;
import com.fenvora.qynovels.view.tablayout.SlidingTabLayout;

public class NewBookActivity$$ViewBinder<T extends NewBookActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    target.mRelative = (RelativeLayout) finder.castView(finder.findRequiredView(source, R.id.relative, "field 'mRelative'"), R.id.relative, "field 'mRelative'");
    target.mTabLayout = (SlidingTabLayout) finder.castView(finder.findRequiredView(source, R.id.fg_book_new_tab_layout, "field 'mTabLayout'"), R.id.fg_book_new_tab_layout, "field 'mTabLayout'");
    target.mViewPager = (ViewPager) finder.castView(finder.findRequiredView(source, R.id.fg_book_new_vp, "field 'mViewPager'"), R.id.fg_book_new_vp, "field 'mViewPager'");
    // The back button is looked up only to attach its click listener, so it has no field to clear.
    View view = finder.findRequiredView(source, R.id.ac_new_book_iv_back, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override public void unbind(T target) {
    target.mRelative = null;
    target.mTabLayout = null;
    target.mViewPager = null;
  }
}
