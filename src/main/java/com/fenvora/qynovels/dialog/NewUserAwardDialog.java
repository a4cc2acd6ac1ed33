/*
 * Full-screen result dialog shown after a new user logs in. Using the BaseResponse code, it shows
 * either the success layout with the reward message or the failure layout. Both confirm buttons
 * only dismiss.
 */
package com.fenvora.qynovels.dialog;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatDialog;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fenvora.qynovels.R;
import com.fenvora.qynovels.base.BaseResponse;
import com.fenvora.qynovels.utils.ScreenUtils;

/**
 * 描述:新用户登录后领取奖励
 */
public class NewUserAwardDialog extends AppCompatDialog implements View.OnClickListener {
    private Context mContext;
    private RelativeLayout mLoginLayout; //登录成功时的背景
    private LinearLayout mLoginLayoutFail; //登录失败时的背景
    private TextView mTvContent, mTvDesc;    //登录成功与失败的描述内容
    /**
     * Response whose code and message decide which layout is shown and what text it holds.
     */
    private BaseResponse mData;

    public NewUserAwardDialog(@NonNull Context context, BaseResponse data) {
        super(context, R.style.full_screen_dialog);
        mContext = context;
        mData = data;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.dialog_new_user_login_award);
        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.MATCH_PARENT;
        params.dimAmount = 0.5f;
        window.setGravity(Gravity.CENTER);
        window.getDecorView().setPadding(0, 0, 0, 0);
        window.setAttributes(params);
        setCanceledOnTouchOutside(true);

        initView();
        initData();
    }

    private void initView() {
        mLoginLayout = findViewById(R.id.rl_login_success);
        mLoginLayoutFail = findViewById(R.id.ll_login_fail);
        mTvContent = findViewById(R.id.new_user_tv_content);
        mTvDesc = findViewById(R.id.new_user_tv_des);

        findViewById(R.id.confirm).setOnClickListener(this);
        findViewById(R.id.tv_confirm_fail).setOnClickListener(this);
    }

    private void initData() {
        // With no response, neither layout is changed, so both keep the visibility set in the
        // layout XML.
        if (mData == null) {
            return;
        }
        // Only code 1 counts as success; any other code shows the failure layout.
        if (mData.getCode() == 1) {
            mLoginLayout.setVisibility(View.VISIBLE);
            mLoginLayoutFail.setVisibility(View.GONE);

            // 去掉消息前 7 个字符，末尾两个字符缩小显示
            String content = mData.getMessage().substring(7);
            SpannableString span = new SpannableString(content);
            AbsoluteSizeSpan ass2 = new AbsoluteSizeSpan(ScreenUtils.dpToPx(14));
            span.setSpan(ass2, content.length() - 2, content.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            mTvContent.setText(span);
        } else {
            mLoginLayout.setVisibility(View.GONE);
            mLoginLayoutFail.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onClick(View v) {
        // Both the success and failure confirm buttons just close the dialog.
        switch (v.getId()) {
            case R.id.confirm:
            case R.id.tv_confirm_fail:
                dismiss();
                break;
            default:
                break;
        }
    }
}
