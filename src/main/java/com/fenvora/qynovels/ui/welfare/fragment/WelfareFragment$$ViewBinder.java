/*
 * Binds WelfareFragment's three view fields. For each view id it finds the required view in the
 * source, fails with the quoted field name if the view is absent, casts it to the field's type and
 * assigns it. unbind sets the same three fields back to null, and configViews dereferences all
 * three, so binding has to come first.
 */
package com.fenvora.qynovels.ui.welfare.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.fenvora.qynovels.R;

public class WelfareFragment$$ViewBinder<T extends WelfareFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.pull_to_refresh_layout, "field 'ptrFrameLayout'");
        target.ptrFrameLayout = finder.castView(view, R.id.pull_to_refresh_layout, "field 'ptrFrameLayout'");
        view = finder.findRequiredView(source, R.id.fm_welfare_rcy, "field 'mRcy'");
        target.mRcy = finder.castView(view, R.id.fm_welfare_rcy, "field 'mRcy'");
        view = finder.findRequiredView(source, R.id.ac_welfare_title, "field 'mWelfareTitle'");
        target.mWelfareTitle = finder.castView(view, R.id.ac_welfare_title, "field 'mWelfareTitle'");
    }

    @Override
    public void unbind(T target) {
        target.ptrFrameLayout = null;
        target.mRcy = null;
        target.mWelfareTitle = null;
    }
}
