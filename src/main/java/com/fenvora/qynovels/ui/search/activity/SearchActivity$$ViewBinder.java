/*
 * Connects SearchActivity's fields and click handling to its inflated views. bind looks up each
 * view id in the source, casts the view to the field's type and stores it on the activity. Every
 * clickable view gets a debouncing listener that forwards to the activity's single onClick, which
 * tells the views apart by id. unbind clears the same thirteen fields that bind fills.
 */
package com.fenvora.qynovels.ui.search.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenvora.qynovels.R;

public class SearchActivity$$ViewBinder<T extends SearchActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // findRequiredView fails with an error naming the quoted field when the id is absent from the
    // layout, and castView fails the same way when the view is not a RecyclerView, so a layout
    // change that drops or retypes a view breaks binding at once instead of leaving a null field.
    target.mHotRcy = finder.castView((View) finder.findRequiredView(source, R.id.ac_search_hot_rcy, "field 'mHotRcy'"), R.id.ac_search_hot_rcy, "field 'mHotRcy'");
    target.mSeparateView = (View) finder.findRequiredView(source, R.id.ac_search_separate_view, "field 'mSeparateView'");
    target.mHistoryRcy = finder.castView((View) finder.findRequiredView(source, R.id.ac_search_history_rcy, "field 'mHistoryRcy'"), R.id.ac_search_history_rcy, "field 'mHistoryRcy'");
    // One local is reused for each view that both fills a field and gets a click listener, because
    // the listener must go on the view just found.
    View view;
    view = (View) finder.findRequiredView(source, R.id.ac_search_tv_change, "field 'mTvChange' and method 'onClick'");
    target.mTvChange = finder.castView(view, R.id.ac_search_tv_change, "field 'mTvChange'");
    // ButterKnife's debouncing listener drops a click that arrives while another debounced click
    // is still being handled in the same frame, so a double tap cannot start two actions; the
    // activity's onClick does the real work.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.ac_search_tv_clear, "field 'mTvClear' and method 'onClick'");
    target.mTvClear = finder.castView(view, R.id.ac_search_tv_clear, "field 'mTvClear'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.ac_search_tv_all_clear, "field 'mTvAllClear' and method 'onClick'");
    target.mTvAllClear = finder.castView(view, R.id.ac_search_tv_all_clear, "field 'mTvAllClear'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mLineView = (View) finder.findRequiredView(source, R.id.ac_search_line_view, "field 'mLineView'");
    view = (View) finder.findRequiredView(source, R.id.ac_search_iv_pack, "field 'mIvPack' and method 'onClick'");
    target.mIvPack = finder.castView(view, R.id.ac_search_iv_pack, "field 'mIvPack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The search box only fills a field here; its typing and keyboard-action listeners are added
    // in the activity's configViews.
    target.editText = finder.castView((View) finder.findRequiredView(source, R.id.edit, "field 'editText'"), R.id.edit, "field 'editText'");
    view = (View) finder.findRequiredView(source, R.id.ac_search_iv_change, "field 'mIvChange' and method 'onClick'");
    target.mIvChange = finder.castView(view, R.id.ac_search_iv_change, "field 'mIvChange'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mSearchRcy = finder.castView((View) finder.findRequiredView(source, R.id.ac_search_all_rcy, "field 'mSearchRcy'"), R.id.ac_search_all_rcy, "field 'mSearchRcy'");
    view = (View) finder.findRequiredView(source, R.id.iv_clear, "field 'mIvClear' and method 'onClick'");
    target.mIvClear = finder.castView(view, R.id.iv_clear, "field 'mIvClear'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mKeyWorkRcy = finder.castView((View) finder.findRequiredView(source, R.id.ac_search_keyword_rcy, "field 'mKeyWorkRcy'"), R.id.ac_search_keyword_rcy, "field 'mKeyWorkRcy'");
    // The back and search views have no field and are bound only for clicks, so unbind has nothing
    // to clear for them.
    view = (View) finder.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.tv_search, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Clears the field references only; the listeners set in bind stay on the views.
   */
  @Override public void unbind(T target) {
    target.mHotRcy = null;
    target.mSeparateView = null;
    target.mHistoryRcy = null;
    target.mTvChange = null;
    target.mTvClear = null;
    target.mTvAllClear = null;
    target.mLineView = null;
    target.mIvPack = null;
    target.editText = null;
    target.mIvChange = null;
    target.mSearchRcy = null;
    target.mIvClear = null;
    target.mKeyWorkRcy = null;
  }
}
