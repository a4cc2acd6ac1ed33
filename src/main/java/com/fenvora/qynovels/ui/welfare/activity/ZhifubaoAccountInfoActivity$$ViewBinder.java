/*
 * Attaches a ZhifubaoAccountInfoActivity to its layout. bind finds the header and the four input
 * fields and stores them in the target, stores the commit text, and routes clicks on commit and on
 * the back icon through debouncing listeners to onViewClicked. unbind nulls the six fields that
 * bind set.
 */
package com.fenvora.qynovels.ui.welfare.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenvora.qynovels.R;

public class ZhifubaoAccountInfoActivity$$ViewBinder<T extends ZhifubaoAccountInfoActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.rl_head, "field 'mRlHead'");
        target.mRlHead = finder.castView(view, R.id.rl_head, "field 'mRlHead'");
        view = finder.findRequiredView(source, R.id.et_account, "field 'mEtAccount'");
        target.mEtAccount = finder.castView(view, R.id.et_account, "field 'mEtAccount'");
        view = finder.findRequiredView(source, R.id.et_name, "field 'mEtName'");
        target.mEtName = finder.castView(view, R.id.et_name, "field 'mEtName'");
        view = finder.findRequiredView(source, R.id.et_idCard, "field 'mEtIdCard'");
        target.mEtIdCard = finder.castView(view, R.id.et_idCard, "field 'mEtIdCard'");
        view = finder.findRequiredView(source, R.id.et_phone, "field 'mEtPhone'");
        target.mEtPhone = finder.castView(view, R.id.et_phone, "field 'mEtPhone'");
        // The commit view is both stored and made clickable. Its enabled state, set elsewhere by
        // the text watchers, decides whether this listener ever fires.
        view = finder.findRequiredView(source, R.id.ac_add_account_tv_commit, "field 'mTvCommit' and method 'onViewClicked'");
        target.mTvCommit = finder.castView(view, R.id.ac_add_account_tv_commit, "field 'mTvCommit'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The back icon has no field and only gets a listener.
        view = finder.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    /**
     * The fields are cleared, but the listeners stay on the views.
     */
    @Override
    public void unbind(T target) {
        target.mRlHead = null;
        target.mEtAccount = null;
        target.mEtName = null;
        target.mEtIdCard = null;
        target.mEtPhone = null;
        target.mTvCommit = null;
    }
}
