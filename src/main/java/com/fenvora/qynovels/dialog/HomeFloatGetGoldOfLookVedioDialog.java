/*
 * Full-screen prompt with a GIF logo, a days line whose leading part is enlarged, and a pulsing
 * action button. The button and its explanation are shown only when the stored video-ad switch is
 * on. Tapping the button calls OnClickBack.onClickGo and dismisses; the close icon only dismisses.
 */
package com.fenvora.qynovels.dialog;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatDialog;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.fenvora.qynovels.R;
import com.fenvora.qynovels.constant.ADConstants;
import com.fenvora.qynovels.utils.AppUtils;
import com.fenvora.qynovels.utils.ScreenUtils;
import com.fenvora.qynovels.utils.SharedPreferencesUtil;

/**
 * 点击金币提醒对话框
 */
public class HomeFloatGetGoldOfLookVedioDialog extends AppCompatDialog implements View.OnClickListener {
    private Context mContext;
    private TextView mTvDays, mTvButton,tv_video_explain;
    private OnClickBack mCallback;
    private ImageView mIvClose,iv_sign_logo_icon;

    public HomeFloatGetGoldOfLookVedioDialog(@NonNull Context context) {
        super(context, R.style.full_screen_dialog);
        mContext = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.dialog_home_float_get_gold_of_look_video);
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
        initListener();
    }

    private void initView() {
        mTvDays = findViewById(R.id.dialog_sign_tv_days);
        mTvButton = findViewById(R.id.dialog_sign_tv_button);
        tv_video_explain = findViewById(R.id.tv_video_explain);
        mIvClose = findViewById(R.id.dialog_iv_close);
        iv_sign_logo_icon = findViewById(R.id.iv_sign_logo_icon);
        // The GIF loads through Glide bound to AppUtils.getActivity(), with a SOURCE disk cache.
        Glide.with(AppUtils.getActivity()).load(R.mipmap.sign_dialog_logo).asGif().diskCacheStrategy(DiskCacheStrategy.SOURCE).into(iv_sign_logo_icon);
    }

    private void initData() {
        //处理天数文本字体大小
        String days = mTvDays.getText().toString();
        SpannableString sb = new SpannableString(days);
        AbsoluteSizeSpan ass1 = new AbsoluteSizeSpan(ScreenUtils.dpToPx(24));
        sb.setSpan(ass1, 0, days.length() - 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        mTvDays.setText(sb);

        // The switch is read from SharedPreferences under ADConstants.AD_VIDEO_SWITCH. When it is
        // missing it counts as false, which hides both the button and the explanation.
        boolean isVideoSwitch = SharedPreferencesUtil.getInstance().getBoolean(ADConstants.AD_VIDEO_SWITCH, false);
        if (isVideoSwitch) {
            mTvButton.setVisibility(View.VISIBLE);
            tv_video_explain.setVisibility(View.VISIBLE);
        } else{
            mTvButton.setVisibility(View.GONE);
            tv_video_explain.setVisibility(View.GONE);
        }

        String buttonHint = mContext.getString(R.string.dialog_sign_button_hint);
        SpannableString buttonSp = new SpannableString(buttonHint);
        // Colors characters 6 to 8 (the end index 9 is exclusive), so the string resource must
        // have at least 9 characters.
        buttonSp.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.color_FFEB4D)), 6, 9, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        mTvButton.setText(buttonSp);

        //加载按钮动画
        Animation scaleAnim = AnimationUtils.loadAnimation(getContext(), R.anim.anim_scale);
        // Infinite reverse repetition makes the scale animation pulse back and forth for as long
        // as the dialog is shown.
        scaleAnim.setRepeatCount(Animation.INFINITE);
        scaleAnim.setRepeatMode(Animation.REVERSE);
        mTvButton.startAnimation(scaleAnim);
    }

    private void initListener() {
        mTvButton.setOnClickListener(this);
        mIvClose.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.dialog_sign_tv_button:
                if (mCallback != null) {
                    // The callback fires before dismiss.
                    mCallback.onClickGo();
                }
                dismiss();
                break;
            case R.id.dialog_iv_close:
                // Without a break this falls through to default, which only breaks, so the result
                // is the same.
                dismiss();
            default:
                break;
        }
    }

    public void setOnClickBack(OnClickBack callback) {
        mCallback = callback;
    }

    public interface OnClickBack {
        void onClickGo();
    }
}
