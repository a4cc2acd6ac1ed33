/*
 * Binds a SearchResultActivity's views to its fields by resource id and routes clicks on four of
 * those views to its single onClick. bind looks up each view in source through the Finder, casts
 * it to the field's type and stores it on the target. unbind clears the same fields. bind must run
 * before any of these fields is read, and after unbind every bound field is null again.
 */
package com.fenvora.qynovels.ui.search.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenvora.qynovels.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SearchResultActivity$$ViewBinder<T extends com.fenvora.qynovels.ui.search.activity.SearchResultActivity>
        implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView throws when the id is absent from source, using the quoted field text
        // in the message, so a layout missing any of these ids cannot be bound.
        view = (View) finder.findRequiredView(source, R.id.edit, "field 'editText'");
        target.editText = (EditText) finder.castView(view, R.id.edit, "field 'editText'");
        view = (View) finder.findRequiredView(source, R.id.ac_search_result_rcy, "field 'mRcy'");
        target.mRcy = (RecyclerView) finder.castView(view, R.id.ac_search_result_rcy, "field 'mRcy'");
        view = (View) finder.findRequiredView(source, R.id.iv_clear, "field 'mIvClear' and method 'onClick'");
        target.mIvClear = (ImageView) finder.castView(view, R.id.iv_clear, "field 'mIvClear'");
        ((View)view).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.ac_search_result_empty_layout, "field 'mEmptyLayout' and method 'onClick'");
        target.mEmptyLayout = (RelativeLayout) finder.castView(view, R.id.ac_search_result_empty_layout, "field 'mEmptyLayout'");
        ((View)view).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.ac_search_result_ad_layout, "field 'mAdLayout'");
        target.mAdLayout = (RelativeLayout) finder.castView(view, R.id.ac_search_result_ad_layout, "field 'mAdLayout'");
        view = (View) finder.findRequiredView(source, R.id.ac_search_result_tv_hint, "field 'mTvHint'");
        target.mTvHint = (TextView) finder.castView(view, R.id.ac_search_result_tv_hint, "field 'mTvHint'");
        view = (View) finder.findRequiredView(source, R.id.ac_search_result_keyword_rcy, "field 'mKeyWorkRcy'");
        target.mKeyWorkRcy = (RecyclerView) finder.castView(view, R.id.ac_search_result_keyword_rcy, "field 'mKeyWorkRcy'");
        view = (View) finder.findRequiredView(source, R.id.ac_search_result_empty_rcy, "field 'mEmptyRcy'");
        target.mEmptyRcy = (RecyclerView) finder.castView(view, R.id.ac_search_result_empty_rcy, "field 'mEmptyRcy'");
        view = (View) finder.findRequiredView(source, R.id.ac_search_result_refresh_layout, "field 'mRefreshLayout'");
        target.mRefreshLayout = (SmartRefreshLayout) finder.castView(view, R.id.ac_search_result_refresh_layout, "field 'mRefreshLayout'");
        // The back and search buttons get only a click listener and no field holds them, so unbind
        // has nothing to clear for them.
        view = (View) finder.findRequiredView(source, R.id.iv_back, "method 'onClick'");
        ((View)view).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.tv_search, "method 'onClick'");
        ((View)view).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.editText = null;
        target.mRcy = null;
        target.mIvClear = null;
        target.mEmptyLayout = null;
        target.mAdLayout = null;
        target.mTvHint = null;
        target.mKeyWorkRcy = null;
        target.mEmptyRcy = null;
        target.mRefreshLayout = null;
    }
}
