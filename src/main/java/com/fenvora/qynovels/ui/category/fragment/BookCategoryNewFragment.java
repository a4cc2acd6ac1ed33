/*
 * Hosts the two gender category tabs: initDatas builds one BookCategoryChildFragment per tab,
 * passing gender 1 or 2 in its arguments, and wires them into the sliding tab strip and pager. The
 * tab first shown follows the user's stored sex, and the same selection is repeated when a
 * matching event arrives. configViews applies the top margin helper to the header, and the search
 * icon opens the search screen.
 */
package com.fenvora.qynovels.ui.category.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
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

public class BookCategoryNewFragment extends BaseFragment {
    @Bind(R.id.iv_search)
    ImageView mIvSearch;
    @Bind(R.id.relative)
    RelativeLayout mRelative;

    @Bind(R.id.fg_book_new_tab_layout)
    SlidingTabLayout mTabLayout;
    @Bind(R.id.fg_book_new_vp)
    ViewPager mViewPager;



    @Override
    public int getLayoutResId() {
        return R.layout.fa_bookcatenewlayout;
    }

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
    public void initDatas() {
        /**
         * 预加载两个tab
         */
        mViewPager.setOffscreenPageLimit(1);
        /**
         * 添加分类对应的fragment
         */
        String[] tabTitles = new String[]{"男生", "女生"};
        ArrayList<Fragment> fragments = new ArrayList<>();
        /**
         *
         * 男生
         */
        BookCategoryChildFragment fragment1 = new BookCategoryChildFragment();
        Bundle bundle1 = new Bundle();
        // The child reads this 'gender' key in its own initDatas.
        bundle1.putInt("gender", 1);
        fragment1.setArguments(bundle1);
        /**
         * 女生
         */
        BookCategoryChildFragment fragment2 = new BookCategoryChildFragment();
        Bundle bundle2 = new Bundle();
        bundle2.putInt("gender", 2);
        fragment2.setArguments(bundle2);

        fragments.add(fragment1);
        fragments.add(fragment2);
        // Titles and fragments are paired by index, so the first title goes with the gender 1
        // fragment and the second with gender 2.
        mTabLayout.setViewPager1(mViewPager, tabTitles, getChildFragmentManager(), fragments);
        // Runs after the pager has its fragments, so selecting index 1 has a page to land on.
        setCurrentItem();
    }

    private void setCurrentItem() {
        // Only a stored sex of exactly "2" selects the second tab; null or any other value falls
        // back to the first.
        if (TextUtils.equals("2", UserManager.getInstance().GetSex(mContext))) {
            //女生
            mTabLayout.onPageSelected(1);
            mViewPager.setCurrentItem(1);
        } else {
            // The tab strip highlight and the pager page are set by separate calls, so both are
            // made together in each branch.
            mTabLayout.onPageSelected(0);
            mViewPager.setCurrentItem(0);
        }
    }


    @Override
    public void configViews() {
        AndroidLiuHaiUtils.setTopViewMargin(getActivity(), mRelative);
    }



    @OnClick({R.id.iv_search})
    public void onViewClicked(View view) {
        // Only the search icon is routed here by the binder.
        switch (view.getId()) {
            case R.id.iv_search://搜索
                startActivity(new Intent(mContext, SearchActivity.class));
                break;
        }
    }

    /**
     * 选中与用户性别对应的tab
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void recommendEvent(BaseEvent event) {
        String mTag = event.mTag;
        int i = -1;
        // The hash case only narrows the match and the equals check decides, so any other tag
        // leaves i at -1 and nothing changes.
        switch (mTag.hashCode()) {
            case -694462501:
                if (mTag.equals("finish_favor_new_page")) {
                    i = 0;
                    break;
                }
                break;
            default:
                break;
        }
        switch (i) {
            case 0:
                // Re-reads the stored sex and re-selects its tab.
                setCurrentItem();
                break;
        }
    }
}
