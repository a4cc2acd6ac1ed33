/*
 * Each call to instance() builds a new loading dialog, and that factory is the only way to get
 * one. The caller shows and dismisses it.
 */
package com.fenvora.qynovels.view.loadding;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;
import android.widget.ProgressBar;

/**
 * 加载中对话框：透明背景上一个转圈的 ProgressBar，点外面不消失。
 */
public class CustomDialog extends Dialog {

    private CustomDialog(Activity activity) {
        super(activity);
        // Must run before setContentView; requesting a window feature after content is added
        // throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(new ProgressBar(activity));
        if (getWindow() != null) {
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        // Only touches outside are ignored. setCancelable is not changed, so the back key can
        // still cancel.
        setCanceledOnTouchOutside(false);
    }

    public static CustomDialog instance(Activity activity) {
        return new CustomDialog(activity);
    }
}
