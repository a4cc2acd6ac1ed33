/*
 * Shows a paged book list with pull-to-refresh, load-more and a back-to-top button that fades in
 * once the user has scrolled far enough. initDatas wires the adapter and listeners and calls
 * autoRefresh, whose refresh callback sends the first request through the presenter; results come
 * back through RefreshLightBookList and complete. mIndex counts the pages received and decides
 * both the offset of the next request and whether a result replaces or extends the list.
 * mIsLoadingMore keeps a refresh from resetting paging during a pending load-more, and mIsNoMore
 * stops requests once an empty page has arrived.
 */
package com.fenvora.qynovels.ui.bookstack.fragment;

import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.OnClick;

import com.fenvora.qynovels.R;
import com.fenvora.qynovels.base.BaseFragment;
import com.fenvora.qynovels.base.BaseRcyAdapter;
import com.fenvora.qynovels.component.AppComponent;
import com.fenvora.qynovels.component.DaggerFindComponent;
import com.fenvora.qynovels.constant.Config;
import com.fenvora.qynovels.ui.bookstack.adapter.SoftReadAdapter;
import com.fenvora.qynovels.ui.bookstack.bean.BookStackItemBookBean;
import com.fenvora.qynovels.ui.bookstack.contract.SoftReadContract;
import com.fenvora.qynovels.ui.bookstack.presenter.SoftReadPresenter;
import com.fenvora.qynovels.ui.read.activity.BookDetailActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

import javax.inject.Inject;

public class SoftReadFragment extends BaseFragment implements SoftReadContract.View {
    @Bind(R.id.fg_soft_read_refresh_layout)
    SmartRefreshLayout mRefreshLayout;
    @Bind(R.id.fg_soft_read_rcy)
    RecyclerView mRcy;

    @Inject
    SoftReadPresenter mPresenter;
    @Bind(R.id.fg_soft_iv_top)
    ImageView mIvTop;
    private LinearLayoutManager mLayoutManager;
    private SoftReadAdapter mAdapter;
    private AlphaAnimation mExitAnimation;
    private AlphaAnimation mEnterAnimation;
    /**
     * True from a load-more request until complete() runs; while it is set, a pull-to-refresh is
     * ended at once instead of resetting mIndex under the pending request.
     */
    private boolean mIsLoadingMore;
    /**
     * Set by an empty or null page and cleared only by a refresh.
     */
    private boolean mIsNoMore;
    /**
     * Pages received since the last refresh; 0 means the next result replaces the list.
     */
    private int mIndex = 0;

    @Override
    public void RefreshLightBookList(List<BookStackItemBookBean> lightBookList) {
        // An empty page marks the end, yet the adapter still receives it and mIndex still
        // advances, so the next load-more takes the mIsNoMore branch and sends no request.
        if (lightBookList == null || lightBookList.isEmpty()) {
            mIsNoMore = true;
            mRefreshLayout.setNoMoreData(true);
        }
        // Trace: after a refresh mIndex is 0, so the first page replaces the list and mIndex
        // becomes 1; the next load-more asks for offset PAGE_SIZE and its page is appended.
        if (mIndex == 0) {
            mAdapter.setData(lightBookList);
        } else {
            mAdapter.addData(lightBookList);
        }
        mIndex++;
    }

    @Override
    public void complete() {
        // Ends whichever indicator is running and clears the load-more flag, so the next refresh
        // is accepted again.
        mIsLoadingMore = false;
        mRefreshLayout.finishRefresh(true);
        mRefreshLayout.finishLoadMore(true);
    }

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
        mAdapter = new SoftReadAdapter(mContext);
        mRcy.setAdapter(mAdapter);

        mLayoutManager = new LinearLayoutManager(mContext);
        mRcy.setLayoutManager(mLayoutManager);

        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                refreshData();
            }
        });
        mRefreshLayout.setEnableLoadMore(true);
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // With the end already reached, the footer spinner is closed straight away and
                // kept in its no-more state without a network call.
                if (mIsNoMore) {
                    complete();
                    mRefreshLayout.setNoMoreData(true);
                } else {
                    mIsLoadingMore = true;
                    // The offset is pages received times page size; after two pages the request
                    // starts at 2 * PAGE_SIZE.
                    mPresenter.getLightBookList(mIndex * Config.PAGE_SIZE);
                }
            }
        });

        // autoRefresh shows the header and fires the refresh listener above, which is what sends
        // the first request.
        mRefreshLayout.autoRefresh();
        mAdapter.setRecyclerViewCallBack(new BaseRcyAdapter.RecyclerViewCallBack<BookStackItemBookBean>() {
            @Override
            public void onItemClick(int position, BookStackItemBookBean bookStackItemBookBean) {
                BookDetailActivity.startActivity(mContext, bookStackItemBookBean.getBookId());
            }
        });
    }

    private void refreshData() {
        // Resetting mIndex while a load-more is pending would make that page replace the list
        // instead of being appended, so the refresh is just ended.
        if (mIsLoadingMore) {
            mRefreshLayout.finishRefresh(true);
        } else {
            mIndex = 0;
            mIsNoMore = false;
            mRefreshLayout.setNoMoreData(false);
            // mIndex is 0 here, so this asks for the first page at offset 0.
            mPresenter.getLightBookList(mIndex);
        }
    }

    @Override
    public void configViews() {
        mExitAnimation = new AlphaAnimation(1.0f, 0.0f);
        mExitAnimation.setFillAfter(true);
        mExitAnimation.setDuration(830);

        mEnterAnimation = new AlphaAnimation(0.0f, 1.0f);
        mEnterAnimation.setDuration(830);
        mEnterAnimation.setFillAfter(true);

        mRcy.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // The button shows only while the first visible row is position 7 or later; the
                // isShown checks make each fade run once per crossing rather than on every scroll
                // event.
                if (mLayoutManager.findFirstVisibleItemPosition() >= 7) {
                    if (!mIvTop.isShown()) {
                        mIvTop.setVisibility(View.VISIBLE);
                        mIvTop.startAnimation(mEnterAnimation);
                    }
                } else {
                    if (mIvTop.isShown()) {
                        mIvTop.startAnimation(mExitAnimation);
                        mIvTop.setVisibility(View.GONE);
                    }
                }
                super.onScrolled(recyclerView, dx, dy);
            }
        });
    }

    @Override
    public void showError() {
    }

    @OnClick(R.id.fg_soft_iv_top)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.fg_soft_iv_top:
                // Fades the button and smooth-scrolls to the top; the scroll listener then sets it
                // to GONE once the first visible row drops below 7.
                mIvTop.startAnimation(mExitAnimation);
                mRcy.smoothScrollToPosition(0);
                break;
        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fg_soft_read_layout;
    }

}
