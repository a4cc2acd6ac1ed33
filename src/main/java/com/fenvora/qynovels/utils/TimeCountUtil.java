/*
 * Wraps CountDownTimer so a listener receives init when it is attached, update on each tick and
 * timeOver at the end.
 */
package com.fenvora.qynovels.utils;

import android.os.CountDownTimer;

/**
 * 倒计时(如验证码重发), 每个间隔回调 update, 结束回调 timeOver.
 */
public class TimeCountUtil extends CountDownTimer {

    private CountDownTimerListener mListener;

    /**
     * @param millisInFuture    总时长(毫秒)
     * @param countDownInterval 间隔(毫秒)
     */
    public TimeCountUtil(long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
    }

    /**
     * 设置监听时回调 init; 传 null 解除监听
     */
    public void setCountDownTimerListener(CountDownTimerListener listener) {
        // init fires on attaching, not on start(); passing null silences callbacks while the timer
        // keeps running.
        mListener = listener;
        if (mListener != null) {
            mListener.init();
        }
    }

    @Override
    public void onTick(long millisUntilFinished) {
        if (mListener != null) {
            // millisUntilFinished is the time left, so with 60000 ms and a 1000 ms interval it
            // drops by about a second per call.
            mListener.update(millisUntilFinished);
        }
    }

    @Override
    public void onFinish() {
        if (mListener != null) {
            mListener.timeOver();
        }
    }

    public interface CountDownTimerListener {
        void init();

        void update(long millisUntilFinished);

        void timeOver();
    }
}
