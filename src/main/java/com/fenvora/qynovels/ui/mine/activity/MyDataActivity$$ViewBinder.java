/*
 * Binds MyDataActivity's layout views into its fields and sends clicks to its single onViewClicked
 * handler, which then switches on the view id. bind looks up each required view in the source,
 * casts it to the field's type and stores it on the target. The four profile rows and the commit
 * button each get a listener. unbind nulls the eight fields, so they are only usable between the
 * two calls.
 */
package com.fenvora.qynovels.ui.mine.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenvora.qynovels.R;

public class MyDataActivity$$ViewBinder<T extends com.fenvora.qynovels.ui.mine.activity.MyDataActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails rather than returning null when the id is missing from the layout,
    // and the quoted text names the field and method in that error. The same view then also
    // receives the click listener below.
    view = (View) finder.findRequiredView(source, R.id.my_head, "field 'myHead' and method 'onViewClicked'");
    target.myHead = (RelativeLayout) finder.castView(view, R.id.my_head, "field 'myHead'");
    // DebouncingOnClickListener drops a click that arrives before the previous one has been
    // handled, so a fast double tap runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.my_name, "field 'myName' and method 'onViewClicked'");
    target.myName = (RelativeLayout) finder.castView(view, R.id.my_name, "field 'myName'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.my_sex, "field 'mySex' and method 'onViewClicked'");
    target.mySex = (RelativeLayout) finder.castView(view, R.id.my_sex, "field 'mySex'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.my_birthday, "field 'myBirthday' and method 'onViewClicked'");
    target.myBirthday = (RelativeLayout) finder.castView(view, R.id.my_birthday, "field 'myBirthday'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvBirthday = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_birthday, "field 'tvBirthday'"), R.id.tv_birthday, "field 'tvBirthday'");
    target.tvName = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_name, "field 'tvName'"), R.id.tv_name, "field 'tvName'");
    target.tvSex = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_sex, "field 'tvSex'"), R.id.tv_sex, "field 'tvSex'");
    target.myIcon = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.my_icon, "field 'myIcon'"), R.id.my_icon, "field 'myIcon'");
    // The commit button gets a click handler but no field, so unbind below has nothing to clear
    // for it.
    view = (View) finder.findRequiredView(source, R.id.ac_my_data_tv_commit, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the fields are nulled; the click listeners stay attached to the views.
    target.myHead = null;
    target.myName = null;
    target.mySex = null;
    target.myBirthday = null;
    target.tvBirthday = null;
    target.tvName = null;
    target.tvSex = null;
    target.myIcon = null;
  }
}
