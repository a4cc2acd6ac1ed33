/*
 * Binds TopRankFragment's refresh layout, its three lists for ranks, books and category filters,
 * and its description and update-time text views to their ids in the inflated layout, then clears
 * all six in unbind. No click listeners are wired here; the fragment installs its item callbacks
 * through its adapters instead.
 */
package com.fenvora.qynovels.ui.bookstack.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.fenvora.qynovels.R;

public class TopRankFragment$$ViewBinder<T extends com.fenvora.qynovels.ui.bookstack.fragment.TopRankFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Every lookup is required: a missing id stops binding with the quoted field name in the
    // error, so the layout must contain all six views.
    view = finder.findRequiredView(source, R.id.fm_top_rank_refresh_layout, "field 'mRefreshLayout'");
    target.mRefreshLayout = finder.castView(view, R.id.fm_top_rank_refresh_layout, "field 'mRefreshLayout'");
    view = finder.findRequiredView(source, R.id.fm_top_rank_top_rank_rcy, "field 'mTopRankRcy'");
    target.mTopRankRcy = finder.castView(view, R.id.fm_top_rank_top_rank_rcy, "field 'mTopRankRcy'");
    view = finder.findRequiredView(source, R.id.fm_top_rank_book_rcy, "field 'mTopBookRcy'");
    target.mTopBookRcy = finder.castView(view, R.id.fm_top_rank_book_rcy, "field 'mTopBookRcy'");
    view = finder.findRequiredView(source, R.id.fm_top_rank_category_rcy, "field 'mTopCategoryRcy'");
    target.mTopCategoryRcy = finder.castView(view, R.id.fm_top_rank_category_rcy, "field 'mTopCategoryRcy'");
    view = finder.findRequiredView(source, R.id.tv_category_desc, "field 'mTvCategoryDesc'");
    target.mTvCategoryDesc = finder.castView(view, R.id.tv_category_desc, "field 'mTvCategoryDesc'");
    view = finder.findRequiredView(source, R.id.tv_update_time, "field 'mTvUpdateTime'");
    target.mTvUpdateTime = finder.castView(view, R.id.tv_update_time, "field 'mTvUpdateTime'");
  }

  @Override
  public void unbind(T target) {
    // Nulling the fields lets the views be released after the fragment's view is gone; code that
    // reaches them afterwards gets a NullPointerException.
    target.mRefreshLayout = null;
    target.mTopRankRcy = null;
    target.mTopBookRcy = null;
    target.mTopCategoryRcy = null;
    target.mTvCategoryDesc = null;
    target.mTvUpdateTime = null;
  }
}
