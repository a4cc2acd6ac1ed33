/*
 * Shows new books in two tabs, male first and female second. Each tab is a NewBookFragment whose
 * "gender" argument is 1 or 2. A SlidingTabLayout drives a ViewPager backed by BookStackVpAdapter,
 * and the page opens on the tab matching the saved gender. The back button finishes the activity.
 */
package com.fenvora.qynovels.ui.bookstack.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.OnClick;

import com.fenvora.qynovels.R;
import com.fenvora.qynovels.base.BaseActivity;
import com.fenvora.qynovels.component.AppComponent;
import com.fenvora.qynovels.component.DaggerBookComponent;
import com.fenvora.qynovels.manager.UserManager;
import com.fenvora.qynovels.ui.bookstack.adapter.BookStackVpAdapter;
import com.fenvora.qynovels.ui.bookstack.fragment.NewBookFragment;
import com.fenvora.qynovels.utils.StatusBarTextUtils;
import com.fenvora.qynovels.view.tablayout.SlidingTabLayout;

import java.util.ArrayList;

public class NewBookActivity extends BaseActivity {

    @Bind(R.id.relative)
    RelativeLayout mRelative;
    @Bind(R.id.fg_book_new_tab_layout)
    SlidingTabLayout mTabLayout;
    @Bind(R.id.fg_book_new_vp)
    ViewPager mViewPager;

    @Override
    public int getLayoutId() {
        return R.layout.ac_new_book_layout;
    }

    @Override
    public void initToolBar() {

    }

    @Override
    protected void setupActivityComponent(AppComponent appComponent) {
        // Builds a BookComponent from the app component and injects this activity.
        DaggerBookComponent.builder()
                .appComponent(appComponent)
                .build()
                .inject(this);

    }

    @Override
    public void initDatas() {
        StatusBarTextUtils.setLightStatusBar(this, true);
        // With only two pages, a limit of 1 keeps both fragments alive while the user swipes.
        mViewPager.setOffscreenPageLimit(1);
        String[] titles = {"男生", "女生"};

        ArrayList<Fragment> fragments = new ArrayList<>();

        NewBookFragment male = new NewBookFragment();


        Bundle bundleMale = new Bundle();
        // The fragment reads this value to know which gender's list to load: 1 for male, 2 for
        // female.
        bundleMale.putInt("gender", 1);

        male.setArguments(bundleMale);

        NewBookFragment female = new NewBookFragment();
        Bundle bundleFemale = new Bundle();
        bundleFemale.putInt("gender", 2);

        female.setArguments(bundleFemale);

        // List order sets the tab index: 0 is male and 1 is female, matching titles and the
        // selection below.
        fragments.add(male);
        fragments.add(female);


        //关联viewpager
        mTabLayout.setViewPager(mViewPager, titles, this, fragments);

        //为viewpager添加页面
        BookStackVpAdapter adapter = new BookStackVpAdapter(getSupportFragmentManager());
        mViewPager.setAdapter(adapter);
        adapter.setData(fragments, titles);

        String gender = UserManager.getInstance().GetSex(this);
        // Only "1" opens the male tab. Any other value, including "2", "0" or null
        // (TextUtils.equals tolerates null), opens the female tab.
        if (TextUtils.equals("1", gender)) {

            // The tab strip is told of the selection directly as well as through the pager.
            mTabLayout.onPageSelected(0);
            mViewPager.setCurrentItem(0);
        } else {
            mTabLayout.onPageSelected(1);
            mViewPager.setCurrentItem(1);
        }

    }

    @Override
    public void configViews() {
        StatusBarTextUtils.setLightStatusBar(this, true);
    }

    /**
     * The back button has only this one case, and it closes the activity.
     */
    @OnClick(R.id.ac_new_book_iv_back)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ac_new_book_iv_back:
                finish();
                break;
        }
    }
}
