/*
 * Shows a centered permission dialog with fixed body text from resources and a single confirm
 * button whose label the caller supplies. Pressing confirm notifies an optional listener and
 * dismisses; taps outside do not close it. The label is kept from the constructor and applied in
 * onCreate, once the views exist.
 */
package com.fenvora.qynovels.dialog;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatDialog;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.fenvora.qynovels.R;

public class CheckPremissionDialog extends AppCompatDialog implements View.OnClickListener {

    private Context mContext;

    /**
     * Set once in the constructor and applied only when the views are built in onCreate.
     */
    private String mConfirmText;

    private TextView mTvConfirm, mTvContent;

    private OnConfirmClickListener mListener;

    public CheckPremissionDialog(Context context,String confirmText) {
        super(context, R.style.full_screen_dialog);
        mContext = context;
        mConfirmText = confirmText;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_confirm_check_premission);
        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        params.dimAmount = 0.5f;
        window.setGravity(Gravity.CENTER);
        // With MATCH_PARENT width, the 100 px side padding narrows the card.
        window.getDecorView().setPadding(100, 0, 100, 0);
        window.setWindowAnimations(R.style.loan_dialog_anim_from_bottom_to_top);
        window.setAttributes(params);
        setCanceledOnTouchOutside(false);

        initView();
        initListener();
    }

    private void initView() {
        mTvConfirm = findViewById(R.id.tv_confirm);
        mTvContent = findViewById(R.id.tv_dialog_content);

        mTvContent.setText(mContext.getString(R.string.ac_splash_permission_content));
        mTvConfirm.setText(mConfirmText);
    }

    private void initListener() {
        mTvConfirm.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Only the confirm button is registered, so this is the only branch; the dialog closes
        // whether or not a listener is set.
        switch (v.getId()) {
            case R.id.tv_confirm:
                if (null != mListener) {
                    mListener.onConfirmClick();
                }
                dismiss();
                break;
        }
    }

    public interface OnConfirmClickListener {
        void onConfirmClick();
    }

    public void setOnConfirmClickListener(OnConfirmClickListener listener) {
        mListener = listener;
    }
}
