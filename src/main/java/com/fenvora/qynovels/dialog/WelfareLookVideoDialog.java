/*
 * Shows a full-screen red-packet dialog whose GIF the user taps to get a video reward. onCreate
 * sizes the window to the screen, then initView loads the looping GIF and initListener wires the
 * two image views. A tap on the packet first checks the login state: a user who is not logged in
 * is sent to the login screen and the dialog stays open. A logged-in user sees the opening GIF,
 * and 500 ms later the registered callback fires and the dialog closes. The close image only
 * dismisses.
 */
package com.fenvora.qynovels.dialog;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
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
import com.fenvora.qynovels.manager.UserManager;
import com.fenvora.qynovels.ui.login.activity.WechatLoginActivity;
import com.fenvora.qynovels.utils.AppUtils;

/**
 * 看视频领金币
 * 点击屏幕中间开启红包就领取一份
 */
public class WelfareLookVideoDialog extends AppCompatDialog implements View.OnClickListener {

    private Context mContext;
    private ImageView dialog_iv_close;
    private ImageView dialog_open_red_packet;
    /**
     * This is notified once per successful opening, just before the dialog closes; it may stay
     * null.
     */
    private OpenVideoRedPacketOnClickBack mCallback;

    public WelfareLookVideoDialog(@NonNull Context context) {
        super(context, R.style.full_screen_dialog);
        mContext = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_look_video_get_gold);
        Window window = getWindow();
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
        attributes.height = WindowManager.LayoutParams.MATCH_PARENT;
        // 背景昏暗度
        attributes.dimAmount = 0.5f;

        window.setGravity(Gravity.CENTER);//  设置控件居中
        window.getDecorView().setPadding(0, 0, 0, 0);//  设置xml布局无边距

        window.setWindowAnimations(R.style.loan_dialog_anim_from_center);
        window.setAttributes(attributes);

        // A touch outside closes the dialog the same way the close image does, without calling the
        // callback.
        setCanceledOnTouchOutside(true);
        initView();
        initListener();
    }

    private void initView() {

        dialog_iv_close = findViewById(R.id.dialog_iv_close);
        // Both image views are found before any GIF is loaded into them or any click listener is
        // set, so they must exist in dialog_look_video_get_gold.
        dialog_open_red_packet = findViewById(R.id.dialog_open_red_packet);
        //设置gif闪图  大背景是不动的
        Glide.with(AppUtils.getActivity()).load(R.mipmap.open_video_red_packet_gif).asGif().diskCacheStrategy(DiskCacheStrategy.SOURCE).into(dialog_open_red_packet);
    }

    private void initListener() {
        dialog_open_red_packet.setOnClickListener(this);
        dialog_iv_close.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        int i = view.getId();
        if (i == R.id.dialog_iv_close) {
            dismiss();
        } else if (i == R.id.dialog_open_red_packet) {
            // This login check runs on every tap, so a user who logs in elsewhere can tap again
            // without reopening the dialog.
            if (!UserManager.getInstance().isLogin(mContext)) {
                mContext.startActivity(new Intent(mContext, WechatLoginActivity.class));
                // Returning here leaves the packet enabled and the dialog open, so no delayed run
                // is posted and no callback fires.
                return;
            }
            // Swapping in the opening GIF gives the 500 ms delay below something to show before
            // the dialog closes.
            Glide.with(AppUtils.getActivity()).load(R.mipmap.open_video_red_packet_begin_gif).asGif().diskCacheStrategy(DiskCacheStrategy.SOURCE).into(dialog_open_red_packet);
            // The Handler is bound to the calling thread's looper. Click handling runs on the main
            // thread, so the delayed run does too. The red packet stays disabled until the delayed
            // run has fired, so only one run is posted per opening.
            dialog_open_red_packet.setEnabled(false);
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    // The callback fires before dismiss(), so the caller can act while the dialog
                    // is still on screen.
                    if (mCallback != null) {
                        mCallback.openRedPacket();
                    }
                    dismiss();
                    // Re-enabling after the dismiss makes the packet clickable again if the same
                    // instance is shown later.
                    dialog_open_red_packet.setEnabled(true);
                }
            },500);


        }
    }

    /**
     * 按钮点击事件回调
     */
    public interface OpenVideoRedPacketOnClickBack {
        /**
         * 点击去看视频领金币回调
         */
        void openRedPacket();
    }


    /**
     * The field is read only inside the delayed run, so a callback set after the tap is still
     * used.
     */
    public void setOnClickBack(OpenVideoRedPacketOnClickBack callback) {
        mCallback = callback;
    }
}
