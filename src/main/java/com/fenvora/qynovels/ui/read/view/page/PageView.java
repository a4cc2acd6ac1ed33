/*
 * Shows pages that PageLoader renders into two bitmaps of the view's size, and turns them by tap,
 * drag or an automatic call. A turn first runs startTurn, which moves the loader to the target
 * page and renders that page into mNextBitmap. Dragging then sets mOffset, settle animates mOffset
 * with the Scroller through computeScroll, and endTurn either swaps the bitmaps or asks the loader
 * to undo the move. onDraw reads the shared turn state in isRunning, isNext and mOffset to place
 * the two bitmaps. A page's overlay view from the loader sits as a child and is painted into the
 * current bitmap while a turn runs.
 */
package com.fenvora.qynovels.ui.read.view.page;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.Scroller;

import com.fenvora.qynovels.ui.read.bean.BookDetailBean;
import com.fenvora.qynovels.ui.read.util.readTools.UtilsView;

/**
 * 阅读页视图：把 PageLoader 画好的页显示出来，处理点击和拖动翻页。
 * 点中间弹出菜单，点左半边上一页、右半边下一页；拖动时按翻页模式移动页面
 * （覆盖/仿真：当前页滑走，平移：两页一起移动，滚动：上下移动，无动画：直接切换）。
 * 封面、广告页和加载失败的重新加载按钮作为子视图叠在页面上，可以点击。
 */
public class PageView extends FrameLayout {
    /**
     * Milliseconds for a settle across a full page; shorter distances are scaled down in settle.
     */
    private static final int ANIM_DURATION = 300;
    private static final int SHADOW_WIDTH = 30;

    private int mViewWidth;
    private int mViewHeight;
    // 当前显示的页，和翻页时要翻到的页
    private Bitmap mCurBitmap;
    private Bitmap mNextBitmap;
    private PageLoader mPageLoader;
    private TouchListener mTouchListener;
    private ReaderAdListener mReaderAdListener;
    private PageMode mPageMode = PageMode.SIMULATION;

    private final Scroller mScroller;
    private final int mTouchSlop;
    private final GradientDrawable mShadow;
    /**
     * Tap area that opens the menu: the middle three fifths of the width and the middle third of
     * the height, set in onSizeChanged.
     */
    private RectF mCenterRect;
    private int mStartX;
    private int mStartY;
    /**
     * Drag position along the turn axis at the previous move event, compared with the new one to
     * set isCancel.
     */
    private int mLastPos;
    private boolean isMove;
    /**
     * Becomes false for the rest of a gesture when the listener refuses it on down, or when no
     * page exists in the drag direction.
     */
    private boolean canTouch = true;
    // 正在翻页（拖动或动画），isSettling 为松手后的动画
    private boolean isRunning;
    private boolean isSettling;
    /**
     * True when turning forward; it decides which bitmap moves and the sign of mOffset.
     */
    private boolean isNext;
    /**
     * When true the turn settles back to offset 0 and endTurn restores the loader instead of
     * swapping bitmaps.
     */
    private boolean isCancel;
    // 页面位移：下一页为负，上一页为正
    private float mOffset;
    private View mCustomView;
    /**
     * Page the overlay was last synced for; it is compared by reference to notice a page change.
     */
    private TxtPage mShownPage;

    public PageView(Context context) {
        this(context, null);
    }

    public PageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // FrameLayout skips onDraw by default, so without this the page bitmaps would never be
        // painted.
        setWillNotDraw(false);
        // A linear curve keeps the settle speed constant, which matches the distance-based
        // duration in settle.
        mScroller = new Scroller(context, new LinearInterpolator());
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        // Fades from translucent black to transparent, left to right, and is drawn just right of
        // the moving page edge.
        mShadow = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, new int[]{0x55000000, 0x00000000});
    }

    /**
     * 创建（只创建一次）并返回页面加载器
     */
    public PageLoader getPageLoader(BookDetailBean bookDetail) {
        if (mPageLoader == null) {
            mPageLoader = new PageLoader(this, bookDetail);
            // Before the first layout the size is unknown, so onSizeChanged makes this call later
            // instead.
            if (mViewWidth > 0 && mViewHeight > 0) {
                mPageLoader.prepareDisplay(mViewWidth, mViewHeight);
            }
        }
        return mPageLoader;
    }

    public void setTouchListener(TouchListener touchListener) {
        mTouchListener = touchListener;
    }

    public void setReaderAdListener(ReaderAdListener readerAdListener) {
        mReaderAdListener = readerAdListener;
    }

    ReaderAdListener getReaderAdListener() {
        return mReaderAdListener;
    }

    /**
     * 底部广告显示或隐藏后重新测量，尺寸变化时重新分页
     */
    public void resetViewHeight() {
        requestLayout();
        invalidate();
    }

    void setPageMode(PageMode pageMode) {
        if (isRunning) {
            // Any turn under the old mode is finished first, because onDraw lays out the two
            // bitmaps differently for each mode.
            endTurn();
        }
        mPageMode = pageMode;
    }

    boolean isRunning() {
        return isRunning;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (w <= 0 || h <= 0) return;
        // Both pages get fresh blank bitmaps below, so the turn flags are simply cleared rather
        // than finished through endTurn.
        isRunning = false;
        isSettling = false;
        mViewWidth = w;
        mViewHeight = h;
        mCenterRect = new RectF(w / 5f, h / 3f, w * 4 / 5f, h * 2 / 3f);
        // RGB_565 uses two bytes per pixel and has no alpha channel.
        mCurBitmap = Bitmap.createBitmap(w, h, Bitmap.Config.RGB_565);
        mNextBitmap = Bitmap.createBitmap(w, h, Bitmap.Config.RGB_565);
        if (mPageLoader != null) {
            mPageLoader.prepareDisplay(w, h);
        }
    }

    /**
     * 重画当前页；翻页中时画到目标页上
     */
    void drawCurPage() {
        if (mPageLoader == null || mCurBitmap == null) return;
        if (isRunning) {
            // During a turn the loader already points at the target page, so its redraw belongs in
            // mNextBitmap.
            mPageLoader.drawPage(mNextBitmap);
        } else {
            mPageLoader.drawPage(mCurBitmap);
            // The overlay is synced only when no turn is running, because startTurn removed it for
            // the duration of the turn.
            showCustomView();
        }
        invalidate();
    }

    boolean autoNextPage() {
        return autoTurn(true);
    }

    boolean autoPrevPage() {
        return autoTurn(false);
    }

    private boolean autoTurn(boolean next) {
        if (!startTurn(next)) return false;
        // Settling starts from offset 0 with isCancel false, so the page moves a full width or
        // height in ANIM_DURATION ms.
        settle();
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mCurBitmap == null) return;
        if (!isRunning || mPageMode == PageMode.NONE) {
            canvas.drawBitmap(mCurBitmap, 0, 0, null);
            return;
        }
        float size = isVertical() ? mViewHeight : mViewWidth;
        // With width 1080 and mOffset -300 going forward, the current page is drawn at x -300 and
        // the next page at 780, so they move together.
        if (mPageMode == PageMode.SLIDE || mPageMode == PageMode.SCROLL) {
            if (isNext) {
                drawAt(canvas, mCurBitmap, mOffset);
                drawAt(canvas, mNextBitmap, mOffset + size);
            } else {
                drawAt(canvas, mNextBitmap, mOffset - size);
                drawAt(canvas, mCurBitmap, mOffset);
            }
        } else {
            // 覆盖：上面的一页移动，下面的一页不动，边缘带阴影
            int edge;
            // SIMULATION also falls into this branch, so it draws the same way as COVER.
            if (isNext) {
                drawAt(canvas, mNextBitmap, 0);
                drawAt(canvas, mCurBitmap, mOffset);
                // The shadow starts at the right side of the moving page: with width 1080 and
                // mOffset -300 it starts at 780.
                edge = (int) (mViewWidth + mOffset);
            } else {
                drawAt(canvas, mCurBitmap, 0);
                drawAt(canvas, mNextBitmap, mOffset - size);
                // Going back, the incoming page's right side sits at mOffset, for example 300
                // after a 300 px drag.
                edge = (int) mOffset;
            }
            mShadow.setBounds(edge, 0, edge + SHADOW_WIDTH, mViewHeight);
            mShadow.draw(canvas);
        }
    }

    private void drawAt(Canvas canvas, Bitmap bitmap, float offset) {
        if (isVertical()) {
            canvas.drawBitmap(bitmap, 0, offset, null);
        } else {
            canvas.drawBitmap(bitmap, offset, 0, null);
        }
    }

    private boolean isVertical() {
        return mPageMode == PageMode.SCROLL;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The event is always consumed, so the view keeps receiving move and up events for the
        // whole gesture.
        super.onTouchEvent(event);
        // Touches are swallowed but ignored until the loader exists and the bitmaps have been
        // sized.
        if (mPageLoader == null || mCurBitmap == null) return true;
        int x = (int) event.getX();
        int y = (int) event.getY();
        // Position along the turn axis: y in SCROLL mode, x otherwise.
        int pos = isVertical() ? y : x;
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                if (isRunning) {
                    // Touching during a turn ends it at once with its current outcome, either
                    // completed or cancelled.
                    endTurn();
                }
                mStartX = x;
                mStartY = y;
                mLastPos = pos;
                isMove = false;
                canTouch = mTouchListener == null || mTouchListener.onTouch();
                break;
            case MotionEvent.ACTION_MOVE:
                if (!canTouch) break;
                if (!isMove) {
                    // Passing the slop on either axis counts as a drag, even movement across the
                    // turn axis.
                    isMove = Math.abs(mStartX - x) > mTouchSlop || Math.abs(mStartY - y) > mTouchSlop;
                    if (isMove) {
                        // Dragging toward smaller x, or upward in SCROLL mode, means a turn to the
                        // next page.
                        int start = isVertical() ? mStartY : mStartX;
                        // 没有上一页/下一页时，这次拖动不再处理
                        canTouch = startTurn(pos < start);
                        if (!canTouch) break;
                    }
                }
                if (isMove && isRunning && !isSettling) {
                    float size = isVertical() ? mViewHeight : mViewWidth;
                    float d = pos - (isVertical() ? mStartY : mStartX);
                    // The clamp keeps each page on its own side: going forward with size 1080, d
                    // 200 gives 0 and d -1500 gives -1080.
                    mOffset = isNext ? Math.max(-size, Math.min(0, d)) : Math.max(0, Math.min(size, d));
                    // 松手前的最后一次移动和翻页方向相反时取消翻页
                    if (pos != mLastPos) {
                        // Equal positions keep the previous value; going forward, a last step back
                        // toward larger pos marks the turn as cancelled.
                        isCancel = isNext ? pos > mLastPos : pos < mLastPos;
                    }
                    mLastPos = pos;
                    invalidate();
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (!canTouch) break;
                if (!isMove) {
                    // A cancel without any drag is not treated as a tap.
                    if (event.getAction() == MotionEvent.ACTION_CANCEL) break;
                    if (mCenterRect != null && mCenterRect.contains(x, y)) {
                        if (mTouchListener != null) {
                            mTouchListener.center();
                        }
                        break;
                    }
                    // A tap outside the center goes forward on the right half and back on the left
                    // half, judged by x even in SCROLL mode.
                    autoTurn(x > mViewWidth / 2);
                    break;
                }
                // The isSettling check stops a second up event from restarting an animation that
                // is already running.
                if (isRunning && !isSettling) {
                    settle();
                }
                break;
            default:
                break;
        }
        return true;
    }

    /**
     * 开始翻页：加载器先换到目标页，再把目标页画到 mNextBitmap
     */
    private boolean startTurn(boolean next) {
        if (isRunning) {
            endTurn();
        }
        // The loader moves first; false means there is no page that way, and nothing else has been
        // changed yet.
        if (!(next ? mPageLoader.next() : mPageLoader.prev())) {
            return false;
        }
        if (mTouchListener != null) {
            if (next) {
                mTouchListener.nextPage();
            } else {
                mTouchListener.prePage();
            }
        }
        // 叠在页面上的视图先画进当前页，再移除，翻页时跟着页面一起移动
        if (mCustomView != null) {
            Canvas canvas = new Canvas(mCurBitmap);
            // Translating to the child's layout position paints the overlay where it appeared on
            // screen.
            canvas.translate(mCustomView.getLeft(), mCustomView.getTop());
            mCustomView.draw(canvas);
            removeCustomView();
        }
        isNext = next;
        isCancel = false;
        isRunning = true;
        isSettling = false;
        mOffset = 0;
        // The loader is now on the target page, so this renders the target page into the spare
        // bitmap.
        mPageLoader.drawPage(mNextBitmap);
        return true;
    }

    /**
     * 松手后把页面移到终点（取消时回到原处）；无动画模式直接结束
     */
    private void settle() {
        if (mPageMode == PageMode.NONE) {
            // In NONE mode onDraw shows only mCurBitmap, so the turn completes at once.
            endTurn();
            return;
        }
        float size = isVertical() ? mViewHeight : mViewWidth;
        float target = isCancel ? 0 : (isNext ? -size : size);
        int dx = (int) (target - mOffset);
        isSettling = true;
        // With width 1080 and mOffset -300 going forward, dx is -780 and the duration is 300 × 780
        // / 1080 ≈ 216 ms, but never less than 50 ms.
        mScroller.startScroll((int) mOffset, 0, dx, 0, Math.max(50, (int) (ANIM_DURATION * Math.abs(dx) / size)));
        invalidate();
    }

    @Override
    public void computeScroll() {
        // This is called during drawing and does nothing unless a settle animation is running.
        if (!isSettling) return;
        if (mScroller.computeScrollOffset()) {
            mOffset = mScroller.getCurrX();
            // Each frame requests another frame until the Scroller reports that it has finished.
            postInvalidate();
        } else {
            endTurn();
        }
    }

    /**
     * 翻页结束：取消则恢复加载器的状态，否则目标页成为当前页
     */
    private void endTurn() {
        // The guard makes repeated calls from touch handling, setPageMode and startTurn harmless.
        if (!isRunning) return;
        mScroller.abortAnimation();
        isRunning = false;
        isSettling = false;
        mOffset = 0;
        if (isCancel) {
            // The redraw below also wipes the overlay that startTurn painted into mCurBitmap;
            // showCustomView then adds the live view back.
            mPageLoader.pageCancel();
            if (mTouchListener != null) {
                mTouchListener.cancel();
            }
            mPageLoader.drawPage(mCurBitmap);
        } else {
            // The bitmaps are swapped instead of copied, and the old current bitmap becomes the
            // scratch target for the next turn.
            Bitmap temp = mCurBitmap;
            mCurBitmap = mNextBitmap;
            mNextBitmap = temp;
        }
        showCustomView();
        invalidate();
    }

    /**
     * 把当前页对应的视图叠到页面上；离开已展示过的广告页时请求新的广告
     */
    private void showCustomView() {
        TxtPage page = mPageLoader.getCurPage();
        if (page != mShownPage) {
            // A replacement ad is requested only for a page whose overlay was actually shown, and
            // the flag is reset so this happens once per showing.
            if (mShownPage != null && mShownPage.hasDrawAd && mReaderAdListener != null) {
                if (TxtPage.VALUE_STRING_AD_TYPE.equals(mShownPage.pageType)) {
                    mReaderAdListener.onRequestAd();
                } else if (TxtPage.VALUE_STRING_LAST_AD_TYPE.equals(mShownPage.pageType)) {
                    mReaderAdListener.onRequestLastAd();
                }
                mShownPage.hasDrawAd = false;
            }
            mShownPage = page;
        }
        View view = mPageLoader.getCustomView();
        if (page != null && view != null && page.isCustomView) {
            // Marking the page makes leaving it later trigger an ad request.
            page.hasDrawAd = true;
        }
        // Nothing is re-added when the same view is already attached here, or when there is no
        // view and none is shown.
        if (view == mCustomView && (view == null || view.getParent() == this)) return;
        removeCustomView();
        if (view != null) {
            UtilsView.removeParent(view);
            // The overlay spans the full width, takes its own height and is centered in the page.
            addView(view, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
            mCustomView = view;
        }
    }

    private void removeCustomView() {
        if (mCustomView != null) {
            // The view is removed only if it is still this view's child, since it may already have
            // been attached elsewhere.
            if (mCustomView.getParent() == this) {
                removeView(mCustomView);
            }
            mCustomView = null;
        }
    }

    public interface TouchListener {
        /**
         * 每次按下时调用，返回 false 时这次触摸不再翻页
         */
        boolean onTouch();

        /**
         * Called for a tap without drag inside the center rectangle.
         */
        void center();

        /**
         * prePage and nextPage are called after the loader has moved and before the animation
         * starts.
         */
        void prePage();

        void nextPage();

        /**
         * Called when a cancelled turn ends, after the loader has been restored.
         */
        void cancel();
    }

    /**
     * 叠在页面上的视图由页面提供
     */
    public interface ReaderAdListener {
        View getCoverPageView();

        View getAdView();

        View getLastAdView();

        /**
         * 加载失败时的重新加载按钮
         */
        View getButtonView();

        /**
         * Called on leaving a shown page of ad type; onRequestLastAd does the same for the last-ad
         * type.
         */
        void onRequestAd();

        void onRequestLastAd();
    }
}
