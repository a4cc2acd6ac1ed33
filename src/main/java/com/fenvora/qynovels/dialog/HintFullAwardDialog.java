/*
 * Shows a full-screen animated GIF telling the user that all rewards have been claimed. It closes
 * itself after 3000 ms, or sooner when the root layout is tapped. It has no listener and returns
 * nothing to the caller.
 */
package com.fenvora.qynovels.dialog;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatDialog;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.fenvora.qynovels.R;
import com.fenvora.qynovels.utils.AppUtils;

/**
 * 奖励全部领取完成提示对话框
 */
public class HintFullAwardDialog extends AppCompatDialog {
    private Context mContext;
    private ImageView iv_sign_welfare_get;

    public HintFullAwardDialog(@NonNull Context context) {
        super(context, R.style.full_screen_dialog);
        mContext = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.dialog_full_welfare);
        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.MATCH_PARENT;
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
        iv_sign_welfare_get = findViewById(R.id.iv_sign_welfare_get);
        // Glide is bound to AppUtils.getActivity() rather than mContext. The GIF is loaded with a
        // SOURCE disk cache.
        Glide.with(AppUtils.getActivity()).load(R.mipmap.sign_dialog_logo).asGif().diskCacheStrategy(DiskCacheStrategy.SOURCE).into(iv_sign_welfare_get);
        // The timer starts from onCreate. If a tap closes the dialog first, this delayed dismiss
        // still runs later on the closed dialog.
        AppUtils.runOnUIDelayed(new Runnable() {
            @Override
            public void run() {
                dismiss();
            }
        },3000L);

    }

    private void initData() {
        // rl_root fills the MATCH_PARENT window, so a tap anywhere closes it.
        findViewById(R.id.rl_root).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }
}
