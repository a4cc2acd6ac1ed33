/*
 * Builds a tab strip from a title array and keeps it in step with a ViewPager. setViewPager1 gives
 * the pager a FragmentPagerAdapter and registers this view as its page listener. It then rebuilds
 * one TextView per title, and all tabs share the width equally. mCurrentTab is the shared state:
 * updateTabStyles colours the tabs from it, and onDraw places the indicator under it. Both a page
 * change and a tab click go through onPageSelected, which updates mCurrentTab, restyles the tabs
 * and scrolls the chosen tab toward the centre.
 */
package com.fenvora.qynovels.view.tablayout;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenvora.qynovels.R;

import java.util.ArrayList;

/**
 * 与 ViewPager 联动的标签栏：每个标题一个等宽标签，点击切换页面，选中标签用选中色并在下方画一条
 * 指示线；页面切换时（或调用 onPageSelected）同步选中状态。
 */
public class SlidingTabLayout extends HorizontalScrollView implements ViewPager.OnPageChangeListener {

    /**
     * The scroll view's only child; updateTabStyles assumes it holds only the TextViews added in
     * setViewPager1.
     */
    private final LinearLayout mTabsContainer;
    private final Paint mIndicatorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private ViewPager mViewPager;
    private int mCurrentTab;
    private int mTextSelectColor;
    private int mTextUnselectColor = Color.parseColor("#666666");

    public SlidingTabLayout(Context context) {
        this(context, null);
    }

    public SlidingTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Fill-viewport stretches the container to the visible width, so the weight-1 tabs split
        // that width.
        setFillViewport(true);
        // ViewGroups skip onDraw by default; without this line the indicator would never be drawn.
        setWillNotDraw(false);
        setHorizontalScrollBarEnabled(false);
        mTextSelectColor = getResources().getColor(R.color.themeColor);
        mTabsContainer = new LinearLayout(context);
        addView(mTabsContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /**
     * 关联 ViewPager：用 Activity 的 FragmentManager 给它装上 fragments，标题与 fragment 按下标对应。
     */
    public void setViewPager(ViewPager vp, String[] titles, FragmentActivity fa, ArrayList<Fragment> fragments) {
        setViewPager1(vp, titles, fa.getSupportFragmentManager(), fragments);
    }

    /**
     * 同 setViewPager，但用传入的 FragmentManager（Fragment 里嵌套时传 getChildFragmentManager()）。
     */
    public void setViewPager1(ViewPager vp, final String[] titles, FragmentManager fm, final ArrayList<Fragment> fragments) {
        mViewPager = vp;
        // The page count comes from fragments while the tabs come from titles, so the two arrays
        // must have the same length for every tab to have a page and every page a title.
        vp.setAdapter(new FragmentPagerAdapter(fm) {
            @Override
            public Fragment getItem(int position) {
                // FragmentPagerAdapter calls getItem only when it holds no fragment for that
                // position, so a fragment in the list is added at most once.
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                return fragments.size();
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return titles[position];
            }
        });
        // Removing first means calling setViewPager again on the same pager does not register this
        // listener twice.
        vp.removeOnPageChangeListener(this);
        vp.addOnPageChangeListener(this);
        // Rebinding replaces the old tabs instead of appending to them.
        mTabsContainer.removeAllViews();
        for (int i = 0; i < titles.length; i++) {
            final int position = i;
            TextView tab = new TextView(getContext());
            tab.setText(titles[i]);
            tab.setGravity(Gravity.CENTER);
            tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // onPageSelected is also called directly, so the styles and scroll update even
                    // when the pager does not report a change, for example on a tap on the tab
                    // already shown.
                    mViewPager.setCurrentItem(position);
                    onPageSelected(position);
                }
            });
            // A width of 0 with weight 1 gives each tab an equal share; for example, 720px and 3
            // titles make 240px per tab.
            mTabsContainer.addView(tab, new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1f));
        }
        // Starts from the pager's current page, which is not necessarily page 0.
        mCurrentTab = vp.getCurrentItem();
        updateTabStyles();
    }

    public void setTextSelectColor(int color) {
        mTextSelectColor = color;
        updateTabStyles();
    }

    public void setTextUnselectColor(int color) {
        mTextUnselectColor = color;
        updateTabStyles();
    }

    @Override
    public void onPageSelected(int position) {
        mCurrentTab = position;
        updateTabStyles();
        View tab = mTabsContainer.getChildAt(position);
        if (tab != null) {
            // Centres the tab. For example, with a 720px-wide view and a tab at left 960 that is
            // 240px wide, the scroll target is 960 - (720 - 240) / 2 = 720. HorizontalScrollView
            // clamps this to its scroll range.
            smoothScrollTo(tab.getLeft() - (getWidth() - tab.getWidth()) / 2, 0);
        }
    }

    /**
     * Left empty, so the indicator jumps on selection rather than following the swipe.
     */
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    private void updateTabStyles() {
        for (int i = 0; i < mTabsContainer.getChildCount(); i++) {
            ((TextView) mTabsContainer.getChildAt(i)).setTextColor(i == mCurrentTab ? mTextSelectColor : mTextUnselectColor);
        }
        // Redraws, so onDraw moves the indicator to the new current tab.
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // getChildAt returns null for an index out of range, for example before any tabs exist.
        View tab = mTabsContainer.getChildAt(mCurrentTab);
        if (tab == null) {
            return;
        }
        // 20dp 宽、2dp 高的指示线，居中在选中标签底部
        float density = getResources().getDisplayMetrics().density;
        // The container's left plus the tab's left gives the tab's position in the scroll content,
        // which is the space this canvas draws in. For example, at density 3 a tab at 240 that is
        // 240px wide has its centre at 360, so the bar spans 330 to 390 and covers the bottom 6px.
        float center = mTabsContainer.getLeft() + tab.getLeft() + tab.getWidth() / 2f;
        mIndicatorPaint.setColor(mTextSelectColor);
        canvas.drawRect(center - 10 * density, getHeight() - 2 * density, center + 10 * density, getHeight(), mIndicatorPaint);
    }
}
