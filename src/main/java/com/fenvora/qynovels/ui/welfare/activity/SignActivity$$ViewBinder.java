/*
 * ButterKnife binder for SignActivity: it looks up the header, streak text, calendar list and sign
 * button, and gives the sign button and back button one shared debouncing listener that forwards
 * to onViewClicked.
 */
package com.fenvora.qynovels.ui.welfare.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenvora.qynovels.R;

public class SignActivity$$ViewBinder<T extends SignActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // One listener serves both buttons; onViewClicked tells them apart by view id.
    DebouncingOnClickListener click = new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    };
    target.mRlHead = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rl_head, "field 'mRlHead'"), R.id.rl_head, "field 'mRlHead'");
    target.mTvDays = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.ac_sign_tv_days, "field 'mTvDays'"), R.id.ac_sign_tv_days, "field 'mTvDays'");
    target.mRcy = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.ac_sign_rcy, "field 'mRcy'"), R.id.ac_sign_rcy, "field 'mRcy'");
    // The sign button is fetched once and used both as a field and as a click target, so the
    // lookup message names both uses.
    view = (View) finder.findRequiredView(source, R.id.ac_sign_tv_sign, "field 'mTvSign' and method 'onViewClicked'");
    target.mTvSign = (TextView) finder.castView(view, R.id.ac_sign_tv_sign, "field 'mTvSign'");
    view.setOnClickListener(click);
    view = (View) finder.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    view.setOnClickListener(click);
  }

  /**
   * Listeners are left on the views; only the field references are dropped.
   */
  @Override
  public void unbind(T target) {
    target.mRlHead = null;
    target.mTvDays = null;
    target.mRcy = null;
    target.mTvSign = null;
  }
}
