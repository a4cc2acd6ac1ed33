/*
 * Draws a translucent black pie wedge that sweeps from 0 to 360 degrees, driven by a ValueAnimator
 * whose updates store the angle in animatedValue and redraw the view. initAnimator must run first
 * to build and start the animator. startAnimator and pauseAnimator then resume and pause it,
 * tracked by isPause, and Destroy cancels it and detaches its listeners. Each sweep that restarts
 * notifies the registered listener through a posted Handler runnable.
 */
package com.fenvora.qynovels.ui.read.view;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;

import com.fenvora.qynovels.R;
import com.fenvora.qynovels.utils.AppLog;

/**
 * 扫描雷达图
 */

public class ScanRadar extends View {

    private Context mContext;
    private Paint mPaint;
    private ValueAnimator anim;
    /**
     * Current sweep angle in degrees, 0 to 360, written by the update listener and read by onDraw.
     */
    private float animatedValue;

    /**
     * True between pauseAnimator and the next startAnimator, so neither pause nor resume runs
     * twice in a row.
     */
    private boolean isPause;

    public interface OnAnimatorCompleteListener {
        void animatorComplete();
    }

    private OnAnimatorCompleteListener mListener;

    public ScanRadar(Context context) {
        super(context);
        this.mContext = context;
        mPaint = new Paint();
    }

    public ScanRadar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // This constructor leaves mPaint null, and onDraw creates it on the first draw.
        this.mContext = context;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        if (mPaint == null) {
            mPaint = new Paint();
        }

        // At the full 360 degrees the wedge is drawn with R.color.transparent instead of
        // translucent black.
        if (animatedValue == 360) {
            mPaint.setColor(mContext.getResources().getColor(R.color.transparent));
        } else {
            mPaint.setColor(Color.BLACK);
        }

        // setColor also replaces alpha, so the alpha of 60 must be set after it; at 360 the color
        // resource's own alpha is kept.
        if (animatedValue != 360) {
            mPaint.setAlpha(60);//透明度数值（0-255）越小越透明
        }
        mPaint.setStrokeWidth(2);
        mPaint.setStyle(Paint.Style.FILL);

        // The bounds are a square whose side is the measured width, so the height is ignored; a
        // width of 200 gives a circle of radius 100 centred at (100, 100).
        float r = getMeasuredWidth();

        canvas.drawArc(new RectF(0, 0, r, r), 0, animatedValue, true, mPaint);

    }

    public void initAnimator() {
        anim = ValueAnimator.ofFloat(0, 360);
        // Each sweep lasts 60000 ms, and with 60 repeats the animator runs 61 sweeps in total.
        anim.setDuration(60000);
        anim.setRepeatCount(60);
        anim.setRepeatMode(ValueAnimator.RESTART);
        anim.setInterpolator(new AccelerateDecelerateInterpolator());
        anim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                                   @Override
                                   public void onAnimationUpdate(ValueAnimator animation) {
                                       animatedValue = (float) animation.getAnimatedValue();
                                       invalidate();
                                   }
                               }
        );
        anim.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                AppLog.d("ScanRadar--", "Start");
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                AppLog.d("ScanRadar--", "End");
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                AppLog.d("ScanRadar--", "Cancel");
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
                AppLog.d("ScanRadar--", "Repeat");
                // Fires at the end of each sweep that restarts, giving 60 callbacks per full run,
                // while the final sweep ends without one.
                if (null != mListener) {
                    new Handler().post(new Runnable() {
                        @Override
                        public void run() {
                            // Checked again because the listener may be set to null before the
                            // posted runnable runs.
                            if (null != mListener) {
                                mListener.animatorComplete();
                            }
                        }
                    });

                }
            }
        });

        anim.start();
        isPause = false;
    }

    public void startAnimator() {
        // Requires initAnimator to have run, because anim is created there.
        if (isPause) {
            isPause = false;
            anim.resume();
            AppLog.d("ScanRadar--", "开始动画");
        }
    }

    public void pauseAnimator() {
        if (!isPause) {
            anim.pause();
            isPause = true;
            AppLog.d("ScanRadar--", "停止动画");
        }
    }

    public void Destroy() {
        if (anim != null) {
            // Cancelling before removing the listeners still logs the cancel and end, and
            // afterwards no update or repeat reaches this view.
            anim.cancel();
            anim.removeAllUpdateListeners();
            anim.removeAllListeners();
        }

        if (mPaint != null) {
            // onDraw recreates the paint if the view is drawn again.
            mPaint = null;
        }
    }


    public void setAnimatorCompleteListener(OnAnimatorCompleteListener listener) {
        this.mListener = listener;
    }
}
