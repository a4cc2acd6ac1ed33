/*
 * Looks up DownloadCenterActivity's views by id and stores them in its fields. It routes the
 * select-all, delete and edit buttons to the activity's onViewClicked through debounced click
 * listeners. unbind clears the five view fields.
 */
package com.fenvora.qynovels.download.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenvora.qynovels.R;

public class DownloadCenterActivity$$ViewBinder<T extends DownloadCenterActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws with the given description if the layout lacks this id.
    view = finder.findRequiredView(source, R.id.ac_download_top, "field 'mDownloadTop'");
    target.mDownloadTop = finder.castView(view, R.id.ac_download_top, "field 'mDownloadTop'");
    view = finder.findRequiredView(source, R.id.ac_download_rcy, "field 'mRcy'");
    target.mRcy = finder.castView(view, R.id.ac_download_rcy, "field 'mRcy'");
    view = finder.findRequiredView(source, R.id.ac_download_bottom, "field 'mDownloadBottom'");
    target.mDownloadBottom = finder.castView(view, R.id.ac_download_bottom, "field 'mDownloadBottom'");
    view = finder.findRequiredView(source, R.id.ac_download_all, "field 'mTvAll' and method 'onViewClicked'");
    target.mTvAll = finder.castView(view, R.id.ac_download_all, "field 'mTvAll'");
    // The debouncing listener ignores repeated taps that arrive in quick succession, and passes
    // the tapped view on so onViewClicked can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.ac_download_deleted, "field 'mTvDeleted' and method 'onViewClicked'");
    target.mTvDeleted = finder.castView(view, R.id.ac_download_deleted, "field 'mTvDeleted'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The edit button is only wired to the handler and has no field, so unbind has nothing to
    // clear for it.
    view = finder.findRequiredView(source, R.id.ac_download_edit, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Clearing the fields drops the references to the views.
    target.mDownloadTop = null;
    target.mRcy = null;
    target.mDownloadBottom = null;
    target.mTvAll = null;
    target.mTvDeleted = null;
  }
}
