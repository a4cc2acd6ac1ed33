/*
 * Serves a caller-supplied list of fragments as pager pages, with titles taken from a parallel
 * string array at the same index.
 */
package com.fenvora.qynovels.ui.bookstack.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.ViewGroup;

import java.util.List;

public class BookStackVpAdapter extends FragmentPagerAdapter {

    /**
     * Null until setData is called; until then getCount reports 0 pages.
     */
    private List<Fragment> mData;
    private String[] mTitleList;

    public BookStackVpAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        return mData.get(position);
    }

    /**
     * Stores both references as given and refreshes the pager. titleList needs an entry for each
     * fragment index.
     */
    public void setData(List<Fragment> data,String[] titleList) {
        mData = data;
        mTitleList = titleList;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mData == null ? 0 : mData.size();
    }

    @Override public CharSequence getPageTitle(int position) {

        return mTitleList[position];
    }

    // Pages are kept; nothing is destroyed
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {

    }
}
