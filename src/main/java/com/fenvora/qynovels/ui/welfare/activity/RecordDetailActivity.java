/*
 * Shows a list of welfare record entries, titled by the "title" intent extra. initDatas attaches
 * the presenter and asks it for data. The presenter answers through the RecordDetailContract.View
 * callbacks, and refreshList hands the reversed result to the adapter that configViews installs.
 * Only refreshList and complete act on presenter results; the header and task callbacks are left
 * empty. The presenter stays attached from initDatas until onDestroy.
 */
package com.fenvora.qynovels.ui.welfare.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.fenvora.qynovels.R;
import com.fenvora.qynovels.base.BaseActivity;
import com.fenvora.qynovels.component.AppComponent;
import com.fenvora.qynovels.component.DaggerMainComponent;
import com.fenvora.qynovels.ui.welfare.adapter.RecordDetailAdapter;
import com.fenvora.qynovels.ui.welfare.bean.MyRecordNewHeadBean;
import com.fenvora.qynovels.ui.welfare.bean.RecordDetailBean;
import com.fenvora.qynovels.ui.welfare.bean.WelfareViewBean;
import com.fenvora.qynovels.ui.welfare.contrct.RecordDetailContract;
import com.fenvora.qynovels.ui.welfare.presenter.RecordDetailPresenter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

/**
 * 福利-记录详情
 */
public class RecordDetailActivity extends BaseActivity implements RecordDetailContract.View {
    @Bind(R.id.ac_record_detail_rcy)
    RecyclerView mRcy;
    @Bind(R.id.ac_record_detail_tv_title)
    TextView     mTvTitle;
    @Inject
    RecordDetailPresenter mPresenter;

    private RecordDetailAdapter mAdapter;
    /**
     * Starts as an empty list in initDatas and is replaced wholesale by each refreshList call.
     */
    private List<RecordDetailBean> mData;
    private String mTitle;

    @Override
    protected void setupActivityComponent(AppComponent appComponent) {
        DaggerMainComponent.builder()
                .appComponent(appComponent)
                .build()
                .inject(this);
    }

    @Override
    public void initDatas() {
        mPresenter.attachView(this);
        mTitle = getIntent().getStringExtra("title");
        mData = new ArrayList<>();
        // An exact match with the detail-title resource requests with "1"; any other title,
        // including a missing extra that comes back null, requests with "0".
        if (TextUtils.equals(getString(R.string.ac_record_detail_title_detail), mTitle)) {
            mPresenter.getIntegralInfo(mContext, "1");
        } else {
            mPresenter.getIntegralInfo(mContext, "0");
        }

    }

    @Override
    public void configViews() {
        mTvTitle.setText(mTitle);

        mRcy.setLayoutManager(new LinearLayoutManager(mContext));
        // refreshList calls mAdapter.setData, so results depend on this adapter already existing.
        mAdapter = new RecordDetailAdapter(this);
        mRcy.setAdapter(mAdapter);
    }


    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_record_detail;
    }

    @Override
    public void initToolBar() {

    }

    @Override
    public void showError() {

    }

    @Override
    public void refreshList(List<RecordDetailBean> recordDetailBeen) {
        // Reverses the caller's list in place rather than a copy, so the list passed in is
        // reordered too; for entries [a, b, c] the adapter receives [c, b, a].
        Collections.reverse(recordDetailBeen);
        mData = recordDetailBeen;
        mAdapter.setData(mData);
    }

    /**
     * Required by the contract; this screen ignores header and task data.
     */
    @Override
    public void getHeadList(MyRecordNewHeadBean bean) {

    }

    @Override
    public void getTaskList(List<WelfareViewBean> list) {

    }

    /**
     * Closes the dialog through BaseActivity's dismissDialog when the presenter signals
     * completion.
     */
    @Override
    public void complete() {
        dismissDialog();
    }

    @Override
    protected void onDestroy() {
        // Undoes the attachView from initDatas.
        super.onDestroy();
        mPresenter.detachView();
    }
}
