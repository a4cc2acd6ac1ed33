/*
 * Centered, wrap-content dialog that shows the given title and content. Views are built from the
 * stored strings in onCreate. Confirm calls the listener and dismisses. Close only dismisses, with
 * no callback. A touch outside also cancels without a callback.
 */
package com.fenvora.qynovels.dialog;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatDialog;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.fenvora.qynovels.R;

/**
 * 确认弹窗
 */
public class ConfirmDialog extends AppCompatDialog implements View.OnClickListener {

    private Context mContext;

    private TextView mTvTitle;//标题

    private TextView mTvContent;//内容

    private String title;

    private String content;

    private TextView mTvConfirm;//确认

    private TextView mTvClose;//取消

    private OnConfirmClickListener mListener;

    /**
     * Only stores the strings. The views are inflated and filled in onCreate.
     */
    public ConfirmDialog(Context context, String title, String content) {
        super(context, R.style.full_screen_dialog);
        mContext = context;
        this.title = title;
        this.content = content;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_confirm);
        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.WRAP_CONTENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.dimAmount = 0.5f;
        window.setGravity(Gravity.CENTER);
        window.getDecorView().setPadding(0, 0, 0, 0);
        window.setAttributes(params);
        setCanceledOnTouchOutside(true);
        initView();
        initListener();
    }

    private void initView() {
        mTvConfirm = findViewById(R.id.tv_confirm);
        mTvClose = findViewById(R.id.tv_close);

        mTvTitle = findViewById(R.id.tv_dialog_title);
        mTvContent = findViewById(R.id.tv_dialog_content);

        // The text is set unconditionally, so a null or empty title or content leaves a visible
        // but blank view.
        mTvTitle.setText(title);
        mTvContent.setText(content);
    }

    private void initListener() {
        mTvConfirm.setOnClickListener(this);
        mTvClose.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // Close sends no callback. A caller therefore cannot tell a close tap apart from a
            // cancel by touching outside.
            case R.id.tv_close:
                dismiss();
                break;
            case R.id.tv_confirm:
                if (mListener != null) {
                    mListener.onConfirmClick();
                }
                dismiss();
                break;
            default:
                break;
        }
    }

    /**
     * onClick reads this field at click time, so the listener may be set before or after the
     * dialog is shown.
     */
    public void setOnConfirmClickListener(OnConfirmClickListener listener) {
        mListener = listener;
    }

    public interface OnConfirmClickListener {
        void onConfirmClick();
    }
}
