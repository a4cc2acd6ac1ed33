/*
 * Binds the only view this screen needs, the pager, by id and clears it again on unbind.
 */
package com.fenvora.qynovels.ui.bookstack.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.fenvora.qynovels.R;

public class FirstFavoriteActivity$$ViewBinder<T extends com.fenvora.qynovels.ui.bookstack.activity.FirstFavoriteActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ac_first_favorite_vp, "field 'mViewPager'");
    target.mViewPager = finder.castView(view, R.id.ac_first_favorite_vp, "field 'mViewPager'");
  }

  @Override public void unbind(T target) {
    target.mViewPager = null;
  }
}
