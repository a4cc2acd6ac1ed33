/*
 * Connects SoftReadFragment's refresh layout, list and back-to-top image to their views in the
 * inflated layout, and routes taps on the image to onViewClicked; unbind clears the same three
 * fields.
 */
package com.fenvora.qynovels.ui.bookstack.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenvora.qynovels.R;

public class SoftReadFragment$$ViewBinder<T extends com.fenvora.qynovels.ui.bookstack.fragment.SoftReadFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup is required, so a missing id stops binding with the quoted field description,
    // and every one of these views has to exist in the layout.
    view = finder.findRequiredView(source, R.id.fg_soft_read_refresh_layout, "field 'mRefreshLayout'");
    target.mRefreshLayout = finder.castView(view, R.id.fg_soft_read_refresh_layout, "field 'mRefreshLayout'");
    view = finder.findRequiredView(source, R.id.fg_soft_read_rcy, "field 'mRcy'");
    target.mRcy = finder.castView(view, R.id.fg_soft_read_rcy, "field 'mRcy'");
    view = finder.findRequiredView(source, R.id.fg_soft_iv_top, "field 'mIvTop' and method 'onViewClicked'");
    target.mIvTop = finder.castView(view, R.id.fg_soft_iv_top, "field 'mIvTop'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Once these fields are nulled the views can be released, and any later use of them from the
    // fragment throws a NullPointerException.
    target.mRefreshLayout = null;
    target.mRcy = null;
    target.mIvTop = null;
  }
}
