/*
 * Connects RecommendFragment's view fields and click handlers to the views in its layout, and
 * clears those fields again. bind looks up each required view by resource id in source through the
 * finder, casts it to the field's declared type and stores it on target. Views that are listed
 * with a click method get a DebouncingOnClickListener, and every one of these forwards to
 * target.onViewClicked, so a single switch on the view id in the fragment handles all the clicks.
 * unbind sets to null exactly the fields that bind filled and leaves the listeners on the views.
 */
package com.fenvora.qynovels.ui.read.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenvora.qynovels.R;

/**
 * The type parameter lets this binder fill the package-private fields of RecommendFragment or of
 * any subclass of it.
 */
public class RecommendFragment$$ViewBinder<T extends RecommendFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for every lookup. Each block sets it just before it is cast or given
        // a listener, so the blocks do not depend on each other.
        View view;
        // findRequiredView raises an error when the id is not in source. The description string
        // names the field or method that needed the view, so that error points at the right
        // member.
        view = finder.findRequiredView(source, R.id.fg_book_recommend_swipe_layout, "field 'mRefreshLayout'");
        // castView converts the found view to the field's declared type, here SmartRefreshLayout.
        // A view of another type fails with the same descriptive text instead of a bare
        // ClassCastException.
        target.mRefreshLayout = finder.castView(view, R.id.fg_book_recommend_swipe_layout, "field 'mRefreshLayout'");
        view = finder.findRequiredView(source, R.id.fg_recommend_rcy, "field 'mRcy'");
        target.mRcy = finder.castView(view, R.id.fg_recommend_rcy, "field 'mRcy'");
        view = finder.findRequiredView(source, R.id.fg_recommend_manager_layout, "field 'mManagerLayout'");
        target.mManagerLayout = finder.castView(view, R.id.fg_recommend_manager_layout, "field 'mManagerLayout'");
        // The description names both a field and a method because this view is stored on the
        // fragment and also wired for clicks.
        view = finder.findRequiredView(source, R.id.fg_recommend_tv_top, "field 'mTvToTop' and method 'onViewClicked'");
        target.mTvToTop = finder.castView(view, R.id.fg_recommend_tv_top, "field 'mTvToTop'");
        // The debouncing listener ignores a second click that arrives before the first has been
        // released, so a fast double tap calls onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.fg_recommend_tv_select_all, "field 'mTvAllSelect' and method 'onViewClicked'");
        target.mTvAllSelect = finder.castView(view, R.id.fg_recommend_tv_select_all, "field 'mTvAllSelect'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.fg_recommend_tv_download, "field 'mTvCache' and method 'onViewClicked'");
        target.mTvCache = finder.castView(view, R.id.fg_recommend_tv_download, "field 'mTvCache'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.fg_recommend_tv_message, "field 'mTvMessage' and method 'onViewClicked'");
        target.mTvMessage = finder.castView(view, R.id.fg_recommend_tv_message, "field 'mTvMessage'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.fg_recommend_tv_delete, "field 'mTvRemove' and method 'onViewClicked'");
        target.mTvRemove = finder.castView(view, R.id.fg_recommend_tv_delete, "field 'mTvRemove'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // mLineView is declared as a plain View, so the found view is assigned directly with no
        // cast.
        view = finder.findRequiredView(source, R.id.fg_book_recommend_line_view, "field 'mLineView'");
        target.mLineView = view;
        view = finder.findRequiredView(source, R.id.ll_read_more, "field 'll_read_more' and method 'onViewClicked'");
        target.ll_read_more = finder.castView(view, R.id.ll_read_more, "field 'll_read_more'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.ll_top_head, "field 'll_top_head'");
        target.ll_top_head = finder.castView(view, R.id.ll_top_head, "field 'll_top_head'");
        view = finder.findRequiredView(source, R.id.fr_bg, "field 'fr_bg'");
        target.fr_bg = finder.castView(view, R.id.fr_bg, "field 'fr_bg'");
        view = finder.findRequiredView(source, R.id.recommend_ll_empty, "field 'mLlEmpty'");
        target.mLlEmpty = finder.castView(view, R.id.recommend_ll_empty, "field 'mLlEmpty'");
        view = finder.findRequiredView(source, R.id.recommend_iv_ad, "field 'mIvAd' and method 'onViewClicked'");
        target.mIvAd = finder.castView(view, R.id.recommend_iv_ad, "field 'mIvAd'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_reading_today_time, "field 'tv_reading_today_time'");
        target.tv_reading_today_time = finder.castView(view, R.id.tv_reading_today_time, "field 'tv_reading_today_time'");
        // This view and the four after it only get a click listener. The fragment keeps no field
        // for them, which is why unbind has nothing to clear for them.
        view = finder.findRequiredView(source, R.id.ll_read_sign, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.ll_read_record, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.ll_read_suosuo, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.recommend_layout, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.recommend_tv_stack, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // The nulling follows the same order as bind. It covers only the fields, so the views'
        // click listeners still hold the target until the views themselves are released.
        target.mRefreshLayout = null;
        target.mRcy = null;
        target.mManagerLayout = null;
        target.mTvToTop = null;
        target.mTvAllSelect = null;
        target.mTvCache = null;
        target.mTvMessage = null;
        target.mTvRemove = null;
        target.mLineView = null;
        target.ll_read_more = null;
        target.ll_top_head = null;
        target.fr_bg = null;
        target.mLlEmpty = null;
        target.mIvAd = null;
        target.tv_reading_today_time = null;
    }
}
