/*
 * Shows an inflated layout as a separate window and moves it by hand. The constructor builds the
 * window parameters, then inflates and measures the root once, so its measured size is known
 * before the view is attached. mWmParams holds the current position and is the one piece of state
 * shared by show(), onTouch() and updateViewPosition(). Position changes made while the window is
 * hidden are kept there and take effect on the next show(). After clear() the root is gone, so
 * show() and findViewById() do nothing.
 */
package com.fenvora.qynovels.view.floatview;

import android.app.Activity;
import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Build;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

/**
 * 悬浮窗基类：把 getLayoutId() 的布局作为一个独立窗口加到 WindowManager 上。起始位置在左边、
 * 离底部 50dp；canMoveOrTouch() 为 true 时可拖动，isAdsorbView() 为 true 时松手吸附到较近的左右边。
 * 构造时依次调用 initFloatView() 和 initListener()；用完必须 clear()。
 */
public abstract class XFloatView implements View.OnTouchListener {

    private final Context mContext;
    private final WindowManager mWindowManager;
    /**
     * A single instance, reused for addView and every updateViewLayout.
     */
    private final WindowManager.LayoutParams mWmParams = new WindowManager.LayoutParams();
    private final int mStatusBarHeight;
    private View mFloatRootView;
    /**
     * Guards addView/removeViewImmediate, so repeated show() or dismiss() calls never add or
     * remove the view twice.
     */
    private boolean mShowing;
    /**
     * The touch point inside the view and the raw screen point are recorded on ACTION_DOWN. MOVE
     * reads the touch point to keep the finger over the same spot, and UP reads the screen point
     * for the 10px click test.
     */
    private float mXInView, mYInView, mXDownInScreen, mYDownInScreen;

    public XFloatView(Context context) {
        mContext = context;
        mWindowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        mStatusBarHeight = Utils.getStatusBarHeight();
        // An Activity context gets a plain application window. Any other context needs an overlay
        // type: TYPE_APPLICATION_OVERLAY from API 26 on, TYPE_PHONE below that.
        if (context instanceof Activity) {
            mWmParams.type = WindowManager.LayoutParams.TYPE_APPLICATION;
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            mWmParams.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
        } else {
            mWmParams.type = WindowManager.LayoutParams.TYPE_PHONE;
        }
        mWmParams.format = PixelFormat.RGBA_8888;
        // Not focusable, so key input keeps going to the window behind the floating view.
        mWmParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
        // With TOP|LEFT gravity, x and y are offsets from the top-left corner, which is what the
        // raw-coordinate math in onTouch assumes.
        mWmParams.gravity = Gravity.TOP | Gravity.LEFT;
        mWmParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
        mWmParams.height = WindowManager.LayoutParams.WRAP_CONTENT;

        mFloatRootView = LayoutInflater.from(context).inflate(getLayoutId(), null);
        // An UNSPECIFIED measure gives the view its natural size. maxY() and updateViewPosition()
        // need getMeasuredWidth/Height, and these would be 0 without this step.
        mFloatRootView.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        mWmParams.x = 0;
        // For example, with screen height 1920, view height 150 and density 3: 1920 - 150 - 150 =
        // 1620.
        mWmParams.y = maxY();
        if (canMoveOrTouch()) {
            mFloatRootView.setOnTouchListener(this);
        }
        // The subclass hooks run last, once mFloatRootView exists, so they can look up child views
        // through findViewById.
        initFloatView();
        initListener();
    }

    protected abstract int getLayoutId();

    protected abstract boolean isAdsorbView();

    protected abstract boolean canMoveOrTouch();

    protected abstract void initFloatView();

    protected abstract void initListener();

    /**
     * Null after clear().
     */
    public View findViewById(int id) {
        return mFloatRootView != null ? mFloatRootView.findViewById(id) : null;
    }

    //显示悬浮窗
    public void show() {
        if (!mShowing && mFloatRootView != null) {
            mWindowManager.addView(mFloatRootView, mWmParams);
            mShowing = true;
        }
    }

    //隐藏悬浮窗
    public void dismiss() {
        if (mShowing) {
            // Removes the view at once, rather than on a later frame.
            mWindowManager.removeViewImmediate(mFloatRootView);
            mShowing = false;
        }
    }

    public void clear() {
        // dismiss() must come first, because removing the view needs the root that the next line
        // drops.
        dismiss();
        mFloatRootView = null;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mXInView = event.getX();
                mYInView = event.getY();
                mXDownInScreen = event.getRawX();
                mYDownInScreen = event.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                // For example, with the finger at raw (500, 900), touched at (40, 30) inside the
                // view and a status bar of 75, the target is x 460 and y 900 - 75 - 30 = 795,
                // before clamping.
                updateViewPosition((int) (event.getRawX() - mXInView), (int) (event.getRawY() - mStatusBarHeight - mYInView));
                break;
            case MotionEvent.ACTION_UP:
                // 移动不到 10px 算点击，不吸附
                boolean moved = Math.abs(event.getRawX() - mXDownInScreen) >= 10 || Math.abs(event.getRawY() - mYDownInScreen) >= 10;
                // Snapping happens only if the finger moved at least 10px on either axis and the
                // subclass asks for it.
                if (moved && isAdsorbView()) {
                    // For example, on a 1080px-wide screen a release at raw x 700 is past 540, so
                    // the view snaps right.
                    boolean right = event.getRawX() > Utils.getScreenWidth(mContext) / 2;
                    // Integer.MAX_VALUE is clamped to maxX in updateViewPosition, which puts the
                    // view flush against the right edge; y stays where it was.
                    updateViewPosition(right ? Integer.MAX_VALUE : 0, mWmParams.y);
                }
                break;
            default:
                break;
        }
        // Returning true marks each event handled, so the root's own onTouchEvent, and any click
        // listener set on the root, is not run.
        return true;
    }

    /**
     * Keeps the window on screen: x in [0, screen width - view width], y in [status bar, maxY()].
     */
    private void updateViewPosition(int x, int y) {
        // For example, a 1080px screen and a 200px-wide view give maxX 880, so x -30 becomes 0 and
        // Integer.MAX_VALUE becomes 880.
        int maxX = Utils.getScreenWidth(mContext) - mFloatRootView.getMeasuredWidth();
        mWmParams.x = Math.max(0, Math.min(x, maxX));
        mWmParams.y = Math.max(mStatusBarHeight, Math.min(y, maxY()));
        // While hidden, only the parameters change; show() applies them later.
        if (mShowing) {
            mWindowManager.updateViewLayout(mFloatRootView, mWmParams);
        }
    }

    private int maxY() {
        return Utils.getScreenHeight(mContext) - mFloatRootView.getMeasuredHeight()
                - (int) (50 * mContext.getResources().getDisplayMetrics().density);
    }
}
