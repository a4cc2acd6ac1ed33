/*
 * Shows every bookmark of a single book. The book's id and title come from the intent extras set
 * by BookMarksActivity. initDatas attaches to the presenter and requests that book's marks. The
 * results fill a MoreBookMarkAdapter through refreshMoreBookMarkUI. Taps open the reader at the
 * mark, or show a toast for a deleted book. A delete is removed from the adapter locally once the
 * presenter confirms it, with no reload.
 */
package com.fenvora.qynovels.ui.bookmark.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.Bind;

import com.fenvora.qynovels.R;
import com.fenvora.qynovels.base.BaseActivity;
import com.fenvora.qynovels.base.BaseRcyAdapter;
import com.fenvora.qynovels.component.AppComponent;
import com.fenvora.qynovels.component.DaggerBookComponent;
import com.fenvora.qynovels.ui.bookmark.adapter.MoreBookMarkAdapter;
import com.fenvora.qynovels.ui.bookmark.mvp.BookMarkContract;
import com.fenvora.qynovels.ui.bookmark.mvp.BookMarkPresenter;
import com.fenvora.qynovels.ui.bookmark.mvp.model.response.BookMarkItemBean;
import com.fenvora.qynovels.ui.read.activity.NewReadActivity;
import com.fenvora.qynovels.ui.read.bean.ReadRecordBean;
import com.fenvora.qynovels.utils.StatusBarTextUtils;
import com.fenvora.qynovels.utils.ToastUtils;

import java.util.List;

import javax.inject.Inject;

public class MoreBookMarksActivity extends BaseActivity implements BookMarkContract.View {

    @Bind(R.id.ac_book_mark_rcy)
    RecyclerView mRcy;

    @Inject
    BookMarkPresenter mPresenter;

    private MoreBookMarkAdapter mAdapter;
    /**
     * Read once from the "bookId" extra and used for the single load request.
     */
    private String bookId;

    @Override
    protected void setupActivityComponent(AppComponent appComponent) {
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
     * Unlike the grouped screen, nothing reloads here, so the list is fetched only once in
     * initDatas.
     */
    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void initDatas() {
        // Replaces the toolbar title with the book name passed in the "title" extra.
        mCommonToolbar.setTitle(getIntent().getStringExtra("title"));
        bookId = getIntent().getStringExtra("bookId");
        mPresenter.attachView(this);
        // The results arrive in refreshMoreBookMarkUI; the loading dialog closes in complete().
        mPresenter.getMoreBookMars(bookId);
        mRcy.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter = new MoreBookMarkAdapter(this);
        mRcy.setAdapter(mAdapter);
        showDialog();
        mAdapter.setRecyclerViewCallBack(new BaseRcyAdapter.RecyclerViewCallBack<BookMarkItemBean>() {
            @Override
            public void onItemClick(int position, BookMarkItemBean bookMarkItemBean) {
                // A deleted book gives a toast naming it instead of opening the reader.
                if (bookMarkItemBean.isDelete()) {
                    ToastUtils.showSingleToast(String.format(getString(R.string.ac_read_record_xia_jia), bookMarkItemBean.getName()));
                } else {
                    ReadRecordBean readRecordBean = new ReadRecordBean();
                    readRecordBean.setBookId(bookMarkItemBean.getBookId());
                    readRecordBean.setName(bookMarkItemBean.getName());
                    // Start and end map to the chapter and page positions of the reading record.
                    readRecordBean.setChapterPos(bookMarkItemBean.getStart());
                    readRecordBean.setPagePos(bookMarkItemBean.getEnd());
                    NewReadActivity.startActivity(MoreBookMarksActivity.this, readRecordBean);
                }

            }
        });
        mAdapter.setOnDeleteClickListener(new MoreBookMarkAdapter.OnDeleteClickListener() {
            @Override
            public void onDeleteClick(BookMarkItemBean item) {
                mPresenter.deleteBookMark(item);
            }
        });
    }

    @Override
    public void configViews() {
        StatusBarTextUtils.setLightStatusBar(this, true);
    }

    @Override
    public void refreshBookMarkUI(List<List<BookMarkItemBean>> list) {
    }

    @Override
    public void refreshMoreBookMarkUI(List<BookMarkItemBean> list) {
        // A null result leaves the adapter as it was; this screen has no empty-state view.
        if (list != null)
            mAdapter.setData(list);
    }

    @Override
    public void deleteBookMark(BookMarkItemBean item) {
        // Removes only the confirmed item, then redraws the list if the adapter still holds data.
        mAdapter.removeItem(item);
        if (mAdapter.getData() != null) {
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showError() {

    }

    @Override
    public void onBookMarkFail(String message) {
        // Shows the message and closes the screen.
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
        // Detaches so that late presenter callbacks do not reach the destroyed activity.
        if (mPresenter != null)
            mPresenter.detachView();
    }
}
