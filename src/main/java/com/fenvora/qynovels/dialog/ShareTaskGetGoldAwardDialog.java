/*
 * Shows a full-screen message with the gold amount passed in, and closes itself three seconds
 * after onCreate or as soon as the root view is tapped.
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
import com.fenvora.qynovels.utils.AppUtils;

public class ShareTaskGetGoldAwardDialog extends AppCompatDialog {
    private Context mContext;
    /**
     * Inserted as is into the message, so the caller supplies the formatted amount; a null would
     * appear as "null".
     */
    private String awardGold;
    private TextView dialog_share_tv_award;

    public ShareTaskGetGoldAwardDialog(Context context, String awardGold) {
        super(context, R.style.full_screen_dialog);
        this.mContext = context;
        this.awardGold = awardGold;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.share_task_get_gold_award);
        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        lp.dimAmount = 0.5f;
        window.setGravity(Gravity.CENTER);
        window.getDecorView().setPadding(0, 0, 0, 0);
        window.setWindowAnimations(R.style.loan_dialog_anim_from_center);
        window.setAttributes(lp);
        setCanceledOnTouchOutside(true);
        initView();
        initData();
    }

    private void initView() {
        dialog_share_tv_award = findViewById(R.id.dialog_share_tv_award);
        dialog_share_tv_award.setText("分享成功，恭喜获得" + awardGold + "金币");
        // The 3000 ms timer is scheduled when onCreate runs, so it counts from the first display.
        // The timer's dismiss and a tap's dismiss can both fire, in either order.
        AppUtils.runOnUIDelayed(new Runnable() {
            @Override
            public void run() {
                dismiss();
            }
        }, 3000);
    }

    private void initData() {
        // Tapping anywhere on the root closes the dialog before the timer does.
        findViewById(R.id.rl_root).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

    }

}
