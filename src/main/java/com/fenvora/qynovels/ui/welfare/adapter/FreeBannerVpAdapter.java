/*
 * Pages through a caller-supplied list of ImageView objects in a ViewPager, using each view itself
 * as the page key.
 */
package com.fenvora.qynovels.ui.welfare.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.List;

public class FreeBannerVpAdapter extends PagerAdapter {
    private List<ImageView> mData;

    public FreeBannerVpAdapter(Context context) {
    }

    public void setData(List<ImageView> data) {
        // Replaces the whole list and makes the pager re-query the count. Until this is called,
        // getCount reports no pages.
        this.mData = data;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mData == null ? 0 : mData.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView(mData.get(position));
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Inserts the view at child index 0 and returns that same view, which isViewFromObject
        // then matches by identity.
        container.addView(mData.get(position) , 0);
        return mData.get(position);
    }
}
