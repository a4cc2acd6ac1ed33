/*
 * Binds FemaleFragment's refresh layout, list and top button from its layout, and routes clicks on
 * the top button to onViewClicked; unbind sets the three fields to null.
 */
package com.fenvora.qynovels.ui.bookstack.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenvora.qynovels.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class FemaleFragment$$ViewBinder<T extends FemaleFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.fg_gender_refresh_layout, "field 'mRefreshLayout'");
    target.mRefreshLayout = finder.castView(view, R.id.fg_gender_refresh_layout, "field 'mRefreshLayout'");
    view = finder.findRequiredView(source, R.id.fg_gender_rcy, "field 'mRcy'");
    target.mRcy = finder.castView(view, R.id.fg_gender_rcy, "field 'mRcy'");
    // A single lookup serves both the field and the click method, so the error text for a missing
    // id names both.
    view = finder.findRequiredView(source, R.id.fg_gender_iv_top, "field 'mIvTop' and method 'onViewClicked'");
    target.mIvTop = finder.castView(view, R.id.fg_gender_iv_top, "field 'mIvTop'");
    // DebouncingOnClickListener drops further clicks until the main thread has handled the current
    // one, so rapid taps act once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the fields are cleared; the click listener stays attached to the view.
    target.mRefreshLayout = null;
    target.mRcy = null;
    target.mIvTop = null;
  }
}
