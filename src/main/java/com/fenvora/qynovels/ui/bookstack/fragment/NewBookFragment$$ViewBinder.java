/*
 * Looks up the refresh layout and the book list in the bound source by id, casts each view, and
 * stores it in the fragment's fields. Unbind clears the same two fields, so the fragment must not
 * use them after unbind.
 */
package com.fenvora.qynovels.ui.bookstack.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.fenvora.qynovels.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class NewBookFragment$$ViewBinder<T extends NewBookFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A required lookup fails if the id is not in the layout; the quoted text names the field for
    // that error.
    view = (View) finder.findRequiredView(source, R.id.fg_book_new_swipe_layout, "field 'mRefreshLayout'");
    target.mRefreshLayout = (SmartRefreshLayout) finder.castView(view, R.id.fg_book_new_swipe_layout, "field 'mRefreshLayout'");
    view = (View) finder.findRequiredView(source, R.id.fg_new_x_rv, "field 'mRcy'");
    target.mRcy = (RecyclerView) finder.castView(view, R.id.fg_new_x_rv, "field 'mRcy'");
  }

  @Override
  public void unbind(T target) {
    // Clearing the fields lets the fragment drop its references to the old view tree.
    target.mRefreshLayout = null;
    target.mRcy = null;
  }
}
