/*
 * Shows the end-of-book screen: a four-column grid of recommended books for the book id passed in
 * the intent, plus a hint chosen by the book's status. initToolBar and initDatas read the extras
 * that startActivity writes. initDatas builds the grid and adapter, and configViews then attaches
 * the presenter and asks for 8 books, so the adapter exists before any result arrives. The
 * replace-batch button is disabled while a request runs, and showSentiment, showError or complete
 * turn it back on. Tapping a book opens its details and closes this screen.
 */
package com.fenvora.qynovels.ui.read.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.fenvora.qynovels.R;
import com.fenvora.qynovels.base.BaseActivity;
import com.fenvora.qynovels.base.BaseRcyAdapter;
import com.fenvora.qynovels.component.AppComponent;
import com.fenvora.qynovels.component.DaggerBookComponent;
import com.fenvora.qynovels.ui.bookstack.bean.BookStackItemBookBean;
import com.fenvora.qynovels.ui.main.activity.MainActivity;
import com.fenvora.qynovels.ui.read.adapter.BookDetailRecommendAdapter;
import com.fenvora.qynovels.ui.read.contract.ReadCompleteContract;
import com.fenvora.qynovels.ui.read.presenter.ReadCompletePresenter;
import com.fenvora.qynovels.utils.SharedPreferencesUtil;
import com.fenvora.qynovels.utils.Tools;
import com.fenvora.qynovels.utils.newdecoration.NormalGridDecoration;

import java.util.List;

import javax.inject.Inject;

/**
 * 阅读结束
 */
public class ReadCompleteActivity extends BaseActivity implements ReadCompleteContract.View {

    @Bind(R.id.ac_read_complete_rcy)
    RecyclerView mRcy;
    @Bind(R.id.ac_read_complete_tv_hint)
    TextView mTvHint;
    @Bind(R.id.ac_read_complete_ll_empty)
    LinearLayout mLlEmptyLayout;
    @Bind(R.id.ac_read_complete_replace_search_layout)
    RelativeLayout mReplaceLayout;
    @Inject
    ReadCompletePresenter mPresenter;

    private BookDetailRecommendAdapter mAdapter;
    private String mBookId;
    private String mStatus;
    /**
     * startActivity writes the extras under these keys and the reads below use the same ones. The
     * fields are public and not final, so both sides depend on the keys staying unchanged.
     */
    public static String INTENT_BOOK_ID = "bookId";
    public static String INTENT_BOOK_NAME = "bookName";
    /**
     * The status extra is stored under the key "finish". configViews treats "0" as unfinished, and
     * any other value, including a missing extra, as finished.
     */
    public static String INTENT_BOOK_STATUS = "finish";

    public static void startActivity(Context context, String bookId, String bookName, String finish) {
        context.startActivity(new Intent(context, ReadCompleteActivity.class)
                .putExtra(INTENT_BOOK_ID, bookId)
                .putExtra(INTENT_BOOK_NAME, bookName)
                .putExtra(INTENT_BOOK_STATUS, finish));
    }

    @Override
    protected void setupActivityComponent(AppComponent appComponent) {
        // Building the book component on top of the app component injects mPresenter, which
        // configViews uses without a null check.
        DaggerBookComponent.builder()
                .appComponent(appComponent)
                .build()
                .inject(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.ac_read_complete_layout;
    }

    @Override
    public void initToolBar() {
        mCommonToolbar.setTitle("");
        mCommonToolbar.setNavigationIcon(R.mipmap.ab_back);
        mCenterToolbarTitle.setText(getIntent().getStringExtra(INTENT_BOOK_NAME));
    }

    @Override
    public void initDatas() {
        mBookId = getIntent().getStringExtra(INTENT_BOOK_ID);
        mStatus = getIntent().getStringExtra(INTENT_BOOK_STATUS);
        // Worked example for the gap width: on a 1080 px wide screen where dip2px turns 81*4 = 324
        // into 972, each of the 3 gaps between the 4 items is (1080 - 972) / 3 = 36 px.
        mRcy.setLayoutManager(new GridLayoutManager(this, 4));
        /**
         * item之间间距(屏幕等分-所有item占用空间)/空间数
         */
        int spaceCount = (int) ((Tools.getPMWidth(mContext) - Tools.dip2px(mContext, 81 * 4)) / (3f));
        mRcy.addItemDecoration(new NormalGridDecoration(spaceCount));
        mRcy.setNestedScrollingEnabled(false);
        mAdapter = new BookDetailRecommendAdapter(this);
        mRcy.setAdapter(mAdapter);
        mAdapter.setRecyclerViewCallBack(new BaseRcyAdapter.RecyclerViewCallBack<BookStackItemBookBean>() {

            @Override
            public void onItemClick(int position, BookStackItemBookBean data) {
                BookDetailActivity.startActivity(mContext, data.getBookId());
                // The activity finishes after opening the details, so backing out of the detail
                // screen does not return here.
                finish();
            }
        });
    }

    @Override
    public void configViews() {
        mPresenter.attachView(this);
        // A request for 8 books fills two full rows of the 4-column grid.
        mPresenter.getReadingBooks(mBookId, 8);
        if (TextUtils.equals(mStatus, "0"))
            mTvHint.setText(getString(R.string.ac_read_complete_hint_unfinish));
        else
            mTvHint.setText(getString(R.string.ac_read_complete_hint_finish));
    }

    @Override
    public void showSentiment(List<BookStackItemBookBean> list) {
        mReplaceLayout.setEnabled(true);
        // A null or empty result leaves the books already in the adapter in place; only the button
        // is re-enabled.
        if (list == null || list.isEmpty()) {
        } else {
            mAdapter.setData(list);
        }
    }

    @Override
    public void showError() {
        // Re-enabling in the error and complete callbacks as well means a failed request cannot
        // leave the replace button disabled.
        mReplaceLayout.setEnabled(true);
    }

    @Override
    public void complete() {
        mReplaceLayout.setEnabled(true);
    }

    @OnClick({R.id.ac_read_complete_tv_go_books, R.id.ac_read_complete_replace_search_layout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ac_read_complete_tv_go_books://返回书架
                // Stores true under "first_user" in shared preferences, then opens MainActivity
                // and closes this screen.
                SharedPreferencesUtil.getInstance().putBoolean("first_user", true);
                startActivity(new Intent(this, MainActivity.class));
                finish();
                break;
            case R.id.ac_read_complete_replace_search_layout://换一批
                // The button stays disabled until one of the three callbacks re-enables it, so
                // repeated taps cannot stack requests.
                mReplaceLayout.setEnabled(false);
                mPresenter.getReadingBooks(mBookId, 8);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the view attached in configViews, if a presenter was ever injected.
        if (mPresenter != null) {
            mPresenter.detachView();
        }
    }
}
