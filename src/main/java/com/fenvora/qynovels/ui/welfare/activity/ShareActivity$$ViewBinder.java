/*
 * Binds ShareActivity's views for ButterKnife: bind looks up five TextViews by id in source and
 * stores them on the target, then attaches a debounced click listener to seven more views that all
 * forward to target.onViewClicked, which tells them apart by id. unbind clears only the five
 * TextView fields and leaves the click listeners on their views.
 */
package com.fenvora.qynovels.ui.welfare.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenvora.qynovels.R;

public class ShareActivity$$ViewBinder<T extends ShareActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup goes through findRequiredView, so a layout missing any of these ids makes binding
   * fail with an error naming the field or method from the description string, instead of leaving
   * a null field.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup; each view is read into it and used before the next id
    // replaces it.
    View view;
    view = finder.findRequiredView(source, R.id.ac_share_tv_coin, "field 'mTvCoin'");
    target.mTvCoin = (TextView) finder.castView(view, R.id.ac_share_tv_coin, "field 'mTvCoin'");
    view = finder.findRequiredView(source, R.id.ac_share_tv_friend_coin, "field 'mTvFriendCoin'");
    target.mTvFriendCoin = (TextView) finder.castView(view, R.id.ac_share_tv_friend_coin, "field 'mTvFriendCoin'");
    view = finder.findRequiredView(source, R.id.ac_share_tv_total_coin, "field 'mTvTotalCoin'");
    target.mTvTotalCoin = (TextView) finder.castView(view, R.id.ac_share_tv_total_coin, "field 'mTvTotalCoin'");
    view = finder.findRequiredView(source, R.id.ac_share_tv_invite_friend_number, "field 'mTvFriendNumber'");
    target.mTvFriendNumber = (TextView) finder.castView(view, R.id.ac_share_tv_invite_friend_number, "field 'mTvFriendNumber'");
    view = finder.findRequiredView(source, R.id.ac_share_tv_invite_code, "field 'mTvInviteCode'");
    target.mTvInviteCode = (TextView) finder.castView(view, R.id.ac_share_tv_invite_code, "field 'mTvInviteCode'");
    // From here on the views are not stored; each one only gets a listener, and each anonymous
    // listener captures target, so the activity stays reachable from these views.
    view = finder.findRequiredView(source, R.id.ac_share_iv_back, "method 'onViewClicked'");
    // DebouncingOnClickListener drops a click that arrives before its debounce resets, so a fast
    // double tap runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View v
      ) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.ac_share_ll_wechat, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View v
      ) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.ac_share_ll_Circle, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View v
      ) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.ac_share_tv_free_ad, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View v
      ) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.ac_share_tv_invite_friend, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View v
      ) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.ac_share_tv_invite, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View v
      ) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.ac_share_tv_copy, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View v
      ) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * ButterKnife.unbind in ShareActivity.onDestroy calls this method; after it runs, code reading
   * these fields sees null.
   */
  @Override public void unbind(T target) {
    target.mTvCoin = null;
    target.mTvFriendCoin = null;
    target.mTvTotalCoin = null;
    target.mTvFriendNumber = null;
    target.mTvInviteCode = null;
  }
}
