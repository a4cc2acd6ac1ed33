/*
 * Binds the bookmark screen's views into the activity's fields and clears them again. It looks up
 * the RecyclerView and the empty-state layout by id and casts each one to its field's type.
 */
package com.fenvora.qynovels.ui.bookmark.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.fenvora.qynovels.R;

public class BookMarksActivity$$ViewBinder<T extends BookMarksActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the given field description if the layout lacks this id.
    view = finder.findRequiredView(source, R.id.ac_book_mark_rcy, "field 'mRcy'");
    target.mRcy = finder.castView(view, R.id.ac_book_mark_rcy, "field 'mRcy'");
    view = finder.findRequiredView(source, R.id.ac_book_mark_empty, "field 'mIvEmpty'");
    target.mIvEmpty = finder.castView(view, R.id.ac_book_mark_empty, "field 'mIvEmpty'");
  }

  @Override
  public void unbind(T target) {
    target.mRcy = null;
    target.mIvEmpty = null;
  }
}
