/*
 * Runs a two-page first-launch favourites flow in a pager that cannot be swiped. Pages change only
 * through setCurrentItem. The screen listens on EventBus between initDatas and onDestroy, and
 * attaches its injected presenter in configViews. A "first_favorite_jump" event, an error or
 * completion each leave for the main screen and close this one.
 */
package com.fenvora.qynovels.ui.bookstack.activity;

import android.content.Intent;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import butterknife.Bind;

import com.fenvora.qynovels.R;
import com.fenvora.qynovels.base.BaseActivity;
import com.fenvora.qynovels.base.BaseFragment;
import com.fenvora.qynovels.bean.base.BaseEvent;
import com.fenvora.qynovels.component.AppComponent;
import com.fenvora.qynovels.component.DaggerMainComponent;
import com.fenvora.qynovels.ui.bookstack.bean.OrderFavoriteBean;
import com.fenvora.qynovels.ui.bookstack.contract.FirstFavoriteContract;
import com.fenvora.qynovels.ui.bookstack.fragment.OneFavoriteFragment;
import com.fenvora.qynovels.ui.bookstack.fragment.TwoFavoriteFragment;
import com.fenvora.qynovels.ui.bookstack.presenter.FirstFavoritePresenter;
import com.fenvora.qynovels.ui.main.activity.MainActivity;
import com.fenvora.qynovels.view.NotScrollViewPager;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FirstFavoriteActivity extends BaseActivity implements FirstFavoriteContract.View {
    @Bind(R.id.ac_first_favorite_vp)
    NotScrollViewPager mViewPager;
    /**
     * Filled by the members injector during setupActivityComponent. It must be set before
     * configViews runs, because attachView dereferences it there.
     */
    @Inject
    FirstFavoritePresenter mPresenter;
    /**
     * The second page is held in a field, so this activity keeps a reference to it after the
     * adapter is built.
     */
    private TwoFavoriteFragment twoFavoriteFragment;


    @Override
    protected void setupActivityComponent(AppComponent appComponent) {
        DaggerMainComponent.builder().appComponent(appComponent)
                .build().inject(this);
    }

    @Override
    public void initDatas() {
        // Registration happens here and is undone in onDestroy. Both calls must stay paired, or
        // events keep reaching a destroyed activity.
        EventBus.getDefault().register(this);
    }

    @Override
    public void configViews() {
        mPresenter.attachView(this);
        initViewPager();
    }

    /**
     * Runs on the main thread, so starting an activity and finishing this one is done from the UI
     * thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void notify(BaseEvent event) {
        switch (event.mTag) {
            case "first_favorite_jump":
                startActivity(new Intent(this, MainActivity.class));
                finish();
                break;
            // This tag is accepted but does nothing, as do all unlisted tags.
            case "first_favorite_next":
                break;
        }
    }

    /**
     * Because swiping is disabled in initViewPager, calling this is the only way the shown page
     * changes.
     */
    public void setCurrentItem(int item) {
        mViewPager.setCurrentItem(item);
    }

    private void initViewPager() {
        // Turns off swipe paging, so users cannot skip between the two pages by gesture.
        mViewPager.setScrollable(false);
        List<BaseFragment> fragments = new ArrayList<>();
        twoFavoriteFragment = new TwoFavoriteFragment();
        fragments.add(new OneFavoriteFragment());
        fragments.add(twoFavoriteFragment);

        FragmentAdapter adapter = new FragmentAdapter(getSupportFragmentManager(), fragments);
        mViewPager.setAdapter(adapter);
    }

    /**
     * Failure and completion lead to the same result: the dialog is dismissed, the main screen
     * opens and this screen closes.
     */
    @Override
    public void showError() {
        dismissDialog();
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }

    @Override
    public void complete() {
        dismissDialog();
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }

    @Override
    public int getLayoutId() {
        return R.layout.ac_first_favorite_layout;
    }

    @Override
    public void initToolBar() {
    }

    @Override
    public void refreshPointUI(List<OrderFavoriteBean> pointList) {
    }

    /**
     * The presenter is detached only when injection actually set it, which guards against a null
     * presenter.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mPresenter != null) {
            mPresenter.detachView();
        }
        EventBus.getDefault().unregister(this);
    }

    /**
     * Serves fragments straight from the given list, so the pager has as many pages as the list
     * has entries, here two. getItem returns the existing instance at that position rather than
     * creating a new one.
     */
    class FragmentAdapter extends FragmentPagerAdapter {
        private List<BaseFragment> datas;

        public FragmentAdapter(FragmentManager fm, List<BaseFragment> fragments) {
            super(fm);
            this.datas = fragments;
        }

        @Override
        public BaseFragment getItem(int position) {
            return datas.get(position);
        }

        @Override
        public int getCount() {
            return datas.size();
        }
    }
}
