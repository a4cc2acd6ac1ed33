/*
 * Shows a small centred dialog with an optional title and message, and closes it by itself three
 * seconds after it is created. The constructor only stores the two texts. onCreate sizes the
 * window to its content and lets a touch outside close it. It then calls initView, which fills or
 * hides the text views and schedules the timed dismiss.
 */
package com.fenvora.qynovels.dialog;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatDialog;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.fenvora.qynovels.R;
import com.fenvora.qynovels.utils.AppUtils;

public class TimingDismissDialog extends AppCompatDialog {

    private Context mContext;
    private OnConfirmClickListener mListener;
    private TextView mTvTitle, mTvContent, mTvClose, mTvConfirm;
    private String title;
    private String content;
    public TimingDismissDialog(@NonNull Context context, String title, String content) {
        super(context, R.style.full_screen_dialog);
        mContext = context;
        this.title = title;
        this.content = content;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_timing_dialog);
        Window window = getWindow();
        WindowManager.LayoutParams attributes = window.getAttributes();
        // WRAP_CONTENT in both directions makes the window take the layout's own size; the centre
        // gravity and zero decor padding below then place it exactly in the middle of the screen.
        attributes.width = WindowManager.LayoutParams.WRAP_CONTENT;
        attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
        // 背景昏暗度
        attributes.dimAmount = 0.5f;

        window.setGravity(Gravity.CENTER);                                                      //  设置控件居中
        window.getDecorView().setPadding(0, 0, 0, 0);                               //  设置xml布局无边距

        window.setAttributes(attributes);

        setCanceledOnTouchOutside(true);
        initView();
    }

    private void initView() {
        mTvTitle = findViewById(R.id.tv_dialog_title);
        mTvContent = findViewById(R.id.tv_dialog_content);

        // A null or empty title sets the view to GONE, so it takes no space; setText still runs,
        // which is harmless on a hidden view. The content view below follows the same rule.
        if(TextUtils.isEmpty(title)) mTvTitle.setVisibility(View.GONE);
        mTvTitle.setText(title);

        if(TextUtils.isEmpty(content)) mTvContent.setVisibility(View.GONE);
        mTvContent.setText(content);

        // 3 秒后自动关闭
        AppUtils.runOnUIDelayed(new Runnable() {
            @Override
            public void run() {
                // onCreate runs only once per dialog instance, so this delay is posted once;
                // showing the same instance again does not restart the three-second countdown.
                dismiss();
            }
        }, 3000);
    }


    public interface OnConfirmClickListener{
        void onConfirmClick();
    }

    public void setOnConfirmClickListener(OnConfirmClickListener listener){
        mListener = listener;
    }
}
