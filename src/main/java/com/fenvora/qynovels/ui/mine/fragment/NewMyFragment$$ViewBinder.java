/*
 * Wires NewMyFragment's view fields and click handling to a layout and later releases those
 * fields. bind looks up each view by resource id in the given source, casts it to the field's
 * declared type and stores it, and for clickable ids attaches a listener that forwards to the
 * target's single onClick(View). unbind only clears the stored fields, so bind must have run
 * first, and the fragment must not touch these fields after unbind. Twenty ids get click
 * forwarding: five belong to stored fields and fifteen exist only to receive clicks.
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
 * Generic over T extends NewMyFragment, so the same binder can fill a subclass instance through
 * the fields it inherits.
 */
public class NewMyFragment$$ViewBinder<T extends NewMyFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for every lookup, because each found view only needs to live long
        // enough to be stored and to get its listener.
        View view;
        // findRequiredView fails with an exception when the id is absent from the layout, and the
        // description string names the field and method in that error. The description lists both
        // here because this view is stored and is also clickable.
        view = finder.findRequiredView(source, R.id.fg_mine_iv_head, "field 'mIvHead' and method 'onClick'");
        // castView turns the plain View into the field's declared widget type, and a layout
        // element of a different type makes binding fail here rather than later at first use.
        target.mIvHead = finder.castView(view, R.id.fg_mine_iv_head, "field 'mIvHead'");
        // Every listener calls the same target.onClick, which tells sources apart by getId(). The
        // debouncing base class drops rapid repeat taps, so a double tap does not open two
        // screens.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The invite code text is clickable, like the avatar and nickname below it. All three
        // route through onClick, where the code checks the login state.
        view = finder.findRequiredView(source, R.id.fg_mine_tv_head, "field 'mTvHead' and method 'onClick'");
        target.mTvHead = finder.castView(view, R.id.fg_mine_tv_head, "field 'mTvHead'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.fg_mine_tv_nick_name, "field 'mTvName' and method 'onClick'");
        target.mTvName = finder.castView(view, R.id.fg_mine_tv_nick_name, "field 'mTvName'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // From here through fg_mine_center_line the views only show data. They are stored without
        // listeners, and the fragment fills them from presenter callbacks.
        view = finder.findRequiredView(source, R.id.fg_mine_tv_coin, "field 'mTvCoin'");
        target.mTvCoin = finder.castView(view, R.id.fg_mine_tv_coin, "field 'mTvCoin'");
        view = finder.findRequiredView(source, R.id.fg_mine_tv_read_time, "field 'mTvReadTime'");
        target.mTvReadTime = finder.castView(view, R.id.fg_mine_tv_read_time, "field 'mTvReadTime'");
        view = finder.findRequiredView(source, R.id.today_record_tv, "field 'mTvTodayRecord'");
        target.mTvTodayRecord = finder.castView(view, R.id.today_record_tv, "field 'mTvTodayRecord'");
        view = finder.findRequiredView(source, R.id.fm_mine_tv_invite_money, "field 'mTvMineMoney'");
        target.mTvMineMoney = finder.castView(view, R.id.fm_mine_tv_invite_money, "field 'mTvMineMoney'");
        view = finder.findRequiredView(source, R.id.my_record_tv_money, "field 'mTvCoinMoney'");
        target.mTvCoinMoney = finder.castView(view, R.id.my_record_tv_money, "field 'mTvCoinMoney'");
        // mCenterLine and view_btm are declared as plain View, so they are assigned directly with
        // no castView step.
        view = finder.findRequiredView(source, R.id.fg_mine_center_line, "field 'mCenterLine'");
        target.mCenterLine = view;
        // The red-packet card is both stored, so confirmLogin can hide it, and clicked, so it can
        // open the invite screen.
        view = finder.findRequiredView(source, R.id.fg_mine_red_code_layout, "field 'mRlRedCode' and method 'onClick'");
        target.mRlRedCode = finder.castView(view, R.id.fg_mine_red_code_layout, "field 'mRlRedCode'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The new-people card is stored only for visibility toggling. Taps go to
        // fg_mine_new_people_button, which is bound further down.
        view = finder.findRequiredView(source, R.id.fg_mine_new_people_layout, "field 'mRlNewPeople'");
        target.mRlNewPeople = finder.castView(view, R.id.fg_mine_new_people_layout, "field 'mRlNewPeople'");
        view = finder.findRequiredView(source, R.id.fg_mine_invite_layout, "field 'mInviteLayout' and method 'onClick'");
        target.mInviteLayout = finder.castView(view, R.id.fg_mine_invite_layout, "field 'mInviteLayout'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Layout containers follow: the top frame receives the notch margin, and the head and
        // login layouts are swapped on login and logout.
        view = finder.findRequiredView(source, R.id.fg_mine_top_layout, "field 'mTopLayout'");
        target.mTopLayout = finder.castView(view, R.id.fg_mine_top_layout, "field 'mTopLayout'");
        view = finder.findRequiredView(source, R.id.fg_mine_head_layout, "field 'mHeadLayout'");
        target.mHeadLayout = finder.castView(view, R.id.fg_mine_head_layout, "field 'mHeadLayout'");
        view = finder.findRequiredView(source, R.id.fg_mine_login_layout, "field 'mLoginLayout'");
        target.mLoginLayout = finder.castView(view, R.id.fg_mine_login_layout, "field 'mLoginLayout'");
        view = finder.findRequiredView(source, R.id.fm_mine_scrollview, "field 'mScrollView'");
        target.mScrollView = finder.castView(view, R.id.fm_mine_scrollview, "field 'mScrollView'");
        // The bottom ad banner container is filled and emptied by the ad callbacks in the
        // fragment.
        view = finder.findRequiredView(source, R.id.ll_ad_btm_banner, "field 'll_ad_btm_banner'");
        target.ll_ad_btm_banner = finder.castView(view, R.id.ll_ad_btm_banner, "field 'll_ad_btm_banner'");
        view = finder.findRequiredView(source, R.id.view_btm, "field 'view_btm'");
        target.view_btm = view;
        view = finder.findRequiredView(source, R.id.fg_mine_tv_version, "field 'fg_mine_tv_version'");
        target.fg_mine_tv_version = finder.castView(view, R.id.fg_mine_tv_version, "field 'fg_mine_tv_version'");
        // From here on, each id gets only a listener and no field. After bind returns, the
        // listener attached to the view is the only link between that view and the target.
        view = finder.findRequiredView(source, R.id.fg_mine_download_layout, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.fg_mine_feedback_layout, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.fg_mine_packet_layout, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.fg_mine_friends_layout, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.fg_mine_records_layout, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.fg_mine_setting_layout, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The two login buttons sit in mLoginLayout, which the fragment shows only while no user
        // is logged in.
        view = finder.findRequiredView(source, R.id.fg_mine_tv_login_wechat, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.fg_mine_tv_login_phone, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.fg_mine_invite_left, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.fg_mine_new_people_button, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.my_record_ll, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.today_record_ll, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.fg_mine_read_favor_layout, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.fg_mine_give_a_mark_layout, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.fg_mine_about_us_layout, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    /**
     * Nulls exactly the nineteen fields that bind stored. Listeners stay attached to their views,
     * so a click arriving after this still calls onClick, which can then reach cleared fields.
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
        target.fg_mine_tv_version = null;
    }
}
