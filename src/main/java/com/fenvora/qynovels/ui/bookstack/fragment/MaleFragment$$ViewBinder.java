/*
 * Binds MaleFragment to its layout. The refresh layout, list and back-to-top image are looked up
 * by id and stored in the fragment, and a click on the image goes to onViewClicked with the
 * clicked view. unbind clears the three fields.
 */
package com.fenvora.qynovels.ui.bookstack.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenvora.qynovels.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MaleFragment$$ViewBinder<T extends MaleFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.fg_gender_refresh_layout, "field 'mRefreshLayout'");
    target.mRefreshLayout = finder.castView(view, R.id.fg_gender_refresh_layout, "field 'mRefreshLayout'");
    view = finder.findRequiredView(source, R.id.fg_gender_rcy, "field 'mRcy'");
    target.mRcy = finder.castView(view, R.id.fg_gender_rcy, "field 'mRcy'");
    // One lookup serves both the mIvTop field and the click handler, so the error text names both
    // if the id is missing.
    view = finder.findRequiredView(source, R.id.fg_gender_iv_top, "field 'mIvTop' and method 'onViewClicked'");
    target.mIvTop = finder.castView(view, R.id.fg_gender_iv_top, "field 'mIvTop'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.mRefreshLayout = null;
    target.mRcy = null;
    target.mIvTop = null;
  }
}
