/*
 * Shows every reading list in a vertical pull-to-refresh list and opens a list's books when a row
 * is tapped. The presenter is injected through the book component, attached in initDatas and
 * detached in onDestroy. Each refresh calls its getReadingLists, and results come back through
 * showBookList, while showError and complete stop the refresh animation. Load-more is turned off,
 * so the list reloads only on a pull-down or on the automatic refresh when the screen starts.
 */
package com.fenvora.qynovels.ui.bookstack.activity;

import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.Bind;

import com.fenvora.qynovels.R;
import com.fenvora.qynovels.base.BaseActivity;
import com.fenvora.qynovels.base.BaseRcyAdapter;
import com.fenvora.qynovels.component.AppComponent;
import com.fenvora.qynovels.component.DaggerBookComponent;
import com.fenvora.qynovels.ui.bookstack.adapter.SuperBookListAdapter;
import com.fenvora.qynovels.ui.bookstack.bean.SuperBookListBean;
import com.fenvora.qynovels.ui.bookstack.contract.SuperBookListContract;
import com.fenvora.qynovels.ui.bookstack.presenter.SuperBookListPresenter;
import com.fenvora.qynovels.utils.StatusBarTextUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

import javax.inject.Inject;

public class SuperBookListActivity extends BaseActivity implements SuperBookListContract.View {

    @Inject
    SuperBookListPresenter mPresenter;
    @Bind(R.id.ac_super_book_list_refresh_layout)
    SmartRefreshLayout mRefreshLayout;
    @Bind(R.id.ac_super_book_list_rcy)
    RecyclerView mBookRcy;

    private SuperBookListAdapter mAdapter;


    @Override
    protected void setupActivityComponent(AppComponent appComponent) {
        // Fills mPresenter, which must be set before initDatas calls attachView on it.
        DaggerBookComponent.builder().appComponent(appComponent).build().inject(this);
    }

    @Override
    public void initToolBar() {
        mCommonToolbar.setTitle("");
        mCenterToolbarTitle.setText("书单");
        mCommonToolbar.setNavigationIcon(R.mipmap.ab_back);
    }

    @Override
    public void initDatas() {
        mPresenter.attachView(this);

        mBookRcy.setLayoutManager(new LinearLayoutManager(this));
        DividerItemDecoration dividerItemDecoration =
                new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        // Replaces the decoration's default divider with the app's own drawable.
        Drawable divider = ContextCompat.getDrawable(this, R.drawable.mydivider);
        dividerItemDecoration.setDrawable(divider);
        mBookRcy.addItemDecoration(dividerItemDecoration);

        mAdapter = new SuperBookListAdapter(this);
        mAdapter.setRecyclerViewCallBack(new BaseRcyAdapter.RecyclerViewCallBack<SuperBookListBean>() {
            @Override
            public void onItemClick(int position, SuperBookListBean item) {
                // Passes the whole bean on, because the books screen reads its id, title and image
                // URL.
                SuperBooksActivity.startActivity(mContext, item);
            }
        });
        mBookRcy.setAdapter(mAdapter);
    }

    @Override
    public void configViews() {
        StatusBarTextUtils.setLightStatusBar(this, true);
        // Starts a refresh as if the user had pulled down. The listener registered next turns each
        // refresh into a presenter request.
        mRefreshLayout.autoRefresh();
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@android.support.annotation.NonNull RefreshLayout refreshlayout) {
                refreshData();
            }
        });
        mRefreshLayout.setEnableLoadMore(false);
    }

    private void refreshData() {
        mPresenter.getReadingLists();
    }

    @Override
    public int getLayoutId() {
        return R.layout.ac_super_book_list_layout;
    }

    @Override
    public void showBookList(List<SuperBookListBean> referenceBeans) {
        mAdapter.setData(referenceBeans);
    }

    @Override
    public void showError() {
        // An error only stops the refresh animation, so rows already shown stay in place.
        mRefreshLayout.finishRefresh(true);
    }

    @Override
    public void complete() {
        mRefreshLayout.finishRefresh(true);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check covers a destroy that happens before injection has filled the field.
        if (mPresenter != null) {
            mPresenter.detachView();
        }
    }
}
