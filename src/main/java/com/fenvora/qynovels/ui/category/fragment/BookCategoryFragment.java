/*
 * Shows every category in one two-column grid, split into two sections by flag, each led by its
 * own full-width title item. Opening the view applies the top margin helper to the refresh layout
 * and starts an automatic refresh; the refresh listener asks the injected presenter for
 * categories, which come back through showCategoryList and complete. Each answer rebuilds the data
 * list, grid manager and adapter from scratch, and tapping a non-title item opens that category's
 * book list.
 */
package com.fenvora.qynovels.ui.category.fragment;

import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.Bind;

import com.fenvora.qynovels.R;
import com.fenvora.qynovels.base.BaseFragment;
import com.fenvora.qynovels.base.BaseRcyAdapter;
import com.fenvora.qynovels.base.BaseResponse;
import com.fenvora.qynovels.component.AppComponent;
import com.fenvora.qynovels.component.DaggerFindComponent;
import com.fenvora.qynovels.ui.category.activity.BookCategoryListActivity;
import com.fenvora.qynovels.ui.category.adapter.BookCategoryAdapter;
import com.fenvora.qynovels.ui.category.bean.BookCategoryItemBean;
import com.fenvora.qynovels.ui.category.contract.BookCategoryContract;
import com.fenvora.qynovels.ui.category.presenter.BookCategoryPresenter;
import com.fenvora.qynovels.utils.AndroidLiuHaiUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class BookCategoryFragment extends BaseFragment implements BookCategoryContract.View {
    @Inject
    BookCategoryPresenter mPresenter;

    @Bind(R.id.fg_book_category_swipe_layout)
    SmartRefreshLayout mRefreshLayout;
    @Bind(R.id.fg_book_category_rcy)
    RecyclerView mRcy;

    private List<BookCategoryItemBean> mData;

    @Override
    public int getLayoutResId() {
        return R.layout.fg_book_category_layout;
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
        mPresenter.attachView(this);
    }

    @Override
    public void initDatas() {

    }

    @Override
    public void configViews() {
        AndroidLiuHaiUtils.setTopViewMargin(getActivity(), mRefreshLayout);
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                mPresenter.getCategoryList();
            }
        });
        // The listener is already in place, so this automatic refresh triggers the first fetch.
        mRefreshLayout.autoRefresh();
        mRefreshLayout.setEnableLoadMore(false);
    }

    @Override
    public void complete() {
        mRefreshLayout.finishRefresh(true);
        dismissDialog();
    }

    @Override
    public void showError() {
    }

    @Override
    public void endFinish(BaseResponse response) {

    }

    @Override
    public void showCategoryList(List<BookCategoryItemBean> list) {
        // A null or empty result keeps whatever grid is already shown.
        if (list == null || list.isEmpty()) {
            return;
        }
        // Items flagged exactly "1" go to nansheng; everything else, including a null flag, goes
        // to nvsheng.
        List<BookCategoryItemBean> nvsheng = new ArrayList<>();
        List<BookCategoryItemBean> nansheng = new ArrayList<>();
        for (BookCategoryItemBean bean : list) {
            if ("1".equals(bean.getFlag())) {
                nansheng.add(bean);
            } else {
                nvsheng.add(bean);
            }
        }
        // A title item is added only in front of a non-empty section. Example: 3 items flagged "1"
        // and 2 others give 7 rows, with titles at positions 0 and 4.
        mData = new ArrayList<>();
        BookCategoryItemBean head = new BookCategoryItemBean();
        head.setIs_Title(true);
        if (!nansheng.isEmpty()) {
            mData.add(head);
            for (BookCategoryItemBean n : nansheng) {
                mData.add(n);
            }
        }
        BookCategoryItemBean nv = new BookCategoryItemBean();
        nv.setIs_Title(true);
        if (!nvsheng.isEmpty()) {
            mData.add(nv);
            for (BookCategoryItemBean n : nvsheng) {
                mData.add(n);
            }
        }
        GridLayoutManager manager = new GridLayoutManager(mContext, 2);

        manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Span is read from the item rather than its position, because the second title's
                // position depends on how many items the first section holds.
                return mData.get(position).isIs_Title() ? 2 : 1;
            }
        });
        mRcy.setLayoutManager(manager);

        BookCategoryAdapter adapter = new BookCategoryAdapter(mContext);
        mRcy.setAdapter(adapter);
        adapter.setData(mData);
        adapter.setRecyclerViewCallBack(new BaseRcyAdapter.RecyclerViewCallBack<BookCategoryItemBean>() {
            @Override
            public void onItemClick(int position, BookCategoryItemBean o) {
                // Title items carry no category, so taps on them are ignored.
                if (!o.isIs_Title()) {
                    BookCategoryListActivity.startActivity(mContext, o.getTitle(), o.getNumber(), o.getFlag());
                }
            }
        });

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The presenter is released from this view on destroy; the null check covers an injection
        // that never happened.
        if (mPresenter != null) {
            mPresenter.detachView();
        }
    }
}
