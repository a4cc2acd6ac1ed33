/*
 * ButterKnife view binder for the withdraw-detail screen. bind looks up three views by id, casts
 * them and stores them in the activity's fields, then wires the back button to onViewClicked.
 * unbind clears the stored fields again.
 */
package com.fenvora.qynovels.ui.welfare.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenvora.qynovels.R;

public class WithDrawDetailActivity$$ViewBinder<T extends WithDrawDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error naming the field when the id is absent from the
    // inflated layout, and castView reports a wrong view type the same way.
    target.mRlHead = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rl_head, "field 'mRlHead'"), R.id.rl_head, "field 'mRlHead'");
    target.mRcy = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.ac_with_draw_detail_rcy, "field 'mRcy'"), R.id.ac_with_draw_detail_rcy, "field 'mRcy'");
    target.mTvEmpty = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.ac_with_draw_detail_tv_empty, "field 'mTvEmpty'"), R.id.ac_with_draw_detail_tv_empty, "field 'mTvEmpty'");
    view = (View) finder.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    // The debouncing listener ignores a tap that follows a handled tap too closely, so a quick
    // double tap does not call finish twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // The back button's listener is not kept in any field, so unbind has nothing of it to clear.
    target.mRlHead = null;
    target.mRcy = null;
    target.mTvEmpty = null;
  }
}
