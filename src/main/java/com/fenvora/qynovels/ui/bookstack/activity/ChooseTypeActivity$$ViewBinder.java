/*
 * Connects ChooseTypeActivity's bound fields to views found in the given source and routes taps on
 * the back view to the activity's onClick through a debouncing listener. findRequiredView and
 * castView fail when a view is missing or of the wrong type, and their description strings name
 * the field in the error. unbind only clears the four fields.
 */
package com.fenvora.qynovels.ui.bookstack.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenvora.qynovels.R;

public class ChooseTypeActivity$$ViewBinder<T extends ChooseTypeActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The description mentions both the field and the method because this one id backs a field
        // and the click handler.
        view = (View) finder.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
        target.back = (ImageView) finder.castView(view, R.id.back, "field 'back'");
        // DebouncingOnClickListener drops clicks that arrive right after a previous one, so a
        // quick double tap on back calls onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.common_top = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.common_top, "field 'common_top'"), R.id.common_top, "field 'common_top'");
        target.my_toolbar_title = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.my_toolbar_title, "field 'my_toolbar_title'"), R.id.my_toolbar_title, "field 'my_toolbar_title'");
        target.mRcy = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.rcy, "field 'mRcy'"), R.id.rcy, "field 'mRcy'");
    }

    @Override
    public void unbind(T target) {
        // The click listener stays set on the back view; only the activity's references are
        // dropped.
        target.back = null;
        target.common_top = null;
        target.my_toolbar_title = null;
        target.mRcy = null;
    }
}
