/*
 * Asks at the bottom of the screen whether to add the current book to the shelf, with a checkbox
 * the user can tick to stop this prompt. onCreate sizes the window to full width, slides it in
 * from the bottom, fills the title and fixed texts, and wires the confirm and close views. Either
 * button first stores the checkbox choice, then reports to the listener and dismisses.
 */
package com.fenvora.qynovels.dialog;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatDialog;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.TextView;

import com.fenvora.qynovels.R;
import com.fenvora.qynovels.utils.SharedPreferencesUtil;

public class ReadAddShelfDialog extends AppCompatDialog implements View.OnClickListener {

    private TextView mTvClose;
    private TextView mTvTitle;
    private TextView mTvContent;
    private TextView mTvConfirm;
    private Context mContext;
    private OnConfirmClickListener mListener;
    /**
     * Title text given at construction and shown by initView.
     */
    private String title;
    private CheckBox mCheckBox;

    public ReadAddShelfDialog(Context context, String title) {
        super(context, R.style.full_screen_dialog);
        this.mContext = context;
        this.title = title;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_add_shelf_confirm);
        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;    // 宽度
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;    // 高度
        lp.dimAmount = 0.5f;                // 黑暗度
        window.setGravity(Gravity.BOTTOM);
        window.getDecorView().setPadding(0, 0, 0, 0);
        window.setWindowAnimations(R.style.loan_dialog_anim_from_bottom_to_top);
        window.setAttributes(lp);
        setCanceledOnTouchOutside(true);
        initView();
        initListener();
    }

    /**
     * Must run after setContentView; the confirm label is set in code, replacing any text given in
     * the layout.
     */
    private void initView() {
        mTvConfirm = findViewById(R.id.tv_confirm);
        mTvClose = findViewById(R.id.tv_close);
        mTvTitle = findViewById(R.id.tv_dialog_title);
        mTvContent = findViewById(R.id.tv_dialog_content);
        mCheckBox = findViewById(R.id.dialog_checkbox);
        mTvTitle.setText(title);
        mTvContent.setText(mContext.getString(R.string.book_read_would_you_like_to_add_this_to_the_book_shelf));
        mTvConfirm.setText("加入书架");
    }

    private void initListener() {
        mTvConfirm.setOnClickListener(this);
        mTvClose.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // A ticked checkbox writes false under the first_hint_add_shelf key on either button,
        // before the callback runs. An unticked box writes nothing, so an earlier false stays.
        // Closing by an outside touch skips this method, so neither the preference nor onCancel is
        // touched.
        if (mCheckBox.isChecked()) {
            SharedPreferencesUtil.getInstance().putBoolean("first_hint_add_shelf", false);
        }
        switch (view.getId()) {
            case R.id.tv_confirm:
                if (mListener != null) {
                    mListener.onConfirmClick();
                }
                // Dismissal happens whether or not a listener is set.
                dismiss();
                break;
            case R.id.tv_close:
                if (mListener != null) {
                    mListener.onCancel();
                }
                dismiss();
                break;
        }
    }

    public void setOnConfirmClickListener(OnConfirmClickListener listener) {
        this.mListener = listener;
    }

    public interface OnConfirmClickListener {

        void onCancel();

        void onConfirmClick();
    }
}
