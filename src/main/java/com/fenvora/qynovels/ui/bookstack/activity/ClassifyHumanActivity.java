/*
 * Shows book categories split into two tabs, the first for gender 1 and the second for gender 2.
 * Each tab is a category fragment told its gender through a "gender" argument. initDatas reads the
 * launching intent before configViews builds the tabs. configViews then picks the opening tab from
 * the stored user sex or the intent's gender.
 */
package com.fenvora.qynovels.ui.bookstack.activity;

import android.content.Intent;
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
import com.fenvora.qynovels.component.DaggerFindComponent;
import com.fenvora.qynovels.manager.UserManager;
import com.fenvora.qynovels.ui.bookstack.adapter.BookStackVpAdapter;
import com.fenvora.qynovels.ui.category.fragment.BookCategoryChildFragment;
import com.fenvora.qynovels.utils.StatusBarTextUtils;
import com.fenvora.qynovels.view.tablayout.SlidingTabLayout;

import java.util.ArrayList;

/**
 * The view fields marked with Bind are filled by the matching view binder, so they are only usable
 * after binding.
 */
public class ClassifyHumanActivity extends BaseActivity {

    @Bind(R.id.ac_classify_human_tab_layout)
    SlidingTabLayout mTabLayout;
    @Bind(R.id.ac_classify_human_vp)
    ViewPager mViewPager;
    @Bind(R.id.relative)
    RelativeLayout mRelative;
    /**
     * Taken from the intent's "id" extra, which defaults to 0 when the extra is absent.
     */
    private int id = 0;
    /**
     * Kept as a string so it can be compared with the stored user sex, which is also a string.
     */
    private String mGender = "0";


    @Override
    protected void setupActivityComponent(AppComponent appComponent) {
        DaggerFindComponent.builder()
                .appComponent(appComponent)
                .build()
                .inject(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.ac_classify_human_layout;
    }

    @Override
    public void initToolBar() {
    }

    @Override
    public void initDatas() {
        Intent intent = getIntent();
        // A missing "gender" extra yields 0, which becomes "0". In that case the opening tab
        // depends on the stored sex alone.
        id = intent.getIntExtra("id",0);
        mGender = String.valueOf(intent.getIntExtra("gender",0));
    }

    @Override
    public void configViews() {
        StatusBarTextUtils.setLightStatusBar(this, true);
        // Keeps one page on each side alive, which with two tabs means both fragments stay in
        // memory.
        mViewPager.setOffscreenPageLimit(1);
        String[] titles = {"男生","女生"};
        ArrayList<Fragment> list = new ArrayList<>();
        // Both fragments are the same class and differ only by their "gender" argument, 1 for the
        // first tab and 2 for the second.
        BookCategoryChildFragment maleFragment = new BookCategoryChildFragment();
        Bundle maleBundle = new Bundle();
        maleBundle.putInt("gender",1);
        maleFragment.setArguments(maleBundle);
        BookCategoryChildFragment femaleFragment = new BookCategoryChildFragment();
        Bundle femaleBundle = new Bundle();
        femaleBundle.putInt("gender",2);
        femaleFragment.setArguments(femaleBundle);
        list.add(maleFragment);
        list.add(femaleFragment);
        // The tab strip receives the same titles and fragment list as the adapter, so tab index
        // and page index line up.
        mTabLayout.setViewPager(mViewPager, titles, this, list);
        BookStackVpAdapter adapter = new BookStackVpAdapter(getSupportFragmentManager());
        mViewPager.setAdapter(adapter);
        adapter.setData(list,titles);
        // The first tab is chosen if either source says "1". For example, stored sex "2" with
        // intent gender 1 still opens tab 0. Only when neither is "1", such as stored sex "2" and
        // gender 2, does it open tab 1.
        if (TextUtils.equals("1",UserManager.getInstance().GetSex(this))||TextUtils.equals("1",mGender)){
            // The tab strip and the pager are both moved so the highlighted tab matches the
            // visible page.
            mTabLayout.onPageSelected(0);
            mViewPager.setCurrentItem(0);
        }else{
            mTabLayout.onPageSelected(1);
            mViewPager.setCurrentItem(1);
        }
    }

    @OnClick(R.id.ac_classify_human_iv_back)
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ac_classify_human_iv_back:
                finish();
                break;
        }
    }
}
