/*
 * Wires the two click targets of a TwoFavoriteFragment layout to its onViewClicked handler through
 * ButterKnife, passing the clicked view along so the handler can tell them apart.
 */
package com.fenvora.qynovels.ui.bookstack.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenvora.qynovels.R;

public class TwoFavoriteFragment$$ViewBinder<T extends TwoFavoriteFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is absent from the source, and the quoted text names the
    // bound method in that error.
    view = finder.findRequiredView(source, R.id.fm_two_favorite_ll_jump, "method 'onViewClicked'");
    // ButterKnife's debouncing listener ignores clicks that come in right after one it has
    // accepted.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.fm_two_favorite_tv_complete, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * bind stores no fields on the target, so there is nothing here to clear.
   */
  @Override
  public void unbind(T target) {
  }
}
