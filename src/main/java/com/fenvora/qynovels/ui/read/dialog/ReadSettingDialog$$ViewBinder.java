/*
 * Connects ReadSettingDialog's layout to its fields and its click handler through ButterKnife.
 * bind looks up each view by id in the given source, casts it to the field's type and stores it on
 * the target. It then attaches click listeners that all forward to the single onViewClicked
 * method, which tells the buttons apart by view id. unbind clears the stored view references but
 * leaves the listeners on the views. bind must run before the dialog reads any bound field; the
 * dialog calls it in onCreate right after setContentView.
 */
package com.fenvora.qynovels.ui.read.dialog;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenvora.qynovels.R;

/**
 * Generic over T so any subclass of the dialog can be bound. It writes the dialog's
 * package-private fields directly, which Java only allows from the same package.
 */
public class ReadSettingDialog$$ViewBinder<T extends com.fenvora.qynovels.ui.read.dialog.ReadSettingDialog> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // findRequiredView throws an exception naming the field when the id is absent from the
        // inflated layout. castView fails the same way when the view's class does not match the
        // field type, so a layout change shows up here rather than as a later null.
        target.mThemeRcy = finder.castView(finder.findRequiredView(source, R.id.ac_read_theme_rcy, "field 'mThemeRcy'"), R.id.ac_read_theme_rcy, "field 'mThemeRcy'");
        target.seekbarLightness = finder.castView(finder.findRequiredView(source, R.id.seekbarLightness, "field 'seekbarLightness'"), R.id.seekbarLightness, "field 'seekbarLightness'");
        target.seekbarFontSize = finder.castView(finder.findRequiredView(source, R.id.seekbarFontSize, "field 'seekbarFontSize'"), R.id.seekbarFontSize, "field 'seekbarFontSize'");
        target.mRbSimulation = finder.castView(finder.findRequiredView(source, R.id.read_setting_rb_simulation, "field 'mRbSimulation'"), R.id.read_setting_rb_simulation, "field 'mRbSimulation'");
        target.mRbCover = finder.castView(finder.findRequiredView(source, R.id.read_setting_rb_cover, "field 'mRbCover'"), R.id.read_setting_rb_cover, "field 'mRbCover'");
        target.mRbSlide = finder.castView(finder.findRequiredView(source, R.id.read_setting_rb_slide, "field 'mRbSlide'"), R.id.read_setting_rb_slide, "field 'mRbSlide'");
        target.mRbScroll = finder.castView(finder.findRequiredView(source, R.id.read_setting_rb_scroll, "field 'mRbScroll'"), R.id.read_setting_rb_scroll, "field 'mRbScroll'");
        target.mRbNone = finder.castView(finder.findRequiredView(source, R.id.read_setting_rb_none, "field 'mRbNone'"), R.id.read_setting_rb_none, "field 'mRbNone'");
        target.mRgPageMode = finder.castView(finder.findRequiredView(source, R.id.read_setting_rg_page_mode, "field 'mRgPageMode'"), R.id.read_setting_rg_page_mode, "field 'mRgPageMode'");
        target.mScVolume = finder.castView(finder.findRequiredView(source, R.id.read_setting_volume, "field 'mScVolume'"), R.id.read_setting_volume, "field 'mScVolume'");
        // One local is reused for every click target, since it is needed only between the lookup
        // and attaching the listener.
        View view;
        // The auto-light view is both a bound field and a click target, so it is looked up once
        // and the description string names both uses for the error message.
        view = finder.findRequiredView(source, R.id.read_setting_tv_auto_light, "field 'mTvAutoLight' and method 'onViewClicked'");
        target.mTvAutoLight = finder.castView(view, R.id.read_setting_tv_auto_light, "field 'mTvAutoLight'");
        // DebouncingOnClickListener ignores a click that arrives while an earlier accepted click
        // is still pending, then passes the clicked view to onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // These buttons have no field: only the click binding is made, so the description mentions
        // just the method.
        view = finder.findRequiredView(source, R.id.tvFontsizeMinus, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.tvFontsizePlus, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.tvFontSizeDefault, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.tvDsizeMinus, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.tvDsizePlus, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.tvDSizeDefault, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.read_setting_more, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    /**
     * Nulls the eleven view fields so the target stops referencing its views; listeners attached
     * in bind are not removed. isBrightFollowSystem checks mTvAutoLight for null and returns false
     * once it has been cleared here.
     */
    @Override
    public void unbind(T target) {
        target.mThemeRcy = null;
        target.seekbarLightness = null;
        target.seekbarFontSize = null;
        target.mRbSimulation = null;
        target.mRbCover = null;
        target.mRbSlide = null;
        target.mRbScroll = null;
        target.mRbNone = null;
        target.mRgPageMode = null;
        target.mScVolume = null;
        target.mTvAutoLight = null;
    }
}
