/*
 * Lists the user's bookmarks grouped by book. It injects a BookMarkPresenter, attaches itself as
 * the presenter's view and asks for the list on every resume. Results come back through
 * refreshBookMarkUI, which switches between the empty state and the list. Tapping a mark opens
 * NewReadActivity at that position, unless the book is marked deleted, in which case only a toast
 * appears. A group's "more" entry opens MoreBookMarksActivity. Deletes go to the presenter, and a
 * successful delete reloads the whole list. The loading dialog shown in initDatas closes in
 * complete().
 */
package com.fenvora.qynovels.ui.bookmark.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Bind;

import com.fenvora.qynovels.R;
import com.fenvora.qynovels.base.BaseActivity;
import com.fenvora.qynovels.base.BaseRcyAdapter;
import com.fenvora.qynovels.component.AppComponent;
import com.fenvora.qynovels.component.DaggerBookComponent;
import com.fenvora.qynovels.ui.bookmark.adapter.BookMarkAdapter;
import com.fenvora.qynovels.ui.bookmark.mvp.BookMarkContract;
import com.fenvora.qynovels.ui.bookmark.mvp.BookMarkPresenter;
import com.fenvora.qynovels.ui.bookmark.mvp.model.response.BookMarkItemBean;
import com.fenvora.qynovels.ui.read.activity.NewReadActivity;
import com.fenvora.qynovels.ui.read.bean.ReadRecordBean;
import com.fenvora.qynovels.utils.StatusBarTextUtils;
import com.fenvora.qynovels.utils.ToastUtils;

import java.util.List;

import javax.inject.Inject;

public class BookMarksActivity extends BaseActivity implements BookMarkContract.View {

    /**
     * Stays null until setupActivityComponent runs the component injection.
     */
    @Inject
    BookMarkPresenter mPresenter;

    private BookMarkAdapter mAdapter;

    @Bind(R.id.ac_book_mark_empty)
    RelativeLayout mIvEmpty;
    @Bind(R.id.ac_book_mark_rcy)
    RecyclerView mRcy;


    @Override
    protected void setupActivityComponent(AppComponent appComponent) {
        // Builds a book component over the app component and injects this activity, which fills
        // mPresenter.
        DaggerBookComponent.builder()
                .appComponent(appComponent)
                .build()
                .inject(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.ac_book_mark_layout;
    }

    @Override
    public void initToolBar() {
        mCommonToolbar.setTitle(getString(R.string.ac_book_mark_title));
        mCommonToolbar.setNavigationIcon(R.mipmap.ab_back);
    }

    /**
     * Reloads on every resume, so marks added while reading or removed on the detail screen show
     * when the user comes back.
     */
    @Override
    protected void onResume() {
        super.onResume();
        mPresenter.getBookMarkList();
    }

    @Override
    public void initDatas() {
        // Attached before any request, so the presenter's callbacks have a view to reach.
        mPresenter.attachView(this);
        mRcy.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter = new BookMarkAdapter(this);
        mRcy.setAdapter(mAdapter);
        // Stays open until the presenter calls complete().
        showDialog();
        // Each adapter item is one book's group of marks. A tap on a group uses the group's first
        // mark, so the group must not be empty.
        mAdapter.setRecyclerViewCallBack(new BaseRcyAdapter.RecyclerViewCallBack<List<BookMarkItemBean>>() {
            @Override
            public void onItemClick(int position, List<BookMarkItemBean> bean) {
                BookMarkItemBean bookMarkItemBean = bean.get(0);
                // A mark whose book is flagged deleted does not open the reader. Instead it shows
                // a toast with the book name put into the string resource.
                if (bookMarkItemBean.isDelete()) {
                    ToastUtils.showSingleToast(String.format(getString(R.string.ac_read_record_xia_jia), bookMarkItemBean.getName()));
                } else {
                    ReadRecordBean readRecordBean = new ReadRecordBean();
                    readRecordBean.setBookId(bookMarkItemBean.getBookId());
                    readRecordBean.setName(bookMarkItemBean.getName());
                    // The mark's start becomes the chapter position and its end becomes the page
                    // position of the record handed to the reader.
                    readRecordBean.setChapterPos(bookMarkItemBean.getStart());
                    readRecordBean.setPagePos(bookMarkItemBean.getEnd());
                    NewReadActivity.startActivity(BookMarksActivity.this, readRecordBean);
                }
            }
        });

        mAdapter.setOnDeleteClickListener(new BookMarkAdapter.OnDeleteClickListener() {
            @Override
            public void onDeleteClick(BookMarkItemBean item) {
                mPresenter.deleteBookMark(item);
            }

            @Override
            public void onMoreClick(String bookId, String bookName) {
                Intent intent = new Intent(mContext, MoreBookMarksActivity.class);
                intent.putExtra("title", bookName);
                intent.putExtra("bookId", bookId);
                startActivity(intent);
            }

            @Override
            public void onItemClick(BookMarkItemBean bookMarkItemBean) {
                if (bookMarkItemBean.isDelete()) {
                    ToastUtils.showSingleToast(String.format(getString(R.string.ac_read_record_xia_jia), bookMarkItemBean.getName()));
                } else {
                    ReadRecordBean readRecordBean = new ReadRecordBean();
                    readRecordBean.setBookId(bookMarkItemBean.getBookId());
                    readRecordBean.setName(bookMarkItemBean.getName());
                    readRecordBean.setChapterPos(bookMarkItemBean.getStart());
                    readRecordBean.setPagePos(bookMarkItemBean.getEnd());
                    NewReadActivity.startActivity(BookMarksActivity.this, readRecordBean);
                }
            }
        });
    }

    @Override
    public void configViews() {
        StatusBarTextUtils.setLightStatusBar(this, true);
    }

    @Override
    public void refreshBookMarkUI(List<List<BookMarkItemBean>> list) {
        // A null or empty result shows the empty layout and hides the list. The adapter keeps its
        // previous data in that case.
        if (list == null || list.isEmpty()) {
            mIvEmpty.setVisibility(View.VISIBLE);
            mRcy.setVisibility(View.GONE);
        } else {
            mIvEmpty.setVisibility(View.GONE);
            mRcy.setVisibility(View.VISIBLE);
            // Non-empty groups replace the adapter's data.
            mAdapter.setData(list);
        }
    }

    @Override
    public void refreshMoreBookMarkUI(List<BookMarkItemBean> list) {
    }

    /**
     * After a delete, the full list is fetched again instead of removing one item locally, so the
     * grouping comes from the presenter.
     */
    @Override
    public void deleteBookMark(BookMarkItemBean item) {
        mPresenter.getBookMarkList();
    }

    @Override
    public void showError() {

    }

    /**
     * Any failure shows the message and closes the screen.
     */
    @Override
    public void onBookMarkFail(String message) {
        ToastUtils.showSingleToast(message);
        finish();
    }

    @Override
    public void complete() {
        dismissDialog();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaching stops presenter callbacks from reaching a destroyed activity.
        if (mPresenter != null)
            mPresenter.detachView();
    }
}
