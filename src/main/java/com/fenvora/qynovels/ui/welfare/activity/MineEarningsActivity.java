/*
 * Shows the user's earnings in two tabs, one for AwardType.YUANBAO and one for AwardType.XIANJIN.
 * For both types the activity caches an award summary and a record list, and mType records which
 * tab is visible. On every resume it asks the presenter for both summaries and the first page of
 * both record lists. The callbacks store each result by type and pass it to the adapter only when
 * it matches mType. Tab clicks switch the adapter to the cached data without sending new requests.
 */
package com.fenvora.qynovels.ui.welfare.activity;

import android.graphics.drawable.Drawable;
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
import com.fenvora.qynovels.ui.welfare.AwardType;
import com.fenvora.qynovels.ui.welfare.adapter.MineEarningsAdapter;
import com.fenvora.qynovels.ui.welfare.bean.UserAwardBean;
import com.fenvora.qynovels.ui.welfare.bean.UserAwardRecordBean;
import com.fenvora.qynovels.ui.welfare.contrct.MineEarningsContract;
import com.fenvora.qynovels.ui.welfare.presenter.MineEarningsPresenter;
import com.fenvora.qynovels.utils.AndroidLiuHaiUtils;

import java.util.List;

import javax.inject.Inject;

/**
 * @Description: 我的收益
 */
//收益流水

public class MineEarningsActivity extends BaseActivity implements MineEarningsContract.View {
    @Bind(R.id.ac_mine_earnings_tv_detail)
    TextView mTvDetail;
    @Bind(R.id.ac_mine_earnings_tv_yue)
    TextView mTvYue;
    @Bind(R.id.ac_mine_earnings_rcy)
    RecyclerView mRcy;
    @Bind(R.id.rl_head)
    RelativeLayout rl_head;
    @Inject
    MineEarningsPresenter mPresenter;
    /**
     * This field identifies the visible tab. The callbacks compare it with AwardType values, so
     * the literals 1 and 2 set in onViewClicked must equal the YUANBAO and XIANJIN types for
     * results to show.
     */
    private int mType = 2;
    private MineEarningsAdapter mAdapter;
    /**
     * These caches hold the latest presenter results for each type and stay null until the
     * matching response arrives.
     */
    private UserAwardBean mYuanbaoAwardBean;
    private UserAwardBean mMoneyAwardBean;
    private List<UserAwardRecordBean> mMoneyRecords;
    private List<UserAwardRecordBean> mYuanbaoRecords;

    @Override
    public void initToolBar() {
    }

    @Override
    protected void setupActivityComponent(AppComponent appComponent) {
        DaggerMainComponent
                .builder()
                .appComponent(appComponent)
                .build()
                .inject(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_mine_earnings;
    }

    @Override
    public void initDatas() {
        // When the "tab" extra is missing, the screen falls back to 2, the same value as the field
        // default.
        mType = getIntent().getIntExtra("tab", 2);

        AndroidLiuHaiUtils.setTopViewMargin(this, rl_head);
        mRcy.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new MineEarningsAdapter(this);
        mRcy.setAdapter(mAdapter);
        mAdapter.setData(mYuanbaoRecords);
    }

    @Override
    public void configViews() {
        mPresenter.attachView(this);
        // Only an mType equal to the XIANJIN type underlines the balance tab. Any other value
        // underlines the detail tab.
        if (mType == AwardType.XIANJIN.getType()) {
            resetView(mTvYue, mTvDetail);
        } else {
            resetView(mTvDetail, mTvYue);
        }
    }

    @Override
    public void showError() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // The four requests run on every resume, so coming back to the screen refreshes both tabs.
        // Only page 1 of the records is requested.
        mPresenter.getUserAward(mContext, AwardType.YUANBAO.getType());
        mPresenter.getUserAward(mContext, AwardType.XIANJIN.getType());
        mPresenter.getAwardRecords(mContext, AwardType.YUANBAO.getType(), 1);
        mPresenter.getAwardRecords(mContext, AwardType.XIANJIN.getType(), 1);
    }

    @Override
    public void complete() {

    }

    @OnClick({R.id.iv_back, R.id.ac_mine_earnings_tv_detail, R.id.ac_mine_earnings_tv_yue, R.id.my_toolbar_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.ac_mine_earnings_tv_detail:
                // The tab switches to whatever is cached. If that response has not arrived yet,
                // null is passed now, and the later callback fills in the tab because mType then
                // matches.
                mType = 1;
                resetView(mTvDetail, mTvYue);
                mAdapter.setHeadData(mYuanbaoAwardBean, AwardType.YUANBAO.getType());
                mAdapter.setData(mYuanbaoRecords);
                break;
            case R.id.ac_mine_earnings_tv_yue:
                mType = 2;
                resetView(mTvYue, mTvDetail);
                mAdapter.setHeadData(mMoneyAwardBean, AwardType.XIANJIN.getType());
                mAdapter.setData(mMoneyRecords);
                break;
        }
    }

    private void resetView(TextView syTv, TextView fyTv) {
        // setCompoundDrawables draws the drawable using its bounds, so the bounds are set to the
        // intrinsic size first. The selected tab gets the underline at its bottom and the other
        // tab has it removed.
        Drawable drawable = getResources().getDrawable(R.drawable.bg_select_line);
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        syTv.setCompoundDrawables(null, null, null, drawable);
        fyTv.setCompoundDrawables(null, null, null, null);
    }


    @Override
    public void showUserAwardInfo(UserAwardBean can_use_award, int type) {
        // The summary is always cached, but the header is redrawn only when this type is the
        // visible tab.
        if (type == AwardType.YUANBAO.getType()) {
            mYuanbaoAwardBean = can_use_award;
            if (mType == type) {
                mAdapter.setHeadData(mYuanbaoAwardBean, type);
            }
        } else if (type == AwardType.XIANJIN.getType()) { // 余额
            mMoneyAwardBean = can_use_award;
            if (mType == type) {
                mAdapter.setHeadData(mMoneyAwardBean, type);
            }
        }
    }

    @Override
    public void showUserAwardRecord(List<UserAwardRecordBean> userAwardRecordBeans, int type) {
        if (type == AwardType.YUANBAO.getType()) {
            mYuanbaoRecords = userAwardRecordBeans;
            if (mType == type) {
                // The header is set again together with the records, so the visible tab shows the
                // cached summary next to its new list.
                mAdapter.setHeadData(mYuanbaoAwardBean, type);
                mAdapter.setData(mYuanbaoRecords);
            }
        } else if (type == AwardType.XIANJIN.getType()) { // 现金
            mMoneyRecords = userAwardRecordBeans;
            if (mType == type) {
                mAdapter.setHeadData(mMoneyAwardBean, type);
                mAdapter.setData(mMoneyRecords);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The presenter is detached after the base cleanup so that it stops referring to this
        // destroyed view.
        mPresenter.detachView();
    }
}
