/*
 * Attaches a ZhifubaoAccountActivity to its inflated layout. bind looks up each required view by
 * id in the source, casts it into the matching field of the target, and gives three views
 * debouncing click listeners that all forward to the one onViewClicked handler. unbind afterwards
 * clears the four view fields so the target stops holding those views.
 */
package com.fenvora.qynovels.ui.welfare.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenvora.qynovels.R;

public class ZhifubaoAccountActivity$$ViewBinder<T extends ZhifubaoAccountActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.rl_head, "field 'mRlHead'");
        target.mRlHead = finder.castView(view, R.id.rl_head, "field 'mRlHead'");
        view = finder.findRequiredView(source, R.id.ac_zhifubao_account_tv_account, "field 'mTvAccount'");
        target.mTvAccount = finder.castView(view, R.id.ac_zhifubao_account_tv_account, "field 'mTvAccount'");
        view = finder.findRequiredView(source, R.id.ac_zhifubao_account_iv_right_icon, "field 'mIvRightIcon'");
        target.mIvRightIcon = finder.castView(view, R.id.ac_zhifubao_account_iv_right_icon, "field 'mIvRightIcon'");
        // One lookup serves both the mFixBinding field and its click listener. The description
        // names both uses so the error raised for a missing id says what needed it.
        view = finder.findRequiredView(source, R.id.ac_zhifubao_account_tv_fix_binding, "field 'mFixBinding' and method 'onViewClicked'");
        target.mFixBinding = finder.castView(view, R.id.ac_zhifubao_account_tv_fix_binding, "field 'mFixBinding'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The back icon and the card view are looked up only to receive listeners. They have no
        // fields, so unbind has nothing to clear for them.
        view = finder.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.ac_zhifubao_account_cardView, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    /**
     * Only the fields assigned in bind are nulled. The listeners set in bind are left on the
     * views.
     */
    @Override
    public void unbind(T target) {
        target.mRlHead = null;
        target.mTvAccount = null;
        target.mIvRightIcon = null;
        target.mFixBinding = null;
    }
}
