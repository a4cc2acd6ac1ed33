/*
 * Connects FreeAdActivity's layout to its fields and its single click handler through ButterKnife.
 * bind resolves four views into mTvNumber, mVp, mPointLayout and mRcy. It then attaches a
 * debouncing listener to eight clickable views, and each listener forwards to onViewClicked.
 * unbind clears only the four fields.
 */
package com.fenvora.qynovels.ui.welfare.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenvora.qynovels.R;

public class FreeAdActivity$$ViewBinder<T extends FreeAdActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup throws, naming the quoted field or method, if the id is missing from the bound
    // view hierarchy, so removing any of these ids from the layout makes binding fail for the
    // whole page.
    view = finder.findRequiredView(source, R.id.tv_number_yuanbao, "field 'mTvNumber'");
    target.mTvNumber = finder.castView(view, R.id.tv_number_yuanbao, "field 'mTvNumber'");
    view = finder.findRequiredView(source, R.id.ac_free_ad_view_pager, "field 'mVp'");
    target.mVp = finder.castView(view, R.id.ac_free_ad_view_pager, "field 'mVp'");
    view = finder.findRequiredView(source, R.id.ac_free_ad_point_layout, "field 'mPointLayout'");
    target.mPointLayout = finder.castView(view, R.id.ac_free_ad_point_layout, "field 'mPointLayout'");
    view = finder.findRequiredView(source, R.id.ac_free_ad_rcy, "field 'mRcy'");
    target.mRcy = finder.castView(view, R.id.ac_free_ad_rcy, "field 'mRcy'");
    // Every listener passes the clicked view along, so onViewClicked tells the eight sources apart
    // by view.getId().
    view = finder.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    // The debouncing base class ignores a click that follows another too quickly, so a double tap
    // on a navigation link starts only one activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_details_yuanbao, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_record_convert, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_get_more, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The four user-period views are bound to the same handler as the navigation links.
    view = finder.findRequiredView(source, R.id.tv_user_hour, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_user_day, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_user_week, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_user_month, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  /**
   * Listeners set in bind stay on their views; only the four field references are released.
   */
  @Override
  public void unbind(T target) {
    target.mTvNumber = null;
    target.mVp = null;
    target.mPointLayout = null;
    target.mRcy = null;
  }
}
