/*
 * Screen that lists the user's withdraw records. Dagger injection assigns the presenter, and
 * initDatas attaches this view to it and sets up the list. configViews then asks the presenter for
 * the records, and the records come back through showWithDrawRecord, which either fills the
 * adapter or shows the empty text. onDestroy detaches the view so the presenter no longer refers
 * to this activity.
 */
package com.fenvora.qynovels.ui.welfare.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.fenvora.qynovels.R;
import com.fenvora.qynovels.base.BaseActivity;
import com.fenvora.qynovels.component.AppComponent;
import com.fenvora.qynovels.component.DaggerMainComponent;
import com.fenvora.qynovels.ui.welfare.adapter.MineWithDrawAdapter;
import com.fenvora.qynovels.ui.welfare.bean.GetAwardRecordBean;
import com.fenvora.qynovels.ui.welfare.contrct.WithDrawDetailContract;
import com.fenvora.qynovels.ui.welfare.presenter.WithDrawDetailPresenter;
import com.fenvora.qynovels.utils.AndroidLiuHaiUtils;

import java.util.List;

import javax.inject.Inject;

/**
 * 提现记录
 */
public class WithDrawDetailActivity extends BaseActivity implements WithDrawDetailContract.View {

    @Bind(R.id.rl_head)
    RelativeLayout mRlHead;
    @Bind(R.id.ac_with_draw_detail_rcy)
    RecyclerView mRcy;
    @Bind(R.id.ac_with_draw_detail_tv_empty)
    TextView mTvEmpty;

    @Inject
    WithDrawDetailPresenter mPresenter;

    /**
     * Created in initDatas and used by showWithDrawRecord, so records must not be delivered before
     * initDatas has run.
     */
    private MineWithDrawAdapter mAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.ac_with_draw_detail_layout;
    }

    @Override
    protected void setupActivityComponent(AppComponent appComponent) {
        // mPresenter stays null until this injection runs, so it has to happen before initDatas
        // calls attachView.
        DaggerMainComponent.builder().appComponent(appComponent).build().inject(this);
    }

    @Override
    public void initToolBar() {
    }

    @Override
    public void initDatas() {
        mPresenter.attachView(this);
        // Gives the header a top margin of the status bar height so it sits below the status bar.
        AndroidLiuHaiUtils.setTopViewMargin(this, mRlHead);
        mRcy.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new MineWithDrawAdapter(this);
        mRcy.setAdapter(mAdapter);
    }

    @Override
    public void configViews() {
        // Starts the record request, whose results arrive through showWithDrawRecord.
        mPresenter.getBonusState(mContext);
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked(View view) {
        finish();
    }

    @Override
    public void showWithDrawRecord(List<GetAwardRecordBean> getAwardRecordBeanList) {
        // A null or empty list only reveals the empty text and returns without touching the
        // adapter, so rows from an earlier call stay in place.
        if (getAwardRecordBeanList == null || getAwardRecordBeanList.isEmpty()) {
            visible(mTvEmpty);
            return;
        }
        gone(mTvEmpty);
        mAdapter.setData(getAwardRecordBeanList);
    }

    @Override
    public void showError() {
    }

    @Override
    public void complete() {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check covers teardown when injection never assigned the presenter.
        if (mPresenter != null) {
            mPresenter.detachView();
        }
    }
}
