/*
 * Connects the favorite-selection activity's view fields to views in its layout and sends clicks
 * on three views to the activity's single onClick handler. bind looks up each id as a required
 * view and casts it to the field's type. For the two gender rows and the skip text it also
 * installs a debouncing click listener. unbind nulls the same seven fields.
 */
package com.fenvora.qynovels.ui.bookstack.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenvora.qynovels.R;

public class FirstFavoriteNewActivity$$ViewBinder<T extends FirstFavoriteNewActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    // The description string is used only to name the field in the error that ButterKnife raises
    // when the view is missing or has the wrong type.
    target.famale_pic = (ImageView) finder.castView(finder.findRequiredView(source, R.id.famale_pic, "field 'famale_pic'"), R.id.famale_pic, "field 'famale_pic'");
    target.man_pic = (ImageView) finder.castView(finder.findRequiredView(source, R.id.man_pic, "field 'man_pic'"), R.id.man_pic, "field 'man_pic'");
    target.man_tv = (TextView) finder.castView(finder.findRequiredView(source, R.id.man_tv, "field 'man_tv'"), R.id.man_tv, "field 'man_tv'");
    target.famale_tv = (TextView) finder.castView(finder.findRequiredView(source, R.id.famale_tv, "field 'famale_tv'"), R.id.famale_tv, "field 'famale_tv'");
    target.mTvHint = (TextView) finder.castView(finder.findRequiredView(source, R.id.ac_favorite_tv_hint, "field 'mTvHint'"), R.id.ac_favorite_tv_hint, "field 'mTvHint'");
    // One lookup serves both the field and the listener, so its description names both.
    View view = finder.findRequiredView(source, R.id.ll_woman, "field 'woman' and method 'onClick'");
    target.woman = (LinearLayout) finder.castView(view, R.id.ll_woman, "field 'woman'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_man, "field 'man' and method 'onClick'");
    target.man = (LinearLayout) finder.castView(view, R.id.ll_man, "field 'man'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // The skip view gets a listener but no field, so unbind has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.ac_favorite_tv_jump, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  /**
   * Only the fields are cleared here; the click listeners stay attached to their views.
   */
  @Override public void unbind(T target) {
    target.famale_pic = null;
    target.man_pic = null;
    target.man_tv = null;
    target.famale_tv = null;
    target.mTvHint = null;
    target.woman = null;
    target.man = null;
  }
}
