/*
 * Shows a welfare record screen with a record list, three header counts and two buttons that open
 * FreeAdActivity. initDatas attaches the presenter and fires three requests: the record list (type
 * "1" or "0" by title extra), the header counts and the task list. The presenter answers through
 * refreshList, getHeadList and getTaskList, which fill the adapter, the count views and taskList.
 * Either free-ad button forwards whatever taskList holds at that moment, so a click before tasks
 * arrive sends an empty list. The presenter stays attached until onDestroy.
 */
package com.fenvora.qynovels.ui.welfare.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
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

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * 福利-记录详情
 */
public class RecordNewDetailActivity extends BaseActivity implements RecordDetailContract.View {
    @Bind(R.id.ac_record_detail_rcy)
    RecyclerView mRcy;
    @Bind(R.id.ac_record_detail_tv_title)
    TextView     mTvTitle;
    @Inject
    RecordDetailPresenter mPresenter;
    //今日记录
    @Bind(R.id.today_record)
    TextView today_record;
    //我的记录
    @Bind(R.id.my_record)
    TextView my_record;
    //累计记录
    @Bind(R.id.leiji_record)
    TextView leiji_record;
    //头部免广告按钮
    @Bind(R.id.head_free_ad)
    TextView head_free_ad;
    //底部免广告按钮
    @Bind(R.id.bottom_free_ad)
    TextView bottom_free_ad;

    private RecordDetailAdapter mAdapter;
    private List<RecordDetailBean> mData;
    private String mTitle;
    /**
     * Holds the filtered tasks passed to FreeAdActivity. The instance initializer makes it
     * non-null before any callback or click, and getTaskList refills this same list rather than
     * replacing it.
     */
    private List<WelfareViewBean> taskList;

    {
        taskList = new ArrayList<>();
    }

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
        // An exact match with the detail-title resource requests with "1"; any other title, null
        // included, requests with "0".
        if (TextUtils.equals(getString(R.string.ac_record_detail_title_detail), mTitle)) {
            mPresenter.getIntegralInfo(mContext, "1");
        } else {
            mPresenter.getIntegralInfo(mContext, "0");
        }
        //头部数据，今日记录等
        mPresenter.myRecordHeadData(mContext);
        //任务列表
        mPresenter.getTaskList();
    }

    @Override
    public void configViews() {
        mTvTitle.setText(mTitle);

        mRcy.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter = new RecordDetailAdapter(this);
        mRcy.setAdapter(mAdapter);
    }


    /**
     * One handler serves three ids; the binder passes the clicked view so the switch can tell them
     * apart.
     */
    @OnClick({R.id.iv_back, R.id.head_free_ad, R.id.bottom_free_ad})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.head_free_ad:
                //头部免广告按钮
                Intent intent = new Intent(mContext, FreeAdActivity.class);
                // taskList is an ArrayList, so the cast satisfies putExtra(String, Serializable);
                // the receiver gets the list plus fromDetail set to true.
                intent.putExtra("data", (Serializable) taskList);
                intent.putExtra("fromDetail",true);
                startActivity(intent);
                break;
            case R.id.bottom_free_ad:
                //底部免广告按钮
                intent = new Intent(mContext, FreeAdActivity.class);
                intent.putExtra("fromDetail",true);
                intent.putExtra("data", (Serializable) taskList);
                startActivity(intent);
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_newrecord_detai;
    }

    @Override
    public void initToolBar() {

    }

    @Override
    public void showError() {

    }

    @Override
    public void refreshList(List<RecordDetailBean> recordDetailBeen) {
        // Unlike RecordDetailActivity, the list is shown in the order received, without reversing.
        this.mData = recordDetailBeen;
        mAdapter.setData(mData);
    }

    @Override
    public void getHeadList(MyRecordNewHeadBean bean) {
        // A null bean leaves the previous counts on screen.
        if (bean != null) {
            //今日记录
            today_record.setText(bean.getToday() + "");
            //我的羽毛
            my_record.setText(bean.getCurrentWingCount() + "");
            //累计领取羽毛
            leiji_record.setText(bean.getCountWing() + "");
        }
    }

    @Override
    public void getTaskList(List<WelfareViewBean> list) {
        // A null list keeps the previous tasks; otherwise the list is cleared first so repeated
        // callbacks never stack duplicates.
        if (list != null) {
            taskList.clear();
            for (int i = 0; i < list.size(); i++) {
                // Keeps only tasks whose task points equal "4" exactly, and a null value never
                // matches; for points ["4", "2", "4"] two tasks are kept.
                if (TextUtils.equals("4", list.get(i).getTaskPoints())) {
                    taskList.add(list.get(i));
                }
            }
        }
    }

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
