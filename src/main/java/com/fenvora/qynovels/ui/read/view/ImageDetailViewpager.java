/*
 * Reports the start and end of each touch gesture to an optional listener, then passes every event
 * on to normal ViewPager dispatch unchanged.
 */
package com.fenvora.qynovels.ui.read.view;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * 回调按下与抬起触摸事件的viewpager
 */

public class ImageDetailViewpager extends ViewPager {
	
	public ImageDetailViewpager(@NonNull Context context) {
		super(context);
	}
	
	public ImageDetailViewpager(@NonNull Context context, @Nullable AttributeSet attrs) {
		super(context, attrs);
	}
	
	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		// DOWN reports onTouchDown; both UP and ACTION_CANCEL report onTouchUp, so a
		// gesture taken over by a parent still ends with onTouchUp.
		switch (ev.getAction()){
			case MotionEvent.ACTION_DOWN:
				if(null!= listener)
					listener.onTouchDown();
				break;
			case MotionEvent.ACTION_UP:
			case MotionEvent.ACTION_CANCEL:
				if(null!= listener)
					listener.onTouchUp();
				break;
		}
		// The listener runs before the pager handles the event, and its result never changes the
		// value returned here.
		return super.dispatchTouchEvent(ev);
	}
	
	/**
	 * This stays null until a listener is set, and the null checks above then skip the callbacks.
	 */
	private OnViewPagerTouchEvent listener;
	public void setOnViewPagerTouchEventListener(OnViewPagerTouchEvent listener){
		this.listener=listener;
	}
	
	public interface OnViewPagerTouchEvent{
		void onTouchDown();
		void onTouchUp();
	}
}
