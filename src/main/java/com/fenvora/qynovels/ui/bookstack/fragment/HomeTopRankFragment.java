/*
 * Ranking screen that shows two TopRankFragment pages in a ViewPager under a sliding tab bar.
 * initDatas builds the page list and tab titles and picks the starting page from the stored user
 * sex. configViews moves the top container clear of notched screens. An EventBus event tagged
 * finish_favor_new_page runs the page choice again through setCurrentItem, so the selected tab
 * follows a choice made on the preference page.
 */
package com.fenvora.qynovels.ui.bookstack.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.widget.RelativeLayout;

import butterknife.Bind;

import com.fenvora.qynovels.R;
import com.fenvora.qynovels.base.BaseFragment;
import com.fenvora.qynovels.bean.base.BaseEvent;
import com.fenvora.qynovels.component.AppComponent;
import com.fenvora.qynovels.component.DaggerFindComponent;
import com.fenvora.qynovels.manager.UserManager;
import com.fenvora.qynovels.utils.AndroidLiuHaiUtils;
import com.fenvora.qynovels.view.tablayout.SlidingTabLayout;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 排行榜 fragment
 */
public class HomeTopRankFragment extends BaseFragment {

    @Bind(R.id.fg_home_top_rank_tab_layout)
    SlidingTabLayout mTabLayout;
    @Bind(R.id.fg_home_top_rank_vp)
    ViewPager mViewPager;
    @Bind(R.id.relative)
    RelativeLayout mRelative;

    @Override
    protected void setupActivityComponent(AppComponent appComponent) {
        DaggerFindComponent.builder()
                .appComponent(appComponent)
                .build()
                .inject(this);
    }

    @Override
    public void attachView() {

    }

    @Override
    public int getLayoutResId() {
        return R.layout.fg_home_top_rank_layout;
    }

    @Override
    public void initDatas() {
        // Keeps one page on each side alive, so with only two pages both stay created while the
        // user switches tabs.
        mViewPager.setOffscreenPageLimit(1);
        String[] titles = {"男生", "女生"};
        ArrayList<Fragment> fragmentArrayList = new ArrayList<>();
        TopRankFragment fragmentMale = new TopRankFragment();
        Bundle bundle = new Bundle();
        // Each child reads its gender string from its arguments; the first tab (男生) gets "1" and
        // the second gets "2", in the same order as the titles array.
        bundle.putString("gender", "1");
        fragmentMale.setArguments(bundle);
        TopRankFragment fragmentFemale = new TopRankFragment();
        Bundle bundle2 = new Bundle();
        bundle2.putString("gender", "2");
        fragmentFemale.setArguments(bundle2);
        fragmentArrayList.add(fragmentMale);
        fragmentArrayList.add(fragmentFemale);
        // Titles and fragments are paired by index, so both must keep the same length and order.
        mTabLayout.setViewPager1(mViewPager, titles, getChildFragmentManager(), fragmentArrayList);
        // Only a stored value of exactly "1" opens the first tab here; any other value, including
        // null, opens the second. setCurrentItem tests for "2" instead, so a null value opens the
        // first tab there.
        if (TextUtils.equals("1", UserManager.getInstance().GetSex(mContext))) {
            mTabLayout.onPageSelected(0);
            mViewPager.setCurrentItem(0);
        } else {
            mTabLayout.onPageSelected(1);
            mViewPager.setCurrentItem(1);
        }
    }

    private void setCurrentItem() {
        if (TextUtils.equals("2", UserManager.getInstance().GetSex(mContext))) {
            mTabLayout.onPageSelected(1);
            mViewPager.setCurrentItem(1);
        } else {
            mTabLayout.onPageSelected(0);
            mViewPager.setCurrentItem(0);
        }
    }

    @Override
    public void configViews() {
        //适配刘海屏
        AndroidLiuHaiUtils.setTopViewMargin(getActivity(), mRelative);
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void recommendEvent(BaseEvent loginEvent) {
        // Tags other than finish_favor_new_page fall through and are ignored.
        switch (loginEvent.mTag) {
            case "finish_favor_new_page":     //喜好收藏页 男生女生选择
                setCurrentItem();
                break;
        }
    }
}
