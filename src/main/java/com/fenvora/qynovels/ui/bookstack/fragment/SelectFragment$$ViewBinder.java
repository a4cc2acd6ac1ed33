/*
 * Looks up the fragment's refresh layout, list and two image views by id in the inflated view and
 * stores them in the target's fields. It routes clicks on both images to the target's
 * onViewClicked through debounced listeners, and unbind clears the same four fields.
 */
package com.fenvora.qynovels.ui.bookstack.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenvora.qynovels.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SelectFragment$$ViewBinder<T extends SelectFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.fg_select_pull_to_refresh_layout, "field 'mRefreshLayout'");
    target.mRefreshLayout = finder.castView(view, R.id.fg_select_pull_to_refresh_layout, "field 'mRefreshLayout'");
    view = finder.findRequiredView(source, R.id.fg_select_rcy, "field 'mRcy'");
    target.mRcy = finder.castView(view, R.id.fg_select_rcy, "field 'mRcy'");
    // The description names both the field and the click method, so a missing view reports both
    // uses. The one found view is cast into the field and then given the listener.
    view = finder.findRequiredView(source, R.id.fg_select_iv_top, "field 'mIvTop' and method 'onViewClicked'");
    target.mIvTop = finder.castView(view, R.id.fg_select_iv_top, "field 'mIvTop'");
    // DebouncingOnClickListener suppresses a click that arrives while an earlier one is still
    // being handled, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.recommend_iv_ad, "field 'mIvAd' and method 'onViewClicked'");
    target.mIvAd = finder.castView(view, R.id.recommend_iv_ad, "field 'mIvAd'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  /**
   * Only the four fields are nulled; the click listeners stay attached to the views.
   */
  @Override public void unbind(T target) {
    target.mRefreshLayout = null;
    target.mRcy = null;
    target.mIvTop = null;
    target.mIvAd = null;
  }
}
