/*
 * Binds the two input fields of CooperationActivity and routes debounced taps on the commit view
 * to onViewClicked; unbind clears both field references while the listener stays attached.
 */
package com.fenvora.qynovels.ui.mine.activity;

import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenvora.qynovels.R;

public class CooperationActivity$$ViewBinder<T extends CooperationActivity> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Each required lookup fails with the quoted description if the id is missing or the view
        // is not an EditText.
        target.mEdtContent = finder.castView((View) finder.findRequiredView(source,  R.id.ac_cooperation_edt_content, "field 'mEdtContent'"),  R.id.ac_cooperation_edt_content, "field 'mEdtContent'");
        target.mEdtContact = finder.castView((View) finder.findRequiredView(source,  R.id.ac_cooperation_edt_contact, "field 'mEdtContact'"),  R.id.ac_cooperation_edt_contact, "field 'mEdtContact'");
        // The commit view has no field, so it is looked up only to attach its listener.
        view = (View) finder.findRequiredView(source,  R.id.ac_cooperation_tv_commit, "method 'onViewClicked'");
        ((View) view).setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override public void unbind(T target) {
        target.mEdtContent = null;
        target.mEdtContact = null;
    }
}
