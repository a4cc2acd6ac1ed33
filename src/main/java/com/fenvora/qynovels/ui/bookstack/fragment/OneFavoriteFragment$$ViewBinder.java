/*
 * Stores the two preference checkboxes and the next button of OneFavoriteFragment into its fields.
 * Clicks on four views go to the fragment's single onViewClicked, which tells them apart by view
 * id. Of those four, only the next button is both stored and wired; the skip area and the two rows
 * are wired but not stored. Unbind clears the three stored fields.
 */
package com.fenvora.qynovels.ui.bookstack.fragment;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenvora.qynovels.R;

public class OneFavoriteFragment$$ViewBinder<T extends OneFavoriteFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.fm_one_favorite_iv_boy_select, "field 'mIvBoySelect'");
    target.mIvBoySelect = (CheckBox) finder.castView(view, R.id.fm_one_favorite_iv_boy_select, "field 'mIvBoySelect'");
    view = (View) finder.findRequiredView(source, R.id.fm_one_favorite_iv_girl_select, "field 'mIvGirlSelect'");
    target.mIvGirlSelect = (CheckBox) finder.castView(view, R.id.fm_one_favorite_iv_girl_select, "field 'mIvGirlSelect'");
    // The description names both uses of this view, the field and the click method, so a
    // missing-view error reports both.
    view = (View) finder.findRequiredView(source, R.id.fm_one_favorite_tv_next, "field 'mTvNext' and method 'onViewClicked'");
    target.mTvNext = (TextView) finder.castView(view, R.id.fm_one_favorite_tv_next, "field 'mTvNext'");
    // The debouncing listener filters rapid repeated clicks before handing the view to
    // onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The skip area gets a click handler but no field, so the fragment reaches it only through its
    // id in onViewClicked.
    view = (View) finder.findRequiredView(source, R.id.fm_one_favorite_ll_jump, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.fm_one_favorite_rl_boy, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.fm_one_favorite_rl_girl, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the fields are cleared; the click listeners stay attached to the views.
    target.mIvBoySelect = null;
    target.mIvGirlSelect = null;
    target.mTvNext = null;
  }
}
