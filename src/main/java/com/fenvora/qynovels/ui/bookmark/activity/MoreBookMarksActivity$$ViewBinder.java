/*
 * Binds the bookmark RecyclerView of the shared bookmark layout into the per-book screen's field
 * and clears it when unbound.
 */
package com.fenvora.qynovels.ui.bookmark.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.fenvora.qynovels.R;

public class MoreBookMarksActivity$$ViewBinder<T extends MoreBookMarksActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails, naming the field, if the layout lacks this id.
    view = finder.findRequiredView(source, R.id.ac_book_mark_rcy, "field 'mRcy'");
    target.mRcy = finder.castView(view, R.id.ac_book_mark_rcy, "field 'mRcy'");
  }

  @Override
  public void unbind(T target) {
    target.mRcy = null;
  }
}
