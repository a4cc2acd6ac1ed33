/*
 * Connects each view in the book detail layout to its matching field on the activity, and sends
 * taps to the activity's one onClick method. bind looks up every view by its resource id, casts it
 * to the field's declared type and stores it. For views that also take taps, it attaches a
 * listener that forwards to target.onClick, which then switches on the view id. unbind later sets
 * each of those fields back to null, so the two methods must list the same fields whenever a view
 * is added to or removed from the layout.
 */
package com.fenvora.qynovels.ui.read.activity;

import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenvora.qynovels.R;

/**
 * ButterKnife 生成的代码
 */
public class BookDetailActivity$$ViewBinder<T extends BookDetailActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Runs once against the inflated layout in source, and must run before the activity touches any
   * bound field. If a lookup fails, the string argument names the field or method in the error. So
   * a missing id stops binding at that point, and the fields after it stay unset.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup. Each setOnClickListener call must come directly after
    // its own lookup, because the next findRequiredView replaces the reference.
    View view;
    // findRequiredView throws when the layout has no view with this id, rather than returning
    // null. Each field assigned here is therefore non-null after bind completes.
    view = finder.findRequiredView(source, R.id.ac_book_detail_iv_black_bg, "field 'mIvBlackBg'");
    target.mIvBlackBg = finder.castView(view, R.id.ac_book_detail_iv_black_bg, "field 'mIvBlackBg'");
    view = finder.findRequiredView(source, R.id.ac_book_detail_iv_bg, "field 'mIvBg'");
    target.mIvBg = finder.castView(view, R.id.ac_book_detail_iv_bg, "field 'mIvBg'");
    view = finder.findRequiredView(source, R.id.ac_book_detail_iv_more, "field 'mIvMore' and method 'onClick'");
    target.mIvMore = finder.castView(view, R.id.ac_book_detail_iv_more, "field 'mIvMore'");
    // A DebouncingOnClickListener drops a tap that arrives before an earlier debounced tap has
    // finished on the main thread. A fast double tap here therefore reaches onClick only once, and
    // it shares that guard with the other bound buttons.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.ac_book_detail_tv_catalogue, "field 'mTvCatalogue'");
    target.mTvCatalogue = finder.castView(view, R.id.ac_book_detail_tv_catalogue, "field 'mTvCatalogue'");
    view = finder.findRequiredView(source, R.id.ac_book_detail_iv_logo, "field 'mIvLogo'");
    target.mIvLogo = finder.castView(view, R.id.ac_book_detail_iv_logo, "field 'mIvLogo'");
    view = finder.findRequiredView(source, R.id.ac_book_detail_tv_name, "field 'mTvBookTitle'");
    target.mTvBookTitle = finder.castView(view, R.id.ac_book_detail_tv_name, "field 'mTvBookTitle'");
    view = finder.findRequiredView(source, R.id.ac_book_detail_tv_author, "field 'mTvAuthor'");
    target.mTvAuthor = finder.castView(view, R.id.ac_book_detail_tv_author, "field 'mTvAuthor'");
    view = finder.findRequiredView(source, R.id.ac_book_detail_tv_type, "field 'mTvType'");
    target.mTvType = finder.castView(view, R.id.ac_book_detail_tv_type, "field 'mTvType'");
    view = finder.findRequiredView(source, R.id.ac_book_detail_tv_desc, "field 'mTvIntro'");
    target.mTvIntro = finder.castView(view, R.id.ac_book_detail_tv_desc, "field 'mTvIntro'");
    view = finder.findRequiredView(source, R.id.ac_book_detail_tv_message, "field 'mTvMessage'");
    target.mTvMessage = finder.castView(view, R.id.ac_book_detail_tv_message, "field 'mTvMessage'");
    // This view is both a field and a tap source. Its taps reach the same onClick as the others,
    // and onClick tells them apart by R.id.tv_details_collection.
    view = finder.findRequiredView(source, R.id.tv_details_collection, "field 'tv_details_collection' and method 'onClick'");
    target.tv_details_collection = finder.castView(view, R.id.tv_details_collection, "field 'tv_details_collection'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.ac_book_detail_iv_top, "field 'mIvTop'");
    target.mIvTop = finder.castView(view, R.id.ac_book_detail_iv_top, "field 'mIvTop'");
    view = finder.findRequiredView(source, R.id.ac_book_detail_iv_top_bg, "field 'mIvTopbg'");
    target.mIvTopbg = finder.castView(view, R.id.ac_book_detail_iv_top_bg, "field 'mIvTopbg'");
    // castView casts to the type of the field being assigned, here NestedScrollView. If the layout
    // declares a different widget type for this id, binding fails with an error naming the field.
    view = finder.findRequiredView(source, R.id.ac_book_detail_scrollview, "field 'mScrollView'");
    target.mScrollView = finder.castView(view, R.id.ac_book_detail_scrollview, "field 'mScrollView'");
    view = finder.findRequiredView(source, R.id.ac_book_detail_tv_title, "field 'mTvTitle'");
    target.mTvTitle = finder.castView(view, R.id.ac_book_detail_tv_title, "field 'mTvTitle'");
    view = finder.findRequiredView(source, R.id.ac_book_detail_tv_copyright, "field 'mTvCopyright'");
    target.mTvCopyright = finder.castView(view, R.id.ac_book_detail_tv_copyright, "field 'mTvCopyright'");
    view = finder.findRequiredView(source, R.id.ac_book_detail_rcy, "field 'mRcy'");
    target.mRcy = finder.castView(view, R.id.ac_book_detail_rcy, "field 'mRcy'");
    view = finder.findRequiredView(source, R.id.ac_book_detail_ad_layout, "field 'mAdLayout'");
    target.mAdLayout = finder.castView(view, R.id.ac_book_detail_ad_layout, "field 'mAdLayout'");
    view = finder.findRequiredView(source, R.id.ac_book_detail_mood_layout, "field 'mMoodLayout'");
    target.mMoodLayout = finder.castView(view, R.id.ac_book_detail_mood_layout, "field 'mMoodLayout'");
    view = finder.findRequiredView(source, R.id.ac_book_detail_tv_total_people, "field 'mTvTotalPeople'");
    target.mTvTotalPeople = finder.castView(view, R.id.ac_book_detail_tv_total_people, "field 'mTvTotalPeople'");
    view = finder.findRequiredView(source, R.id.ac_book_detail_tv_score, "field 'mTvScore'");
    target.mTvScore = finder.castView(view, R.id.ac_book_detail_tv_score, "field 'mTvScore'");
    view = finder.findRequiredView(source, R.id.ac_book_detail_tv_part_people, "field 'mTvPartPeople'");
    target.mTvPartPeople = finder.castView(view, R.id.ac_book_detail_tv_part_people, "field 'mTvPartPeople'");
    view = finder.findRequiredView(source, R.id.ac_book_detail_tv_word_number, "field 'mTvWordNumber'");
    target.mTvWordNumber = finder.castView(view, R.id.ac_book_detail_tv_word_number, "field 'mTvWordNumber'");
    view = finder.findRequiredView(source, R.id.tv_read, "field 'mTvRead' and method 'onClick'");
    target.mTvRead = finder.castView(view, R.id.tv_read, "field 'mTvRead'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.ac_book_detail_tv_update_time, "field 'mTvUpdateTime'");
    target.mTvUpdateTime = finder.castView(view, R.id.ac_book_detail_tv_update_time, "field 'mTvUpdateTime'");
    view = finder.findRequiredView(source, R.id.ac_book_detail_tv_copyright_title, "field 'mTvCopyTitle'");
    target.mTvCopyTitle = finder.castView(view, R.id.ac_book_detail_tv_copyright_title, "field 'mTvCopyTitle'");
    view = finder.findRequiredView(source, R.id.ac_book_detail_iv_catalogue, "field 'mIvCatalogue'");
    target.mIvCatalogue = finder.castView(view, R.id.ac_book_detail_iv_catalogue, "field 'mIvCatalogue'");
    // The field is declared as TextView despite its name, so the view at R.id.rl_download must be
    // a TextView or the cast fails.
    view = finder.findRequiredView(source, R.id.rl_download, "field 'mRl_download' and method 'onClick'");
    target.mRl_download = finder.castView(view, R.id.rl_download, "field 'mRl_download'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.ac_book_detail_ll_books, "field 'mLlBooks'");
    target.mLlBooks = finder.castView(view, R.id.ac_book_detail_ll_books, "field 'mLlBooks'");
    view = finder.findRequiredView(source, R.id.fg_select_replace_search_layout, "field 'mReplaceLayout' and method 'onClick'");
    target.mReplaceLayout = finder.castView(view, R.id.fg_select_replace_search_layout, "field 'mReplaceLayout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.ac_book_detail_rl_await, "field 'mRlAwait'");
    target.mRlAwait = finder.castView(view, R.id.ac_book_detail_rl_await, "field 'mRlAwait'");
    view = finder.findRequiredView(source, R.id.ac_book_detail_ll_not_network, "field 'mLlNotNetwork'");
    target.mLlNotNetwork = finder.castView(view, R.id.ac_book_detail_ll_not_network, "field 'mLlNotNetwork'");
    // mAdLine is declared as a plain View, so the found view is stored without any cast.
    view = finder.findRequiredView(source, R.id.ac_book_detail_ad_line, "field 'mAdLine'");
    target.mAdLine = view;
    // This id, like the back arrow and the no-network refresh below, is bound only for taps. The
    // activity holds no field for it, so unbind has nothing to clear for these views.
    view = finder.findRequiredView(source, R.id.ac_book_detail_catalogue_layout, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.ac_book_detail_iv_back, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.ac_book_detail_tv_not_network_refresh, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * Nulls each field that bind assigned, so the activity stops holding its views once they are
   * released. The tap listeners stay on the views themselves, and after this call any access to
   * these fields sees null.
   */
  @Override
  public void unbind(T target) {
    target.mIvBlackBg = null;
    target.mIvBg = null;
    target.mIvMore = null;
    target.mTvCatalogue = null;
    target.mIvLogo = null;
    target.mTvBookTitle = null;
    target.mTvAuthor = null;
    target.mTvType = null;
    target.mTvIntro = null;
    target.mTvMessage = null;
    target.tv_details_collection = null;
    target.mIvTop = null;
    target.mIvTopbg = null;
    target.mScrollView = null;
    target.mTvTitle = null;
    target.mTvCopyright = null;
    target.mRcy = null;
    target.mAdLayout = null;
    target.mMoodLayout = null;
    target.mTvTotalPeople = null;
    target.mTvScore = null;
    target.mTvPartPeople = null;
    target.mTvWordNumber = null;
    target.mTvRead = null;
    target.mTvUpdateTime = null;
    target.mTvCopyTitle = null;
    target.mIvCatalogue = null;
    target.mRl_download = null;
    target.mLlBooks = null;
    target.mReplaceLayout = null;
    target.mRlAwait = null;
    target.mLlNotNetwork = null;
    target.mAdLine = null;
  }
}
