/*
 * Shows a vertical list of ranks, the books of the selected rank and a horizontal row of category
 * filters, all three pulled through the presenter and, at start, from the local cache. A book
 * request needs the rank id in mCategory, the gender from the arguments, the filter number in
 * mCategoryTop and pageNum. Tapping a rank or a filter changes that state and calls autoRefresh,
 * whose listener runs refreshData to reload the first page; load-more asks for pageNum, which
 * showTopRankBookList advances after each accepted page. mIsLoadMore keeps a refresh from
 * resetting paging while a page is still pending.
 */
package com.fenvora.qynovels.ui.bookstack.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.widget.TextView;

import butterknife.Bind;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.fenvora.qynovels.R;
import com.fenvora.qynovels.base.BaseFragment;
import com.fenvora.qynovels.base.BaseRcyAdapter;
import com.fenvora.qynovels.component.AppComponent;
import com.fenvora.qynovels.component.DaggerFindComponent;
import com.fenvora.qynovels.manager.CacheManager;
import com.fenvora.qynovels.ui.bookstack.adapter.TopRankAdapter;
import com.fenvora.qynovels.ui.bookstack.adapter.TopRankBookAdapter;
import com.fenvora.qynovels.ui.bookstack.adapter.TopRankCategoryAdapter;
import com.fenvora.qynovels.ui.bookstack.bean.QualityBannerBean;
import com.fenvora.qynovels.ui.bookstack.bean.TopRankBookBean;
import com.fenvora.qynovels.ui.bookstack.bean.TopRankItemBean;
import com.fenvora.qynovels.ui.bookstack.contract.TopRankContract;
import com.fenvora.qynovels.ui.bookstack.presenter.TopRankPresenter;
import com.fenvora.qynovels.ui.category.bean.BookCategoryItemBean;
import com.fenvora.qynovels.ui.read.activity.BookDetailActivity;
import com.fenvora.qynovels.utils.DateUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.inject.Inject;

public class TopRankFragment extends BaseFragment implements TopRankContract.View {
    /**
     * Cache keys read in getDataFromLocal; the book key gets the gender appended, so each gender
     * keeps its own cached books.
     */
    public static final String TOP_RANK_LIST = "top_rank_list";
    public static final String TOP_RANK_BOOKS = "top_rank_books";
    public static final String TOP_RANK_CATEGORY = "top_rank_category";
    @Bind(R.id.fm_top_rank_refresh_layout)
    SmartRefreshLayout mRefreshLayout;
    @Bind(R.id.fm_top_rank_top_rank_rcy)
    RecyclerView mTopRankRcy;
    @Bind(R.id.fm_top_rank_book_rcy)
    RecyclerView mTopBookRcy;
    @Bind(R.id.fm_top_rank_category_rcy)
    RecyclerView mTopCategoryRcy;

    private TopRankAdapter mTopRankAdapter;
    private TopRankBookAdapter mTopRankBookAdapter;
    private TopRankCategoryAdapter mTopRankCategoryAdapter;
    @Inject
    TopRankPresenter mPresenter;
    /**
     * Selected rank id as text; it stays empty until a rank list arrives, and refreshData uses
     * that emptiness to decide whether to fetch the lists first.
     */
    private String mCategory;
    /**
     * Selected filter number; "0" matches the fixed first entry that showCategoryList builds.
     */
    private String mCategoryTop = "0";
    private String mGender = "0";
    /**
     * Rank id from the arguments; 0 means none was asked for and the first rank is used.
     */
    private int id = 0;
    private boolean noMoreData;
    /**
     * Next page to request; it is reset on refresh and advanced by showTopRankBookList.
     */
    private int pageNum = 1;
    private boolean mIsLoadMore;
    @Bind(R.id.tv_category_desc)
    TextView mTvCategoryDesc;
    @Bind(R.id.tv_update_time)
    TextView mTvUpdateTime;

    @Override
    protected void setupActivityComponent(AppComponent appComponent) {
        DaggerFindComponent
                .builder()
                .appComponent(appComponent)
                .build()
                .inject(this);
    }

    @Override
    public void attachView() {
        mPresenter.attachView(this);
    }

    @Override
    public void initDatas() {
        // The fragment needs arguments carrying the gender and id; without a bundle getArguments
        // returns null and this line throws.
        Bundle arguments = getArguments();
        mGender = arguments.getString("gender");
        id = arguments.getInt("id");

        mTopRankAdapter = new TopRankAdapter(mContext);
        LinearLayoutManager topRankLayoutManager = new LinearLayoutManager(mContext);
        topRankLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mTopRankRcy.setLayoutManager(topRankLayoutManager);
        mTopRankRcy.setAdapter(mTopRankAdapter);
        mTopRankAdapter.setRecyclerViewCallBack(new BaseRcyAdapter.RecyclerViewCallBack<TopRankItemBean>() {
            @Override
            public void onItemClick(int position, TopRankItemBean topRankItemBean) {
                // A rank tap updates the description and the adapter's category, then autoRefresh
                // runs refreshData, which now sees mCategory set and, unless a load-more is
                // pending, requests page 1 of this rank.
                mCategory = String.valueOf(topRankItemBean.getId());
                mTvCategoryDesc.setText(topRankItemBean.getComment());
                mTopRankBookAdapter.setCategory(mCategory);
                mRefreshLayout.autoRefresh();
                mTopRankAdapter.setPosition(position);
            }
        });

        mTopRankBookAdapter = new TopRankBookAdapter(mContext);
        LinearLayoutManager topRankBookManager = new LinearLayoutManager(mContext);
        topRankBookManager.setOrientation(LinearLayoutManager.VERTICAL);
        mTopBookRcy.setLayoutManager(topRankBookManager);
        mTopBookRcy.setAdapter(mTopRankBookAdapter);
        mTopRankBookAdapter.setRecyclerViewCallBack(new BaseRcyAdapter.RecyclerViewCallBack<TopRankBookBean>() {
            @Override
            public void onItemClick(int position, TopRankBookBean topRankBookBean) {
                BookDetailActivity.startActivity(mContext, topRankBookBean.getBookId());
            }
        });

        mTopRankCategoryAdapter = new TopRankCategoryAdapter(mContext);
        LinearLayoutManager topCategoryManager = new LinearLayoutManager(mContext);
        topCategoryManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mTopCategoryRcy.setLayoutManager(topCategoryManager);
        mTopCategoryRcy.setAdapter(mTopRankCategoryAdapter);
        mTopRankCategoryAdapter.setRecyclerViewCallBack(new BaseRcyAdapter.RecyclerViewCallBack<BookCategoryItemBean>() {
            @Override
            public void onItemClick(int position, BookCategoryItemBean bookCategoryItemBean) {
                // A filter tap changes only the filter number; the rank stays and the refresh
                // reloads page 1 with the new filter.
                mCategoryTop = String.valueOf(bookCategoryItemBean.getNumber());
                mRefreshLayout.autoRefresh();
                mTopRankCategoryAdapter.setPosition(position);
            }
        });
        // The time shown is when the views were set up, not when data arrived.
        mTvUpdateTime.setText(DateUtil.dateToStr1(new Date(System.currentTimeMillis()), "更新"));
    }

    @Override
    public void configViews() {
        // Cached lists fill the screen before the network answers, then refreshData requests fresh
        // data.
        getDataFromLocal();
        refreshData();
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                refreshData();
            }
        });
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // After an empty page has been seen, load-more closes at once and the footer stays
                // in its no-more state.
                if (noMoreData) {
                    mRefreshLayout.finishLoadMore(true);
                    mRefreshLayout.setNoMoreData(true);
                } else {
                    mIsLoadMore = true;
                    // pageNum already holds the next page here, for example 2 right after the
                    // first page was shown.
                    mPresenter.getRankBookListNew(mCategory, mGender, mCategoryTop, pageNum);
                }
            }
        });
        mRefreshLayout.setEnableLoadMore(true);
    }


    public void refreshData() {
        // A pending load-more is left alone: the refresh is ended without a request, so the page
        // counter is not reset under it.
        if (mIsLoadMore) {
            mRefreshLayout.finishRefresh(true);
        } else {
            pageNum = 1;
            noMoreData = false;
            mIsLoadMore = false;
            // With no rank chosen yet both lists are fetched; showTopRankList then picks a rank
            // and requests its books.
            if (TextUtils.isEmpty(mCategory)) {
                mPresenter.getCategoryList();
                mPresenter.getRankList();
            } else {
                mPresenter.getRankBookListNew(mCategory, mGender, mCategoryTop, pageNum);
            }
        }
    }

    public void getDataFromLocal() {
        Gson gson = new Gson();
        // Each show method skips a null or empty list, so a cache entry that parses to nothing
        // leaves that view as it is.
        String topRankListJson = CacheManager.getInstance().getBookList(mContext, TOP_RANK_LIST);
        List<TopRankItemBean> topRankItemBeans = gson.fromJson(topRankListJson, new TypeToken<List<TopRankItemBean>>() {
        }.getType());
        showTopRankList(topRankItemBeans);

        String topRankCategoryJson = CacheManager.getInstance().getBookList(mContext, TOP_RANK_CATEGORY);
        List<BookCategoryItemBean> bookCategoryItemBeans = gson.fromJson(topRankCategoryJson, new TypeToken<List<BookCategoryItemBean>>() {
        }.getType());
        showCategoryList(bookCategoryItemBeans);

        // This key depends on mGender, so it has to be read after initDatas has taken the gender
        // from the arguments.
        String topRankBookJson = CacheManager.getInstance().getBookList(mContext, TOP_RANK_BOOKS + mGender);
        List<TopRankBookBean> topRankBookBeans = gson.fromJson(topRankBookJson, new TypeToken<List<TopRankBookBean>>() {
        }.getType());
        showTopRankBookList(topRankBookBeans);
    }

    @Override
    public void showQualityBanner(List<List<QualityBannerBean>> qualityBannerBean) {

    }

    @Override
    public void showTopRankList(List<TopRankItemBean> topRankItemBeans) {
        if (topRankItemBeans != null && !topRankItemBeans.isEmpty()) {
            // The first rank is the default; a non-zero id overrides only the category. Example:
            // with id 5 and ranks 3, 5, 9, mCategory becomes "5", the description stays that of
            // rank 3, and row 1 is highlighted.
            mCategory = String.valueOf(topRankItemBeans.get(0).getId());
            mTvCategoryDesc.setText(topRankItemBeans.get(0).getComment());
            if (id != 0) {
                mCategory = String.valueOf(id);
            }
            mTopRankBookAdapter.setCategory(mCategory);
            // Requests the books of the chosen rank with the current pageNum, which is 1 after a
            // refresh.
            mPresenter.getRankBookListNew(mCategory, mGender, mCategoryTop, pageNum);
            mTopRankAdapter.setData(topRankItemBeans);
            if (id != 0) {
                for (int i = 0; i < topRankItemBeans.size(); i++) {
                    if (topRankItemBeans.get(i).getId() == id) {
                        mTopRankAdapter.setPosition(i);
                    }
                }
            }
        }
    }

    @Override
    public void showTopRankBookList(List<TopRankBookBean> topRankBookBeans) {
        if (mIsLoadMore) {
            // On load-more the page is appended; an empty one sets the end flags and returns
            // before pageNum advances.
            mTopRankBookAdapter.addData(topRankBookBeans);
            if (topRankBookBeans == null || topRankBookBeans.isEmpty()) {
                noMoreData = true;
                mRefreshLayout.setNoMoreData(true);
                // the load-more request is over; otherwise later refreshes are ignored
                mIsLoadMore = false;
                return;
            } else {
                noMoreData = false;
            }
        } else {
            // An empty refresh result is ignored and the current list stays; a non-empty one
            // replaces the list and scrolls it to the top.
            if (topRankBookBeans == null || topRankBookBeans.isEmpty()) {
                return;
            }
            mTopRankBookAdapter.setData(topRankBookBeans);
            mTopBookRcy.smoothScrollToPosition(0);
            pageNum = 1;
        }
        // Trace: a refresh sets pageNum to 1 and this raises it to 2; each appended page then
        // raises it again to 3, 4 and so on.
        pageNum++;
        mIsLoadMore = false;
    }

    @Override
    public void showCategoryList(List<BookCategoryItemBean> bookCategoryItemBeans) {
        if (bookCategoryItemBeans != null && !bookCategoryItemBeans.isEmpty()) {
            List<BookCategoryItemBean> categoryItemBeans = new ArrayList<>();

            // A fixed entry with number 0 is put first and marked chosen, so the filter row always
            // has at least that entry.
            BookCategoryItemBean bookCategoryItemBean2 = new BookCategoryItemBean();
            bookCategoryItemBean2.setIs_choose(true);
            bookCategoryItemBean2.setTitle("书库");
            bookCategoryItemBean2.setNumber(0);
            categoryItemBeans.add(bookCategoryItemBean2);

            for (BookCategoryItemBean bookCategoryItemBean : bookCategoryItemBeans) {
                // Only categories whose flag equals this fragment's gender are kept.
                if (TextUtils.equals(bookCategoryItemBean.getFlag(), mGender)) {
                    categoryItemBeans.add(bookCategoryItemBean);
                }
            }
            // Index 0 is always the fixed entry, so any new category list resets the filter to
            // "0".
            mCategoryTop = String.valueOf(categoryItemBeans.get(0).getNumber());
            mTopRankCategoryAdapter.setData(categoryItemBeans);
        }

    }

    @Override
    public void getRankListFailed() {
        // A failed rank request ends the header as unsuccessful, while showError ends it as
        // successful.
        mRefreshLayout.finishRefresh(false);
    }

    @Override
    public void showError() {
        mRefreshLayout.finishRefresh(true);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fg_top_rank_layout;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The presenter is detached only if injection set it.
        if (mPresenter != null) {
            mPresenter.detachView();
        }
    }

    @Override
    public void complete() {
        // Clears the load-more flag and ends both indicators, so the next pull-to-refresh is
        // handled again.
        mIsLoadMore = false;
        mRefreshLayout.finishRefresh(true);
        mRefreshLayout.finishLoadMore(true);
    }
}
