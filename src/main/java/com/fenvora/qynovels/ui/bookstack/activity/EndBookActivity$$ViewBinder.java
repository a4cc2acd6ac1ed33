/*
 * Connects the finished-books screen's fields to its layout: the title bar container, the back
 * image, the tab strip and the pager. The back image serves both as a field and as the click
 * source for the back handler. unbind clears every bound field.
 */
package com.fenvora.qynovels.ui.bookstack.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenvora.qynovels.R;

public class EndBookActivity$$ViewBinder<T extends com.fenvora.qynovels.ui.bookstack.activity.EndBookActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.relative, "field 'mRelative'");
    target.mRelative = finder.castView(view, R.id.relative, "field 'mRelative'");
    // This single lookup serves both the imBack field and the click listener, so a missing id
    // fails for both together.
    view = finder.findRequiredView(source, R.id.im_back, "field 'imBack' and method 'onViewClicked'");
    target.imBack = finder.castView(view, R.id.im_back, "field 'imBack'");
    ((View) view).setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onViewClicked();
        }
      });
    view = finder.findRequiredView(source, R.id.fg_book_end_tab_layout, "field 'mTabLayout'");
    target.mTabLayout = finder.castView(view, R.id.fg_book_end_tab_layout, "field 'mTabLayout'");
    view = finder.findRequiredView(source, R.id.fg_book_end_vp, "field 'mViewPager'");
    target.mViewPager = finder.castView(view, R.id.fg_book_end_vp, "field 'mViewPager'");
  }

  /**
   * All four view fields are released here. The click listener set on the back image is left
   * attached to the view.
   */
  @Override public void unbind(T target) {
    target.mRelative = null;
    target.imBack = null;
    target.mTabLayout = null;
    target.mViewPager = null;
  }
}
