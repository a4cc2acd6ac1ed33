/*
 * Centered dialog with an optional title, optional content and optional custom button labels. The
 * constructor only stores the strings; the views are inflated and filled in onCreate. For that
 * reason setButtonText only takes effect if it is called before the dialog is first shown. Each
 * button calls its listener method and then dismisses. A touch outside cancels the dialog without
 * either callback.
 */
package com.fenvora.qynovels.dialog;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatDialog;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.fenvora.qynovels.R;

/**
 * 通用确认弹窗
 */
public class CommonConfirmDialog extends AppCompatDialog implements View.OnClickListener {

    private Context mContext;

    private TextView mTvTitle;//标题

    private TextView mTvContent;//内容

    private String titleText;

    private String contentText;

    private TextView mTvConfirm;//确认

    private TextView mTvClose;//取消

    private String confirmText;//自定义确认按钮内容

    private String closeText;//自定义取消按钮内容

    private OnConfirmClickListener mListener;

    /**
     * Only stores the text. No views exist until onCreate runs.
     */
    public CommonConfirmDialog(Context context, String title, String content) {
        super(context, R.style.full_screen_dialog);
        mContext = context;
        titleText = title;
        contentText = content;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_confirm_common);
        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.WRAP_CONTENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.dimAmount = 0.5f;
        window.setGravity(Gravity.CENTER);
        // The 50-pixel left and right padding on the decor view keeps the wrap-content dialog away
        // from the screen edges.
        window.getDecorView().setPadding(50, 0, 50, 0);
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

        // A null or empty title hides its view. The text is still set, so the field stays in step
        // with the view.
        if (TextUtils.isEmpty(titleText)) {
            mTvTitle.setVisibility(View.GONE);
        }
        mTvTitle.setText(titleText);
        if (TextUtils.isEmpty(contentText)) {
            mTvContent.setVisibility(View.GONE);
        }
        mTvContent.setText(contentText);

        // A null or empty custom label keeps the button text from the layout.
        if (!TextUtils.isEmpty(confirmText)) {
            mTvConfirm.setText(confirmText);
        }
        if (!TextUtils.isEmpty(closeText)) {
            mTvClose.setText(closeText);
        }
    }

    /**
     * The labels are read only once, in initView during onCreate. A call made after the dialog has
     * been shown updates the fields but not the buttons.
     */
    public void setButtonText(String confirmText, String closeText) {
        this.confirmText  = confirmText;
        this.closeText = closeText;
    }

    private void initListener() {
        mTvConfirm.setOnClickListener(this);
        mTvClose.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Both buttons notify the listener before dismissing, so the listener runs while the
        // dialog is still showing.
        switch (view.getId()) {
            case R.id.tv_close:
                if (mListener != null) {
                    mListener.onCloseClick();
                }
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

    public void setOnConfirmClickListener(OnConfirmClickListener listener) {
        mListener = listener;
    }

    public interface OnConfirmClickListener {
        void onConfirmClick();

        void onCloseClick();
    }
}
