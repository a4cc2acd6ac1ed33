/*
 * Casts the views found under two layout ids into EndBookFragment's mRcy and mRefreshLayout, and
 * unbind sets both back to null, so the fields hold views only between the two calls.
 */
package com.fenvora.qynovels.ui.bookstack.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.fenvora.qynovels.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class EndBookFragment$$ViewBinder<T extends EndBookFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // If this id is absent from the layout, findRequiredView fails with an error naming field
    // 'mRcy'.
    view = finder.findRequiredView(source, R.id.fg_end_x_rv, "field 'mRcy'");
    target.mRcy = finder.castView(view, R.id.fg_end_x_rv, "field 'mRcy'");
    view = finder.findRequiredView(source, R.id.fg_book_recommend_swipe_layout, "field 'mRefreshLayout'");
    target.mRefreshLayout = finder.castView(view, R.id.fg_book_recommend_swipe_layout, "field 'mRefreshLayout'");
  }

  @Override
  public void unbind(T target) {
    target.mRcy = null;
    target.mRefreshLayout = null;
  }
}
