/*
 * Collects a phone number and feedback text in a centered dialog that slides up from the bottom.
 * The submit button trims both fields, rejects content over 100 characters with a toast, and
 * passes both strings to the OnFeedBackClickListener. The close and back controls only dismiss.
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
import android.widget.EditText;

import com.fenvora.qynovels.R;
import com.fenvora.qynovels.utils.ToastUtils;

public class FeedBackDialog extends AppCompatDialog implements View.OnClickListener {
    private Context mContext;
    private OnFeedBackClickListener mListener;
    private EditText mEdtPhone, mEdtContent;

    public FeedBackDialog(@NonNull Context context) {
        super(context, R.style.full_screen_dialog);
        mContext = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.dialog_feedback);
        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.WRAP_CONTENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.dimAmount = 0.5f;
        window.setGravity(Gravity.CENTER);
        window.getDecorView().setPadding(0, 0, 0, 0);
        // Uses the bottom-to-top animation style for entry and exit.
        window.setWindowAnimations(R.style.loan_dialog_anim_from_bottom_to_top);
        window.setAttributes(params);
        setCanceledOnTouchOutside(true);

        initView();

        initListener();
    }

    private void initView() {
        mEdtPhone = findViewById(R.id.et_phone);
        mEdtContent = findViewById(R.id.et_content);
    }

    private void initListener() {
        findViewById(R.id.tv_yes).setOnClickListener(this);
        findViewById(R.id.tv_close).setOnClickListener(this);
        findViewById(R.id.im_back).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_yes:
                String phone = mEdtPhone.getText().toString().trim();
                String content = mEdtContent.getText().toString().trim();
                // The limit applies after trimming, so surrounding spaces do not count. Empty
                // content and an empty phone still pass, and the phone field is not checked at
                // all.
                if (content.length() > 100) {
                    ToastUtils.showSingleToast("文字内容超过100");
                    return;
                }
                // Dismiss sits inside the listener check, so with no listener set the dialog stays
                // open after submit.
                if (mListener != null) {
                    mListener.onFeedBackClick(phone, content);
                    dismiss();
                }
                break;
            case R.id.tv_close:
            // Close and back share the same dismiss path.
            case R.id.im_back:
                dismiss();
                break;
            default:
                break;
        }
    }

    public void setOnFeedBackClickListener(@Nullable OnFeedBackClickListener listener) {
        mListener = listener;
    }

    public interface OnFeedBackClickListener {
        /**
         * 提交意见
         */
        void onFeedBackClick(String phone, String content);
    }
}
