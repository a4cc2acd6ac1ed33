/*
 * Connects BookStackFragment's annotated fields to views found in the inflated layout, and wires
 * the two clickable views to its onViewClicked handler. bind must run before the fragment touches
 * any of these fields. unbind clears them so the fragment keeps no view references after its views
 * go away.
 */
package com.fenvora.qynovels.ui.bookstack.fragment;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenvora.qynovels.R;
import com.fenvora.qynovels.view.tablayout.SlidingTabLayout;

public class BookStackFragment$$ViewBinder<T extends BookStackFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with the quoted description when the id is absent, so every id
        // here must exist in the layout; castView then converts the view to the field's type.
        view = finder.findRequiredView(source, R.id.fg_book_stack_tab_layout, "field 'mTabLayout'");
        target.mTabLayout = finder.castView(view, R.id.fg_book_stack_tab_layout, "field 'mTabLayout'");
        view = finder.findRequiredView(source, R.id.fg_book_stack_vp, "field 'mVp'");
        target.mVp = finder.castView(view, R.id.fg_book_stack_vp, "field 'mVp'");
        view = finder.findRequiredView(source, R.id.iv_search, "field 'mIvSearch' and method 'onViewClicked'");
        target.mIvSearch = finder.castView(view, R.id.iv_search, "field 'mIvSearch'");
        // The debouncing listener drops rapid repeat taps, so a double tap does not open the
        // search screen twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.fg_book_stack_top_layout, "field 'mRlToplayout'");
        target.mRlToplayout = finder.castView(view, R.id.fg_book_stack_top_layout, "field 'mRlToplayout'");
        view = finder.findRequiredView(source, R.id.iv_home_look_video_get_gold, "field 'iv_home_look_video_get_gold'");
        target.iv_home_look_video_get_gold = finder.castView(view, R.id.iv_home_look_video_get_gold, "field 'iv_home_look_video_get_gold'");
        // One onViewClicked handler serves both clickable views and tells them apart by view id.
        view = finder.findRequiredView(source, R.id.ll_look_video, "field 'll_look_video' and method 'onViewClicked'");
        target.ll_look_video = finder.castView(view, R.id.ll_look_video, "field 'll_look_video'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_look_video_timer, "field 'tv_look_video_timer'");
        target.tv_look_video_timer = finder.castView(view, R.id.tv_look_video_timer, "field 'tv_look_video_timer'");
    }

    @Override
    public void unbind(T target) {
        // Only the field references are cleared; the click listeners set in bind stay on the
        // views.
        target.mTabLayout = null;
        target.mVp = null;
        target.mIvSearch = null;
        target.mRlToplayout = null;
        target.iv_home_look_video_get_gold = null;
        target.ll_look_video = null;
        target.tv_look_video_timer = null;
    }
}
