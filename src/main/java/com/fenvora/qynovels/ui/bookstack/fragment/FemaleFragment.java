/*
 * Fills the female book-stack page, a GenderAdapter list with banner, recommended, high-score, hot
 * and ranking sections. It shows JSON cached under the HUMAN_FEMALE_* keys first, then
 * FemalePresenter replies, each arriving through a show method that updates one adapter section,
 * with complete ending the animations. The hot section pages by offset: pageNum and noMoreData
 * track progress, mIsLoadMore blocks a pull-refresh while a page loads, and refreshData resets
 * them. A fading button appears once the list scrolls past its third item.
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
import com.fenvora.qynovels.ui.bookstack.contract.FemaleContract;
import com.fenvora.qynovels.ui.bookstack.presenter.FemalePresenter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

/**
 * 书库-->女生
 */
public class FemaleFragment extends BaseFragment
        implements FemaleContract.View {
    /**
     * Keys under which CacheManager holds the JSON that getDataFromLocal reads back for each
     * section.
     */
    public static final String HUMAN_FEMALE_BANNER = "human_female_banner";
    public static final String HUMAN_FEMALE_RECOMMEND = "human_female_recommend";
    public static final String HUMAN_FEMALE_HighOpinion = "human_female_HighOpinion";
    public static final String HUMAN_FEMALE_FRIENDS = "human_female_friends";
    public static final String HUMAN_FEMALE_CLASS = "human_female_class";


    @Inject
    FemalePresenter mPresenter;
    @Bind(R.id.fg_gender_refresh_layout)
    SmartRefreshLayout mRefreshLayout;
    @Bind(R.id.fg_gender_rcy)
    RecyclerView mRcy;
    @Bind(R.id.fg_gender_iv_top)
    ImageView mIvTop;

    private GenderAdapter mAdapter;
    /**
     * True while a hot-section page is loading; while it is set, refreshData only ends the
     * animation, so a pull cannot reset pageNum mid-page.
     */
    private boolean mIsLoadMore;
    private LinearLayoutManager mLayoutManager;
    private AlphaAnimation mExitAnimation;
    private AlphaAnimation mEnterAnimation;
    /**
     * Number of hot-section pages received; the next page starts at offset pageNum *
     * Config.PAGE_SIZE, so after two pages it is 2 * PAGE_SIZE.
     */
    private int pageNum = 0;
    /**
     * Set once a load-more reply comes back empty; later load-more attempts then end at once
     * without sending a request.
     */
    private boolean noMoreData;

    @Override
    protected void setupActivityComponent(AppComponent appComponent) {
        DaggerFindComponent.builder().appComponent(appComponent).build().inject(FemaleFragment.this);
    }

    @Override
    public void attachView() {
        mPresenter.attachView(this);
    }

    @Override
    public void initDatas() {
        mLayoutManager = new LinearLayoutManager(mContext);
        mRcy.setLayoutManager(mLayoutManager);
        mAdapter = new GenderAdapter(mContext);
        mRcy.setAdapter(mAdapter);
        // The same gender code "2" is sent with every gender-taking request in this fragment.
        mAdapter.setGender("2");
        mAdapter.setOnChangeDataClickListener(new GenderAdapter.OnChangeDataClickListener() {
            // Reloads only the recommended section, asking for 6 books, the most showListRecommend
            // keeps.
            @Override
            public void onRecommendChangeClick() {
                //荐书-换一批
                mPresenter.getListRecommend("2", 6);
            }

            @Override
            public void onMoodChangeClick() {

                //高分
                mPresenter.getHighOpinionList("2", 8);
            }
        });

        getDataFromLocal();
    }

    @Override
    public void configViews() {
        // Both fades last 830 ms, and setFillAfter keeps the end alpha so the button stays
        // transparent or opaque after each animation.
        mExitAnimation = new AlphaAnimation(1, 0);
        mExitAnimation.setFillAfter(true);
        mExitAnimation.setDuration(830);
        mEnterAnimation = new AlphaAnimation(0, 1);
        mEnterAnimation.setDuration(830);
        mEnterAnimation.setFillAfter(true);
        refreshData();
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                refreshData();
            }
        });
        // Load-more stays off until showFriendsSentiment turns it on after a first hot page, and
        // showSeleHumanData turns it off again, so whichever of those replies comes last decides.
        mRefreshLayout.setEnableLoadMore(false);
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // With nothing left, the load-more animation ends and the layout is marked as
                // having no more data instead of sending a request.
                if (noMoreData) {
                    mRefreshLayout.finishLoadMore(true);
                    mRefreshLayout.setNoMoreData(true);
                } else {
                    mIsLoadMore = true;
                    mPresenter.getFriendsSentiment(true, "2", pageNum * Config.PAGE_SIZE);
                }
            }
        });
        mRcy.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // The button appears once the first visible item index is 3 or more; the isShown
                // checks start a fade only when visibility actually changes, not on every scroll
                // event.
                if (mLayoutManager.findFirstVisibleItemPosition() >= 3) {
                    if (!mIvTop.isShown()) {
                        mIvTop.setVisibility(View.VISIBLE);
                        mIvTop.startAnimation(mEnterAnimation);
                        mIvTop.setEnabled(true);
                    }
                } else {
                    if (mIvTop.isShown()) {
                        mIvTop.startAnimation(mExitAnimation);
                        mIvTop.setVisibility(View.GONE);
                        mIvTop.setEnabled(false);
                    }
                }
                super.onScrolled(recyclerView, dx, dy);
            }
        });
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fg_gender_layout;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    @Override
    public void complete() {
        // Clears the loading flag and stops both animations, whichever was running.
        mIsLoadMore = false;
        mRefreshLayout.finishRefresh(true);
        mRefreshLayout.finishLoadMore(true);
    }

    @Override
    public void showQualityBanner(List<List<QualityBannerBean>> data) {
        // Only the third inner list (index 2) is used. Example: [[a], [b], [c, d]] shows c and d;
        // a reply with two or fewer lists, or an empty third list, changes nothing.
        if (data == null || data.size() <= 2 || data.get(2) == null || data.get(2).isEmpty()) {
            return;
        }
        mAdapter.setBannerData(data.get(2));
    }


    @Override
    public void showBookSearch(List<BookStackItemBookBean> data) {

    }

    @Override
    public void showSeleHumanData(List<BookStackSelectBookBean> data) {
        // Replaces the ranking section and switches load-more off.
        mIsLoadMore = false;
        //排行女生
        mAdapter.setSelectHumanBooks(data);
        mRefreshLayout.setEnableLoadMore(false);
    }


    /*
        监听用户是否在浏览当前Fragment，以执行不同的操作。
     */
    @Override
    public void onResume() {
        super.onResume();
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

    /*
       监听用户是否在浏览当前Fragment，以执行不同的操作。
    */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // setUserVisibleHint can arrive before initDatas has created the adapter, so the call is
        // skipped while mAdapter is null.
        if (mAdapter != null) {
            mAdapter.onVisible(isVisibleToUser);
        }
    }

    @Override
    public void showError() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mPresenter != null) {
            mPresenter.detachView();
        }
        ButterKnife.unbind(this);
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void showListRecommend(List<BookStackItemBookBean> data) {
        if (data == null || data.isEmpty()) {
            return;
        }
        // Keeps at most the first 6 books: 10 books give 6, 4 give all 4.
        mAdapter.setRecommendData(data.subList(0, Math.min(6, data.size())));
    }

    @Override
    public void getMoodFinish() {
    }

    @Override
    public void showMoodsSentiment(List<BookStackItemBookBean> data) {
        if (data == null || data.isEmpty()) {
            return;
        }
        //高分
        mAdapter.setMoodData(data);
    }

    @Override
    public void showFriendsSentiment(List<BookStackItemBookBean> data) {
        if (data == null || data.isEmpty()) {
            return;
        }
        // Each non-empty call, cached data from getDataFromLocal included, counts as one page, so
        // the next load-more starts one page further on.
        pageNum++;
        mIsLoadMore = false;
        //热门
        mAdapter.setFriendData(data);
        mRefreshLayout.setEnableLoadMore(true);
    }

    @Override
    public void showFriendsSentimentMore(List<BookStackItemBookBean> data) {
        if (data == null || data.isEmpty()) {
            // An empty page ends paging until refreshData resets noMoreData; mIsLoadMore is left
            // for complete to clear.
            noMoreData = true;
            mRefreshLayout.setNoMoreData(true);
            return;
        }
        mIsLoadMore = false;
        pageNum++;
        mAdapter.addFriendData(data);

    }

    @OnClick(R.id.fg_gender_iv_top)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.fg_gender_iv_top:
                // Fades the button and scrolls to the top; once the first visible item drops below
                // 3, the scroll listener hides the button.
                mIvTop.startAnimation(mExitAnimation);
                mRcy.smoothScrollToPosition(0);
                break;
        }
    }

    public void refreshData() {
        if (mIsLoadMore) {
            mRefreshLayout.finishRefresh(true);
            return;
        }
        // A refresh restarts hot paging from offset 0 and allows load-more again.
        pageNum = 0;
        noMoreData = false;
        mPresenter.getQualityBanners();
        mPresenter.getListRecommend("2", 6);
        mPresenter.getHighOpinionList("2", 8);
        mPresenter.getManSelected(false, 1, "2");
    }

    /**
     * Parses each cached JSON string with Gson into the type its show method takes; a null result
     * is skipped by that method's own check, except in showSeleHumanData, which passes it on.
     */
    public void getDataFromLocal() {
        //读取本地缓存数据
        String s1 = CacheManager.getInstance().getBookList(mContext, HUMAN_FEMALE_BANNER);
        Gson gson1 = new Gson();
        List<List<QualityBannerBean>> qualityBannerBeans = gson1.fromJson(s1, new TypeToken<List<List<QualityBannerBean>>>() {}.getType());
        showQualityBanner(qualityBannerBeans);
        //荐书
        String s2 = CacheManager.getInstance().getBookList(mContext, HUMAN_FEMALE_RECOMMEND);
        Gson gson2 = new Gson();
        List<BookStackItemBookBean> recommend = gson2.fromJson(s2, new TypeToken<List<BookStackItemBookBean>>() {}.getType());
        showListRecommend(recommend);
        //高分
        String s3 = CacheManager.getInstance().getBookList(mContext, HUMAN_FEMALE_HighOpinion);
        Gson gson3 = new Gson();
        List<BookStackItemBookBean> book = gson3.fromJson(s3, new TypeToken<List<BookStackItemBookBean>>() {}.getType());
        showMoodsSentiment(book);
        // 热门
        String s4 = CacheManager.getInstance().getBookList(mContext, HUMAN_FEMALE_FRIENDS);
        Gson gson4 = new Gson();
        List<BookStackItemBookBean> friend = gson4.fromJson(s4, new TypeToken<List<BookStackItemBookBean>>() {}.getType());
        showFriendsSentiment(friend);
        //排行
        String s5 = CacheManager.getInstance().getBookList(mContext, HUMAN_FEMALE_CLASS);
        Gson gson5 = new Gson();
        List<BookStackSelectBookBean> classBook = gson5.fromJson(s5, new TypeToken<List<BookStackSelectBookBean>>() {}.getType());
        showSeleHumanData(classBook);

    }
}
