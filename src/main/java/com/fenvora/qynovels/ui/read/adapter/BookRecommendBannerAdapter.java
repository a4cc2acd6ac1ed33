/*
 * Pages through a list of prebuilt banner views as if endless: getCount reports Integer.MAX_VALUE
 * once data is set, and instantiateItem maps each page onto the list by remainder, reusing the
 * same view objects.
 */
package com.fenvora.qynovels.ui.read.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.fenvora.qynovels.ui.read.view.BookRecommendBannerItemView;

import java.util.List;

public class BookRecommendBannerAdapter extends PagerAdapter {

    private List<BookRecommendBannerItemView> mData;
    private Context mContext;

    public BookRecommendBannerAdapter(Context mContext) {
        this.mContext = mContext;
    }

    public void setData(List<BookRecommendBannerItemView> data) {
        // Null is ignored, keeping the previous data.
        if (data != null) {
            mData = data;
            notifyDataSetChanged();
        }
    }

    @Override
    public int getCount() {
        return mData == null ? 0 : Integer.MAX_VALUE;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Example: with 3 views, page 7 gives 7 % 3 = 1. An empty list would divide by zero here.
        int realPosition = position % mData.size();
        View view = mData.get(realPosition);
        // Detaching first lets the same view be added again for another page.
        if (view.getParent() == container) {
            container.removeView(view);
        }
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {

    }
}
