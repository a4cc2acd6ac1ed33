/*
 * Wires RecordNewDetailActivity's views from the source. The list, the title and three count text
 * views become fields, and the two free-ad buttons become fields with click listeners. All three
 * clickable ids, the back button included, route to the single onViewClicked(View). Each passes
 * the clicked view so the activity can switch on its id. unbind nulls the seven fields but leaves
 * the listeners in place.
 */
package com.fenvora.qynovels.ui.welfare.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenvora.qynovels.R;

public class RecordNewDetailActivity$$ViewBinder<T extends RecordNewDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup is required, so the layout must hold every id below or binding fails.
    view = finder.findRequiredView(source, R.id.ac_record_detail_rcy, "field 'mRcy'");
    target.mRcy = finder.castView(view, R.id.ac_record_detail_rcy, "field 'mRcy'");
    view = finder.findRequiredView(source, R.id.ac_record_detail_tv_title, "field 'mTvTitle'");
    target.mTvTitle = finder.castView(view, R.id.ac_record_detail_tv_title, "field 'mTvTitle'");
    view = finder.findRequiredView(source, R.id.today_record, "field 'today_record'");
    target.today_record = finder.castView(view, R.id.today_record, "field 'today_record'");
    view = finder.findRequiredView(source, R.id.my_record, "field 'my_record'");
    target.my_record = finder.castView(view, R.id.my_record, "field 'my_record'");
    view = finder.findRequiredView(source, R.id.leiji_record, "field 'leiji_record'");
    target.leiji_record = finder.castView(view, R.id.leiji_record, "field 'leiji_record'");
    // The same view serves as both field and click target, so it is looked up once and reused for
    // the listener.
    view = finder.findRequiredView(source, R.id.head_free_ad, "field 'head_free_ad' and method 'onViewClicked'");
    target.head_free_ad = finder.castView(view, R.id.head_free_ad, "field 'head_free_ad'");
    // The debouncing listener calls doClick, and p0 is the clicked view itself, which carries the
    // id the activity switches on.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.bottom_free_ad, "field 'bottom_free_ad' and method 'onViewClicked'");
    target.bottom_free_ad = finder.castView(view, R.id.bottom_free_ad, "field 'bottom_free_ad'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    // The back button gets no field, only a listener.
    view = finder.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ((View) view).setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
  }

  @Override
  public void unbind(T target) {
    target.mRcy = null;
    target.mTvTitle = null;
    target.today_record = null;
    target.my_record = null;
    target.leiji_record = null;
    target.head_free_ad = null;
    target.bottom_free_ad = null;
  }
}
