/*
 * Lists the books of one group in a vertical pull-to-refresh list; the group's integer id and
 * title arrive in the launching intent. Tapping a book opens its detail screen. The refresh
 * listener asks the presenter for the list by id, the presenter delivers it through showBookList,
 * and showError or complete ends the refresh animation. Loading more is turned off, so each
 * refresh replaces the whole list.
 */
package com.fenvora.qynovels.ui.bookstack.activity;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.Bind;

import com.fenvora.qynovels.R;
import com.fenvora.qynovels.base.BaseActivity;
import com.fenvora.qynovels.base.BaseRcyAdapter;
import com.fenvora.qynovels.component.AppComponent;
import com.fenvora.qynovels.component.DaggerBookComponent;
import com.fenvora.qynovels.ui.bookstack.adapter.SeeMoreHumanSelectBooksAdapter;
import com.fenvora.qynovels.ui.bookstack.bean.BookStackItemBookBean;
import com.fenvora.qynovels.ui.bookstack.contract.SeeMoreHumanContract;
import com.fenvora.qynovels.ui.bookstack.presenter.SeeMoreHumanBooksPresenter;
import com.fenvora.qynovels.ui.read.activity.BookDetailActivity;
import com.fenvora.qynovels.utils.StatusBarTextUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

import javax.inject.Inject;

public class SeeMoreHumanSelectBooksActivity extends BaseActivity implements SeeMoreHumanContract.View {

    @Bind(R.id.ac_super_book_list_refresh_layout)
    SmartRefreshLayout mRefreshLayout;
    @Bind(R.id.ac_super_book_list_rcy)
    RecyclerView mBookRcy;

    @Inject
    SeeMoreHumanBooksPresenter mPresenter;

    public static String INTENT_TITLE="Title";
    public static String INTENT_ID="Id";
    /**
     * Launch helper; the id and title it stores under INTENT_ID and INTENT_TITLE are read back in
     * initDatas.
     */
    public static void startActivity(Context mContext,int id, String title){
        mContext.startActivity(new Intent(mContext,
                SeeMoreHumanSelectBooksActivity.class).putExtra(INTENT_ID,id).putExtra(INTENT_TITLE,title));
    }


    private SeeMoreHumanSelectBooksAdapter mAdapter;
    private String title = "";
    private int id;

    @Override
    protected void setupActivityComponent(AppComponent appComponent) {
        DaggerBookComponent.builder().appComponent(appComponent)
                .build()
                .inject(this);
    }

    @Override
    public void initToolBar() {
        mCommonToolbar.setTitle("");
        mCenterToolbarTitle.setText(title);
        mCommonToolbar.setNavigationIcon(R.mipmap.ab_back);
    }

    @Override
    public void initDatas() {
        // A missing id extra falls back to 0. A missing title extra yields null, which replaces
        // the empty default.
        id=getIntent().getIntExtra(INTENT_ID,0);
        title=getIntent().getStringExtra(INTENT_TITLE);
        mCenterToolbarTitle.setText(title);
        // Attached here and detached in onDestroy.
        mPresenter.attachView(this);
        mBookRcy.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new SeeMoreHumanSelectBooksAdapter(this);
        mAdapter.setRecyclerViewCallBack(new BaseRcyAdapter.RecyclerViewCallBack<BookStackItemBookBean>() {
            @Override
            public void onItemClick(int position, BookStackItemBookBean bookStackItemBookBean) {
                // Opens the detail screen for the tapped book by its book id.
                BookDetailActivity.startActivity(mContext, bookStackItemBookBean.getBookId());
            }
        });
        mBookRcy.setAdapter(mAdapter);
    }

    @Override
    public int getLayoutId() {
        return R.layout.ac_super_book_list_layout;
    }

    @Override
    public void configViews() {
        StatusBarTextUtils.setLightStatusBar(SeeMoreHumanSelectBooksActivity.this,true);
        // autoRefresh starts the first load, which reaches refreshData through the listener set
        // next.
        mRefreshLayout.autoRefresh();
        mRefreshLayout.setOnRefreshListener
                (new OnRefreshListener() {
                    @Override
                    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                        refreshData();
                    }
                });
        mRefreshLayout.setEnableLoadMore(false);
    }



    private void refreshData() {
        mPresenter.getListSelectHumanMoreList(id);
    }

    @Override
    public void showError() {
        // The error and completion callbacks both finish the refresh, so the spinner stops whether
        // the request failed or succeeded.
        mRefreshLayout.finishRefresh(true);
    }

    @Override
    public void complete() {
        mRefreshLayout.finishRefresh(true);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mPresenter != null) {
            mPresenter.detachView();
        }
    }

    @Override
    public void showBookList(List<BookStackItemBookBean> list) {
        // The adapter receives the whole new list rather than an appended page.
        mAdapter.setData(list);

    }


}
