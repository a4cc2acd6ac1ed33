// Stand-in for SmartRefreshLayout's com.scwang.smartrefresh.layout.SmartRefreshLayout (the library
// is not served for this build). Shows its content child; pulling down at the top of the content
// (or autoRefresh()) starts a refresh, pulling up at its bottom starts a load-more, each calling the
// listener and showing a text bar above/below the content until finishRefresh/finishLoadMore.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class SmartRefreshLayout extends ViewGroup implements RefreshLayout {

    private static final int IDLE = 0, PULL_DOWN = 1, PULL_UP = 2, REFRESHING = 3, LOADING = 4;

    private final TextView mHeader;
    private final TextView mFooter;
    private final int mTouchSlop;
    private final int mBarHeight;
    private OnRefreshListener mRefreshListener;
    private OnLoadMoreListener mLoadMoreListener;
    private boolean mEnableRefresh = true;
    private boolean mEnableLoadMore = true;
    private boolean mNoMoreData;
    private int mState = IDLE;
    private float mDownY;
    private float mOffset;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    /**
     * attrs goes only to ViewGroup, so the library's own srl XML attributes, such as
     * srlEnableLoadMore, have no effect here, unlike in the real layout.
     */
    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mBarHeight = (int) (60 * getResources().getDisplayMetrics().density);
        mHeader = bar(context);
        mFooter = bar(context);
    }

    /**
     * The header and footer are always these plain text bars, while the real library takes
     * pluggable header and footer views.
     */
    private TextView bar(Context context) {
        TextView bar = new TextView(context);
        bar.setGravity(Gravity.CENTER);
        bar.setTextSize(13);
        bar.setTextColor(0xff999999);
        addView(bar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        return bar;
    }

    /** The first child that is not the header or footer bar: the scrolling content. */
    private View content() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != mHeader && child != mFooter) return child;
        }
        return null;
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        mRefreshListener = listener;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        mLoadMoreListener = listener;
    }

    @Override
    public void setEnableRefresh(boolean enabled) {
        mEnableRefresh = enabled;
    }

    @Override
    public void setEnableLoadMore(boolean enabled) {
        mEnableLoadMore = enabled;
    }

    /** With no more data a pull-up only shows so; the next refresh clears it. */
    @Override
    public void setNoMoreData(boolean noMoreData) {
        mNoMoreData = noMoreData;
        if (noMoreData) mFooter.setText("没有更多数据了");
    }

    /** Starts a refresh as if pulled down; the listener is called on the next frame, so one set just after still gets it. */
    @Override
    public void autoRefresh() {
        post(new Runnable() {
            @Override
            public void run() {
                startRefresh();
            }
        });
    }

    @Override
    public void finishRefresh(boolean success) {
        // success is ignored, so a failed refresh closes just like a successful one, while the
        // real library's classic header can show a failed state.
        if (mState == REFRESHING) {
            mState = IDLE;
            moveTo(0, true);
        }
    }

    @Override
    public void finishLoadMore(boolean success) {
        // success is ignored here too, so a failed load-more looks the same as a successful one.
        if (mState == LOADING) {
            mState = IDLE;
            moveTo(0, true);
        }
    }

    private void startRefresh() {
        mState = REFRESHING;
        mNoMoreData = false;
        mHeader.setText("正在刷新...");
        moveTo(mBarHeight, true);
        if (mRefreshListener != null) mRefreshListener.onRefresh(this);
    }

    private void startLoadMore() {
        if (mNoMoreData) {
            mState = IDLE;
            moveTo(0, true);
            return;
        }
        mState = LOADING;
        mFooter.setText("正在加载...");
        moveTo(-mBarHeight, true);
        if (mLoadMoreListener != null) mLoadMoreListener.onLoadMore(this);
    }

    private void moveTo(float offset, boolean animate) {
        mOffset = offset;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (animate) child.animate().translationY(offset).setDuration(200);
            else child.setTranslationY(offset);
        }
    }

    /** Begins a pull when the finger moved past the slop and the content cannot scroll that way. */
    private boolean beginPull(float dy) {
        View content = content();
        if (dy > mTouchSlop && mEnableRefresh && (content == null || !content.canScrollVertically(-1))) {
            mState = PULL_DOWN;
        } else if (dy < -mTouchSlop && mEnableLoadMore && (content == null || !content.canScrollVertically(1))) {
            mState = PULL_UP;
            if (!mNoMoreData) mFooter.setText("上拉加载更多");
        } else {
            return false;
        }
        return true;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (mState != IDLE) return mState == PULL_DOWN || mState == PULL_UP;
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            mDownY = ev.getY();
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE) {
            return beginPull(ev.getY() - mDownY);
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        float dy = ev.getY() - mDownY;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                if (mState == IDLE) beginPull(dy);
                if (mState == PULL_DOWN) {
                    moveTo(Math.max(0, dy / 2), false);
                    mHeader.setText(mOffset >= mBarHeight ? "释放立即刷新" : "下拉刷新");
                } else if (mState == PULL_UP) {
                    moveTo(Math.min(0, dy / 2), false);
                    if (!mNoMoreData) mFooter.setText(-mOffset >= mBarHeight ? "释放立即加载" : "上拉加载更多");
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mState == PULL_DOWN && mOffset >= mBarHeight) {
                    startRefresh();
                } else if (mState == PULL_UP && -mOffset >= mBarHeight) {
                    startLoadMore();
                } else if (mState == PULL_DOWN || mState == PULL_UP) {
                    mState = IDLE;
                    moveTo(0, true);
                }
                return true;
            default:
                return super.onTouchEvent(ev);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int padH = getPaddingLeft() + getPaddingRight();
        int padV = getPaddingTop() + getPaddingBottom();
        int width = 0, height = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child == mHeader || child == mFooter) continue;
            LayoutParams lp = child.getLayoutParams();
            child.measure(getChildMeasureSpec(widthMeasureSpec, padH, lp.width),
                    getChildMeasureSpec(heightMeasureSpec, padV, lp.height));
            width = Math.max(width, child.getMeasuredWidth() + padH);
            height = Math.max(height, child.getMeasuredHeight() + padV);
        }
        width = resolveSize(Math.max(width, getSuggestedMinimumWidth()), widthMeasureSpec);
        height = resolveSize(Math.max(height, getSuggestedMinimumHeight()), heightMeasureSpec);
        setMeasuredDimension(width, height);
        int barWidth = MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY);
        int barHeight = MeasureSpec.makeMeasureSpec(mBarHeight, MeasureSpec.EXACTLY);
        mHeader.measure(barWidth, barHeight);
        mFooter.measure(barWidth, barHeight);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int width = r - l, height = b - t;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child == mHeader) {
                child.layout(0, -mBarHeight, width, 0);
            } else if (child == mFooter) {
                child.layout(0, height, width, height + mBarHeight);
            } else {
                child.layout(getPaddingLeft(), getPaddingTop(), getPaddingLeft() + child.getMeasuredWidth(),
                        getPaddingTop() + child.getMeasuredHeight());
            }
        }
    }
}
