/*
 * Shows a full-screen GIF plus a "+amount" line for the given gold string, reusing the same layout
 * as the all-rewards-claimed dialog. It closes itself after 3000 ms or when the root layout is
 * tapped, and reports nothing back.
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
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.fenvora.qynovels.R;
import com.fenvora.qynovels.utils.AppUtils;

/**
 * 看视频领取金币对话框
 */
public class LookVideoGetGoldAwardDialog extends AppCompatDialog {
    private Context mContext;
    private ImageView iv_sign_welfare_get;
    private String awardGold;
    private TextView tv_content;

    /**
     * gold is shown as text exactly as given; no number parsing happens.
     */
    public LookVideoGetGoldAwardDialog(@NonNull Context context, String gold) {
        super(context, R.style.full_screen_dialog);
        mContext = context;
        awardGold = gold;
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
        tv_content = findViewById(R.id.tv_content);
        // Builds the text as "+", then the amount, then a suffix. A null amount would be printed
        // as the word "null".
        tv_content.setText("+" + awardGold +"金币");
        iv_sign_welfare_get = findViewById(R.id.iv_sign_welfare_get);
        Glide.with(AppUtils.getActivity()).load(R.mipmap.sign_dialog_logo).asGif().diskCacheStrategy(DiskCacheStrategy.SOURCE).into(iv_sign_welfare_get);
        // The 3000 ms auto-close timer starts here in onCreate and still fires if a tap has
        // already closed the dialog.
        AppUtils.runOnUIDelayed(new Runnable() {
            @Override
            public void run() {
                dismiss();
            }
        },3000L);

    }

    private void initData() {
        // The root fills the screen, so a tap anywhere closes the dialog.
        findViewById(R.id.rl_root).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }
}
