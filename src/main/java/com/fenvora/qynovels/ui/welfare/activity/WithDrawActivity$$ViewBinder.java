/*
 * ButterKnife binder for WithDrawActivity: it fills the header, title, balance text, amount grid,
 * account text and submit button fields, and routes clicks from submit, back, the toolbar's right
 * item and the account row through one debouncing listener into onViewClicked. unbind clears the
 * six fields but leaves the listeners attached.
 */
package com.fenvora.qynovels.ui.welfare.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenvora.qynovels.R;

public class WithDrawActivity$$ViewBinder<T extends WithDrawActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Sharing one listener means all four clickable views go through the same switch on view id in
    // onViewClicked.
    DebouncingOnClickListener click = new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    };
    target.mRlHead = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rl_head, "field 'mRlHead'"), R.id.rl_head, "field 'mRlHead'");
    target.mTvTitle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.ac_with_draw_tv_title, "field 'mTvTitle'"), R.id.ac_with_draw_tv_title, "field 'mTvTitle'");
    target.mTvYue = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.ac_with_draw_tv_yue, "field 'mTvYue'"), R.id.ac_with_draw_tv_yue, "field 'mTvYue'");
    target.mRcy = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.ac_with_draw_rcy, "field 'mRcy'"), R.id.ac_with_draw_rcy, "field 'mRcy'");
    target.mTvAccount = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.ac_with_draw_tv_account, "field 'mTvAccount'"), R.id.ac_with_draw_tv_account, "field 'mTvAccount'");
    // The submit button is both a bound field and a click target, so it is looked up once and
    // reused for both.
    view = (View) finder.findRequiredView(source, R.id.ac_with_draw_tv_commit, "field 'mTvCommit' and method 'onViewClicked'");
    target.mTvCommit = (TextView) finder.castView(view, R.id.ac_with_draw_tv_commit, "field 'mTvCommit'");
    view.setOnClickListener(click);
    view = (View) finder.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    view.setOnClickListener(click);
    // These two ids only get the listener; no field holds them, yet the layout must still contain
    // them or binding fails.
    view = (View) finder.findRequiredView(source, R.id.my_toolbar_right, "method 'onViewClicked'");
    view.setOnClickListener(click);
    view = (View) finder.findRequiredView(source, R.id.ac_with_draw_account_layout, "method 'onViewClicked'");
    view.setOnClickListener(click);
  }

  @Override
  public void unbind(T target) {
    target.mRlHead = null;
    target.mTvTitle = null;
    target.mTvYue = null;
    target.mRcy = null;
    target.mTvAccount = null;
    target.mTvCommit = null;
  }
}
