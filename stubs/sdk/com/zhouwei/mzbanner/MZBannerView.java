// Stand-in for MZBannerView's com.zhouwei.mzbanner.MZBannerView (the library is not served for
// this build): a ViewPager of pages made by the holders, a row of indicator dots at the bottom
// (in a RelativeLayout), and autoplay every 3 s between start() and pause().
package com.zhouwei.mzbanner;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.zhouwei.mzbanner.holder.MZHolderCreator;
import com.zhouwei.mzbanner.holder.MZViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * Pages come from a plain ViewPager whose count is just the data size, so swiping stops at both
 * ends and autoplay jumps from the last page back to the first, unlike MZBannerView, whose pages
 * loop endlessly by default.
 */
public class MZBannerView<T> extends RelativeLayout {

    private static final long DELAY_MS = 3000;

    private final ViewPager mPager;
    private final LinearLayout mIndicators;
    private final List<T> mData = new ArrayList<>();
    private MZHolderCreator mCreator;
    private boolean mPlaying;
    // the banner's own handler: a view's postDelayed queues apart while it is detached, and a pause
    // then would leave the earlier turn queued, so two turns would run at once
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    private final Runnable mNext = new Runnable() {
        @Override
        public void run() {
            if (mPlaying && mData.size() > 1) {
                mPager.setCurrentItem((mPager.getCurrentItem() + 1) % mData.size());
                mHandler.postDelayed(this, DELAY_MS);
            }
        }
    };

    public MZBannerView(Context context) {
        this(context, null);
    }

    public MZBannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPager = new ViewPager(context);
        mPager.setId(View.generateViewId());
        addView(mPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        RelativeLayout indicatorWrap = new RelativeLayout(context);
        LayoutParams wrapParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        wrapParams.addRule(ALIGN_PARENT_BOTTOM);
        addView(indicatorWrap, wrapParams);
        mIndicators = new LinearLayout(context);
        mIndicators.setGravity(Gravity.CENTER);
        indicatorWrap.addView(mIndicators, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        mPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showIndicator(position);
            }
        });
    }

    /** The row of indicator dots; its parent is a RelativeLayout at the banner's bottom edge. */
    public LinearLayout getIndicatorContainer() {
        return mIndicators;
    }

    public void setPages(List<T> datas, MZHolderCreator creator) {
        mData.clear();
        if (datas != null) mData.addAll(datas);
        mCreator = creator;
        mPager.setAdapter(new Adapter());
        mIndicators.removeAllViews();
        int size = (int) (6 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < mData.size() && mData.size() > 1; i++) {
            View dot = new View(getContext());
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(size, size);
            lp.setMargins(size / 2, 0, size / 2, 0);
            mIndicators.addView(dot, lp);
        }
        showIndicator(0);
    }

    private void showIndicator(int position) {
        for (int i = 0; i < mIndicators.getChildCount(); i++) {
            GradientDrawable dot = new GradientDrawable();
            dot.setShape(GradientDrawable.OVAL);
            dot.setColor(i == position ? 0xffffffff : 0x80ffffff);
            mIndicators.getChildAt(i).setBackground(dot);
        }
    }

    public void start() {
        pause();
        mPlaying = true;
        mHandler.postDelayed(mNext, DELAY_MS);
    }

    public void pause() {
        mPlaying = false;
        mHandler.removeCallbacks(mNext);
    }

    private class Adapter extends PagerAdapter {
        @Override
        public int getCount() {
            return mData.size();
        }

        @Override
        @SuppressWarnings("unchecked")
        public Object instantiateItem(ViewGroup container, int position) {
            MZViewHolder<T> holder = mCreator.createViewHolder();
            View view = holder.createView(container.getContext());
            holder.onBind(container.getContext(), position, mData.get(position));
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }
    }
}
