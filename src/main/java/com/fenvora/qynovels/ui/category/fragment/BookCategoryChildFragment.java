/*
 * Shows one gender's category grid inside the gender tabs, with the 'gender' argument choosing
 * which half of the fetched list appears. Opening the view starts an automatic refresh, whose
 * listener asks the injected presenter for the category list; the presenter answers through
 * showCategoryList and complete. Each answer rebuilds the item list, grid manager and adapter,
 * with a blank title item first that spans both columns. The adapter's own position callback opens
 * the ranking screen, ordinary item taps open that category's book list, and the presenter is
 * detached when the fragment is destroyed.
 */
package com.fenvora.qynovels.ui.category.fragment;

import android.content.Intent;
import android.os.Bundle;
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
import com.fenvora.qynovels.ui.bookstack.activity.TopRankActivity;
import com.fenvora.qynovels.ui.category.activity.BookCategoryListActivity;
import com.fenvora.qynovels.ui.category.adapter.BookCategoryNewAdapter;
import com.fenvora.qynovels.ui.category.bean.BookCategoryItemBean;
import com.fenvora.qynovels.ui.category.contract.BookCategoryContract;
import com.fenvora.qynovels.ui.category.presenter.BookCategoryPresenter;
import com.fenvora.qynovels.utils.SpaceItemDecoration;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class BookCategoryChildFragment extends BaseFragment implements BookCategoryContract.View {

    @Inject
    BookCategoryPresenter mPresenter;
    @Bind(R.id.fg_book_category_swipe_layout)
    SmartRefreshLayout mRefreshLayout;
    @Bind(R.id.fg_book_category_rcy)
    RecyclerView mRcy;

    private List<BookCategoryItemBean> mData;
    /**
     * 1 shows items flagged "1" and any other value shows the rest; it is read from the arguments
     * in initDatas.
     */
    private int gender;
    private SpaceItemDecoration spaceItemDecoration;

    @Override
    public int getLayoutResId() {
        return R.layout.fa_bookcate_childlayout;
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
        Bundle bundle = getArguments();
        gender = bundle.getInt("gender");
        // getArguments must hold a bundle here; a missing 'gender' key reads as 0, which takes the
        // non-"1" branch in showCategoryList. The decoration is built once so the same instance
        // can be removed and re-added on each refresh.
        spaceItemDecoration = new SpaceItemDecoration((int) getActivity().getResources().getDimension(R.dimen.category_list_left_dis_right), 6);
    }

    @Override
    public void configViews() {
        // The listener is set before autoRefresh so the automatic first refresh already reaches
        // the presenter; every later pull repeats the same fetch.
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                mPresenter.getCategoryList();
            }
        });
        mRefreshLayout.autoRefresh();
        // Only pull-to-refresh is used; the list arrives whole, with no paging.
        mRefreshLayout.setEnableLoadMore(false);
    }

    @Override
    public void complete() {
        // Called when a request ends; stops the refresh spinner and dismisses any dialog so the
        // next pull can start.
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
        // A null or empty answer leaves the grid as it was, also after a later refresh.
        if (list == null || list.isEmpty()) {
            return;
        }
        List<BookCategoryItemBean> xuanhuangList = new ArrayList<>();
        List<BookCategoryItemBean> dushiList = new ArrayList<>();
        // Only the exact string "1" goes to the first list, so a null or any other flag goes to
        // the second.
        for (BookCategoryItemBean bean : list) {
            if ("1".equals(bean.getFlag())) {
                xuanhuangList.add(bean);
            } else {
                dushiList.add(bean);
            }
        }
        // Position 0 is always this blank title item, which the span lookup and both click
        // handlers treat specially.
        mData = new ArrayList<>();
        BookCategoryItemBean head = new BookCategoryItemBean();
        head.setIs_Title(true);
        mData.add(head);
        // Example: with 5 items flagged "1" and 3 others, gender 1 gives 6 rows (title plus 5) and
        // gender 2 gives 4 (title plus 3).
        if (gender == 1) {//男
            if (!xuanhuangList.isEmpty()) {
                for (BookCategoryItemBean l : xuanhuangList) {
                    mData.add(l);
                }
            }
        } else {//女
            if (!dushiList.isEmpty()) {
                for (BookCategoryItemBean l : dushiList) {
                    mData.add(l);
                }
            }
        }
        GridLayoutManager manager = new GridLayoutManager(mContext, 2);
        // Two columns: the title at position 0 fills the whole row and every other item takes one
        // column.
        manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                if (position == 0) {
                    return 2;
                } else {
                    return 1;
                }
            }
        });
        mRcy.setLayoutManager(manager);
        // Removing before adding keeps a single copy of the decoration even though this method
        // runs on every refresh; adding alone would stack the spacing.
        mRcy.removeItemDecoration(spaceItemDecoration);
        mRcy.addItemDecoration(spaceItemDecoration);
        BookCategoryNewAdapter adapter = new BookCategoryNewAdapter(mContext);
        // This callback gets a position from the adapter and sends ranking id 1, 3 or 4 for
        // positions 0, 1 and 2 and id 5 for any other, always with the current gender.
        adapter.setOnchangeDataClickListener(new BookCategoryNewAdapter.OnchangeDataClickListener() {
            @Override
            public void itemOnclick(int position) {
                if (position==0){
                    mContext.startActivity(new Intent(mContext, TopRankActivity.class)
                            .putExtra("id", 1)
                            .putExtra("gender", gender));
                }else if (position==1){
                    mContext.startActivity(new Intent(mContext, TopRankActivity.class)
                            .putExtra("id", 3)
                            .putExtra("gender", gender));
                }
                else if (position==2){
                    mContext.startActivity(new Intent(mContext, TopRankActivity.class)
                            .putExtra("id", 4)
                            .putExtra("gender", gender));
                }else {
                    mContext.startActivity(new Intent(mContext, TopRankActivity.class)
                            .putExtra("id", 5)
                            .putExtra("gender", gender));
                }
            }
        });
        // The adapter is attached before its data is set, and a fresh adapter replaces the
        // previous one on each refresh.
        mRcy.setAdapter(adapter);
        adapter.setData(mData);
        adapter.setRecyclerViewCallBack(new BaseRcyAdapter.RecyclerViewCallBack<BookCategoryItemBean>() {
            @Override
            public void onItemClick(int position, BookCategoryItemBean o) {
               // Position 0 is the title item and opens nothing here; other items open their
               // category's book list with its title, number and flag.
               if (position==0){

                }else {
                   BookCategoryListActivity.startActivity(mContext, o.getTitle(), o.getNumber(), o.getFlag());
               }

            }
        });

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The null check covers a destroy that happens when injection never set the presenter.
        if (mPresenter != null) {
            mPresenter.detachView();
        }
    }
}
