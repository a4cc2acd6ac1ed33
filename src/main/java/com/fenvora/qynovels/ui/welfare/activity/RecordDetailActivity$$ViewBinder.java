/*
 * Binds RecordDetailActivity's list and title views from the given source and routes back-button
 * clicks to the activity's onViewClicked. unbind clears only the two view fields.
 */
package com.fenvora.qynovels.ui.welfare.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenvora.qynovels.R;

public class RecordDetailActivity$$ViewBinder<T extends RecordDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails if the id is absent, so the layout must contain all three ids looked
    // up here; castView then converts the found view to the field's type.
    view = finder.findRequiredView(source, R.id.ac_record_detail_rcy, "field 'mRcy'");
    target.mRcy = finder.castView(view, R.id.ac_record_detail_rcy, "field 'mRcy'");
    view = finder.findRequiredView(source, R.id.ac_record_detail_tv_title, "field 'mTvTitle'");
    target.mTvTitle = finder.castView(view, R.id.ac_record_detail_tv_title, "field 'mTvTitle'");
    view = finder.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ((View) view).setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked();
        }
      });
  }

  /**
   * The back button keeps its listener here; only the field references are dropped.
   */
  @Override
  public void unbind(T target) {
    target.mRcy = null;
    target.mTvTitle = null;
  }
}
