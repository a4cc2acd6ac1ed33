/*
 * Shows a centred, full-width invitation to log in. Its first onCreate, which runs when the dialog
 * is first shown and not when it is constructed, clears the first-user preference. The login
 * button opens WechatLoginActivity, and both buttons then dismiss the dialog.
 */
package com.fenvora.qynovels.dialog;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatDialog;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.fenvora.qynovels.R;
import com.fenvora.qynovels.constant.Constant;
import com.fenvora.qynovels.ui.login.activity.WechatLoginActivity;
import com.fenvora.qynovels.utils.SharedPreferencesUtil;

/**
 * 描述:首页新用户登录邀请弹框，显示过一次后不再自动弹出
 */
public class NewUserLoginDialog extends AppCompatDialog implements View.OnClickListener {
    /**
     * Kept to start the login screen from onClick.
     */
    private Context mContext;

    public NewUserLoginDialog(@NonNull Context context) {
        super(context, R.style.full_screen_dialog);
        mContext = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_new_user_login);
        Window window = getWindow();
        // Window attributes are set after setContentView: full width, height sized to the content,
        // and the screen behind dimmed to half strength.
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.dimAmount = 0.5f;
        window.setGravity(Gravity.CENTER);
        window.setAttributes(params);
        // A touch outside the dialog closes it without either button, and the flag has already
        // been cleared by then.
        setCanceledOnTouchOutside(true);

        // MainActivity 只在 first_user 为 true 时弹出
        SharedPreferencesUtil.getInstance().putBoolean(Constant.FIRST_USER, false);
        findViewById(R.id.dialog_new_user_login_tv_login).setOnClickListener(this);
        findViewById(R.id.dialog_iv_close).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.dialog_new_user_login_tv_login) {
            // The login screen is started before dismiss, using the context the dialog was created
            // with.
            mContext.startActivity(new Intent(mContext, WechatLoginActivity.class));
        }
        // Every click on a view with this listener dismisses the dialog, so the close button needs
        // no branch of its own.
        dismiss();
    }
}
