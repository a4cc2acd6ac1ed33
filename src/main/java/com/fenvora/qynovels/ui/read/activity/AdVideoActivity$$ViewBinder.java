/*
 * ButterKnife binder that assigns the loading ImageView to the activity's mIvLoading on bind and
 * clears it on unbind.
 */
package com.fenvora.qynovels.ui.read.activity;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.fenvora.qynovels.R;

public class AdVideoActivity$$ViewBinder<T extends AdVideoActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is absent, naming the quoted field in its message.
    view = (View) finder.findRequiredView(source, R.id.ac_ad_iv_loading, "field 'mIvLoading'");
    target.mIvLoading = (ImageView) finder.castView(view, R.id.ac_ad_iv_loading, "field 'mIvLoading'");
  }

  @Override public void unbind(T target) {
    target.mIvLoading = null;
  }
}
