/*
 * Butter Knife binder for FileSystemActivity. bind looks up three required views and casts them
 * into the activity's fields, then routes taps on the back icon and the add button to
 * onViewClicked. unbind nulls those three fields so the activity no longer holds the views.
 */
package com.fenvora.qynovels.ui.localfile.activity;

import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenvora.qynovels.R;

public class FileSystemActivity$$ViewBinder<T extends FileSystemActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // One shared DebouncingOnClickListener serves both clickable views, so rapid repeated taps on
    // either are debounced before they reach onViewClicked.
    DebouncingOnClickListener click = new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    };
    target.mRlHead = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rl_head, "field 'mRlHead'"), R.id.rl_head, "field 'mRlHead'");
    target.mListView = (ListView) finder.castView((View) finder.findRequiredView(source, R.id.ac_file_system_lv, "field 'mListView'"), R.id.ac_file_system_lv, "field 'mListView'");
    target.mTvEmpty = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.ac_file_system_tv_empty, "field 'mTvEmpty'"), R.id.ac_file_system_tv_empty, "field 'mTvEmpty'");
    // findRequiredView fails when the id is missing from the inflated layout, so these ids must
    // stay in the activity's layout.
    view = (View) finder.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    view.setOnClickListener(click);
    view = (View) finder.findRequiredView(source, R.id.ac_file_system_tv_add, "method 'onViewClicked'");
    view.setOnClickListener(click);
  }

  @Override
  public void unbind(T target) {
    // Only the field references are cleared. The click listeners stay on the views.
    target.mRlHead = null;
    target.mListView = null;
    target.mTvEmpty = null;
  }
}
