/*
 * Looks up each view of the read-complete screen in the source and stores it in the activity's
 * fields. It also wires the two clickable views to the activity's onViewClicked, and unbind later
 * releases the stored fields. Every lookup is required, and the description string names the field
 * or method in the error raised when a view is missing.
 */
package com.fenvora.qynovels.ui.read.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenvora.qynovels.R;

public class ReadCompleteActivity$$ViewBinder<T extends ReadCompleteActivity>
        implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.ac_read_complete_rcy, "field 'mRcy'");
        target.mRcy = finder.castView(view, R.id.ac_read_complete_rcy, "field 'mRcy'");
        view = finder.findRequiredView(source, R.id.ac_read_complete_tv_hint, "field 'mTvHint'");
        target.mTvHint = finder.castView(view, R.id.ac_read_complete_tv_hint, "field 'mTvHint'");
        view = finder.findRequiredView(source, R.id.ac_read_complete_ll_empty, "field 'mLlEmptyLayout'");
        target.mLlEmptyLayout = finder.castView(view, R.id.ac_read_complete_ll_empty, "field 'mLlEmptyLayout'");
        // The replace-batch layout is stored in a field and also given a click listener. The
        // go-to-books view below only gets a listener and is not kept.
        view = finder.findRequiredView(source, R.id.ac_read_complete_replace_search_layout, "field 'mReplaceLayout' and method 'onViewClicked'");
        target.mReplaceLayout = finder.castView(view, R.id.ac_read_complete_replace_search_layout, "field 'mReplaceLayout'");
        // DebouncingOnClickListener collapses rapid repeated taps into a single doClick, so a
        // double tap does not start two requests.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        view = finder.findRequiredView(source, R.id.ac_read_complete_tv_go_books, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
    }

    /**
     * Only the four field references are cleared. The click listeners stay on the views
     * themselves.
     */
    @Override
    public void unbind(T target) {
        target.mRcy = null;
        target.mTvHint = null;
        target.mLlEmptyLayout = null;
        target.mReplaceLayout = null;
    }
}
