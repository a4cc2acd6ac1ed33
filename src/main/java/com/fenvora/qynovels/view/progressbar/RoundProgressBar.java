/*
 * The setters only store a value and request a redraw. onDraw rebuilds the ring's bounds from the
 * current size on every frame, so a resize needs no extra call. Progress above max is drawn as a
 * full ring.
 */
package com.fenvora.qynovels.view.progressbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.fenvora.qynovels.R;

/**
 * 圆环进度条：灰色底环上，用主题色从顶部顺时针画出 progress / max 的一段。
 */
public class RoundProgressBar extends View {

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mOval = new RectF();
    private final float mRingWidth;
    private int mMax = 100;
    private int mProgress;

    public RoundProgressBar(Context context) {
        this(context, null);
    }

    public RoundProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // 2dp, converted to pixels.
        mRingWidth = 2 * getResources().getDisplayMetrics().density;
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(mRingWidth);
    }

    public void setMax(int max) {
        mMax = max;
        // postInvalidate, unlike invalidate, can be called from a thread other than the UI thread.
        postInvalidate();
    }

    public void setProgress(int progress) {
        mProgress = progress;
        postInvalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float half = mRingWidth / 2;
        // The stroke is centred on the oval's path, so the bounds are inset by half the stroke
        // width; otherwise the outer half of the ring would be clipped at the view's edges.
        mOval.set(half, half, getWidth() - half, getHeight() - half);
        mPaint.setColor(Color.parseColor("#DDDDDD"));
        canvas.drawOval(mOval, mPaint);
        // When max is 0 or less, only the grey ring is drawn, which also avoids dividing by zero.
        if (mMax > 0) {
            // For example, progress 30 with max 120 gives 360 * 30 / 120 = 90 degrees, a quarter
            // ring.
            float sweep = 360f * Math.min(mProgress, mMax) / mMax;
            mPaint.setColor(getResources().getColor(R.color.themeColor));
            // -90 degrees is 12 o'clock. useCenter is false, so only the arc is stroked, not a pie
            // wedge.
            canvas.drawArc(mOval, -90, sweep, false, mPaint);
        }
    }
}
