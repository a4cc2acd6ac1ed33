/*
 * Connects NewReadActivity's layout views to the activity when bind runs and releases them when
 * unbind runs, following ButterKnife's ViewBinder contract. bind looks up each view by id in
 * source through the Finder, casts it to the field's declared type and stores it on target. For
 * views that also have a method, bind attaches a debouncing click listener that sends every tap to
 * the single target.onClick(View). unbind clears the same fields again, so bind must run before
 * any field is read, and unbind only after the views are no longer used.
 */
package com.fenvora.qynovels.ui.read.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenvora.qynovels.R;

/**
 * Typed on T rather than NewReadActivity itself, so subclasses can use the same binder. Every
 * field it touches must stay non-private for these direct assignments from another class to
 * compile.
 */
public class NewReadActivity$$ViewBinder<T extends NewReadActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup uses findRequiredView, so if the layout lacks any listed id, ButterKnife throws
   * with the quoted description. Lookups run top to bottom, so fields assigned before a failing
   * lookup stay set while later ones stay unset.
   */
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    // Reused holder for each clickable view, so the same View instance both fills the field and
    // receives the listener.
    View view;
    // castView checks the found View against the field's type and reports a mismatch with the same
    // id and description. This makes a wrong view type fail here, during bind, instead of later at
    // first use.
    target.mAblTopMenu = finder.castView(finder.findRequiredView(source, R.id.read_abl_top_menu, "field 'mAblTopMenu'"), R.id.read_abl_top_menu, "field 'mAblTopMenu'");
    target.mTvBookReadTocTitle = finder.castView(finder.findRequiredView(source, R.id.tvBookReadTocTitle, "field 'mTvBookReadTocTitle'"), R.id.tvBookReadTocTitle, "field 'mTvBookReadTocTitle'");
    // The description names both the field and onClick; it only changes the error text if this id
    // is missing.
    view = finder.findRequiredView(source, R.id.tvBookReadToc, "field 'mTvBookReadToc' and method 'onClick'");
    target.mTvBookReadToc = finder.castView(view, R.id.tvBookReadToc, "field 'mTvBookReadToc'");
    // DebouncingOnClickListener ignores clicks on any debounced view until a re-enable it posts to
    // the view has run. A rapid double tap therefore reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        // Every listener in this method calls the same handler, so onClick has to tell the sources
        // apart using the View it receives.
        target.onClick(v);
      }
    });
    // Non-clickable fields are found and cast in one expression, and no listener is attached to
    // them.
    target.mLlBottomMenu = finder.castView(finder.findRequiredView(source, R.id.llBookReadBottom, "field 'mLlBottomMenu'"), R.id.llBookReadBottom, "field 'mLlBottomMenu'");
    target.mRlBookReadRoot = finder.castView(finder.findRequiredView(source, R.id.rlBookReadRoot, "field 'mRlBookReadRoot'"), R.id.rlBookReadRoot, "field 'mRlBookReadRoot'");
    // Same clickable pattern: the field and the listener share the View found once by this lookup.
    view = finder.findRequiredView(source, R.id.layout_ll_reminder, "field 'mLlReminder' and method 'onClick'");
    target.mLlReminder = finder.castView(view, R.id.layout_ll_reminder, "field 'mLlReminder'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mLoadingLayout = finder.castView(finder.findRequiredView(source, R.id.ac_read_loading_layout, "field 'mLoadingLayout'"), R.id.ac_read_loading_layout, "field 'mLoadingLayout'");
    view = finder.findRequiredView(source, R.id.tvBookReadMore, "field 'mTvBookReadMore' and method 'onClick'");
    target.mTvBookReadMore = finder.castView(view, R.id.tvBookReadMore, "field 'mTvBookReadMore'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.ivBookReadAloud, "field 'mIvBookReadAloud' and method 'onClick'");
    target.mIvBookReadAloud = finder.castView(view, R.id.ivBookReadAloud, "field 'mIvBookReadAloud'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tvBookReadVIP, "field 'tvBookReadVIP' and method 'onClick'");
    target.tvBookReadVIP = finder.castView(view, R.id.tvBookReadVIP, "field 'tvBookReadVIP'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tvBookReadDownload, "field 'tvBookReadDownload' and method 'onClick'");
    target.tvBookReadDownload = finder.castView(view, R.id.tvBookReadDownload, "field 'tvBookReadDownload'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.ivBookReadSource, "field 'mIvBookReadSource' and method 'onClick'");
    target.mIvBookReadSource = finder.castView(view, R.id.ivBookReadSource, "field 'mIvBookReadSource'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tvBookReadMode, "field 'mTvBookReadMode' and method 'onClick'");
    target.mTvBookReadMode = finder.castView(view, R.id.tvBookReadMode, "field 'mTvBookReadMode'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tvBookReadAddShelf, "field 'mTvBookAddShelf' and method 'onClick'");
    target.mTvBookAddShelf = finder.castView(view, R.id.tvBookReadAddShelf, "field 'mTvBookAddShelf'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Views bound only as fields, like this one, get no click handling from the binder; any other
    // listeners must be set by the activity after bind.
    target.mSbChapterProgress = finder.castView(finder.findRequiredView(source, R.id.read_sb_chapter_progress, "field 'mSbChapterProgress'"), R.id.read_sb_chapter_progress, "field 'mSbChapterProgress'");
    target.mRlChapterChange = finder.castView(finder.findRequiredView(source, R.id.rl_book_read_chapter_change, "field 'mRlChapterChange'"), R.id.rl_book_read_chapter_change, "field 'mRlChapterChange'");
    target.mTvBookReadChapter = finder.castView(finder.findRequiredView(source, R.id.tv_book_read_chapter, "field 'mTvBookReadChapter'"), R.id.tv_book_read_chapter, "field 'mTvBookReadChapter'");
    target.mTvBookReadProgress = finder.castView(finder.findRequiredView(source, R.id.tv_book_read_progress, "field 'mTvBookReadProgress'"), R.id.tv_book_read_progress, "field 'mTvBookReadProgress'");
    target.progressBarNextPage = finder.castView(finder.findRequiredView(source, R.id.pb_nextPage, "field 'progressBarNextPage'"), R.id.pb_nextPage, "field 'progressBarNextPage'");
    target.mTvRequestNotNet = finder.castView(finder.findRequiredView(source, R.id.ac_read_tv_request_not_net, "field 'mTvRequestNotNet'"), R.id.ac_read_tv_request_not_net, "field 'mTvRequestNotNet'");
    target.mDlSlide = finder.castView(finder.findRequiredView(source, R.id.read_dl_slide, "field 'mDlSlide'"), R.id.read_dl_slide, "field 'mDlSlide'");
    target.mTabLayout = finder.castView(finder.findRequiredView(source, R.id.ac_read_tab_layout, "field 'mTabLayout'"), R.id.ac_read_tab_layout, "field 'mTabLayout'");
    target.mViewPager = finder.castView(finder.findRequiredView(source, R.id.ac_read_vp, "field 'mViewPager'"), R.id.ac_read_vp, "field 'mViewPager'");
    target.mLlLeft = finder.castView(finder.findRequiredView(source, R.id.ac_read_ll_left, "field 'mLlLeft'"), R.id.ac_read_ll_left, "field 'mLlLeft'");
    // adView, adVideoView and mAdCover skip castView and receive the raw View, so their fields
    // must be declared as View or a supertype of it.
    target.adView = finder.findRequiredView(source, R.id.adClick, "field 'adView'");
    target.adVideoView = finder.findRequiredView(source, R.id.adVideoClick, "field 'adVideoView'");
    target.mAdBannerView = finder.castView(finder.findRequiredView(source, R.id.ac_read_ad_banner, "field 'mAdBannerView'"), R.id.ac_read_ad_banner, "field 'mAdBannerView'");
    target.mAdCover = finder.findRequiredView(source, R.id.ac_read_ad_cover, "field 'mAdCover'");
    // Renaming or removing this id in the layout makes bind throw before any later field or
    // listener below is set.
    target.mPvPage = finder.castView(finder.findRequiredView(source, R.id.read_pv_page, "field 'mPvPage'"), R.id.read_pv_page, "field 'mPvPage'");
    view = finder.findRequiredView(source, R.id.ac_read_rl, "field 'mRlAnimator' and method 'onClick'");
    target.mRlAnimator = finder.castView(view, R.id.ac_read_rl, "field 'mRlAnimator'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.ac_read_heart_number, "field 'mTvHeartNumber' and method 'onClick'");
    target.mTvHeartNumber = finder.castView(view, R.id.ac_read_heart_number, "field 'mTvHeartNumber'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_gold_model, "field 'mTvGoldModel' and method 'onClick'");
    target.mTvGoldModel = finder.castView(view, R.id.tv_gold_model, "field 'mTvGoldModel'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mPbAward = finder.castView(finder.findRequiredView(source, R.id.ac_read_pb_award, "field 'mPbAward'"), R.id.ac_read_pb_award, "field 'mPbAward'");
    target.mIvHongbao = finder.castView(finder.findRequiredView(source, R.id.ac_read_iv_hongbao, "field 'mIvHongbao'"), R.id.ac_read_iv_hongbao, "field 'mIvHongbao'");
    target.mRlSpeechLayout = finder.castView(finder.findRequiredView(source, R.id.ac_read_speech_layout, "field 'mRlSpeechLayout'"), R.id.ac_read_speech_layout, "field 'mRlSpeechLayout'");
    // The views from here through mProgressBar use ids with a speech_float prefix; two of them are
    // clickable and also route to onClick.
    view = finder.findRequiredView(source, R.id.speech_float_iv_cover, "field 'mIvCover' and method 'onClick'");
    target.mIvCover = finder.castView(view, R.id.speech_float_iv_cover, "field 'mIvCover'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.speech_float_iv_toggle, "field 'mIvToggle' and method 'onClick'");
    target.mIvToggle = finder.castView(view, R.id.speech_float_iv_toggle, "field 'mIvToggle'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mProgressBar = finder.castView(finder.findRequiredView(source, R.id.speech_float_progressBar, "field 'mProgressBar'"), R.id.speech_float_progressBar, "field 'mProgressBar'");
    // A missing id in this final run of field lookups still throws after every clickable field
    // above has received its listener.
    target.rl_screen_ads = finder.castView(finder.findRequiredView(source, R.id.rl_screen_ads, "field 'rl_screen_ads'"), R.id.rl_screen_ads, "field 'rl_screen_ads'");
    target.tv_continue_read = finder.castView(finder.findRequiredView(source, R.id.tv_continue_read, "field 'tv_continue_read'"), R.id.tv_continue_read, "field 'tv_continue_read'");
    target.tv_look_video = finder.castView(finder.findRequiredView(source, R.id.tv_look_video, "field 'tv_look_video'"), R.id.tv_look_video, "field 'tv_look_video'");
    target.ll_middle_ads = finder.castView(finder.findRequiredView(source, R.id.ll_middle_ads, "field 'll_middle_ads'"), R.id.ll_middle_ads, "field 'll_middle_ads'");
    target.tv_book_name = finder.castView(finder.findRequiredView(source, R.id.tv_book_name, "field 'tv_book_name'"), R.id.tv_book_name, "field 'tv_book_name'");
    target.ll_ad_btm_banner = finder.castView(finder.findRequiredView(source, R.id.ll_ad_btm_banner, "field 'll_ad_btm_banner'"), R.id.ll_ad_btm_banner, "field 'll_ad_btm_banner'");
    // From here on, views get a listener but no field, so the activity never holds them, and
    // unbind has nothing to clear for them.
    view = finder.findRequiredView(source, R.id.ivBack, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Also routed to onClick; removing this id from the layout makes bind throw rather than
    // silently skip the button.
    view = finder.findRequiredView(source, R.id.tvBookReadSettings, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.read_tv_pre_chapter, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.read_tv_next_chapter, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.ac_read_tv_auto_paging, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tvBookReadBrightness, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Last lookup in bind; it only runs if every earlier required view was found.
    view = finder.findRequiredView(source, R.id.speech_float_iv_close, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * Sets to null every field assigned in bind, so the activity drops its references to those
   * views. The click listeners stay on the views and still reference target, because nothing here
   * detaches them.
   */
  @Override public void unbind(T target) {
    // Order here follows bind but does not matter, since each line only clears one field.
    target.mAblTopMenu = null;
    target.mTvBookReadTocTitle = null;
    target.mTvBookReadToc = null;
    target.mLlBottomMenu = null;
    target.mRlBookReadRoot = null;
    target.mLlReminder = null;
    target.mLoadingLayout = null;
    target.mTvBookReadMore = null;
    target.mIvBookReadAloud = null;
    target.tvBookReadVIP = null;
    target.tvBookReadDownload = null;
    target.mIvBookReadSource = null;
    target.mTvBookReadMode = null;
    target.mTvBookAddShelf = null;
    target.mSbChapterProgress = null;
    target.mRlChapterChange = null;
    target.mTvBookReadChapter = null;
    target.mTvBookReadProgress = null;
    target.progressBarNextPage = null;
    target.mTvRequestNotNet = null;
    target.mDlSlide = null;
    target.mTabLayout = null;
    target.mViewPager = null;
    target.mLlLeft = null;
    target.adView = null;
    target.adVideoView = null;
    target.mAdBannerView = null;
    target.mAdCover = null;
    target.mPvPage = null;
    target.mRlAnimator = null;
    target.mTvHeartNumber = null;
    target.mTvGoldModel = null;
    target.mPbAward = null;
    target.mIvHongbao = null;
    target.mRlSpeechLayout = null;
    target.mIvCover = null;
    target.mIvToggle = null;
    target.mProgressBar = null;
    target.rl_screen_ads = null;
    target.tv_continue_read = null;
    target.tv_look_video = null;
    target.ll_middle_ads = null;
    target.tv_book_name = null;
    target.ll_ad_btm_banner = null;
  }
}
