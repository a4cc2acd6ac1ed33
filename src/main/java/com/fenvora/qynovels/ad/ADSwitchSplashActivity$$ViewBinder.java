/*
 * Looks up the views with IDs container and skip_view in the source and assigns them to the
 * activity's container and skipView fields, failing with the given field description if either is
 * missing.
 */
package com.fenvora.qynovels.ad;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.fenvora.qynovels.R;

public class ADSwitchSplashActivity$$ViewBinder<T extends ADSwitchSplashActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.container, "field 'container'");
        target.container = finder.castView(view, R.id.container, "field 'container'");
        view = finder.findRequiredView(source, R.id.skip_view, "field 'skipView'");
        target.skipView = finder.castView(view, R.id.skip_view, "field 'skipView'");
    }

    @Override
    public void unbind(T target) {
        // Called through ButterKnife.unbind in onDestroy, so the activity no longer holds the
        // views.
        target.container = null;
        target.skipView = null;
    }

}
