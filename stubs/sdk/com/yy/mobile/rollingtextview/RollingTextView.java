// Stand-in for RollingText's com.yy.mobile.rollingtextview.RollingTextView (the library is not
// served for this build): a TextView whose setText(String) rolls each character from the old text
// to the new one through the added character order, over the animation duration; characters not
// in the order (or a zero duration) change at once.
package com.yy.mobile.rollingtextview;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class RollingTextView extends TextView {

    private final StringBuilder mCharOrder = new StringBuilder();
    private long mDuration;
    private ValueAnimator mAnimator;

    public RollingTextView(Context context) {
        this(context, null);
    }

    public RollingTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void addCharOrder(String order) {
        mCharOrder.append(order);
    }

    public void setAnimationDuration(long duration) {
        mDuration = duration;
    }

    public void setText(final String text) {
        if (mAnimator != null) mAnimator.cancel();
        final String from = getText().toString();
        if (mDuration <= 0 || mCharOrder.length() == 0 || from.equals(text)) {
            super.setText(text);
            return;
        }
        mAnimator = ValueAnimator.ofFloat(0f, 1f).setDuration(mDuration);
        mAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                RollingTextView.super.setText(frame(from, text, animation.getAnimatedFraction()));
            }
        });
        mAnimator.start();
    }

    /** The text part-way (fraction 0..1) from {@code from} to {@code to}, aligned at the right. */
    private String frame(String from, String to, float fraction) {
        StringBuilder out = new StringBuilder();
        int pad = to.length() - from.length();
        for (int i = 0; i < to.length(); i++) {
            int j = i - pad;
            char target = to.charAt(i);
            int a = j >= 0 && j < from.length() ? mCharOrder.indexOf(String.valueOf(from.charAt(j))) : 0;
            int b = mCharOrder.indexOf(String.valueOf(target));
            if (fraction >= 1f || b < 0 || a < 0) {
                out.append(target);
            } else {
                out.append(mCharOrder.charAt(a + Math.round((b - a) * fraction)));
            }
        }
        return out.toString();
    }
}
