/*
 * Shows a paged list of books for one gender value. Pull-to-refresh reloads from offset 0, and
 * load-more asks the presenter for offset PAGE_SIZE * mIndex. The presenter answers through
 * showListBookByGender and then complete. The refresh and load-more listeners and those callbacks
 * share three pieces of state: mIndex, mIsLoadingMore and mIsNoMore. initDatas depends on
 * mPresenter having been injected and the views having been bound.
 */
package com.fenvora.qynovels.ui.bookstack.fragment;

import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.Bind;

import com.fenvora.qynovels.R;
import com.fenvora.qynovels.base.BaseFragment;
import com.fenvora.qynovels.base.BaseRcyAdapter;
import com.fenvora.qynovels.component.AppComponent;
import com.fenvora.qynovels.component.DaggerFindComponent;
import com.fenvora.qynovels.constant.Config;
import com.fenvora.qynovels.ui.bookstack.adapter.NewBookBoyGenderAdapter;
import com.fenvora.qynovels.ui.bookstack.bean.BookStackItemBookBean;
import com.fenvora.qynovels.ui.bookstack.contract.NewBookContract;
import com.fenvora.qynovels.ui.bookstack.presenter.NewBookPresenter;
import com.fenvora.qynovels.ui.read.activity.BookDetailActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

import javax.inject.Inject;

/**
 * <p>描述：书架-分类(最新 男频)</p>
 * 1、请求数据<br>
 * 2、跳转书籍详情<br>
 */

public class NewBookFragment extends BaseFragment implements NewBookContract.View {

    @Inject
    NewBookPresenter mPresenter;//控制器

    @Bind(R.id.fg_book_new_swipe_layout)
    SmartRefreshLayout mRefreshLayout;

    @Bind(R.id.fg_new_x_rv)
    RecyclerView mRcy;

    private NewBookBoyGenderAdapter mAdapter;

    /**
     * Set when a load-more request goes out and cleared in complete; while it is true, refreshData
     * does not reset the list.
     */
    private boolean mIsLoadingMore;

    /**
     * 没有更多的数据
     */
    private boolean mIsNoMore;

    /**
     * Starts at 1 and is replaced by the "gender" argument in initDatas; that value is passed on
     * every request.
     */
    private int mGender = 1;

    /**
     * The number of non-empty pages received so far. For example, if PAGE_SIZE were 20, two pages
     * in would make the next load-more offset 40.
     */
    private int mIndex = 0;

    @Override
    public int getLayoutResId() {
        return R.layout.fg_new_book_layout;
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
        mGender = getArguments().getInt("gender");
        mAdapter = new NewBookBoyGenderAdapter(mContext);
        mAdapter.setRecyclerViewCallBack(new BaseRcyAdapter.RecyclerViewCallBack<BookStackItemBookBean>() {
            @Override
            public void onItemClick(int position, BookStackItemBookBean data) {
                // A tap that carries no item does nothing.
                if (data == null) return;
                //跳转书籍详情
                BookDetailActivity.startActivity(mContext, data.getBookId());
            }
        });

        mRcy.setAdapter(mAdapter);
        mRcy.setLayoutManager(new LinearLayoutManager(mContext));

        mRefreshLayout.setEnableRefresh(true);
        mRefreshLayout.setEnableLoadMore(true);

        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                refreshData();
            }
        });

        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Once a page has come back empty, load-more sends no request and complete only
                // stops the footer animation.
                if (mIsNoMore) {
                    complete();
                    return;
                }
                mIsLoadingMore = true;
                mPresenter.getListBookByGender(Config.PAGE_SIZE * mIndex, mGender);
            }
        });

        // autoRefresh fires the refresh listener, so the first page arrives through refreshData.
        mRefreshLayout.autoRefresh();

    }

    private void refreshData() {
        // A refresh during a pending load-more only ends the header animation; mIndex stays as it
        // is, so the pending page still appends.
        if (mIsLoadingMore) {
            mRefreshLayout.finishRefresh(true);
            return;
        }
        mIndex = 0;
        mIsNoMore = false;
        mRefreshLayout.setNoMoreData(false);
        // mIndex is 0 here, so this offset matches PAGE_SIZE * mIndex in the load-more path.
        mPresenter.getListBookByGender(mIndex, mGender);
    }

    @Override
    public void configViews() {

    }

    @Override
    public void showListBookByGender(List<BookStackItemBookBean> datas) {
        // A null or empty page marks the end of the list and leaves mIndex unchanged.
        if (datas == null || datas.isEmpty()) {
            mIsNoMore = true;
            mRefreshLayout.setNoMoreData(true);
        } else {
            // mIndex 0 means this page answers a refresh, so it replaces the list; any later page
            // is appended.
            if (mIndex == 0) {
                mAdapter.setData(datas);
            } else {
                mAdapter.addData(datas);
            }
            mIndex++;
        }
    }

    @Override
    public void showError() {

    }

    @Override
    public void complete() {
        // complete ends both kinds of request, so clearing the flag lets the next refresh run.
        mIsLoadingMore = false;
        mRefreshLayout.finishRefresh(true);
        mRefreshLayout.finishLoadMore(true);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // mPresenter stays null if injection never ran.
        if (mPresenter != null) {
            mPresenter.detachView();
        }
    }
}
