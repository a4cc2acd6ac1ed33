/*
 * Expands and collapses a view by animating its layout height over 300 ms, optionally rotating an
 * arrow to match. toggle(boolean) collapses to 0 and hides the view, or shows it and grows it to
 * the fixed height; toggle(boolean, int) shrinks to a minimum height instead and remembers the
 * height it left, so the next expand returns there.
 */
package com.fenvora.qynovels.utils;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

/**
 * 布局展开/收起动画: 改变 View 的高度, 可同时旋转一个箭头图标.
 */
public class HiddenAnimUtils {

    private static final int DURATION = 300;

    /** 展开后的高度(px) */
    private final int mHeight;
    private final View mHideView;
    private final ImageView mArrow;
    /** toggle(boolean, int) 收起前的高度, 再次展开时恢复到这个高度 */
    private int mOpenHeight;

    /**
     * @param hideView 需要展开/收起的布局
     * @param arrow    跟随旋转的箭头, 可为 null
     * @param height   展开后的高度(dp)
     */
    public static HiddenAnimUtils newInstance(Context context, View hideView, ImageView arrow, int height) {
        return new HiddenAnimUtils(context, hideView, arrow, height);
    }

    private HiddenAnimUtils(Context context, View hideView, ImageView arrow, int height) {
        mHideView = hideView;
        mArrow = arrow;
        float density = context.getResources().getDisplayMetrics().density;
        // Converts dp to px rounded to nearest: 25 dp at density 1.5 is 37.5 and becomes 38.
        mHeight = (int) (density * height + 0.5f);
    }

    /**
     * @param isOpen 当前是否展开: true 时收起并隐藏, false 时显示并展开
     */
    public void toggle(boolean isOpen) {
        if (isOpen) {
            animate(mHideView.getHeight(), 0, true);
        } else {
            // Made visible before the animation starts, since a view hidden by an earlier collapse
            // would not show the growing height.
            mHideView.setVisibility(View.VISIBLE);
            animate(0, mHeight, false);
        }
        rotateArrow(isOpen);
    }

    /**
     * 在展开高度与 minHeight(px) 之间切换, 收起后仍显示 minHeight 高的部分
     *
     * @param isOpen 当前是否展开
     */
    public void toggle(boolean isOpen, int minHeight) {
        if (isOpen) {
            // Remembers the current height so the next expand returns to it rather than to
            // mHeight.
            mOpenHeight = mHideView.getHeight();
            animate(mOpenHeight, minHeight, false);
        } else {
            // Before any collapse mOpenHeight is 0, so the expand goes to mHeight; minHeight is in
            // px, unlike the constructor's dp height.
            animate(mHideView.getHeight(), mOpenHeight > 0 ? mOpenHeight : mHeight, false);
        }
        rotateArrow(isOpen);
    }

    private void rotateArrow(boolean isOpen) {
        if (mArrow != null) {
            mArrow.animate().rotation(isOpen ? 0 : 180).setDuration(DURATION).start();
        }
    }

    private void animate(int start, int end, final boolean goneAtEnd) {
        ValueAnimator animator = ValueAnimator.ofInt(start, end);
        animator.setDuration(DURATION);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                ViewGroup.LayoutParams lp = mHideView.getLayoutParams();
                // Each frame writes the height into the layout params and sets them back, which
                // requests a new layout.
                lp.height = (Integer) animation.getAnimatedValue();
                mHideView.setLayoutParams(lp);
            }
        });
        if (goneAtEnd) {
            animator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    mHideView.setVisibility(View.GONE);
                }
            });
        }
        animator.start();
    }
}
