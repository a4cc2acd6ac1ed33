/*
 * ViewPager subclass that, when scrollable is false, neither intercepts nor handles touches, so
 * swipes reach child views or are dropped.
 */
package com.fenvora.qynovels.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * ViewPager whose swipe paging can be switched off with setScrollable(false); setCurrentItem
 * still changes pages.
 */
public class NotScrollViewPager extends ViewPager {

    private boolean scrollable = true;

    public NotScrollViewPager(Context context) {
        super(context);
    }

    public NotScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setScrollable(boolean scrollable) {
        // A change takes effect from the next touch event.
        this.scrollable = scrollable;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Returning false lets children receive the gesture instead of the pager starting a drag.
        return scrollable && super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return scrollable && super.onTouchEvent(ev);
    }
}
