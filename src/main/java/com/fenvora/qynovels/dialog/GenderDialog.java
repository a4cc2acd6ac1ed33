/*
 * Offers two gender choices in a centered dialog. Tapping one sends that choice's localized label
 * string to the OnGenderClickListener, then dismisses whether or not a listener is set.
 */
package com.fenvora.qynovels.dialog;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatDialog;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.fenvora.qynovels.R;

/**
 * 选择性别
 */
public class GenderDialog extends AppCompatDialog implements View.OnClickListener {
    private Context mContext;
    private OnGenderClickListener mListener;

    public GenderDialog(@NonNull Context context) {
        super(context, R.style.full_screen_dialog);
        mContext = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.dialog_editsex);
        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.WRAP_CONTENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.dimAmount = 0.5f;
        window.setGravity(Gravity.CENTER);
        window.getDecorView().setPadding(0, 0, 0, 0);
        window.setWindowAnimations(R.style.loan_dialog_anim_from_bottom_to_top);
        window.setAttributes(params);
        setCanceledOnTouchOutside(true);

        // No views are kept in fields; the two options are wired directly by id.
        initListener();
    }

    private void initListener() {
        findViewById(R.id.tv_boy).setOnClickListener(this);
        findViewById(R.id.tv_girl).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_boy:
                if (mListener != null) {
                    // The listener gets the display text from resources, not a code, so any
                    // comparison on the receiving side must use the same string resources and the
                    // current locale.
                    mListener.onGenderClick(mContext.getString(R.string.ac_edit_profile_male));
                }
                // Dismiss runs even with no listener, so a tap always closes the dialog.
                dismiss();
                break;
            case R.id.tv_girl:
                if (mListener != null) {
                    mListener.onGenderClick(mContext.getString(R.string.ac_edit_profile_female));
                }
                dismiss();
                break;
            default:
                break;
        }
    }

    public void setOnGenderClickListener(@Nullable OnGenderClickListener listener) {
        mListener = listener;
    }

    public interface OnGenderClickListener {
        void onGenderClick(String gender);
    }
}
