/*
 * Binds the feedback text and contact inputs of FeedBackActivity and sends debounced taps on the
 * commit view to onViewClicked; unbind clears the two fields but not the listener.
 */
package com.fenvora.qynovels.ui.mine.activity;

import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenvora.qynovels.R;

public class FeedBackActivity$$ViewBinder<T extends FeedBackActivity> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // A missing id or a view that is not an EditText fails here with the quoted field
        // description.
        target.mEdtContent = finder.castView((View) finder.findRequiredView(source,  R.id.ac_feed_back_edt_content, "field 'mEdtContent'"),  R.id.ac_feed_back_edt_content, "field 'mEdtContent'");
        target.mEdtContact = finder.castView((View) finder.findRequiredView(source,  R.id.ac_feed_back_edt_contact, "field 'mEdtContact'"),  R.id.ac_feed_back_edt_contact, "field 'mEdtContact'");
        // The commit view's id is ac_my_data_tv_commit, so onViewClicked must switch on that same
        // id.
        view = (View) finder.findRequiredView(source,  R.id.ac_my_data_tv_commit, "method 'onViewClicked'");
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
