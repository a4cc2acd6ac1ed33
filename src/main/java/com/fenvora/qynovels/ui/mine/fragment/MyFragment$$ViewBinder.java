/*
 * Binds the views of MyFragment's layout into the fragment's fields and sends their clicks to its
 * single onClick method, then clears those fields again. bind looks up each required view in the
 * given source, casts it to the field's declared type and stores it on the target. Views that also
 * take clicks get a DebouncingOnClickListener that forwards to target.onClick, so the fragment
 * tells them apart by view id. unbind pairs with bind and sets every stored field back to null,
 * but it leaves the listeners on the views.
 */
package com.fenvora.qynovels.ui.mine.fragment;

import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenvora.qynovels.R;

/**
 * The bound T extends MyFragment lets one binder serve MyFragment and any subclass, because it
 * only touches fields and the onClick method that MyFragment declares.
 */
public class MyFragment$$ViewBinder<T extends MyFragment> implements ButterKnife.ViewBinder<T> {

    /**
     * Every lookup here is required. If the source has no view with the id, findRequiredView
     * throws, and its message uses the quoted description naming the field or method. castView
     * throws the same way when the view has the wrong class. Either failure stops bind partway, so
     * fields further down stay unset.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // Holder for views that need both a field and a listener, so the one looked-up object is
        // cast and stored first and then gets its click listener.
        View view;
        view = (View) finder.findRequiredView(source, R.id.fg_mine_iv_head, "field 'mIvHead' and method 'onClick'");
        target.mIvHead = (ImageView) finder.castView(view, R.id.fg_mine_iv_head, "field 'mIvHead'");
        // The debouncing listener ignores a click that follows another too quickly, so a fast
        // double tap opens only one screen. Every listener in bind forwards to the same
        // target.onClick, which switches on the view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.fg_mine_tv_head, "field 'mTvHead' and method 'onClick'");
        target.mTvHead = (TextView) finder.castView(view, R.id.fg_mine_tv_head, "field 'mTvHead'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.fg_mine_tv_nick_name, "field 'mTvName' and method 'onClick'");
        target.mTvName = (TextView) finder.castView(view, R.id.fg_mine_tv_nick_name, "field 'mTvName'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // Display-only views are looked up and cast in one expression with no listener, since
        // nothing needs the raw View afterwards.
        target.mTvCoin = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.fg_mine_tv_coin, "field 'mTvCoin'"), R.id.fg_mine_tv_coin, "field 'mTvCoin'");
        target.mTvReadTime = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.fg_mine_tv_read_time, "field 'mTvReadTime'"), R.id.fg_mine_tv_read_time, "field 'mTvReadTime'");
        target.mTvTodayRecord = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.today_record_tv, "field 'mTvTodayRecord'"), R.id.today_record_tv, "field 'mTvTodayRecord'");
        target.mTvMineMoney = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.fm_mine_tv_invite_money, "field 'mTvMineMoney'"), R.id.fm_mine_tv_invite_money, "field 'mTvMineMoney'");
        target.mTvCoinMoney = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.my_record_tv_money, "field 'mTvCoinMoney'"), R.id.my_record_tv_money, "field 'mTvCoinMoney'");
        // mCenterLine is declared as a plain View, so findRequiredView's result is stored without
        // castView. view_btm below is handled the same way.
        target.mCenterLine = (View) finder.findRequiredView(source, R.id.fg_mine_center_line, "field 'mCenterLine'");
        // The red-code and invite rows are both stored and clickable. The fragment can hide
        // mRlRedCode through its field, and its clicks still reach onClick whenever it is shown.
        view = (View) finder.findRequiredView(source, R.id.fg_mine_red_code_layout, "field 'mRlRedCode' and method 'onClick'");
        target.mRlRedCode = (RelativeLayout) finder.castView(view, R.id.fg_mine_red_code_layout, "field 'mRlRedCode'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The new-people row only gets a field. Its clicks come through the separate
        // fg_mine_new_people_button binding further down.
        target.mRlNewPeople = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.fg_mine_new_people_layout, "field 'mRlNewPeople'"), R.id.fg_mine_new_people_layout, "field 'mRlNewPeople'");
        view = (View) finder.findRequiredView(source, R.id.fg_mine_invite_layout, "field 'mInviteLayout' and method 'onClick'");
        target.mInviteLayout = (RelativeLayout) finder.castView(view, R.id.fg_mine_invite_layout, "field 'mInviteLayout'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.mTopLayout = (FrameLayout) finder.castView((View) finder.findRequiredView(source, R.id.fg_mine_top_layout, "field 'mTopLayout'"), R.id.fg_mine_top_layout, "field 'mTopLayout'");
        target.mHeadLayout = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.fg_mine_head_layout, "field 'mHeadLayout'"), R.id.fg_mine_head_layout, "field 'mHeadLayout'");
        target.mLoginLayout = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.fg_mine_login_layout, "field 'mLoginLayout'"), R.id.fg_mine_login_layout, "field 'mLoginLayout'");
        target.mScrollView = (NestedScrollView) finder.castView((View) finder.findRequiredView(source, R.id.fm_mine_scrollview, "field 'mScrollView'"), R.id.fm_mine_scrollview, "field 'mScrollView'");
        target.ll_ad_btm_banner = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_ad_btm_banner, "field 'll_ad_btm_banner'"), R.id.ll_ad_btm_banner, "field 'll_ad_btm_banner'");
        // After view_btm, the twelve remaining bindings only attach click forwarding and store
        // nothing, so the fragment has no field through which to change those views.
        target.view_btm = (View) finder.findRequiredView(source, R.id.view_btm, "field 'view_btm'");
        ((View) finder.findRequiredView(source, R.id.fg_mine_download_layout, "method 'onClick'")).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        ((View) finder.findRequiredView(source, R.id.fg_mine_feedback_layout, "method 'onClick'")).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        ((View) finder.findRequiredView(source, R.id.fg_mine_packet_layout, "method 'onClick'")).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        ((View) finder.findRequiredView(source, R.id.fg_mine_friends_layout, "method 'onClick'")).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        ((View) finder.findRequiredView(source, R.id.fg_mine_records_layout, "method 'onClick'")).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        ((View) finder.findRequiredView(source, R.id.fg_mine_setting_layout, "method 'onClick'")).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        ((View) finder.findRequiredView(source, R.id.fg_mine_tv_login_wechat, "method 'onClick'")).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        ((View) finder.findRequiredView(source, R.id.fg_mine_tv_login_phone, "method 'onClick'")).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        ((View) finder.findRequiredView(source, R.id.fg_mine_invite_left, "method 'onClick'")).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        ((View) finder.findRequiredView(source, R.id.fg_mine_new_people_button, "method 'onClick'")).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        ((View) finder.findRequiredView(source, R.id.my_record_ll, "method 'onClick'")).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        ((View) finder.findRequiredView(source, R.id.today_record_ll, "method 'onClick'")).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    /**
     * Nulls the eighteen fields that bind set, so the fragment no longer holds the view tree. The
     * ad callbacks in MyFragment check ll_ad_btm_banner for null because any of them running after
     * this point finds it cleared.
     */
    @Override
    public void unbind(T target) {
        target.mIvHead = null;
        target.mTvHead = null;
        target.mTvName = null;
        target.mTvCoin = null;
        target.mTvReadTime = null;
        target.mTvTodayRecord = null;
        target.mTvMineMoney = null;
        target.mTvCoinMoney = null;
        target.mCenterLine = null;
        target.mRlRedCode = null;
        target.mRlNewPeople = null;
        target.mInviteLayout = null;
        target.mTopLayout = null;
        target.mHeadLayout = null;
        target.mLoginLayout = null;
        target.mScrollView = null;
        target.ll_ad_btm_banner = null;
        target.view_btm = null;
    }
}
