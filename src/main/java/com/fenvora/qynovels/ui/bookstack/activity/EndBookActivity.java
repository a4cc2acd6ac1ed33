/*
 * Shows finished books in two gender tabs. Each tab is the same fragment class, given a "gender"
 * argument of 1 or 2. configViews builds the fragments, the shared tab strip and the pager
 * adapter. It then opens the tab that matches the stored user sex.
 */
package com.fenvora.qynovels.ui.bookstack.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.OnClick;

import com.fenvora.qynovels.R;
import com.fenvora.qynovels.base.BaseActivity;
import com.fenvora.qynovels.component.AppComponent;
import com.fenvora.qynovels.component.DaggerBookComponent;
import com.fenvora.qynovels.manager.UserManager;
import com.fenvora.qynovels.ui.bookstack.adapter.BookStackVpAdapter;
import com.fenvora.qynovels.ui.bookstack.fragment.EndBookFragment;
import com.fenvora.qynovels.utils.StatusBarTextUtils;
import com.fenvora.qynovels.view.tablayout.SlidingTabLayout;

import java.util.ArrayList;

public class EndBookActivity extends BaseActivity {
    @Bind(R.id.fg_book_end_tab_layout)
    SlidingTabLayout mTabLayout;
    @Bind(R.id.fg_book_end_vp)
    ViewPager mViewPager;
    @Bind(R.id.im_back)
    ImageView imBack;
    @Bind(R.id.relative)
    RelativeLayout mRelative;

    @Override
    protected void setupActivityComponent(AppComponent appComponent) {
        DaggerBookComponent.builder()
                .appComponent(appComponent)
                .build()
                .inject(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.ac_end_book_layout;
    }

    @Override
    public void initToolBar() {
    }

    /**
     * Nothing is read from the intent here. Unlike the classify screen, the opening tab depends
     * only on the stored user sex.
     */
    @Override
    public void initDatas() {

    }

    @Override
    public void configViews() {
        StatusBarTextUtils.setLightStatusBar(this, true);
        // With two pages, a limit of one keeps both fragments alive while switching tabs.
        mViewPager.setOffscreenPageLimit(1);
        String[] titles = {"男生","女生"};
        ArrayList<Fragment> list = new ArrayList<>();
        EndBookFragment maleFragment = new EndBookFragment();
        Bundle maleBundle = new Bundle();
        maleBundle.putInt("gender",1);
        maleFragment.setArguments(maleBundle);
        EndBookFragment femaleFragment = new EndBookFragment();
        Bundle femaleBundle = new Bundle();
        femaleBundle.putInt("gender",2);
        femaleFragment.setArguments(femaleBundle);
        list.add(maleFragment);
        list.add(femaleFragment);
        // Titles and fragments are passed in the same order as to the adapter below, so each tab
        // title matches its page.
        mTabLayout.setViewPager(mViewPager, titles, this, list);
        BookStackVpAdapter adapter = new BookStackVpAdapter(getSupportFragmentManager());
        mViewPager.setAdapter(adapter);
        adapter.setData(list,titles);

        // Stored sex "1" opens the first tab. Any other value, including an empty or missing one,
        // opens the second tab.
        if (TextUtils.equals("1",UserManager.getInstance().GetSex(this))){
            mTabLayout.onPageSelected(0);
            mViewPager.setCurrentItem(0);
        }else{
            mTabLayout.onPageSelected(1);
            mViewPager.setCurrentItem(1);
        }
    }

    /**
     * Bound to the back image through the view binder and simply closes the screen.
     */
    @OnClick(R.id.im_back)
    public void onViewClicked() {
        finish();
    }
}
