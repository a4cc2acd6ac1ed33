/*
 * Shows finished books for the gender taken from the fragment arguments, in a four-column grid.
 * Each refresh asks EndBookPresenter for the list. showEndList then flattens the reply into rows
 * tagged 1 (section header), 2 (book) and 3 (section footer), and complete stops the refresh
 * animation. The adapter draws bookList while the span lookup reads the same list by position, so
 * book rows take one column and all other rows the full width. Row clicks open either the category
 * list or a book's detail page.
 */
package com.fenvora.qynovels.ui.bookstack.fragment;

import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.Bind;

import com.fenvora.qynovels.R;
import com.fenvora.qynovels.base.BaseFragment;
import com.fenvora.qynovels.base.BaseRcyAdapter;
import com.fenvora.qynovels.component.AppComponent;
import com.fenvora.qynovels.component.DaggerFindComponent;
import com.fenvora.qynovels.ui.bookstack.adapter.EndBookAdapter;
import com.fenvora.qynovels.ui.bookstack.bean.BookStackItemBookBean;
import com.fenvora.qynovels.ui.bookstack.bean.EndBookItemBean;
import com.fenvora.qynovels.ui.bookstack.bean.EndBookListBean;
import com.fenvora.qynovels.ui.bookstack.contract.EndBookContract;
import com.fenvora.qynovels.ui.bookstack.presenter.EndBookPresenter;
import com.fenvora.qynovels.ui.category.activity.BookCategoryListActivity;
import com.fenvora.qynovels.ui.category.bean.BookCategoryItemBean;
import com.fenvora.qynovels.ui.read.activity.BookDetailActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * 书库-->完本/完结
 */
public class EndBookFragment extends BaseFragment
        implements EndBookContract.View {

    @Bind(R.id.fg_end_x_rv)
    RecyclerView mRcy;
    @Bind(R.id.fg_book_recommend_swipe_layout)
    SmartRefreshLayout mRefreshLayout;
    @Inject
    EndBookPresenter mPresenter;
    private int gender;
    /**
     * Each non-empty showEndList rebuilds this list in full and hands it to the adapter, so the
     * positions the span lookup reads line up with the rows on screen.
     */
    private List<EndBookItemBean> bookList;
    private EndBookAdapter adapter;

    @Override
    protected void setupActivityComponent(AppComponent appComponent) {
        DaggerFindComponent.builder().appComponent(appComponent).build().inject(EndBookFragment.this);
    }

    @Override
    public void attachView() {
        mPresenter.attachView(this);
    }

    @Override
    public void initDatas() {
        // Bundle.getInt returns 0 when no "gender" entry was put into the arguments.
        gender = getArguments().getInt("gender");
        mRefreshLayout.autoRefresh();
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                mPresenter.getFinishBookList(gender);
            }
        });
        // Pull-to-refresh only: one reply carries the whole list, so there is no paging.
        mRefreshLayout.setEnableLoadMore(false);
        adapter = new EndBookAdapter(mContext);
        adapter.setOnEndBookBookClickListener(new EndBookAdapter.OnEndBookBookClickListener() {
            @Override
            public void onEndBookMoreClick(EndBookItemBean endBookItemBean) {
                // Footer rows built by showEndList carry no category, so a more-click on one is
                // ignored.
                if (endBookItemBean == null || endBookItemBean.getCategory() == null) {
                    return;
                }
                // For the first section this is the "完结好书" entry with number 0; gender is passed
                // as text, so 2 becomes "2".
                BookCategoryListActivity.startActivity(mContext, endBookItemBean.getCategory().getTitle(),
                        endBookItemBean.getCategory().getNumber(), String.valueOf(gender));

            }
        });
        adapter.setRecyclerViewCallBack(new BaseRcyAdapter.RecyclerViewCallBack<EndBookItemBean>() {
            @Override
            public void onItemClick(int position, EndBookItemBean data) {
                // Header and footer rows hold no book bean, so only book rows open a detail page.
                if (data == null || data.getItemBookBean() == null) {
                    return;
                }
                BookDetailActivity.startActivity(mContext, data.getItemBookBean().getBookId());
            }
        });
        mRcy.setAdapter(adapter);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 4);
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Book rows (tag 2) take one of the four spans, so four books share a line;
                // headers, footers and any other tag take all four. Example: a header and five
                // books lay out as header, four books, then one book alone.
                if (bookList.get(position).getTag() == 1) {
                    return 4;
                } else if (bookList.get(position).getTag() == 2) {
                    return 1;
                } else if (bookList.get(position).getTag() == 3) {
                    return 4;
                }
                return 4;
            }
        });
        mRcy.setLayoutManager(gridLayoutManager);
        mRefreshLayout.autoRefresh();
    }

    @Override
    public void configViews() {

    }

    @Override
    public int getLayoutResId() {
        return R.layout.fg_end_book_layout;
    }

    @Override
    public void showError() {

    }

    @Override
    public void showEndList(EndBookListBean data) {
        // A null reply, or one with no books or no categories, leaves the list already shown
        // untouched.
        if (data == null || data.getBooks().isEmpty() || data.getCategories().isEmpty()) {
            return;
        }
        bookList = new ArrayList<>();
        //完结好书
        EndBookItemBean endBookItemBeanTag1 = new EndBookItemBean();
        BookCategoryItemBean categoryTag1 = new BookCategoryItemBean();
        categoryTag1.setTitle("完结好书");
        // Number 0 is also the categoryId that puts a book into this first section in the loop
        // below.
        categoryTag1.setNumber(0);
        endBookItemBeanTag1.setTag(1);
        endBookItemBeanTag1.setCategory(categoryTag1);
        bookList.add(endBookItemBeanTag1);
        List<BookStackItemBookBean> books = data.getBooks();
        for (BookStackItemBookBean book : books) {
            if (book.getCategoryId() == 0) {
                EndBookItemBean endBookItemBean = new EndBookItemBean();
                endBookItemBean.setTag(2);
                endBookItemBean.setCategory(categoryTag1);
                endBookItemBean.setItemBookBean(book);
                bookList.add(endBookItemBean);
            }
        }
        // A tag 3 row has neither a category nor a book and closes the section.
        EndBookItemBean endBookItemBean3 = new EndBookItemBean();
        endBookItemBean3.setTag(3);
        bookList.add(endBookItemBean3);
        //各分类
        List<BookCategoryItemBean> categories = data.getCategories();
        // Builds one section per category, in reply order, and rescans all books for a categoryId
        // equal to that category's number. Example: categories A(5) and B(7) with books of ids 0,
        // 5, 5, 7 give 10 rows: H0 b0 F, HA b5 b5 F, HB b7 F. A book whose id is neither 0 nor any
        // category number is not shown.
        for (BookCategoryItemBean bookCategoryItemBean : categories) {
            EndBookItemBean endBookItemBeanTag2 = new EndBookItemBean();
            endBookItemBeanTag2.setTag(1);
            endBookItemBeanTag2.setCategory(bookCategoryItemBean);
            bookList.add(endBookItemBeanTag2);
            for (BookStackItemBookBean book : books) {
                if (book.getCategoryId() == bookCategoryItemBean.getNumber()) {
                    EndBookItemBean endBookItemBean = new EndBookItemBean();
                    endBookItemBean.setTag(2);
                    endBookItemBean.setCategory(bookCategoryItemBean);
                    endBookItemBean.setItemBookBean(book);
                    bookList.add(endBookItemBean);
                }
            }
            EndBookItemBean endBookItemBean3Tag2 = new EndBookItemBean();
            endBookItemBean3Tag2.setTag(3);
            bookList.add(endBookItemBean3Tag2);
        }
        adapter.setData(bookList);
    }

    @Override
    public void complete() {
        // Ends the refresh animation started by autoRefresh or by a pull.
        mRefreshLayout.finishRefresh(true);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mPresenter != null) {
            mPresenter.detachView();
        }
    }
}
