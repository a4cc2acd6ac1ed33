/*
 * Butter Knife binder for EditProfileActivity. It casts the name field and the gender label into
 * the activity's fields and routes clicks from the gender label, back icon, skip button and commit
 * button to onViewClicked through one debounced listener. unbind nulls the two fields.
 */
package com.fenvora.qynovels.ui.login.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenvora.qynovels.R;

public class EditProfileActivity$$ViewBinder<T extends EditProfileActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    DebouncingOnClickListener click = new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    };
    target.mEdtName = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.ac_edit_profile_edt_name, "field 'mEdtName'"), R.id.ac_edit_profile_edt_name, "field 'mEdtName'");
    // The gender label is looked up once and used both as a field and as a click target.
    view = (View) finder.findRequiredView(source, R.id.ac_edit_profile_tv_sex, "field 'mTvSex' and method 'onViewClicked'");
    target.mTvSex = (TextView) finder.castView(view, R.id.ac_edit_profile_tv_sex, "field 'mTvSex'");
    view.setOnClickListener(click);
    // Back and skip have no fields and exist only as click sources; the activity handles both the
    // same way.
    view = (View) finder.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    view.setOnClickListener(click);
    view = (View) finder.findRequiredView(source, R.id.ac_edit_profile_tv_skip, "method 'onViewClicked'");
    view.setOnClickListener(click);
    view = (View) finder.findRequiredView(source, R.id.ac_edit_profile_tv_commit, "method 'onViewClicked'");
    view.setOnClickListener(click);
  }

  @Override
  public void unbind(T target) {
    target.mEdtName = null;
    target.mTvSex = null;
  }
}
