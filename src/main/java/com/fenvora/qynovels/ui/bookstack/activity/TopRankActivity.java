/*
 * Shows rankings on two pages, one for boys and one for girls, each a TopRankFragment. The pages
 * are switched through a sliding tab strip over a view pager. Launch extras give the ranking id
 * passed to both pages and a gender used only to pick the page shown first. The layout's own back
 * icon takes the place of the toolbar.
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
import com.fenvora.qynovels.ui.bookstack.fragment.TopRankFragment;
import com.fenvora.qynovels.utils.StatusBarTextUtils;
import com.fenvora.qynovels.view.tablayout.SlidingTabLayout;

import java.util.ArrayList;

public class TopRankActivity extends BaseActivity {
    @Bind(R.id.ac_top_rank_tab_layout)
    SlidingTabLayout mTabLayout;
    @Bind(R.id.ac_top_rank_vp)
    ViewPager mViewPager;
    @Bind(R.id.relative)
    RelativeLayout mRelative;

    /**
     * Ranking id from the launch intent, 0 when the extra is absent; both fragments get the same
     * value.
     */
    private int id = 0;
    /**
     * Launch gender stored as text, so an int extra of 2 becomes "2". It affects only which tab
     * opens first.
     */
    private String mGender = "0";

    @Override
    protected void setupActivityComponent(AppComponent appComponent) {
        DaggerFindComponent.builder()
                .appComponent(appComponent)
                .build().inject(this);
    }

    @Override
    public void initToolBar() {
      //不需要toolBar  改为自定义

    }

    @Override
    public void initDatas() {
        Intent intent = getIntent();
        id = intent.getIntExtra("id", 0);
        mGender = String.valueOf(intent.getIntExtra("gender", 0));
    }

    @Override
    public void configViews() {
        StatusBarTextUtils.setLightStatusBar(this, true);
        // With two pages, keeping one page on either side of the current one keeps both fragments
        // alive while switching.
        mViewPager.setOffscreenPageLimit(1);
        String[] title = new String[]{"男生", "女生"};
        ArrayList<Fragment> fragments = new ArrayList<>();
        Fragment fragment1 = new TopRankFragment();
        Bundle bundle1 = new Bundle();
        // Fragments take gender as a string: "1" for the boys page and "2" for the girls page.
        bundle1.putString("gender", "1");
        bundle1.putInt("id", id);
        fragment1.setArguments(bundle1);

        Fragment fragment2 = new TopRankFragment();
        Bundle bundle2 = new Bundle();
        bundle2.putString("gender", "2");
        bundle2.putInt("id", id);
        fragment2.setArguments(bundle2);
        fragments.add(fragment1);
        fragments.add(fragment2);
        mTabLayout.setViewPager(mViewPager, title, this, fragments);
        BookStackVpAdapter adapter = new BookStackVpAdapter(getSupportFragmentManager());
        mViewPager.setAdapter(adapter);
        adapter.setData(fragments, title);

      String sex = UserManager.getInstance().GetSex(TopRankActivity.this);

      // Opens the boys page when the saved user sex is "1" or the launch gender is 1. Anything
      // else opens the girls page, including when both are absent and the gender is "0". For
      // example, sex "2" with a gender extra of 1 still shows the boys page.
      if(TextUtils.equals("1",sex)||TextUtils.equals("1",mGender)) {
            mTabLayout.onPageSelected(0);
            mViewPager.setCurrentItem(0);  //默认显示男生
      }else{
            mTabLayout.onPageSelected(1);
            mViewPager.setCurrentItem(1);  //默认显示女生
        }


    }

    @Override
    public int getLayoutId() {
        return R.layout.ac_top_rank_layout;
    }

    @OnClick(R.id.ac_top_rank_iv_back)
    public void onClick(View v) {
        // Only the back icon is routed here and closes the screen; any other id does nothing.
        switch (v.getId()) {
            case R.id.ac_top_rank_iv_back:finish();
                break;
            default:
                break;
        }
    }
}
