/*
 * Binds the earnings screen's header layout, its two tab labels and its record list into the
 * activity, and routes four clickable views to onViewClicked. Both tab labels are stored in fields
 * and also get click listeners. The back arrow and the right toolbar view get only listeners. Each
 * listener is debounced, so repeated clicks in quick succession are ignored. unbind nulls the four
 * fields and leaves the listeners attached.
 */
package com.fenvora.qynovels.ui.welfare.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenvora.qynovels.R;

public class MineEarningsActivity$$ViewBinder<T extends MineEarningsActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    target.rl_head = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rl_head, "field 'rl_head'"), R.id.rl_head, "field 'rl_head'");
    // The local view is reused so that one lookup serves both the field and the listener of each
    // tab label.
    view = (View) finder.findRequiredView(source, R.id.ac_mine_earnings_tv_detail, "field 'mTvDetail' and method 'onViewClicked'");
    target.mTvDetail = (TextView) finder.castView(view, R.id.ac_mine_earnings_tv_detail, "field 'mTvDetail'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.ac_mine_earnings_tv_yue, "field 'mTvYue' and method 'onViewClicked'");
    target.mTvYue = (TextView) finder.castView(view, R.id.ac_mine_earnings_tv_yue, "field 'mTvYue'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRcy = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.ac_mine_earnings_rcy, "field 'mRcy'"), R.id.ac_mine_earnings_rcy, "field 'mRcy'");
    // Click-only bindings store no field, so unbind has nothing to clear for them.
    view = (View) finder.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This view is routed to onViewClicked like the others. What happens then depends on the cases
    // that method handles.
    view = (View) finder.findRequiredView(source, R.id.my_toolbar_right, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the four bound fields are cleared here.
    target.rl_head = null;
    target.mTvDetail = null;
    target.mTvYue = null;
    target.mRcy = null;
  }
}
