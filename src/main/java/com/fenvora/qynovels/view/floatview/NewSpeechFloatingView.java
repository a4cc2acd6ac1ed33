/*
 * Shows a draggable circular book cover over the current activity while text is read aloud, with a
 * progress ring, a play/pause toggle and a close button. The constructor inflates the layout,
 * places it near the bottom left and subscribes to EventBus, and notifyEvent then updates the
 * icon, spin and progress from speech events. show attaches the view to an activity's decor view
 * and dismiss detaches it, so one instance can move between activities. Touches on the root are
 * handled in onTouch, which either drags the view or treats a short tap as a click that opens the
 * read-aloud screen. clear unsubscribes and drops the view, so it must be the last call.
 */
package com.fenvora.qynovels.view.floatview;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.support.v4.graphics.drawable.RoundedBitmapDrawable;
import android.support.v4.graphics.drawable.RoundedBitmapDrawableFactory;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.fenvora.qynovels.R;
import com.fenvora.qynovels.bean.base.BaseEvent;
import com.fenvora.qynovels.ui.read.activity.ReadAloudActivity;
import com.fenvora.qynovels.ui.read.bean.BookDetailBean;
import com.fenvora.qynovels.ui.read.util.SpeechManager;
import com.fenvora.qynovels.ui.read.util.readTools.UtilsView;
import com.fenvora.qynovels.utils.ScreenUtils;
import com.fenvora.qynovels.view.progressbar.RoundProgressBar;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class NewSpeechFloatingView implements View.OnClickListener, View.OnTouchListener {

    private Context mContext;
    /**
     * FrameLayout params for the decor view; its margins hold the view's position and are read or
     * written by every placement method.
     */
    private FrameLayout.LayoutParams mWmParams;
    /**
     * Touch coordinates kept between ACTION_DOWN, ACTION_MOVE and ACTION_UP; it is created in
     * initFloatViewPosition and is null after clear.
     */
    private Location mLocation;
    /**
     * Cached status bar height, used as the top limit when dragging and as the Y offset in the tap
     * test.
     */
    private int mStatusBarHeight;

    private View.OnClickListener mOnClickListener;
    private View mFloatRootView;
    private ImageView mRotateView;

    private BookDetailBean mBookDetailBean;

    private RoundProgressBar mProgressBar;
    private ImageView mIvCover;
    private ImageView mIvClose;
    private ImageView mIvToggle;
    private Animation animation;
    private FrameLayout mRootView;

    /**
     * The order matters: mContext and mWmParams must exist before inflating, the root must be
     * measured before placing it, and the child views must be found before listeners are attached
     * to them.
     */
    public NewSpeechFloatingView(Context context) {
        init(context);
        initFloatRootView(getLayoutId());
        initFloatViewPosition();
        initFloatView();
        initListener();

        EventBus.getDefault().register(this);
    }

    private void init(Context context) {
        mContext = context;
        initFloatViewLayoutParams();
        // Replaces the MATCH_PARENT size from getFloatViewLayoutParams with WRAP_CONTENT, so the
        // view takes up only its own size inside the decor view.
        setWindowManagerParams(0, 0, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    private void initFloatView() {
        mProgressBar = (RoundProgressBar) findViewById(R.id.speech_float_progressBar);
        mIvCover = (ImageView) findViewById(R.id.speech_float_iv_cover);
        mIvClose = (ImageView) findViewById(R.id.speech_float_iv_close);
        mIvToggle = (ImageView) findViewById(R.id.speech_float_iv_toggle);

        // Slow endless spin of the cover while speaking
        animation = new RotateAnimation(0, 360, Animation.RELATIVE_TO_SELF, .5f, Animation.RELATIVE_TO_SELF, .5f);
        // With a 10 000 ms duration and a linear interpolator the cover turns at a constant speed,
        // and a repeat count of -1 keeps it turning until clearAnimation.
        animation.setDuration(10000);
        animation.setInterpolator(new LinearInterpolator());
        animation.setRepeatCount(-1);
        animation.setRepeatMode(Animation.RESTART);
        animation.setFillAfter(true);

    }

    protected void initListener() {
        mIvToggle.setOnClickListener(this);
        mIvClose.setOnClickListener(this);
        // A tap on the root view, reported by onTouch, is passed on as a click on the cover, which
        // opens ReadAloudActivity.
        setOnFloatViewClickListener(v -> onClick(mIvCover));
    }

    /**
     * A null argument is ignored and keeps the previous book; otherwise the cover is loaded as a
     * centre-cropped bitmap and drawn as a circle.
     */
    public void setBookDetail(BookDetailBean bookDetail) {
        if (bookDetail == null)
            return;
        mBookDetailBean = bookDetail;

        Glide.with(mContext).load(mBookDetailBean.getCoverImg()).asBitmap().centerCrop().into(new BitmapImageViewTarget(mIvCover) {
            @Override
            protected void setResource(Bitmap resource) {
                RoundedBitmapDrawable circularBitmapDrawable = RoundedBitmapDrawableFactory.create(mContext.getResources(), resource);
                circularBitmapDrawable.setCircular(true);
                mIvCover.setImageDrawable(circularBitmapDrawable);
            }
        });

        if (null != mProgressBar) {
            // The progress ring's maximum comes from SpeechManager, and a later
            // "speech_total_time" event can overwrite it.
            mProgressBar.setMax(SpeechManager.getInstance().getMaxProgress());
        }
    }

    /**
     * Runs on the main thread because it changes views. The time events cast mData to Integer, so
     * they must carry one. Tags that match no case are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void notifyEvent(BaseEvent baseEvent) {
        switch (baseEvent.mTag) {
            case "speech_speak":
            case "speech_resume":

                mIvToggle.setImageResource(R.mipmap.zanting_neirong_default);
                mIvCover.startAnimation(animation);
                break;
            case "speech_PSUSE":
            case "speech_STOP":
                mIvToggle.setImageResource(R.mipmap.bofang_neirong_default);
                mIvCover.clearAnimation();
                break;
            case "speech_total_time":
                if (mProgressBar != null) {
                    mProgressBar.setMax((Integer) baseEvent.mData);
                }
                break;
            case "speech_current_time":
                if (mProgressBar != null) {
                    mProgressBar.setProgress((Integer) baseEvent.mData);
                }
                break;
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.speech_float_iv_close:
                SpeechManager.getInstance().destroyFloatingView();
                break;
            case R.id.speech_float_iv_cover:
                // The book id comes from SpeechManager's current book, not from mBookDetailBean.
                ReadAloudActivity.startActivity(mContext, SpeechManager.getInstance().getBookDetailBean().getBookId());
                break;
            case R.id.speech_float_iv_toggle:
                SpeechManager.getInstance().toggleSpeak();
                break;
        }
    }

    public void show(Activity activity) {
        // Detaching first means that showing the view again, even in a different activity, does
        // not add a view that already has a parent, which Android would reject.
        UtilsView.removeParent(mFloatRootView);
        if (null != mFloatRootView && null != mWmParams) {
            mRootView = (FrameLayout) activity.getWindow().getDecorView();
            mRootView.addView(mFloatRootView, mWmParams);
        }
        // dismiss clears the spin, so it is restarted here when speech is already running.
        if (SpeechManager.getInstance().isSpeaking())
            mIvCover.startAnimation(animation);
    }

    public void dismiss() {
        UtilsView.removeParent(mFloatRootView);
        mIvCover.clearAnimation();
    }

    /**
     * Detaches the view, releases its references and unsubscribes from EventBus. Afterwards show
     * adds nothing and onTouch would meet a null mLocation.
     */
    public void clear() {
        dismiss();
        if (null != mRotateView) {
            mRotateView = null;
            if (null != mBitmap) {
                mBitmap.recycle();
                mBitmap = null;
            }
        }
        if (mFloatRootView != null) {
            mFloatRootView = null;
            mWmParams = null;
            mLocation = null;
        }
        EventBus.getDefault().unregister(this);
    }

    private void initFloatViewLayoutParams() {
        mWmParams = getFloatViewLayoutParams();
        mStatusBarHeight = Utils.getStatusBarHeight();
    }

    private FrameLayout.LayoutParams getFloatViewLayoutParams() {
        FrameLayout.LayoutParams wmParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        // TOP|LEFT gravity makes leftMargin and topMargin count from the decor view's top-left
        // corner.
        wmParams.gravity = Gravity.TOP | Gravity.LEFT;
        return wmParams;
    }

    private View initFloatRootView(int layoutId) {
        mFloatRootView = LayoutInflater.from(mContext).inflate(layoutId, null);
        // Measuring with UNSPECIFIED specs gives the view's natural size before it is attached,
        // which the placement code needs from getMeasuredWidth and getMeasuredHeight.
        mFloatRootView.measure(View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED));

        if (canMoveOrTouch()) {
            mFloatRootView.setOnTouchListener(this);
        }
        return mFloatRootView;
    }

    public void initFloatViewPosition() {
        int padding = 0;
        Utils.getScreenWidth(getContext());
        // Places the view at the left edge, 50 dp above the lowest point it can reach. For
        // example, a 2000 px screen, a 160 px view and 150 px for 50 dp give a top margin of 1690.
        initFloatViewPosition(padding, Utils.getScreenHeight(getContext()) - mFloatRootView.getMeasuredHeight() - ScreenUtils.dpToPx(50));
    }

    public void initFloatViewPosition(int x, int y) {
        mWmParams.leftMargin = x;
        mWmParams.topMargin = y;
        mLocation = new Location();
    }

    public void setWindowManagerParams(int x, int y, int width, int height) {
        mWmParams.leftMargin = x;
        mWmParams.topMargin = y;
        mWmParams.width = width;
        mWmParams.height = height;
    }

    /**
     * Keeps the view on screen. For example, with a 1080 px wide screen and a 200 px wide view, x
     * = 950 becomes 880 and x = -20 becomes 0. y is limited to the range from the status bar
     * height down to screen height minus view height minus 50 dp.
     */
    public void updateViewPosition(int x, int y) {
        if (x <= 0) {
            mWmParams.leftMargin = 0;
        } else if (Utils.getScreenWidth(getContext()) - mFloatRootView.getMeasuredWidth() < x) {
            mWmParams.leftMargin = Utils.getScreenWidth(getContext()) - mFloatRootView.getMeasuredWidth();
        } else {
            mWmParams.leftMargin = x;
        }

        if (y <= mStatusBarHeight) {
            mWmParams.topMargin = mStatusBarHeight;
        } else if (Utils.getScreenHeight(getContext()) - mFloatRootView.getMeasuredHeight() - ScreenUtils.dpToPx(50) < y) {
            mWmParams.topMargin = Utils.getScreenHeight(getContext()) - mFloatRootView.getMeasuredHeight() - ScreenUtils.dpToPx(50);
        } else {
            mWmParams.topMargin = y;
        }
        // Setting the params again is what makes the new margins take effect in the layout.
        mFloatRootView.setLayoutParams(mWmParams);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Returning true for every action consumes the whole gesture on the root view, so clicks
        // on it are produced only by the ACTION_UP test below.
        switch (event.getAction()) {
            // Stores the finger's offset inside the view, so a drag moves the view without jumping
            // under the finger. The status bar is subtracted here and in the release check alike.
            case MotionEvent.ACTION_DOWN: {
                mLocation.setXInView(event.getX());
                mLocation.setYInView(event.getY());
                mLocation.setXDownInScreen(event.getRawX());
                mLocation.setYDownInScreen(event.getRawY() - mStatusBarHeight);
                break;
            }
            case MotionEvent.ACTION_MOVE: {
                if (v.getParent() != null) {
                    // Stops a scrolling parent from taking over the gesture while the view is
                    // being dragged.
                    v.getParent().requestDisallowInterceptTouchEvent(true);
                }
                mLocation.setXInScreen(event.getRawX());
                mLocation.setYInScreen(event.getRawY());
                // Subtracting the offset stored on ACTION_DOWN keeps the same point of the view
                // under the finger.
                updateViewPosition((int) (mLocation.getXInScreen() - mLocation.getXInView()), (int) (mLocation.getYInScreen() - mLocation.getYInView()));
                break;
            }
            case MotionEvent.ACTION_UP: {
                // Treat a release close to the press point as a click
                if (Math.abs(mLocation.getXDownInScreen() - event.getRawX()) < 10 && Math.abs(mLocation.getYDownInScreen() - (event.getRawY() - mStatusBarHeight)) < 10) {
                    if (mOnClickListener != null) {
                        mOnClickListener.onClick(v);
                    }
                } else {
                    if (isAdsorbView()) {
                        updateGravity(event);
                    }
                }
                break;
            }
            default:
                break;
        }
        return true;
    }


    public void setOnFloatViewClickListener(View.OnClickListener listener) {
        mOnClickListener = listener;
    }

    public Context getContext() {
        return mContext;
    }

    /**
     * Returns null before the layout is inflated or after clear. The cast to T is unchecked, so a
     * wrong view type fails only where the result is used.
     */
    public <T extends View> T findViewById(int id) {
        return mFloatRootView != null ? (T) mFloatRootView.findViewById(id) : null;
    }

    public enum PositionType {
        LEFT, RIGHT, TOP, BOTTOM;
    }

    /**
     * The screen is split into fifths of its height and halves of its width. On a 1080×2000
     * screen, rawY below 400 gives TOP and rawY above 1600 gives BOTTOM. Any other rawY gives
     * RIGHT when rawX is above 540 and LEFT otherwise.
     */
    private NewSpeechFloatingView.PositionType getPositionType(MotionEvent event) {
        int heightParts = Utils.getScreenHeight(getContext()) / 5;
        int widthParts = Utils.getScreenWidth(getContext()) / 2;

        return event.getRawY() < heightParts ? NewSpeechFloatingView.PositionType.TOP : event.getRawY() > 4 * heightParts ? NewSpeechFloatingView.PositionType.BOTTOM : event.getRawX() > widthParts ? NewSpeechFloatingView.PositionType.RIGHT : NewSpeechFloatingView.PositionType.LEFT;
    }

    /**
     * Moves the view to the edge that getPositionType chose. updateViewPosition then clamps the
     * out-of-range target, such as the full screen width or height, to the nearest position that
     * keeps the view on screen.
     */
    private void updateGravity(MotionEvent event) {
        NewSpeechFloatingView.PositionType type = getPositionType(event);

        switch (type) {
            case TOP:
                updateRotateView(-90);
                updateViewPosition((int) (event.getRawX() - event.getX()), 0);
                break;
            case BOTTOM:
                updateRotateView(90);
                updateViewPosition((int) (event.getRawX() - event.getX()), Utils.getScreenHeight(getContext()));
                break;
            case RIGHT:
                updateRotateView(0);
                updateViewPosition(Utils.getScreenWidth(getContext()), (int) (event.getRawY() - event.getY()) - mStatusBarHeight);
                break;
            case LEFT:
                updateRotateView(180);
                updateViewPosition(0, (int) (event.getRawY() - event.getY()) - mStatusBarHeight);
                break;
        }
    }

    private Bitmap mBitmap;

    /**
     * Does nothing while mRotateView is null. An angle of 0 shows the stored bitmap as it is, and
     * any other angle shows a rotated copy made by Utils.rotate.
     */
    private void updateRotateView(int degrees) {
        if (null != mRotateView) {
            if (0 != degrees) {
                mRotateView.setImageBitmap(Utils.rotate(mBitmap, degrees));
            } else {
                mRotateView.setImageBitmap(mBitmap);
            }
        }
    }

    private boolean canMoveOrTouch() {
        return true;
    }

    /**
     * While this returns false, a drag ends wherever the finger left the view and updateGravity is
     * not run.
     */
    private boolean isAdsorbView() {
        return false;
    }

    /**
     * Screen values are raw pointer positions, the down values are taken at ACTION_DOWN with the
     * status bar subtracted from Y, and the in-view values are the finger's offset inside the
     * view.
     */
    public final class Location {
        private float mXInScreen;
        private float mYInScreen;
        private float mXDownInScreen;
        private float mYDownInScreen;
        private float mXInView;
        private float mYInView;

        public float getXInScreen() {
            return mXInScreen;
        }

        public void setXInScreen(float xInScreen) {
            mXInScreen = xInScreen;
        }

        public float getYInScreen() {
            return mYInScreen;
        }

        public void setYInScreen(float yInScreen) {
            mYInScreen = yInScreen;
        }

        public float getXDownInScreen() {
            return mXDownInScreen;
        }

        public void setXDownInScreen(float xDownInScreen) {
            mXDownInScreen = xDownInScreen;
        }

        public float getYDownInScreen() {
            return mYDownInScreen;
        }

        public void setYDownInScreen(float yDownInScreen) {
            mYDownInScreen = yDownInScreen;
        }

        public float getXInView() {
            return mXInView;
        }

        public void setXInView(float xInView) {
            mXInView = xInView;
        }

        public float getYInView() {
            return mYInView;
        }

        public void setYInView(float yInView) {
            mYInView = yInView;
        }
    }

    /**
     * Called from the constructor, so an override runs before any field initialisers of a
     * subclass.
     */
    protected int getLayoutId() {
        return R.layout.speech_float_window_layout;
    }
}
