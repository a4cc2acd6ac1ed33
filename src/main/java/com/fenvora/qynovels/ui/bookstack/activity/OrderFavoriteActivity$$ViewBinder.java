/*
 * Wires the views of OrderFavoriteActivity into its fields by resource id. Taps on the back icon
 * and on the confirm text both go to the activity's single onViewClicked handler, which tells them
 * apart by view id. unbind clears the same four fields so the activity stops holding view
 * references.
 */
package com.fenvora.qynovels.ui.bookstack.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenvora.qynovels.R;

public class OrderFavoriteActivity$$ViewBinder<T extends OrderFavoriteActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the given description if the layout lacks this id, so the layout
    // and the bound fields must stay in step.
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
    // The debouncing listener drops quick repeat taps before they reach onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvConvertTitle = finder.castView(finder.findRequiredView(source, R.id.tv_convert_title, "field 'tvConvertTitle'"), R.id.tv_convert_title, "field 'tvConvertTitle'");
    target.mRcy = finder.castView(finder.findRequiredView(source, R.id.ac_order_favorite_rcy, "field 'mRcy'"), R.id.ac_order_favorite_rcy, "field 'mRcy'");
    view = finder.findRequiredView(source, R.id.ac_order_favorite_tv_confirm, "field 'mTvConfirm' and method 'onViewClicked'");
    target.mTvConfirm = finder.castView(view, R.id.ac_order_favorite_tv_confirm, "field 'mTvConfirm'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.ivBack = null;
    target.tvConvertTitle = null;
    target.mRcy = null;
    target.mTvConfirm = null;
  }
}
