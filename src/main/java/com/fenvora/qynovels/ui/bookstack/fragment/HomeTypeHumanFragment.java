/*
 * Category screen that pages between a MaleFragment and a FemaleFragment under a sliding tab bar,
 * with a search icon that opens SearchActivity. initDatas builds both pages with an integer gender
 * argument and picks the start page through setCurrentItem. The finish_favor_new_page event
 * handler calls that same method, so first display and later preference changes follow one rule.
 * configViews adjusts the top container's margin for notched screens.
 */
package com.fenvora.qynovels.ui.bookstack.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.OnClick;

import com.fenvora.qynovels.R;
import com.fenvora.qynovels.base.BaseFragment;
import com.fenvora.qynovels.bean.base.BaseEvent;
import com.fenvora.qynovels.component.AppComponent;
import com.fenvora.qynovels.component.DaggerFindComponent;
import com.fenvora.qynovels.manager.UserManager;
import com.fenvora.qynovels.ui.search.activity.SearchActivity;
import com.fenvora.qynovels.utils.AndroidLiuHaiUtils;
import com.fenvora.qynovels.view.tablayout.SlidingTabLayout;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 首页-分类-人文
 */
public class HomeTypeHumanFragment extends BaseFragment {

    @Bind(R.id.relative)
    RelativeLayout mRelative;
    @Bind(R.id.fg_book_new_tab_layout)
    SlidingTabLayout mTabLayout;
    @Bind(R.id.fg_book_new_vp)
    ViewPager mViewPager;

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
        return R.layout.fa_hometypehuman;
    }

    @Override
    public void initDatas() {
        //  设置一个预加载的ViewPager的页面数。
        mViewPager.setOffscreenPageLimit(1);
        String[] titles = {"男生", "女生"};
        ArrayList<Fragment> fragmentArrayList = new ArrayList<>();
        MaleFragment fragmentMale = new MaleFragment();
        Bundle bundle = new Bundle();
        // Stored as an int under "gender"; a reader calling getString on this key gets null rather
        // than "1".
        bundle.putInt("gender", 1);
        fragmentMale.setArguments(bundle);
        FemaleFragment fragmentFemale = new FemaleFragment();
        Bundle bundle2 = new Bundle();
        bundle2.putInt("gender", 2);
        fragmentFemale.setArguments(bundle2);
        fragmentArrayList.add(fragmentMale);
        fragmentArrayList.add(fragmentFemale);
        mTabLayout.setViewPager1(mViewPager, titles, getChildFragmentManager(), fragmentArrayList);
        // Must run after setViewPager1, because ViewPager ignores setCurrentItem until an adapter
        // with pages is attached.
        setCurrentItem();
    }

    private void setCurrentItem() {
        // Only a stored value of exactly "2" selects the second tab; "1", null or anything else
        // shows the first.
        if (TextUtils.equals("2", UserManager.getInstance().GetSex(mContext))) {
            mTabLayout.onPageSelected(1);
            mViewPager.setCurrentItem(1);
        } else {
            mTabLayout.onPageSelected(0);
            mViewPager.setCurrentItem(0);
        }
    }

    @OnClick(R.id.iv_search)
    public void Onclick() {
        startActivity(new Intent(mContext, SearchActivity.class));
    }

    @Override
    public void configViews() {
        //适配刘海屏
        AndroidLiuHaiUtils.setTopViewMargin(getActivity(), mRelative);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void recommendEvent(BaseEvent loginEvent) {
        switch (loginEvent.mTag) {
            // Any other tag is ignored.
            case "finish_favor_new_page":     //喜好收藏页 男生女生选择
                setCurrentItem();
                break;
        }
    }
}
