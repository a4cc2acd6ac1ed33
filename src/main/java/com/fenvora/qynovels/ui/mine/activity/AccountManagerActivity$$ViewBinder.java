/*
 * Binds the two status text views of AccountManagerActivity and attaches one debounced listener
 * each to the back, WeChat and phone rows, all routed to onViewClicked, which tells them apart by
 * view id.
 */
package com.fenvora.qynovels.ui.mine.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenvora.qynovels.R;

public class AccountManagerActivity$$ViewBinder<T extends AccountManagerActivity> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Each lookup fails with the quoted description when the id is absent or the view is not a
        // TextView.
        target.mTvWeChat = finder.castView((View) finder.findRequiredView(source,  R.id.ac_account_manage_tv_bind_we_chat, "field 'mTvWeChat'"),  R.id.ac_account_manage_tv_bind_we_chat, "field 'mTvWeChat'");
        target.mTvBindPhone = finder.castView((View) finder.findRequiredView(source,  R.id.ac_account_manage_tv_bind_phone, "field 'mTvBindPhone'"),  R.id.ac_account_manage_tv_bind_phone, "field 'mTvBindPhone'");
        // The three click targets get listeners but no fields, so the local view variable is
        // reused for each lookup and only the text views need clearing in unbind.
        view = (View) finder.findRequiredView(source,  R.id.ac_account_manage_iv_back, "method 'onViewClicked'");
        ((View) view).setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = (View) finder.findRequiredView(source,  R.id.ac_account_manage_bind_we_chat, "method 'onViewClicked'");
        ((View) view).setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = (View) finder.findRequiredView(source,  R.id.ac_account_manage_bind_phone, "method 'onViewClicked'");
        ((View) view).setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    /**
     * The listeners on the three rows are left in place; only field references are dropped.
     */
    @Override public void unbind(T target) {
        target.mTvWeChat = null;
        target.mTvBindPhone = null;
    }
}
