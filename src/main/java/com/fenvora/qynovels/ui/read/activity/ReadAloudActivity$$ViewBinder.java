/*
 * Connects the views of a read-aloud screen to fields of a ReadAloudActivity and sends their
 * clicks to it. bind looks up each view id in the source, casts the view to the field's type and
 * stores it on the target. For clickable views it also sets a DebouncingOnClickListener that calls
 * target.onViewClicked with the clicked view. unbind clears the same fields afterwards. bind must
 * run once the layout holding all these ids is in place, because every lookup is a required one.
 */
package com.fenvora.qynovels.ui.read.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenvora.qynovels.R;

/**
 * The type bound T extends ReadAloudActivity, so the target's package-visible view fields and
 * onViewClicked can be reached directly.
 */
public class ReadAloudActivity$$ViewBinder<T extends ReadAloudActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView throws when an id is missing from source, and the description string goes
   * into that error. A layout lacking any one of these ids stops binding at that view.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ac_read_aloud_top, "field 'mReadAloudTop'");
    target.mReadAloudTop = finder.castView(view, R.id.ac_read_aloud_top, "field 'mReadAloudTop'");
    view = finder.findRequiredView(source, R.id.ac_read_aloud_title, "field 'mTvBookTitle'");
    target.mTvBookTitle = finder.castView(view, R.id.ac_read_aloud_title, "field 'mTvBookTitle'");
    view = finder.findRequiredView(source, R.id.ac_read_aloud_cover, "field 'mIvBookCover'");
    target.mIvBookCover = finder.castView(view, R.id.ac_read_aloud_cover, "field 'mIvBookCover'");
    view = finder.findRequiredView(source, R.id.ac_read_aloud_tv_chapter_name, "field 'mTvChapterName'");
    target.mTvChapterName = finder.castView(view, R.id.ac_read_aloud_tv_chapter_name, "field 'mTvChapterName'");
    view = finder.findRequiredView(source, R.id.ac_read_aloud_tv_book_author, "field 'mTvBookAuthor'");
    target.mTvBookAuthor = finder.castView(view, R.id.ac_read_aloud_tv_book_author, "field 'mTvBookAuthor'");
    view = finder.findRequiredView(source, R.id.ac_read_aloud_seekbar, "field 'mSeekBar'");
    target.mSeekBar = finder.castView(view, R.id.ac_read_aloud_seekbar, "field 'mSeekBar'");
    // The description names both the field and the click method, so a missing view is reported
    // against both uses.
    view = finder.findRequiredView(source, R.id.ac_read_aloud_iv_pre_chapter, "field 'mIvPreChapter' and method 'onViewClicked'");
    target.mIvPreChapter = finder.castView(view, R.id.ac_read_aloud_iv_pre_chapter, "field 'mIvPreChapter'");
    // The listener holds the final target and always calls the same onViewClicked, which tells the
    // buttons apart by view id. DebouncingOnClickListener drops clicks that come in rapid
    // succession, so a double tap does not fire twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ac_read_aloud_iv_play_to_pause, "field 'mIvPlayToPause' and method 'onViewClicked'");
    target.mIvPlayToPause = finder.castView(view, R.id.ac_read_aloud_iv_play_to_pause, "field 'mIvPlayToPause'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ac_read_aloud_iv_next_chapter, "field 'mIvNextChapter' and method 'onViewClicked'");
    target.mIvNextChapter = finder.castView(view, R.id.ac_read_aloud_iv_next_chapter, "field 'mIvNextChapter'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ac_read_aloud_tv_timing, "field 'mTvTiming' and method 'onViewClicked'");
    target.mTvTiming = finder.castView(view, R.id.ac_read_aloud_tv_timing, "field 'mTvTiming'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ac_read_aloud_tv_speed, "field 'mTvSpeed' and method 'onViewClicked'");
    target.mTvSpeed = finder.castView(view, R.id.ac_read_aloud_tv_speed, "field 'mTvSpeed'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ac_read_aloud_tv_text, "field 'mTvText' and method 'onViewClicked'");
    target.mTvText = finder.castView(view, R.id.ac_read_aloud_tv_text, "field 'mTvText'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ac_read_aloud_tv_catalog, "field 'mTvCatalog' and method 'onViewClicked'");
    target.mTvCatalog = finder.castView(view, R.id.ac_read_aloud_tv_catalog, "field 'mTvCatalog'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // mTvDesc and mTvIndicator are bound as fields only and get no click listener.
    view = finder.findRequiredView(source, R.id.ac_read_aloud_tv_desc, "field 'mTvDesc'");
    target.mTvDesc = finder.castView(view, R.id.ac_read_aloud_tv_desc, "field 'mTvDesc'");
    view = finder.findRequiredView(source, R.id.tv_indicator, "field 'mTvIndicator'");
    target.mTvIndicator = finder.castView(view, R.id.tv_indicator, "field 'mTvIndicator'");
    view = finder.findRequiredView(source, R.id.ac_read_aloud_add_shelf, "field 'mTvAddShelf' and method 'onViewClicked'");
    target.mTvAddShelf = finder.castView(view, R.id.ac_read_aloud_add_shelf, "field 'mTvAddShelf'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The back view gets only a click listener and is never stored, so unbind has no field to
    // clear for it.
    view = finder.findRequiredView(source, R.id.ac_read_aloud_iv_back, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Setting each bound field to null stops the activity from holding these views. The click
   * listeners stay on the views and still refer to the target.
   */
  @Override public void unbind(T target) {
    target.mReadAloudTop = null;
    target.mTvBookTitle = null;
    target.mIvBookCover = null;
    target.mTvChapterName = null;
    target.mTvBookAuthor = null;
    target.mSeekBar = null;
    target.mIvPreChapter = null;
    target.mIvPlayToPause = null;
    target.mIvNextChapter = null;
    target.mTvTiming = null;
    target.mTvSpeed = null;
    target.mTvText = null;
    target.mTvCatalog = null;
    target.mTvDesc = null;
    target.mTvIndicator = null;
    target.mTvAddShelf = null;
  }
}
