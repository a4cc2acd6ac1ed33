/*
 * Binds the refresh layout and the book list RecyclerView of SeeMoreHumanSelectBooksActivity by
 * resource id, and clears both fields in unbind. No click handlers are attached here.
 */
package com.fenvora.qynovels.ui.bookstack.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.fenvora.qynovels.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SeeMoreHumanSelectBooksActivity$$ViewBinder<T extends SeeMoreHumanSelectBooksActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Each view is required: a missing id makes findRequiredView fail with a message naming the
    // field.
    target.mRefreshLayout = (SmartRefreshLayout) finder.castView((View) finder.findRequiredView(source, R.id.ac_super_book_list_refresh_layout, "field 'mRefreshLayout'"), R.id.ac_super_book_list_refresh_layout, "field 'mRefreshLayout'");
    target.mBookRcy = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.ac_super_book_list_rcy, "field 'mBookRcy'"), R.id.ac_super_book_list_rcy, "field 'mBookRcy'");
  }

  @Override public void unbind(T target) {
    target.mRefreshLayout = null;
    target.mBookRcy = null;
  }
}
