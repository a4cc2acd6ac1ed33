/*
 * Shows a centered, wrap-sized dialog with a text field for a nickname and hands the trimmed entry
 * to a registered listener. onCreate inflates the layout, sizes and dims the window, looks up the
 * field, then wires the three clickable views to onClick. The back and close views only dismiss,
 * while the confirm view checks the text first. A caller must register the listener before the
 * user confirms, because without one confirm never succeeds.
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
import android.widget.EditText;

import com.fenvora.qynovels.R;
import com.fenvora.qynovels.utils.ToastUtils;

public class NickNameDialog extends AppCompatDialog implements View.OnClickListener {

    private Context mContext;
    private OnNickNameClickListener mListener;
    private EditText mEdtName;

    public NickNameDialog(Context context) {
        super(context, R.style.full_screen_dialog);
        this.mContext = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_editname);
        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.WRAP_CONTENT;    // 宽度
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;    // 高度
        lp.dimAmount = 0.5f;                // 黑暗度
        window.setGravity(Gravity.CENTER);
        window.getDecorView().setPadding(0, 0, 0, 0);
        window.setWindowAnimations(R.style.loan_dialog_anim_from_bottom_to_top);
        window.setAttributes(lp);
        setCanceledOnTouchOutside(true);
        initView();
        initListener();
    }

    private void initView() {
        // mEdtName is looked up here, after setContentView, so it is null until onCreate has run.
        mEdtName = findViewById(R.id.et_name);
    }

    private void initListener() {
        findViewById(R.id.im_back).setOnClickListener(this);
        findViewById(R.id.tv_close).setOnClickListener(this);
        findViewById(R.id.tv_yes).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.im_back:
            case R.id.tv_close:
                dismiss();
                break;
            case R.id.tv_yes:
                // Trimming turns input made only of spaces, such as "   ", into "", which is then
                // rejected like an empty field.
                String strName = mEdtName.getText().toString().trim();
                // An empty name or a missing listener both show the toast and leave the dialog
                // open. The listener is called only with a non-empty name, and dismissal comes
                // after the callback.
                if (TextUtils.isEmpty(strName) || mListener == null) {
                    ToastUtils.showToast("请输入昵称");
                } else {
                    mListener.onNickNameClick(strName);
                    dismiss();
                }
                break;
        }
    }

    public void setOnNickNameClickListener(OnNickNameClickListener listener) {
        this.mListener = listener;
    }

    public interface OnNickNameClickListener {
        void onNickNameClick(String nickName);
    }
}
