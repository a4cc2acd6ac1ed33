/*
 * Pager adapter that serves a fragment list supplied through setData. It tells the pager to
 * refresh each time the list is replaced.
 */
package com.fenvora.qynovels.ui.main.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * 首页底部标签对应的页面，fragment 列表由 setData 传入
 */
public class MainTabAdapter extends FragmentPagerAdapter {

    private List<Fragment> mData;

    public MainTabAdapter(FragmentManager fm) {
        super(fm);
    }

    public void setData(List<Fragment> data) {
        mData = data;
        notifyDataSetChanged();
    }

    @Override
    public Fragment getItem(int position) {
        // Relies on setData having supplied a list. Until then getCount reports 0, so the pager
        // has no positions to ask for.
        return mData.get(position);
    }

    @Override
    public int getCount() {
        // A null list counts as zero pages, not as an error.
        return mData == null ? 0 : mData.size();
    }
}
