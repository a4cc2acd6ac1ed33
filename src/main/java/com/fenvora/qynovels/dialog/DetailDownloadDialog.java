/*
 * Centered dialog spanning the screen width, with a title, content and two buttons whose labels
 * can optionally be overridden. Both constructors only store strings, and onCreate builds the
 * views from them. Each button calls its own listener method and then dismisses. A touch outside
 * cancels without calling either method.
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
 * 下载弹窗
 */
public class DetailDownloadDialog extends AppCompatDialog implements View.OnClickListener {

    private Context mContext;

    private TextView mTvTitle;//标题

    private TextView mTvContent;//内容

    private String titleString;

    private String contentString;

    private String confirmString;

    private String closeString;


    private TextView mTvConfirm;//确认

    private TextView mTvClose;//取消

    private OnConfirmClickListener mListener;

    /**
     * The confirm and close strings stay null here. initView then keeps the button text from the
     * layout.
     */
    public DetailDownloadDialog(Context context, String titleString, String contentString) {
        super(context, R.style.full_screen_dialog);
        mContext = context;
        this.titleString = titleString;
        this.contentString = contentString;
    }

    /**
     * A null label keeps the layout's text. An empty string is not null, so it replaces the label
     * with blank text.
     */
    public DetailDownloadDialog(Context context, String titleString, String contentString, String confirmString, String closeString) {
        super(context, R.style.full_screen_dialog);
        mContext = context;
        this.titleString = titleString;
        this.contentString = contentString;
        this.confirmString = confirmString;
        this.closeString = closeString;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_detail_download);
        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        // The match-parent width combined with zero decor padding makes the dialog span the full
        // window width.
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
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

        // The title and content are set even when null, which leaves those views empty but still
        // visible.
        mTvTitle.setText(titleString);
        mTvContent.setText(contentString);
        if (confirmString != null) mTvConfirm.setText(confirmString);
        if (closeString != null) mTvClose.setText(closeString);
    }

    private void initListener() {
        mTvConfirm.setOnClickListener(this);
        mTvClose.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // Both buttons notify the listener before dismissing. If no listener is set, they only
            // dismiss.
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

    /**
     * onClick reads this field at click time, so it can be set at any point before a tap.
     */
    public void setOnConfirmClickListener(OnConfirmClickListener listener) {
        mListener = listener;
    }

    public interface OnConfirmClickListener {
        void onConfirmClick();
        void onCloseClick();
    }
}
