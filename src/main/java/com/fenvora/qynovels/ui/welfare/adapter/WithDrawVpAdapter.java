/*
 * Pages through caller-supplied views, each with a title, using each view itself as its page key.
 */
package com.fenvora.qynovels.ui.welfare.adapter;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

public class WithDrawVpAdapter extends PagerAdapter {
    private List<View> mViewList;
    private String[] mTitleList;

    /**
     * The titles array must hold at least as many entries as viewList, since getPageTitle indexes
     * it by page position.
     */
    public void setData(List<View> viewList , String[] titles){
        this.mViewList = viewList;
        this.mTitleList = titles;
        notifyDataSetChanged();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mTitleList[position];
    }

    @Override
    public int getCount() {
        return mViewList == null ? 0 : mViewList.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        return view == o;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Appends the view to the container and returns it, so isViewFromObject matches it by
        // identity.
        container.addView(mViewList.get(position));
        return mViewList.get(position);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView(mViewList.get(position));
    }
}
