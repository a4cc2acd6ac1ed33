/*
 * Presents an app update prompt built from an AppVersionBean. The version goes into the title and
 * the notes into a scrollable text. The forced-update flag decides both whether the back key may
 * cancel and whether the optional row is shown. onCreate configures the window, then runs
 * initView, initData and initListener in that order, because the later two use the view fields
 * initView fills. Only the confirm button hands the bean to the registered listener before
 * closing; the other controls just close, and one of them first writes a flag to shared
 * preferences.
 */
package com.fenvora.qynovels.dialog;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatDialog;
import android.text.method.ScrollingMovementMethod;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenvora.qynovels.R;
import com.fenvora.qynovels.ui.main.bean.AppVersionBean;
import com.fenvora.qynovels.utils.SharedPreferencesUtil;

/**
 *  升级弹框
 */
public class UpdateApkDialog extends AppCompatDialog implements View.OnClickListener{

    private Context mContext;
    private CheckBox mNextCheckBox, mIgnoreCheckBox;
    private TextView mTvTitle, mTVContent, mTvYes;

    private ImageView mIvClose;
    private OnConfirmClickListener mListener;
    private LinearLayout mLlUpdate;

    private AppVersionBean mData;

    /**
     * data must be non-null, since onCreate and initData read its fields without a check.
     */
    public UpdateApkDialog(@NonNull Context context, AppVersionBean data) {
        super(context, R.style.full_screen_dialog);
        mContext = context;
        mData = data;

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_update);
        Window window = getWindow();
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.width = WindowManager.LayoutParams.WRAP_CONTENT;
        attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
        // 背景昏暗度
        attributes.dimAmount = 0.5f;

        window.setGravity(Gravity.CENTER);                                                      //  设置控件居中
        window.getDecorView().setPadding(0, 0, 0, 0);                               //  设置xml布局无边距

        /*设置弹框出现和消失的动画*/
        window.setWindowAnimations(R.style.loan_dialog_anim_from_bottom_to_top);         //  底部往上弹

        window.setAttributes(attributes);

        // 非强制更新时才可返回键取消
        setCancelable("0".equals(mData.getForcedUpdate()));
        initView();
        initData();
        initListener();
    }

    private void initView() {

        mTvTitle = findViewById(R.id.tv_title);
        mTVContent = findViewById(R.id.tv_content);
        mTvYes = findViewById(R.id.tv_yes);
        mIvClose = findViewById(R.id.iv_close);
        mNextCheckBox = findViewById(R.id.update_next);
        mIgnoreCheckBox = findViewById(R.id.update_ignore);
        mLlUpdate = findViewById(R.id.ll_update);
    }

    private void initData() {
        // The version string fills the placeholder of the dialog_update_title format resource.
        mTvTitle.setText(String.format(mContext.getString(R.string.dialog_update_title),mData.getVersion()));
        mTVContent.setText(mData.getContent());
        // This row is hidden only for the exact value "1", while the cancel rule above keys on
        // "0"; a null flag therefore keeps the row visible and the back key disabled.
        mLlUpdate.setVisibility("1".equals(mData.getForcedUpdate()) ? View.GONE : View.VISIBLE);
        // With this movement method, long notes scroll inside the TextView's bounds instead of
        // being cut off.
        mTVContent.setMovementMethod(ScrollingMovementMethod.getInstance());
    }

    private void initListener() {

        mTvYes.setOnClickListener(this);
        mIvClose.setOnClickListener(this);
        mNextCheckBox.setOnClickListener(this);
        mIgnoreCheckBox.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Every branch ends in dismiss() rather than cancel(), so a cancel listener set by a
        // caller is not triggered by these buttons.
        switch (view.getId()) {
            case R.id.tv_yes:
                // The listener is optional: when none is set, the dialog still closes without
                // notifying anyone.
                if(mListener != null) mListener.onConfirmClick(mData);
                dismiss();
                break;
            case R.id.iv_close:
                dismiss();
                break;
            case R.id.update_next:
                dismiss();
                break;
            case R.id.update_ignore:
                // A fixed key is written as false before closing; nothing in this class reads it
                // back.
                SharedPreferencesUtil.getInstance().putBoolean("1.1.2", false);
                dismiss();
                break;
        }
    }

    /**
     * The field is read only at click time, so the listener can be set before or after the dialog
     * is shown.
     */
    public void setOnConfirmClickListener(OnConfirmClickListener listener){
        mListener = listener;
    }

    public interface OnConfirmClickListener{
        void onConfirmClick(AppVersionBean data);
    }

}
