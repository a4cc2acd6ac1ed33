/*
 * Connects the reading-list screen's refresh layout and recycler view to their fields once the
 * layout is inflated, and clears both references on unbind.
 */
package com.fenvora.qynovels.ui.bookstack.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.fenvora.qynovels.R;

public class SuperBookListActivity$$ViewBinder<T extends SuperBookListActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails, naming the quoted field, when the id is missing from the layout;
    // castView does the same when the view has another type.
    view = finder.findRequiredView(source, R.id.ac_super_book_list_refresh_layout, "field 'mRefreshLayout'");
    target.mRefreshLayout = finder.castView(view, R.id.ac_super_book_list_refresh_layout, "field 'mRefreshLayout'");
    view = finder.findRequiredView(source, R.id.ac_super_book_list_rcy, "field 'mBookRcy'");
    target.mBookRcy = finder.castView(view, R.id.ac_super_book_list_rcy, "field 'mBookRcy'");
  }

  @Override public void unbind(T target) {
    target.mRefreshLayout = null;
    target.mBookRcy = null;
  }
}
