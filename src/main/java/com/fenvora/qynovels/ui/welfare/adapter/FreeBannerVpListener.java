/*
 * Keeps a row of indicator dots in step with a ViewPager by swapping the selected and normal
 * backgrounds whenever a page is selected.
 */
package com.fenvora.qynovels.ui.welfare.adapter;

import android.support.v4.view.ViewPager;
import android.widget.LinearLayout;

import com.fenvora.qynovels.R;

public class FreeBannerVpListener implements ViewPager.OnPageChangeListener {
    private final LinearLayout mLayout;
    // 上一个选中的小红点
    private int mPreRedPointIndex;

    public FreeBannerVpListener(LinearLayout layout) {
        mLayout = layout;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    /**
     * Assumes the layout has a child at every page index, since getChildAt returns null outside
     * its range. The previous index starts at 0, so the first dot is treated as already selected.
     */
    @Override
    public void onPageSelected(int position) {
        // 设置新的选中的小红点
        //从 0 开始
        mLayout.getChildAt(position)
                .setBackgroundResource(R.drawable.shape_ac_free_point_selected);
        // 设置上一个选中的小红点
        mLayout.getChildAt(mPreRedPointIndex)
                .setBackgroundResource(R.drawable.shape_ac_free_point_nor);

        // 记录当前最新的选中的小红点
        mPreRedPointIndex = position;
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
