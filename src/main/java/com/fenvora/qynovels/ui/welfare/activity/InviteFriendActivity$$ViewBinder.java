/*
 * Binds the invite screen's views into the activity's fields and routes two clickable views to its
 * onViewClicked handler. bind looks up each id with findRequiredView, which fails when the layout
 * lacks that id, and then casts the view to the field's type. Clicks go through
 * DebouncingOnClickListener, which ignores further clicks that arrive in quick succession. unbind
 * later drops the field references.
 */
package com.fenvora.qynovels.ui.welfare.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenvora.qynovels.R;

/**
 * The bound type is T extends InviteFriendActivity, so an instance of a subclass can be bound with
 * the same code.
 */
public class InviteFriendActivity$$ViewBinder<T extends InviteFriendActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    target.mToolbarTitle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.my_toolbar_title, "field 'mToolbarTitle'"), R.id.my_toolbar_title, "field 'mToolbarTitle'");
    target.mRlHead = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rl_head, "field 'mRlHead'"), R.id.rl_head, "field 'mRlHead'");
    target.mLlImportRedCode = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ac_invite_import_red_code_ll, "field 'mLlImportRedCode'"), R.id.ac_invite_import_red_code_ll, "field 'mLlImportRedCode'");
    target.mInviteEt = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.ac_invite_et, "field 'mInviteEt'"), R.id.ac_invite_et, "field 'mInviteEt'");
    // The button is held in a local so that the one view is both stored in mTvInviteButton and
    // given the click listener. The description string names both uses, so a failed lookup reports
    // each of them.
    view = (View) finder.findRequiredView(source, R.id.ac_invite_button, "field 'mTvInviteButton' and method 'onViewClicked'");
    target.mTvInviteButton = (TextView) finder.castView(view, R.id.ac_invite_button, "field 'mTvInviteButton'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both listeners call the single onViewClicked, which switches on the view id to decide
        // between submitting and closing.
        target.onViewClicked(p0);
      }
    });
    target.mLlBindingState = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ac_invite_binding_state_ll, "field 'mLlBindingState'"), R.id.ac_invite_binding_state_ll, "field 'mLlBindingState'");
    target.mTvTitle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.ac_invite_tv_title, "field 'mTvTitle'"), R.id.ac_invite_tv_title, "field 'mTvTitle'");
    target.mTvTime = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.ac_invite_tv_time, "field 'mTvTime'"), R.id.ac_invite_tv_time, "field 'mTvTime'");
    target.mTvBindState = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.ac_invite_tv_bind_state, "field 'mTvBindState'"), R.id.ac_invite_tv_bind_state, "field 'mTvBindState'");
    target.mTvInviteName = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.ac_invite_tv_invite_name, "field 'mTvInviteName'"), R.id.ac_invite_tv_invite_name, "field 'mTvInviteName'");
    target.mTvMoney = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.ac_invite_tv_money, "field 'mTvMoney'"), R.id.ac_invite_tv_money, "field 'mTvMoney'");
    // The back arrow gets only a click listener and no field, which is why unbind has nothing to
    // clear for it.
    view = (View) finder.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the eleven fields are nulled. The click listeners stay attached to their views.
    target.mToolbarTitle = null;
    target.mRlHead = null;
    target.mLlImportRedCode = null;
    target.mInviteEt = null;
    target.mTvInviteButton = null;
    target.mLlBindingState = null;
    target.mTvTitle = null;
    target.mTvTime = null;
    target.mTvBindState = null;
    target.mTvInviteName = null;
    target.mTvMoney = null;
  }
}
