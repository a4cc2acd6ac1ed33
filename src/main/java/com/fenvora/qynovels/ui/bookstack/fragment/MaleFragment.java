/*
 * Male tab of the featured page: one RecyclerView driven by GenderAdapter shows a banner,
 * recommendations, a high-opinion list, a paged friends list and a selected section. initDatas
 * fills the adapter from JSON cached under the HUMAN_MALE_* keys, and configViews calls
 * refreshData to ask MalePresenter for fresh data, which comes back through the MaleContract.View
 * callbacks. Refresh and load-more share paging state through pageNum, noMoreData and mIsLoadMore.
 * A back-to-top button fades in once the list scrolls past its third item.
 */
package com.fenvora.qynovels.ui.bookstack.fragment;

import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.fenvora.qynovels.R;
import com.fenvora.qynovels.base.BaseFragment;
import com.fenvora.qynovels.component.AppComponent;
import com.fenvora.qynovels.component.DaggerFindComponent;
import com.fenvora.qynovels.constant.Config;
import com.fenvora.qynovels.manager.CacheManager;
import com.fenvora.qynovels.ui.bookstack.adapter.GenderAdapter;
import com.fenvora.qynovels.ui.bookstack.bean.BookStackItemBookBean;
import com.fenvora.qynovels.ui.bookstack.bean.BookStackSelectBookBean;
import com.fenvora.qynovels.ui.bookstack.bean.QualityBannerBean;
import com.fenvora.qynovels.ui.bookstack.contract.MaleContract;
import com.fenvora.qynovels.ui.bookstack.presenter.MalePresenter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

/**
 * 首页 - 精选 - 男生 页面
 */
public class MaleFragment extends BaseFragment implements MaleContract.View {

    /**
     * Cache keys read by getDataFromLocal; the JSON under each key must match the type that method
     * parses it as.
     */
    public static final String HUMAN_MALE_BANNER = "human_male_banner";
    public static final String HUMAN_MALE_RECOMMEND = "human_male_recommend";
    public static final String HUMAN_MALE_HighOpinion = "human_male_HighOpinion";
    public static final String HUMAN_MALE_FRIENDS = "human_male_friends";
    public static final String HUMAN_MALE_CLASS = "human_male_class";

    @Inject
    MalePresenter mPresenter;
    @Bind(R.id.fg_gender_refresh_layout)
    SmartRefreshLayout mRefreshLayout;
    @Bind(R.id.fg_gender_rcy)
    RecyclerView mRcy;
    @Bind(R.id.fg_gender_iv_top)
    ImageView mIvTop;

    private GenderAdapter mAdapter;
    private LinearLayoutManager mLayoutManager;
    /**
     * True while a load-more request is pending. refreshData skips reloading while it is set, and
     * complete, showSeleHumanData and the friends callbacks clear it.
     */
    private boolean mIsLoadMore;
    /**
     * Count of friend pages received. The next load-more asks from offset pageNum *
     * Config.PAGE_SIZE, and a refresh resets it to 0.
     */
    private int pageNum = 0;
    /**
     * Set once a load-more returns nothing; after that, load-more only closes the footer until a
     * refresh clears the flag.
     */
    private boolean noMoreData;

    private AlphaAnimation mEnterAnimation;
    private AlphaAnimation mExitAnimation;

    @Override
    protected void setupActivityComponent(AppComponent appComponent) {
        DaggerFindComponent.builder()
                .appComponent(appComponent)
                .build()
                .inject(this);
    }

    @Override
    public void attachView() {
        mPresenter.attachView(this);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fg_gender_layout;
    }

    @Override
    public void initDatas() {

        mLayoutManager = new LinearLayoutManager(mContext);
        mRcy.setLayoutManager(mLayoutManager);
        mAdapter = new GenderAdapter(mContext);
        mRcy.setAdapter(mAdapter);
        // Gender "1" is passed here and in every presenter call in this class.
        mAdapter.setGender("1");
        mAdapter.setOnChangeDataClickListener(new GenderAdapter.OnChangeDataClickListener() {
            @Override
            public void onRecommendChangeClick() {
                // The counts match refreshData, 6 recommendations and 8 high-opinion books, so the
                // change buttons reload sections of the same size.
                mPresenter.getListRecommend("1", 6);
            }

            @Override
            public void onMoodChangeClick() {
                mPresenter.getHighOpinionList("1", 8);
            }
        });
        // Fills the list from cache so content shows before the network answers; each cached part
        // goes through the same show callbacks the presenter uses.
        getDataFromLocal(); // 首页填充数据
    }

    @Override
    public void configViews() {
        // setFillAfter keeps each fade's final alpha after it ends, so the button stays at 0 or 1
        // instead of snapping back.
        mExitAnimation = new AlphaAnimation(1f, 0f);
        mExitAnimation.setFillAfter(true);
        mExitAnimation.setDuration(830);

        mEnterAnimation = new AlphaAnimation(0f, 1f);
        mEnterAnimation.setDuration(830);
        mEnterAnimation.setFillAfter(true);

        refreshData();
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                refreshData();
            }
        });
        // Load-more stays off until showFriendsSentiment delivers a first non-empty page, and
        // showSeleHumanData turns it off again.
        mRefreshLayout.setEnableLoadMore(false);
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // After an empty page, further pulls only close the footer and mark the end
                // instead of asking again.
                if (noMoreData) {
                    mRefreshLayout.finishLoadMore(true);
                    mRefreshLayout.setNoMoreData(true);
                } else {
                    mIsLoadMore = true;
                    // Offset example: with pageNum at 2 the request starts at 2 *
                    // Config.PAGE_SIZE, just after the two pages already shown.
                    mPresenter.getFriendsSentiment(true, "1", pageNum * Config.PAGE_SIZE);
                }
            }
        });
        mRcy.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // The button appears once the first visible item is at position 3 or later. The
                // isShown checks stop each fade from restarting on every scroll event.
                if (mLayoutManager.findFirstVisibleItemPosition() >= 3) {
                    if (!mIvTop.isShown()) {
                        mIvTop.setVisibility(View.VISIBLE);
                        mIvTop.startAnimation(mEnterAnimation);
                        mIvTop.setEnabled(true);
                    }
                } else if (mIvTop.isShown()) {
                    mIvTop.startAnimation(mExitAnimation);
                    mIvTop.setVisibility(View.GONE);
                    mIvTop.setEnabled(false);
                }
                super.onScrolled(recyclerView, dx, dy);
            }
        });
    }

    @Override
    public void complete() {
        // Ends both the refresh and the load-more spinner, whichever one was running.
        mIsLoadMore = false;
        mRefreshLayout.finishRefresh(true);
        mRefreshLayout.finishLoadMore(true);
    }

    @Override
    public void showQualityBanner(List<List<QualityBannerBean>> list) {
        // Only the group at index 1 feeds the banner. A null list, one of fewer than two groups, or
        // an empty second group leaves the banner unchanged.
        if (list != null && list.size() > 1) {
            if (list.get(1) != null && !list.get(1).isEmpty()) {
                mAdapter.setBannerData(list.get(1));
            }
        }
    }

    @Override
    public void showSeleHumanData(List<BookStackSelectBookBean> list) {
        mIsLoadMore = false;
        mAdapter.setSelectHumanBooks(list);
        mRefreshLayout.setEnableLoadMore(false);
    }

    @Override
    public void showError() {

    }

    @Override
    public void onResume() {
        super.onResume();
        // onResume, onPause and setUserVisibleHint all report visibility to the adapter. The null
        // check covers calls made before initDatas creates it, since a pager can call
        // setUserVisibleHint before the view exists.
        if (mAdapter != null) {
            mAdapter.onVisible(true);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mAdapter != null) {
            mAdapter.onVisible(false);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (mAdapter != null) {
            mAdapter.onVisible(isVisibleToUser);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mPresenter != null)
            mPresenter.detachView();
        ButterKnife.unbind(this);
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void showFriendsSentimentMore(List<BookStackItemBookBean> list) {
        // A null or empty page marks the end; a non-empty one is appended and advances pageNum,
        // for example from 2 to 3.
        if (list != null && !list.isEmpty()) {
            mIsLoadMore = false;
            pageNum += 1;
            mAdapter.addFriendData(list);
        } else {
            noMoreData = true;
            mRefreshLayout.setNoMoreData(true);
        }
    }

    @Override
    public void getMoodFinish() {

    }

    @Override
    public void showListRecommend(List<BookStackItemBookBean> list) {
        if (list != null && !list.isEmpty()) {
            // Caps the section at 6: a 10-item reply shows its first 6, and a 4-item reply shows
            // all 4.
            mAdapter.setRecommendData(list.subList(0, Math.min(6, list.size())));
        }
    }

    @Override
    public void showMoodsSentiment(List<BookStackItemBookBean> list) {
        if (list != null && !list.isEmpty()) {
            mAdapter.setMoodData(list);
        }
    }

    @Override
    public void showFriendsSentiment(List<BookStackItemBookBean> list) {
        if (list != null && !list.isEmpty()) {
            // Replaces rather than appends, counts this as one received page and turns load-more
            // on; an empty reply leaves earlier data and paging state unchanged.
            pageNum += 1;
            mIsLoadMore = false;
            mAdapter.setFriendData(list);
            mRefreshLayout.setEnableLoadMore(true);
        }
    }

    @Override
    public void showBookSearch(List<BookStackItemBookBean> list) {

    }

    public void refreshData() {
        // While a load-more is pending, pull-to-refresh only closes its spinner, so paging state
        // is not reset in the middle of a request.
        if (!mIsLoadMore) {
            pageNum = 0;
            noMoreData = false;
            mPresenter.getQualityBanners();
            mPresenter.getListRecommend("1", 6);
            mPresenter.getHighOpinionList("1", 8);
            //精选尖端
            mPresenter.getManSelected(false, 1, "1");
        } else {
            mRefreshLayout.finishRefresh(true);
        }
    }

    /**
     * 首页填充数据
     */
    public void getDataFromLocal() {
        // Each part is parsed with the generic type its callback takes, so a cached JSON shape
        // that does not match makes Gson throw here.
        List<List<QualityBannerBean>> banners = new Gson().fromJson(CacheManager.getInstance().getBookList(mContext, HUMAN_MALE_BANNER), new TypeToken<List<List<QualityBannerBean>>>() {
        }.getType());
        showQualityBanner(banners);
        List<BookStackItemBookBean> recommands = new Gson().fromJson(CacheManager.getInstance().getBookList(mContext, HUMAN_MALE_RECOMMEND), new TypeToken<List<BookStackItemBookBean>>() {
        }.getType());
        showListRecommend(recommands);
        List<BookStackItemBookBean> highOpinion = new Gson().fromJson(CacheManager.getInstance().getBookList(mContext, HUMAN_MALE_HighOpinion), new TypeToken<List<BookStackItemBookBean>>() {
        }.getType());
        showMoodsSentiment(highOpinion);
        List<BookStackItemBookBean> friendsSentiment = new Gson().fromJson(CacheManager.getInstance().getBookList(mContext, HUMAN_MALE_FRIENDS), new TypeToken<List<BookStackItemBookBean>>() {
        }.getType());
        showFriendsSentiment(friendsSentiment);
        List<BookStackSelectBookBean> selectHumanData = new Gson().fromJson(CacheManager.getInstance().getBookList(mContext, HUMAN_MALE_CLASS), new TypeToken<List<BookStackSelectBookBean>>() {
        }.getType());
        showSeleHumanData(selectHumanData);
    }

    @OnClick(R.id.fg_gender_iv_top)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.fg_gender_iv_top:
                // Starts the fade-out at once. The scroll listener hides the button when the list
                // nears the top, and its isShown check skips a second fade.
                mIvTop.startAnimation(mExitAnimation);
                mRcy.smoothScrollToPosition(0);
                break;
        }
    }
}
