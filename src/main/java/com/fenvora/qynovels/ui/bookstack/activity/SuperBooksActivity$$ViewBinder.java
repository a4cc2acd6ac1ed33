/*
 * Connects the books screen's header image, refresh layout and recycler view to their fields, and
 * nulls all three on unbind.
 */
package com.fenvora.qynovels.ui.bookstack.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.fenvora.qynovels.R;

public class SuperBooksActivity$$ViewBinder<T extends SuperBooksActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup fails, naming the quoted field, if the id is missing or the view has another
    // type, so the layout must contain all three ids.
    view = finder.findRequiredView(source, R.id.ac_super_books_img, "field 'mIvImg'");
    target.mIvImg = finder.castView(view, R.id.ac_super_books_img, "field 'mIvImg'");
    view = finder.findRequiredView(source, R.id.ac_super_books_refresh_layout, "field 'mRefreshLayout'");
    target.mRefreshLayout = finder.castView(view, R.id.ac_super_books_refresh_layout, "field 'mRefreshLayout'");
    view = finder.findRequiredView(source, R.id.ac_super_books_rcy, "field 'mBookRcy'");
    target.mBookRcy = finder.castView(view, R.id.ac_super_books_rcy, "field 'mBookRcy'");
  }

  @Override public void unbind(T target) {
    target.mIvImg = null;
    target.mRefreshLayout = null;
    target.mBookRcy = null;
  }
}
