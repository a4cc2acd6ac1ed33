/*
 * Wires ConvertActivity's layout to its fields and click handler through ButterKnife. bind looks
 * up six views by id and casts each into the matching target field, then sends clicks on the back
 * arrow and the confirm row to onViewClicked. unbind clears the six fields again.
 */
package com.fenvora.qynovels.ui.welfare.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenvora.qynovels.R;

public class ConvertActivity$$ViewBinder<T extends ConvertActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error naming the quoted field when the id is absent from the
    // bound view hierarchy, so every id used here must exist in the layout.
    view = finder.findRequiredView(source, R.id.tv_convert_title, "field 'tvConvertTitle'");
    target.tvConvertTitle = finder.castView(view, R.id.tv_convert_title, "field 'tvConvertTitle'");
    view = finder.findRequiredView(source, R.id.tv_center_title, "field 'mTvCenterTitle'");
    target.mTvCenterTitle = finder.castView(view, R.id.tv_center_title, "field 'mTvCenterTitle'");
    view = finder.findRequiredView(source, R.id.tv_center_desc, "field 'mTvCenterDesc'");
    target.mTvCenterDesc = finder.castView(view, R.id.tv_center_desc, "field 'mTvCenterDesc'");
    view = finder.findRequiredView(source, R.id.iv_banner, "field 'mIvBaner'");
    target.mIvBaner = finder.castView(view, R.id.iv_banner, "field 'mIvBaner'");
    view = finder.findRequiredView(source, R.id.tv_convert_confirm, "field 'mTvConfirm'");
    target.mTvConfirm = finder.castView(view, R.id.tv_convert_confirm, "field 'mTvConfirm'");
    view = finder.findRequiredView(source, R.id.tv_second_rules, "field 'mTvSecondRules'");
    target.mTvSecondRules = finder.castView(view, R.id.tv_second_rules, "field 'mTvSecondRules'");
    view = finder.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    // Both listeners share one handler, and the debouncing base class drops rapid repeat clicks,
    // so a quick double tap on the confirm row is not handled twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_convert_confirm, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  /**
   * Only the field references are nulled; the click listeners stay attached to their views.
   */
  @Override
  public void unbind(T target) {
    target.tvConvertTitle = null;
    target.mTvCenterTitle = null;
    target.mTvCenterDesc = null;
    target.mIvBaner = null;
    target.mTvConfirm = null;
    target.mTvSecondRules = null;
  }
}
