/*
 * Shows a full-screen, centered dialog with a close icon and an open-video button, and forwards
 * each tap to an OnClickBack callback if one is set. It does not dismiss itself on either tap, so
 * the callback decides when it closes. The layout, window settings and click handlers are applied
 * in onCreate, so the views exist only once the dialog is first shown.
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
import android.widget.ImageView;
import android.widget.TextView;

import com.fenvora.qynovels.R;

/**
 * 内容：书库看视频免广告选择
 */
public class BookStackLookVideoFreeAdDialog extends AppCompatDialog {

    private Context mContext;
    private OnClickBack mCallback;

    private TextView dialog_open_video;
    private ImageView iv_close;

    public void setOnClickBack(OnClickBack callback) {
        mCallback = callback;
    }

    public BookStackLookVideoFreeAdDialog(Context context) {
        super(context, R.style.full_screen_dialog);
        mContext = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_book_stack_look_video_free_ad);
        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.MATCH_PARENT;
        // Half-dims whatever is behind the dialog.
        params.dimAmount = 0.5f;
        window.setGravity(Gravity.CENTER);
        window.getDecorView().setPadding(0, 0, 0, 0);
        window.setWindowAnimations(R.style.loan_dialog_anim_from_center);
        window.setAttributes(params);
        setCanceledOnTouchOutside(true);

        initView();
        initData();
    }

    private void initView() {
        dialog_open_video = findViewById(R.id.dialog_open_video);
        iv_close = findViewById(R.id.iv_close);
    }

    private void initData() {
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The callback is read at click time, so it may be set before or after show; with
                // none set, taps are ignored and the dialog stays open.
                if (null != mCallback) {
                    mCallback.onClickClose();
                }
            }
        });
        dialog_open_video.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != mCallback) {
                    mCallback.onClickGo();
                }
            }
        });
    }

    /**
     * onClickClose answers the close icon and onClickGo the open-video button.
     */
    public interface OnClickBack {
        void onClickClose();

        void onClickGo();
    }
}
