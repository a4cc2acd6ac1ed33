/*
 * Shows a floating read-aloud widget with a circular book cover, a play/pause toggle, a close
 * button and a round progress bar. The view registers with the default EventBus when constructed
 * and unregisters in clear(), so speech events posted elsewhere update the toggle icon, the cover
 * rotation and the progress bar on the main thread. Clicks go to the SpeechManager singleton.
 * show() and dismiss() start and stop the rotation so that it follows the speaking state.
 */
package com.fenvora.qynovels.view.floatview;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.v4.graphics.drawable.RoundedBitmapDrawable;
import android.support.v4.graphics.drawable.RoundedBitmapDrawableFactory;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.fenvora.qynovels.R;
import com.fenvora.qynovels.bean.base.BaseEvent;
import com.fenvora.qynovels.ui.read.activity.ReadAloudActivity;
import com.fenvora.qynovels.ui.read.bean.BookDetailBean;
import com.fenvora.qynovels.ui.read.util.SpeechManager;
import com.fenvora.qynovels.view.progressbar.RoundProgressBar;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 语音朗读悬浮窗
 */
public class SpeechFloatingView extends XFloatView implements View.OnClickListener {

    private ImageView mIvCover;

    private ImageView mIvClose;

    private ImageView mIvToggle;

    private RoundProgressBar mProgressBar;

    private BookDetailBean mBookDetailBean;

    private Context mContext;

    private Animation animation;

    /**
     * Registering here means each instance stays subscribed to the default bus until clear() is
     * called on it.
     */
    public SpeechFloatingView(Context context) {
        super(context);
        this.mContext = context;
        EventBus.getDefault().register(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.speech_float_window_layout;
    }

    @Override
    protected boolean isAdsorbView() {
        return false;
    }

    @Override
    protected boolean canMoveOrTouch() {
        return true;
    }

    /**
     * notifyEvent and show both start this single animation object, so it has to exist before
     * either of them runs.
     */
    @Override
    protected void initFloatView() {
        mProgressBar = (RoundProgressBar) findViewById(R.id.speech_float_progressBar);
        mIvCover = (ImageView) findViewById(R.id.speech_float_iv_cover);
        mIvClose = (ImageView) findViewById(R.id.speech_float_iv_close);
        mIvToggle = (ImageView) findViewById(R.id.speech_float_iv_toggle);

        //旋转图片
        animation = new RotateAnimation(0, 360, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        animation.setDuration(10000);//设置动画持续时间
        animation.setInterpolator(new LinearInterpolator());//不停顿
        animation.setRepeatCount(Animation.INFINITE);//动画的重复次数
        animation.setRepeatMode(Animation.RESTART);//设置重复模式
        animation.setFillAfter(true);//设置为true，动画转化结束后被应用
    }

    @Override
    protected void initListener() {
        mIvToggle.setOnClickListener(this);
        mIvClose.setOnClickListener(this);
        mIvCover.setOnClickListener(this);
    }

    /**
     * The cover click in onClick reads the book id from SpeechManager, not from the bean stored
     * here.
     */
    public void setBookDetail(BookDetailBean detailBean) {
        this.mBookDetailBean = detailBean;

        Glide.with(mContext).load(mBookDetailBean.getCoverImg())
                .asBitmap().centerCrop()
                .placeholder(R.drawable.cover_default)
                .into(new BitmapImageViewTarget(mIvCover) {
                    // Overrides the default bitmap handling so the center-cropped cover is wrapped
                    // in a circular RoundedBitmapDrawable and shows as a disc.
                    @Override
                    protected void setResource(Bitmap resource) {
                        RoundedBitmapDrawable circularBitmapDrawable =
                                RoundedBitmapDrawableFactory.create(mContext.getResources(), resource);
                        circularBitmapDrawable.setCircular(true);
                        mIvCover.setImageDrawable(circularBitmapDrawable);
                    }
                });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void notifyEvent(BaseEvent event) {
        // Tags must match exactly, including case, and any other tag is ignored. Speak and resume
        // both show the pause icon and rotate the cover, while pause and stop show the play icon
        // and halt the rotation.
        switch (event.mTag) {
            case "speech_speak":
                mIvToggle.setImageResource(R.mipmap.zanting_neirong_default);
                mIvCover.startAnimation(animation);
                break;
            case "speech_resume":
                mIvToggle.setImageResource(R.mipmap.zanting_neirong_default);
                mIvCover.startAnimation(animation);
                break;
            case "speech_PSUSE":
                mIvToggle.setImageResource(R.mipmap.bofang_neirong_default);
                mIvCover.clearAnimation();
                break;
            case "speech_STOP":
                mIvToggle.setImageResource(R.mipmap.bofang_neirong_default);
                mIvCover.clearAnimation();
                break;
            // mData is cast to int, so the total sets the bar's maximum and later current-time
            // events set the progress value.
            case "speech_total_time":
                if (mProgressBar != null) {
                    mProgressBar.setMax((int) event.mData);
                }
                break;
            case "speech_current_time":
                if (mProgressBar != null) {
                    mProgressBar.setProgress((int) event.mData);
                }
                break;
        }
    }

    @Override
    public void onClick(View view) {
        // Close asks the manager to destroy the floating view, the cover opens ReadAloudActivity
        // for the manager's current book, and the toggle switches speaking on or off.
        switch (view.getId()) {
            case R.id.speech_float_iv_close:
                SpeechManager.getInstance().destroyFloatingView();
                break;
            case R.id.speech_float_iv_cover:
                ReadAloudActivity.startActivity(mContext, SpeechManager.getInstance().getBookDetailBean().getBookId());
                break;
            case R.id.speech_float_iv_toggle:
                SpeechManager.getInstance().toggleSpeak();
                break;
            default:
                break;
        }
    }

    //显示悬浮窗
    @Override
    public void show() {
        super.show();
        // dismiss clears the rotation, so showing the view again restarts it only when the manager
        // reports that speech is in progress.
        if (SpeechManager.getInstance().isSpeaking()) {
            mIvCover.startAnimation(animation);
        }
    }

    //隐藏悬浮窗
    @Override
    public void dismiss() {
        super.dismiss();
        mIvCover.clearAnimation();
    }

    @Override
    public void clear() {
        super.clear();
        // Unregistering stops later speech events from reaching this view once it has been
        // cleared.
        EventBus.getDefault().unregister(this);
    }
}
