/*
 * Stores the record list, edit and delete views in a ReadRecordActivity's fields, and routes
 * clicks on edit, delete and the back icon to its onViewClicked. unbind later clears the three
 * fields. Each lookup is required, and a missing view raises an error naming the field or method.
 */
package com.fenvora.qynovels.ui.read.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenvora.qynovels.R;

public class ReadRecordActivity$$ViewBinder<T extends ReadRecordActivity>
        implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.ac_read_record_rcy, "field 'mRecyclerView'");
        target.mRecyclerView = finder.castView(view, R.id.ac_read_record_rcy, "field 'mRecyclerView'");
        view = finder.findRequiredView(source, R.id.ac_read_record_edit, "field 'mEdit' and method 'onViewClicked'");
        target.mEdit = finder.castView(view, R.id.ac_read_record_edit, "field 'mEdit'");
        // Debouncing collapses quick repeated taps into one call, which keeps the edit toggle from
        // flipping twice on a double tap.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        view = finder.findRequiredView(source, R.id.ac_read_record_delete, "field 'mDelete' and method 'onViewClicked'");
        target.mDelete = finder.castView(view, R.id.ac_read_record_delete, "field 'mDelete'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        // The back icon only needs a click listener, so no field keeps a reference to it.
        view = finder.findRequiredView(source, R.id.ac_read_record_iv_back, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Only the field references are released; the listeners stay attached to their views.
        target.mRecyclerView = null;
        target.mEdit = null;
        target.mDelete = null;
    }
}
