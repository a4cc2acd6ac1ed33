/*
 * Shows the featured book-stack page: a pull-to-refresh list whose sections are filled through the
 * presenter, plus a back-to-top button and a rotating ad image. Dagger supplies the presenter,
 * attachView registers this view and EventBus, initDatas builds the adapter and fills sections
 * from cached JSON, and configViews fires the network requests. Each show callback drops null or
 * empty results and trims some lists before handing them to the adapter, so content already shown
 * stays until non-empty data arrives. pageNum, noMoreData and mIsLoadMore track paging of the
 * endless section, and refreshData resets all three.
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

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.fenvora.qynovels.R;
import com.fenvora.qynovels.base.BaseFragment;
import com.fenvora.qynovels.bean.base.BaseEvent;
import com.fenvora.qynovels.component.AppComponent;
import com.fenvora.qynovels.component.DaggerFindComponent;
import com.fenvora.qynovels.manager.CacheManager;
import com.fenvora.qynovels.manager.UserManager;
import com.fenvora.qynovels.ui.bookstack.adapter.SelectNewAdapter;
import com.fenvora.qynovels.ui.bookstack.bean.BookCaseAdsBean;
import com.fenvora.qynovels.ui.bookstack.bean.BookStackItemBookBean;
import com.fenvora.qynovels.ui.bookstack.bean.BookStackSelectBookBean;
import com.fenvora.qynovels.ui.bookstack.bean.HotSelectCategoriesBean;
import com.fenvora.qynovels.ui.bookstack.bean.QualityBannerBean;
import com.fenvora.qynovels.ui.bookstack.bean.SuperBookListBean;
import com.fenvora.qynovels.ui.bookstack.contract.SelectFragmentContract;
import com.fenvora.qynovels.ui.bookstack.presenter.SelectFragmentPresenter;
import com.fenvora.qynovels.ui.web.activity.CommonWebActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SelectFragment extends BaseFragment implements SelectFragmentContract.View {


    @Bind(R.id.fg_select_pull_to_refresh_layout)
    SmartRefreshLayout mRefreshLayout;
    @Bind(R.id.fg_select_rcy)
    RecyclerView mRcy;
    @Bind(R.id.fg_select_iv_top)
    ImageView mIvTop;
    @Bind(R.id.recommend_iv_ad)
    ImageView mIvAd;

    /**
     * Filled by SelectFragment_MembersInjector; onDestroy checks it for null before detaching.
     */
    @Inject
    SelectFragmentPresenter mPresenter;
    /**
     * The fade-in and fade-out for the back-to-top button are built once in configViews and reused
     * each time the scroll threshold is crossed.
     */
    private AlphaAnimation mEnterAnimation;
    private AlphaAnimation mExitAnimation;
    private LinearLayoutManager mLayoutManager;
    /**
     * Page index for the endless section; refreshData sets it to 0 and each load-more adds one.
     */
    private int pageNum = 0;
    /**
     * Set when a load-more page comes back null or empty, and it blocks further load-more requests
     * until refreshData clears it.
     */
    private boolean noMoreData = false;
    /**
     * Holds the ad shown in mIvAd and opened on click, and resetCurBookCaseAdsBean advances it
     * through mBookCaseAds.
     */
    private BookCaseAdsBean mBookCaseAdsBean;
    private SelectNewAdapter mAdapter;
    private boolean mIsFirstLoad;
    /**
     * Decides whether showFriendsSentimentMore appends a page or replaces the section. It is true
     * after a load-more request and false after refreshData.
     */
    private boolean mIsLoadMore;
    private List<BookCaseAdsBean> mBookCaseAds;
    /**
     * These keys are the cache keys that getDataFromLocal reads each section's stored JSON under.
     */
    public static final String SELECT_BANNER = "select_banner";//精品banner
    public static final String SELECT_RECOMMEND = "select_recommend";
    public static final String SELECT_MOODS = "select_MoodsSentiment";//心境情绪
    public static final String SELECT_DAILY = "select_daily";
    public static final String SELECT_SEARCH = "select_search";
    public static final String SELECT_NEW= "select_new"; //最新推荐
    public static final String SELECT_INREREST= "select_interest";//兴趣分类



    /**
     * Builds the component from the app component and injects this fragment, which sets
     * mPresenter.
     */
    @Override
    protected void setupActivityComponent(AppComponent appComponent) {
        DaggerFindComponent.builder()
                .appComponent(appComponent)
                .build()
                .inject(this);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fg_select_layout;
    }

    /**
     * The EventBus registration here is undone in onDestroy, and recommendEvent only receives
     * events while it is active.
     */
    @Override
    public void attachView() {
        mPresenter.attachView(this);
        EventBus.getDefault().register(this);
    }

    /**
     * The adapter and layout manager are created here because every show callback writes to
     * mAdapter and the scroll listener reads mLayoutManager.
     */
    @Override
    public void initDatas() {

        mAdapter = new SelectNewAdapter(mContext);
        mRcy.setAdapter(mAdapter);
        mLayoutManager = new LinearLayoutManager(mContext);
        mRcy.setLayoutManager(mLayoutManager);
        // Each change button re-requests only its own section for the current user's sex. Where
        // the presenter takes an int, Integer.parseInt throws NumberFormatException if GetSex
        // returns a non-numeric string.
        mAdapter.setOnChangeDataClickListener(new SelectNewAdapter.OnChangeDataClickListener() {
            @Override
            public void onMoodChangeClick() {

                mPresenter.getMoodsSentiment(UserManager.getInstance().GetSex(mContext));

            }

            @Override
            public void onSearchChangeClick() {
                mPresenter.getBookSearch(UserManager.getInstance().GetSex(mContext));
            }

            @Override
            public void onNewRecommendClick() {
                // The count of 6 matches the one used for the same request in refreshData.
                mPresenter.getNewBooksList(Integer.parseInt(UserManager.getInstance().GetSex(mContext)), 6);
            }
        });
        // Sections are filled from the cache first, so the page has content while the network
        // requests are pending.
        getDataFromLocal();

    }

    @Override
    public void configViews() {
        // The ads are requested only here; pull-to-refresh does not request them again.
        mPresenter.getBookCaseAds();
        // Both fades run for 830 ms. setFillAfter keeps the end alpha so the button does not snap
        // back to its earlier opacity when the animation ends.
        mExitAnimation = new AlphaAnimation(1f, 0f);
        mExitAnimation.setFillAfter(true);
        mExitAnimation.setDuration(830);
        mEnterAnimation = new AlphaAnimation(0f, 1f);
        mEnterAnimation.setDuration(830);
        mEnterAnimation.setFillAfter(true);
        //刷新数据
        refreshData();
        // Pull-to-refresh reruns the full reload, and complete() ends the spinner.
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                refreshData();
            }
        });
        mRefreshLayout.setEnableLoadMore(true);
        // When noMoreData is set the request is skipped. In that case showFriendsSentimentMore has
        // already called setNoMoreData and finishLoadMore.
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                //已经没有更多数据了，不需要在获取网络数据
                if (noMoreData) {
                    return;
                }
                // pageNum is incremented before the request, so after a refresh that loaded page 0
                // the first load-more asks for page 1.
                pageNum++;
                mPresenter.getYouCanLike(pageNum);
                // With this flag set, the returned page is appended instead of replacing the
                // section.
                mIsLoadMore = true;
            }
        });
        // The back-to-top button and the ad swap places at a threshold of 3. When the first
        // visible item reaches position 3 the button fades in and the ad hides, and scrolling back
        // to position 2 reverses this. The isShown checks make each swap happen once per crossing
        // rather than on every scroll event.
        mRcy.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                if (mLayoutManager.findFirstVisibleItemPosition() >= 3) {
                    if (!mIvTop.isShown()) {
                        mIvTop.setVisibility(View.VISIBLE);
                        mIvTop.startAnimation(mEnterAnimation);
                        mIvTop.setEnabled(true);
                        mIvAd.setVisibility(View.GONE);
                    }
                } else {
                    if (mIvTop.isShown()) {
                        // The exit fade starts before GONE is set, and fill-after holds alpha 0.
                        mIvTop.startAnimation(mExitAnimation);
                        mIvTop.setVisibility(View.GONE);
                        mIvTop.setEnabled(false);
                        mIvAd.setVisibility(View.VISIBLE);
                    }
                }

                super.onScrolled(recyclerView, dx, dy);
            }
        });


    }

    @Override
    public void showError() {

    }

    @Override
    public void complete() {
        // Both indicators are closed together, so the same call ends either a refresh or a
        // load-more.
        mRefreshLayout.finishRefresh(true);
        mRefreshLayout.finishLoadMore(true);

    }

    @Override
    public void showFriendsSentiment(List<BookStackItemBookBean> books) {

    }

    @Override
    public void refreshDailyList(List<BookStackItemBookBean> books) {
        if (books == null || books.isEmpty()) {
            return;
        }
        // At most 7 daily books are shown: a list of 10 becomes items 0 to 6, and a list of 5
        // passes unchanged. subList returns a view over the original list.
        if (books.size() >= 7) {
            books = books.subList(0, 7);
        }
        mAdapter.setDailyData(books);

    }

    @Override
    public void showQualityBanner(List<List<QualityBannerBean>> banner) {
        // Only the first inner list of the banner data is used. A null or empty outer list or
        // first inner list leaves the current banner in place.
        if (banner == null || banner.isEmpty() || banner.get(0) == null || banner.get(0).isEmpty()) {
            return;
        }
        mAdapter.setBannerData(banner.get(0));
    }

    @Override
    public void showListRecommend(List<BookStackItemBookBean> list) {
        if (list == null || list.isEmpty()) {
            return;
        }
        // At most 6 recommended books are kept, the same count that refreshData requests.
        if (list.size() >= 6)
            list = list.subList(0, 6);
        mAdapter.setRecommendData(list);
    }

    @Override
    public void showSuperBookList(List<SuperBookListBean> books) {
        if (books == null || books.isEmpty()) {
            return;
        }
        mAdapter.setSuperBooks(books);

    }

    @Override
    public void showMoodsSentiment(List<BookStackItemBookBean> list) {

        if (list == null || list.isEmpty()) {
            return;
        }
        mAdapter.setMoodData(list);

    }

    @Override
    public void showBookSearch(List<BookStackItemBookBean> list) {
        if (list == null || list.isEmpty()) {
            return;
        }
        mAdapter.setSearchData(list);

    }

    @Override
    public void showNewbooksList(List<BookStackItemBookBean> list) {
        if (list == null || list.isEmpty()) {
            return;
        }
        mAdapter.setNewsBookData(list);

    }

    @Override
    public void showInterestList(List<HotSelectCategoriesBean> interestList) {
        if (interestList == null || interestList.isEmpty()) {
            return;
        }
        // At most 4 interest categories reach the adapter, so a list of 9 is cut to items 0 to 3.
        if (interestList.size() >= 4)
            interestList = interestList.subList(0, 4);
        mAdapter.setInterData(interestList);
    }

    /**
     * This, onPause and setUserVisibleHint tell the adapter whether the page is visible. The null
     * check covers calls made before initDatas has created the adapter.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (mAdapter != null)
            mAdapter.onVisible(true);

    }


    @Override
    public void onPause() {
        super.onPause();
        if (mAdapter != null)
            mAdapter.onVisible(false);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (mAdapter != null)
            mAdapter.onVisible(isVisibleToUser);
    }

    /**
     * Undoes setup: it detaches the presenter, clears the bound views and unregisters from
     * EventBus.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mPresenter != null)
            mPresenter.detachView();
        ButterKnife.unbind(this);
        EventBus.getDefault().unregister(this);
    }


    @Override
    public void showFriendsSentimentMore(List<BookStackSelectBookBean> books) {
        // A null or empty page marks the end of data: further load-more requests are blocked and
        // the footer shows that no more data remains. Otherwise mIsLoadMore chooses between
        // appending a load-more page and replacing the section with page 0.
        if (books == null || books.isEmpty()) {
            noMoreData = true;
            mRefreshLayout.setNoMoreData(true);
            mRefreshLayout.finishLoadMore(true);
            return;
        }
        if (mIsLoadMore) {
            mAdapter.addFriendData(books);
        } else {
            mAdapter.setFriendData(books);
        }

    }

    @Override
    public void getBookCaseAds(List<BookCaseAdsBean> bookCaseAds) {
        if (bookCaseAds == null || bookCaseAds.isEmpty()) {
            return;
        }
        this.mBookCaseAds = bookCaseAds;
        mBookCaseAdsBean = bookCaseAds.get(0);
        Glide.with(mContext).load(mBookCaseAdsBean.getPhotoUrl())
                .asGif()
                .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                .into(mIvAd);
    }

    /**
     * Moves to the next ad and wraps after the last one: with three ads, index 0 goes to 1, 1 to
     * 2, and 2 to 0. If the current ad is not in the list, indexOf returns -1. That is below size
     * - 1, so the else branch picks index 0.
     */
    private void resetCurBookCaseAdsBean(List<BookCaseAdsBean> bookCaseAds) {
        if (bookCaseAds == null || bookCaseAds.isEmpty()) {
            return;
        }
        if (bookCaseAds.indexOf(mBookCaseAdsBean) >= bookCaseAds.size() - 1) {
            mBookCaseAdsBean = bookCaseAds.get(0);
        } else {
            mBookCaseAdsBean = bookCaseAds.get(bookCaseAds.indexOf(mBookCaseAdsBean) + 1);
        }

        Glide.with(mContext).load(mBookCaseAdsBean.getPhotoUrl())
                .asGif()
                .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                .into(mIvAd);
    }

    /**
     * Paging is reset before page 0 is requested, so its result replaces the endless section
     * instead of being appended. Every section is then requested again, except the ads.
     */
    public void refreshData() {
        mPresenter.refreshIndex();
        pageNum = 0;
        noMoreData = false;
        mIsLoadMore = false;
        mPresenter.getQualityBanners();   //获取轮播大图
        mPresenter.getSuperBookList(); //超级推荐
        mPresenter.getDailyList(Integer.parseInt(UserManager.getInstance().GetSex(mContext)));
        // The first argument is passed as the string "0" with a count of 6, and showListRecommend
        // also caps the result at 6.
        mPresenter.getListRecommend("0", 6);//推荐列表
        mPresenter.getMoodsSentiment(UserManager.getInstance().GetSex(mContext));//心情情绪
        mPresenter.getBookSearch(UserManager.getInstance().GetSex(mContext));//好书搜索
        mPresenter.getNewBooksList(Integer.parseInt(UserManager.getInstance().GetSex(mContext)), 6);
        mPresenter.getInterestList(Integer.parseInt(UserManager.getInstance().GetSex(mContext)));//兴趣分类
        mPresenter.getYouCanLike(pageNum);


    }

    /**
     * Each section is parsed from its cached JSON and passed to the same show method used for
     * network results, so the same null, empty and size rules apply. If Gson yields null, that
     * section is skipped. The endless section and the ads are not read from the cache.
     */
    public void getDataFromLocal() {
        List<List<QualityBannerBean>> lists = new Gson().fromJson(CacheManager.getInstance().getBookList(mContext, SELECT_BANNER),
                new TypeToken<List<List<QualityBannerBean>>>() {
                }.getType());
        showQualityBanner(lists);
        List<BookStackItemBookBean> friendSentiment = new Gson().fromJson(CacheManager.getInstance().getBookList(mContext, SELECT_RECOMMEND),
                new TypeToken<List<BookStackItemBookBean>>() {
                }.getType());
        showListRecommend(friendSentiment);
        List<BookStackItemBookBean> moodList = new Gson().fromJson(CacheManager.getInstance().getBookList(mContext, SELECT_MOODS),
                new TypeToken<List<BookStackItemBookBean>>() {
        }.getType());
        showMoodsSentiment(moodList);
        List<BookStackItemBookBean> dailyList = new Gson().fromJson(CacheManager.getInstance().getBookList(mContext, SELECT_DAILY),
                new TypeToken<List<BookStackItemBookBean>>() {
                }.getType());
        refreshDailyList(dailyList);
        List<BookStackItemBookBean> searchList = new Gson().fromJson(CacheManager.getInstance().getBookList(mContext, SELECT_SEARCH),
                new TypeToken<List<BookStackItemBookBean>>() {
        }.getType());
        showBookSearch(searchList);
        List<BookStackItemBookBean> newList = new Gson().fromJson(CacheManager.getInstance().getBookList(mContext, SELECT_NEW),
                new TypeToken<List<BookStackItemBookBean>>() {
                }.getType());
        showNewbooksList(newList);
        List<HotSelectCategoriesBean> interestList = new Gson().fromJson(CacheManager.getInstance().getBookList(mContext, SELECT_INREREST),
                new TypeToken<List<HotSelectCategoriesBean>>() {
                }.getType());
        showInterestList(interestList);

    }


    /**
     * The top button scrolls smoothly to the start. The ad opens its current bean and then
     * rotates, so with two or more ads the next tap opens the following one.
     */
    @OnClick({R.id.fg_select_iv_top, R.id.recommend_iv_ad})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.fg_select_iv_top:
                mRcy.smoothScrollToPosition(0);
                break;
            case R.id.recommend_iv_ad:
                CommonWebActivity.startActivity(mContext, mBookCaseAdsBean);
                resetCurBookCaseAdsBean(mBookCaseAds);
                break;

        }
    }

    /**
     * Runs on the main thread because it touches views. Only the "finish_favor_new_page" tag is
     * handled: it jumps to the top and calls autoRefresh, which fires the refresh listener and so
     * refreshData.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void recommendEvent(BaseEvent event) {
        switch (event.mTag) {
            case "finish_favor_new_page":
                mRcy.scrollToPosition(0);
                mRefreshLayout.autoRefresh();
                break;
        }
    }
}
