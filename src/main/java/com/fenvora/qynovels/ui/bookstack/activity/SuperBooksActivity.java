/*
 * Shows the books of one reading list. The list arrives as a Serializable extra, its image and
 * title fill the header, and its id drives each refresh. Refreshes call the injected presenter's
 * getBooksByReadingList, whose answer comes back through showBookList, while showError and
 * complete stop the refresh animation. Tapping a book opens its detail screen by book id, and the
 * presenter is attached in initDatas and detached in onDestroy.
 */
package com.fenvora.qynovels.ui.bookstack.activity;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;

import butterknife.Bind;

import com.bumptech.glide.Glide;
import com.fenvora.qynovels.R;
import com.fenvora.qynovels.base.BaseActivity;
import com.fenvora.qynovels.base.BaseRcyAdapter;
import com.fenvora.qynovels.component.AppComponent;
import com.fenvora.qynovels.component.DaggerBookComponent;
import com.fenvora.qynovels.ui.bookstack.adapter.SuperBooksAdapter;
import com.fenvora.qynovels.ui.bookstack.bean.BookStackItemBookBean;
import com.fenvora.qynovels.ui.bookstack.bean.SuperBookListBean;
import com.fenvora.qynovels.ui.bookstack.contract.SuperBooksContract;
import com.fenvora.qynovels.ui.bookstack.presenter.SuperBooksPresenter;
import com.fenvora.qynovels.ui.read.activity.BookDetailActivity;
import com.fenvora.qynovels.utils.StatusBarTextUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

import javax.inject.Inject;

public class SuperBooksActivity extends BaseActivity implements SuperBooksContract.View {

    /**
     * Extra key shared by startActivity, which writes the bean, and initDatas, which reads it
     * back.
     */
    public static String INTENT_SUPER_BOOK = "super_book";

    @Inject
    SuperBooksPresenter mPresenter;
    @Bind(R.id.ac_super_books_refresh_layout)
    SmartRefreshLayout mRefreshLayout;
    @Bind(R.id.ac_super_books_rcy)
    RecyclerView mBookRcy;
    @Bind(R.id.ac_super_books_img)
    ImageView mIvImg;

    private SuperBooksAdapter mAdapter;

    private SuperBookListBean mSuperBook;

    /**
     * Callers need only a context and the chosen list. The intent gets no flags, so the screen
     * opens in the caller's task.
     */
    public static void startActivity(Context context, SuperBookListBean superBook) {
        Intent intent = new Intent(context, SuperBooksActivity.class);
        intent.putExtra(INTENT_SUPER_BOOK, superBook);
        context.startActivity(intent);
    }


    @Override
    protected void setupActivityComponent(AppComponent appComponent) {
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
        // Stays null when the screen is opened without the extra. The header then keeps its
        // defaults, and refreshData sends no request.
        mSuperBook = (SuperBookListBean) getIntent().getSerializableExtra(INTENT_SUPER_BOOK);
        if (mSuperBook != null) {
            Glide.with(mContext)
                    .load(mSuperBook.getUrl())
                    .into(mIvImg);
            // Shows the list's own title as the centered toolbar text.
            mCenterToolbarTitle.setText(mSuperBook.getTitle());
        }
        mBookRcy.setLayoutManager(new LinearLayoutManager(this));

        mAdapter = new SuperBooksAdapter(this);
        mAdapter.setRecyclerViewCallBack(new BaseRcyAdapter.RecyclerViewCallBack<BookStackItemBookBean>() {
            @Override
            public void onItemClick(int position, BookStackItemBookBean item) {
                // A null row is ignored so that getBookId is never called on it.
                if (item == null) {
                    return;
                }
                BookDetailActivity.startActivity(mContext, item.getBookId());
            }
        });
        mBookRcy.setAdapter(mAdapter);
    }

    @Override
    public void configViews() {
        StatusBarTextUtils.setLightStatusBar(this, true);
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
        // Without a list there is no id to query, so this refresh sends nothing.
        if (mSuperBook == null) {
            return;
        }
        mPresenter.getBooksByReadingList(mSuperBook.getId());
    }

    @Override
    public int getLayoutId() {
        return R.layout.ac_super_books_layout;
    }

    @Override
    public void showBookList(List<BookStackItemBookBean> referenceBeans) {
        // Puts an empty bean at index 0 so that the adapter's first position holds a blank entry
        // ahead of the real books. This changes the presenter's own list, so that list must accept
        // add. With three books, the adapter receives four items, and the books sit at positions 1
        // to 3.
        referenceBeans.add(0,new BookStackItemBookBean());
        mAdapter.setData(referenceBeans);
    }

    @Override
    public void showError() {
        // Both error and completion only stop the refresh animation, and books already shown stay.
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
