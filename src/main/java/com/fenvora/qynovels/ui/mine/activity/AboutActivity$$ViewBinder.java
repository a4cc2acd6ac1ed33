/*
 * Wires AboutActivity's annotated fields to views in its layout and routes taps on the back view
 * to its onClick; unbind clears the same five fields so the activity stops holding those views.
 */
package com.fenvora.qynovels.ui.mine.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenvora.qynovels.R;

public class AboutActivity$$ViewBinder<T extends AboutActivity> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with the quoted description if the id is missing, and castView
        // fails with it if the view is not of the field's type.
        target.tv_Edition = finder.castView((View) finder.findRequiredView(source,  R.id.tv_edition, "field 'tv_Edition'"),  R.id.tv_edition, "field 'tv_Edition'");
        target.mTvName = finder.castView((View) finder.findRequiredView(source,  R.id.ac_about_tv_name, "field 'mTvName'"),  R.id.ac_about_tv_name, "field 'mTvName'");
        target.common_top = finder.castView((View) finder.findRequiredView(source,  R.id.common_top, "field 'common_top'"), R.id.common_top, "field 'common_top'");
        target.my_toolbar_title = finder.castView((View) finder.findRequiredView(source,  R.id.my_toolbar_title, "field 'my_toolbar_title'"),  R.id.my_toolbar_title, "field 'my_toolbar_title'");
        view = (View) finder.findRequiredView(source,  R.id.back, "field 'back' and method 'onClick'");
        target.back = finder.castView(view,  R.id.back, "field 'back'");
        ((View) view).setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    /**
     * Only fields are nulled; the click listener stays attached to the back view.
     */
    @Override public void unbind(T target) {
        target.tv_Edition = null;
        target.mTvName = null;
        target.common_top = null;
        target.my_toolbar_title = null;
        target.back = null;
    }
}
