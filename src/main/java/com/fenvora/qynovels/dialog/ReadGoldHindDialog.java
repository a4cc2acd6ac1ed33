/*
 * Shows a small centered notice with a title, a message and one confirm button whose label is
 * either supplied or taken from a string resource. The two constructors differ only in whether
 * that label is given. onCreate sizes and dims the window, fills the texts and wires the button,
 * and pressing it notifies the listener and dismisses.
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

public class ReadGoldHindDialog extends AppCompatDialog implements View.OnClickListener {

    private TextView mTvClose;
    private TextView mTvTitle;
    private TextView mTvContent;
    private TextView mTvConfirm;

    private Context mContext;
    private OnConfirmClickListener mListener;

    private String title;
    private String content;

    /**
     * Optional button label; it stays null when the three-argument constructor is used.
     */
    private String confirm;


    public ReadGoldHindDialog(Context context, String title, String content) {
        super(context, R.style.full_screen_dialog);
        this.mContext = context;
        this.title = title;
        this.content = content;
    }

    public ReadGoldHindDialog(Context context, String title, String content, String confirm) {


        super(context, R.style.full_screen_dialog);
        this.mContext = context;
        this.title = title;
        this.content = content;
        this.confirm = confirm;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_read_gold);
        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.WRAP_CONTENT;    // 宽度
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;    // 高度
        lp.dimAmount = 0.5f;                // 黑暗度
        window.setGravity(Gravity.CENTER);
        window.getDecorView().setPadding(0, 0, 0, 0);
        window.setAttributes(lp);
        setCanceledOnTouchOutside(true);
        initView();
        initListener();
    }

    private void initView() {
        mTvConfirm = findViewById(R.id.tv_confirm);
        mTvTitle = findViewById(R.id.tv_dialog_title);
        mTvContent = findViewById(R.id.tv_dialog_content);
        mTvTitle.setText(title);
        mTvContent.setText(content);
        // TextUtils.isEmpty treats both null and "" as empty, so the three-argument constructor,
        // or a caller passing "", gets the resource label. Any other text, even " ", is used as
        // is.
        mTvConfirm.setText(TextUtils.isEmpty(confirm) ? mContext.getString(R.string.dialog_confirm_i_know) : confirm);
    }

    private void initListener() {
        mTvConfirm.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_confirm:
                // The listener is optional and the dialog dismisses either way; an outside touch
                // closes it without the callback.
                if (mListener != null) {
                    mListener.onConfirmClick();
                }
                dismiss();
                break;
        }
    }

    public void setOnConfirmClickListener(OnConfirmClickListener listener) {
        this.mListener = listener;
    }

    public interface OnConfirmClickListener {
        void onConfirmClick();
    }
}
