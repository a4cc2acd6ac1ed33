/*
 * Shows a full-screen sign-in reward dialog with an animated GIF logo and a pulsing button. When
 * the ad flag is on, a native feed ad also fills the container at the bottom. onCreate sizes and
 * animates the window, then initView finds the views and starts the ad request, initData styles
 * the text, and initListener wires the clicks. The ad path runs through AdManager: a loaded ad
 * gets its interaction and dislike listeners and is rendered. Each render success puts the ad view
 * into the container, while a close or dislike selection empties and hides it. All container
 * changes are posted to the activity's UI thread, and only while that activity is not finishing.
 */
package com.fenvora.qynovels.dialog;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatDialog;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.fenvora.qynovels.R;
import com.fenvora.qynovels.common.AdExpressLiuCallback;
import com.fenvora.qynovels.constant.ADConstants;
import com.fenvora.qynovels.manager.AdManager;
import com.fenvora.qynovels.utils.AppLog;
import com.fenvora.qynovels.utils.AppUtils;
import com.fenvora.qynovels.utils.ScreenUtils;
import com.fenvora.qynovels.utils.SharedPreferencesUtil;

/**
 * 福利界面全屏签到广告弹框
 */
public class WelfareFullDialog extends AppCompatDialog implements View.OnClickListener {

    /**
     * mContext is used for strings, colours and the animation; the GIF load and all ad work go
     * through AppUtils.getActivity() instead.
     */
    private Context mContext;
    private TextView mTvDays,mTvButton, tv_video_explain;
    private ImageView mIvClose,iv_sign_logo_icon;
    private OnClickBack mCallback;
    /**
     * This holds the feed ad. It is filled on every render success and emptied and hidden on close
     * or dislike; no other code here touches it.
     */
    private LinearLayout ll_ad_btm_liu_ad;

    public WelfareFullDialog(@NonNull Context context) {
        super(context, R.style.full_screen_dialog);
        mContext = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_full_sign_welfare);
        Window window = getWindow();
        WindowManager.LayoutParams attributes = window.getAttributes();
        // MATCH_PARENT in both directions makes the dialog cover the whole screen, unlike the
        // wrap-content dialogs that only dim around a centred box.
        attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
        attributes.height = WindowManager.LayoutParams.MATCH_PARENT;
        // 背景昏暗度
        attributes.dimAmount = 0.5f;

        window.setGravity(Gravity.CENTER);//  设置控件居中
        window.getDecorView().setPadding(0, 0, 0, 0);//  设置xml布局无边距

        window.setWindowAnimations(R.style.loan_dialog_anim_from_center);
        window.setAttributes(attributes);

        setCanceledOnTouchOutside(true);
        initView();
        initData();
        initListener();
    }

    private void initView() {

        mTvDays =  findViewById(R.id.dialog_sign_tv_days);
        mTvButton =  findViewById(R.id.dialog_sign_tv_button);
        tv_video_explain =  findViewById(R.id.tv_video_explain);
        mIvClose =  findViewById(R.id.dialog_iv_close);
        iv_sign_logo_icon =  findViewById(R.id.iv_sign_logo_icon);
        // The GIF is loaded with the SOURCE disk strategy, which caches the original GIF data
        // rather than transformed frames.
        Glide.with(AppUtils.getActivity()).load(R.mipmap.sign_dialog_logo).asGif().diskCacheStrategy(DiskCacheStrategy.SOURCE).into(iv_sign_logo_icon);
        ll_ad_btm_liu_ad =  findViewById(R.id.ll_ad_btm_liu_ad);
        // The ad request starts here, before initData runs; its callbacks only ever touch
        // ll_ad_btm_liu_ad, so the order does not matter for the text setup.
        initExpressLiuAd();
    }

    private void initData() {
        // The days text comes from the layout itself and is set again with a size span.
        String days = mTvDays.getText().toString();
        SpannableString string = new SpannableString(days);
        AbsoluteSizeSpan absoluteSizeSpan = new AbsoluteSizeSpan(ScreenUtils.dpToPx(24));
        // The span covers all but the last two characters; for a five-character text it covers
        // indices 0 to 2 at 24 dp. The text needs at least two characters, since a negative end
        // makes setSpan throw.
        string.setSpan(absoluteSizeSpan,0,days.length() - 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        mTvDays.setText(string);
        // The video flag defaults to false, so the button and its explanation appear only after
        // the flag has been stored as true.
        if(SharedPreferencesUtil.getInstance().getBoolean(ADConstants.AD_VIDEO_SWITCH, false)) {
            mTvButton.setVisibility(View.VISIBLE);
            tv_video_explain.setVisibility(View.VISIBLE);
        } else {
            mTvButton.setVisibility(View.GONE);
            tv_video_explain.setVisibility(View.GONE);
        }

        String content = mContext.getString(R.string.dialog_sign_button_hint);
        SpannableString buttonSpan = new SpannableString(content);
        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(mContext.getResources().getColor(R.color.color_FFEB4D));
        // Indices 6 to 8 are coloured (the end index is exclusive), so the hint string must have
        // at least nine characters or setSpan throws.
        buttonSpan.setSpan(foregroundColorSpan,6,9, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        mTvButton.setText(buttonSpan);

        //  实现文字缩放效果
         Animation animation = AnimationUtils.loadAnimation(getContext(), R.anim.anim_scale);
        // Infinite repeats in REVERSE mode play every other cycle backwards, so the scale swings
        // back and forth instead of snapping to the start each time.
        animation.setRepeatCount(Animation.INFINITE);
        animation.setRepeatMode(Animation.REVERSE);
        mTvButton.startAnimation(animation);

    }

    private void initListener() {
        mTvButton.setOnClickListener(this);
        mIvClose.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        int i = view.getId();
        // The callback runs before dismiss(), so the caller is notified while the dialog is still
        // showing.
        if (i == R.id.dialog_sign_tv_button) {
            if (mCallback != null) {
                mCallback.onClickGo();
            }
            dismiss();
        } else if (i == R.id.dialog_iv_close) {
            dismiss();
        }
    }

    public interface OnClickBack {
        /**
         * 点击去领金币回调
         */
        void onClickGo();
    }

    /**
     * The field is read only at click time, so the callback can be set after the dialog is shown.
     */
    public void setOnClickBack(OnClickBack callback) {
        mCallback = callback;
    }

    /**
     * 初始化底部信息流广告
     */
    private void initExpressLiuAd(){
        // The ad is requested only when AD_SEARCH_RESULT is stored as true; otherwise the
        // container is left as the layout defines it.
        if (SharedPreferencesUtil.getInstance().getBoolean(ADConstants.AD_SEARCH_RESULT, false)) {
            // getDimension returns pixels as a float, truncated here. For example, on a 1080 px
            // wide screen where this dimension resolves to 234 px, 846 px goes to pxToDpInt to get
            // the width the ad is requested in.
            int dp = (int) AppUtils.getActivity().getResources().getDimension(R.dimen.dp_78);
            int pxWidths= ScreenUtils.getScreenWidth()-dp;
            int dpWidths= ScreenUtils.pxToDpInt((pxWidths));
            AdManager.getInstance().loadNativeExpressListAd("YOUR_AD_SLOT_ID",
                    dpWidths,
                    new AdExpressLiuCallback<TTNativeExpressAd>() {
                        @Override
                        public void onAdDataSuccess(TTNativeExpressAd ad) {
                            if (ad == null) return;
                            // The listeners are bound before render() so that the render result
                            // and clicks are reported to them.
                            bindAdListener(ad);
                            ad.render();
                        }


                        @Override
                        public void onAdClose() {
                            // The close path empties the container and hides it, the same as
                            // choosing a dislike reason.
                            if(!AppUtils.getActivity().isFinishing()) {
                                AppUtils.getActivity().runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (ll_ad_btm_liu_ad != null) {
                                            ll_ad_btm_liu_ad.removeAllViews();
                                            ll_ad_btm_liu_ad.setVisibility(View.GONE);
                                        }

                                    }
                                });
                            }
                        }


                        @Override
                        public void onError() {

                        }

                        @Override
                        public void onRenderFail() {

                        }

                        @Override
                        public void onRenderSuccess(View view) {
                            // removeAllViews before addView keeps only the newest ad view, so
                            // repeated render successes do not stack copies in the container.
                            if(!AppUtils.getActivity().isFinishing()) {
                                AppUtils.getActivity().runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (ll_ad_btm_liu_ad != null) {
                                            ll_ad_btm_liu_ad.setVisibility(View.VISIBLE);
                                            ll_ad_btm_liu_ad.removeAllViews();
                                            ll_ad_btm_liu_ad.addView(view);
                                        }

                                    }
                                });
                            }

                        }

                    });
        }
    }

    private void bindAdListener(TTNativeExpressAd ad) {
        // Both this listener and the load callback have a render-success hook that puts the view
        // into the container; clearing first means the second call just replaces the first.
        ad.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
            @Override
            public void onAdClicked(View view, int type) {
                AppLog.d("ad_log", "广告被点击");
            }

            @Override
            public void onAdShow(View view, int type) {
                AppLog.d("ad_log", "广告展示");
            }

            @Override
            public void onRenderFail(View view, String msg, int code) {
                AppLog.d("ad_log", msg + " code:" + code);
            }

            @Override
            public void onRenderSuccess(View view, float width, float height) {
                if(!AppUtils.getActivity().isFinishing()) {
                    AppUtils.getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (ll_ad_btm_liu_ad != null) {
                                ll_ad_btm_liu_ad.setVisibility(View.VISIBLE);
                                ll_ad_btm_liu_ad.removeAllViews();
                                ll_ad_btm_liu_ad.addView(view);
                            }

                        }
                    });
                }
                // The log line runs right after the UI work is posted, so it can appear before the
                // view is actually attached.
                AppLog.d("ad_log", "渲染成功");
            }
        });
        //dislike设置
        bindDislike(ad);
    }

    private void bindDislike(TTNativeExpressAd ad) {
        //使用默认个性化模板中默认dislike弹出样式
        ad.setDislikeCallback(AppUtils.getActivity(), new TTAdDislike.DislikeInteractionCallback() {
            @Override
            public void onSelected(int position, String value) {
                AppLog.d("ad_log", "点击 " + value);
                // Choosing any dislike reason removes the ad and hides its container; only the
                // reason's text is logged.
                if(!AppUtils.getActivity().isFinishing()) {
                    AppUtils.getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (ll_ad_btm_liu_ad != null) {
                                ll_ad_btm_liu_ad.removeAllViews();
                                ll_ad_btm_liu_ad.setVisibility(View.GONE);
                            }

                        }
                    });
                }

            }

            @Override
            public void onCancel() {
                // Cancelling the dislike popup only logs, so the ad stays visible.
                AppLog.d("ad_log", "点击取消 ");
            }
        });

    }
}
