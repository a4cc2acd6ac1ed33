/*
 * Runs the withdrawal screen through WithDrawPresenter for one award type passed in the Intent:
 * configViews requests the amount tiers, the user's balance and the bound account, and each answer
 * fills its own part of the screen. Picking a tier stores mSelected and relabels the submit button
 * in yuan; submitting needs both a tier and an account, otherwise the user is told and, for a
 * missing account, sent to the account screen. A successful submit refreshes the balance and
 * notifies other screens by event.
 */
package com.fenvora.qynovels.ui.welfare.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.fenvora.qynovels.R;
import com.fenvora.qynovels.base.BaseActivity;
import com.fenvora.qynovels.bean.base.BaseEvent;
import com.fenvora.qynovels.component.AppComponent;
import com.fenvora.qynovels.component.DaggerMainComponent;
import com.fenvora.qynovels.constant.Constant;
import com.fenvora.qynovels.constant.Event;
import com.fenvora.qynovels.ui.welfare.AwardType;
import com.fenvora.qynovels.ui.welfare.adapter.WithDrawValueAdapter;
import com.fenvora.qynovels.ui.welfare.bean.BonusInfoBean;
import com.fenvora.qynovels.ui.welfare.bean.UserAwardBean;
import com.fenvora.qynovels.ui.welfare.bean.UserBindingZhifubaoBean;
import com.fenvora.qynovels.ui.welfare.bean.WithDrawValueBean;
import com.fenvora.qynovels.ui.welfare.contrct.WithDrawContract;
import com.fenvora.qynovels.ui.welfare.presenter.WithDrawPresenter;
import com.fenvora.qynovels.utils.AndroidLiuHaiUtils;
import com.fenvora.qynovels.utils.SharedPreferencesUtil;
import com.fenvora.qynovels.utils.ToastUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

/**
 * 提现：金币（YUANBAO）或现金（XIANJIN）提现到绑定的支付宝账户
 */
public class WithDrawActivity extends BaseActivity implements WithDrawContract.View {

    @Bind(R.id.rl_head)
    RelativeLayout mRlHead;
    @Bind(R.id.ac_with_draw_tv_title)
    TextView mTvTitle;
    @Bind(R.id.ac_with_draw_tv_yue)
    TextView mTvYue;
    @Bind(R.id.ac_with_draw_rcy)
    RecyclerView mRcy;
    @Bind(R.id.ac_with_draw_tv_account)
    TextView mTvAccount;
    @Bind(R.id.ac_with_draw_tv_commit)
    TextView mTvCommit;

    @Inject
    WithDrawPresenter mPresenter;

    private static final String TYPE = "type";
    private static final int REQUEST_ACCOUNT = 1;
    /**
     * Award type from the Intent; it picks the coin or cash tier list, the title strings and the
     * yuan conversion.
     */
    private int mType;
    private WithDrawValueAdapter mAdapter;
    /**
     * Last tier tapped; it stays set after a submit, so the user can submit the same tier again.
     */
    private WithDrawValueBean mSelected;
    /**
     * Account used for submit; set by showAccount from either the account screen's result or the
     * first bound account.
     */
    private UserBindingZhifubaoBean mAccount;

    public static void startActivity(Context context, int type) {
        context.startActivity(new Intent(context, WithDrawActivity.class).putExtra(TYPE, type));
    }

    @Override
    public int getLayoutId() {
        return R.layout.ac_with_draw_layout;
    }

    @Override
    protected void setupActivityComponent(AppComponent appComponent) {
        DaggerMainComponent.builder().appComponent(appComponent).build().inject(this);
    }

    @Override
    public void initToolBar() {
    }

    @Override
    public void initDatas() {
        // Without the extra the screen defaults to cash withdrawal.
        mType = getIntent().getIntExtra(TYPE, AwardType.XIANJIN.getType());
        mPresenter.attachView(this);
        AndroidLiuHaiUtils.setTopViewMargin(this, mRlHead);
        mTvTitle.setText(getString(isCoin() ? R.string.ac_with_draw_title_coin : R.string.ac_with_draw_title));
        mRcy.setLayoutManager(new GridLayoutManager(this, 3));
        mAdapter = new WithDrawValueAdapter(this);
        mRcy.setAdapter(mAdapter);
        mAdapter.setRecyclerViewCallBack((position, data) -> {
            mSelected = data;
            // The button label shows the tier in yuan, e.g. coin tier "300000" reads as 30.
            mTvCommit.setText(String.format(getString(R.string.ac_with_draw_commit_value), yuan(data.getValue())));
        });
    }

    @Override
    public void configViews() {
        // The three requests are independent; their answers arrive through showBonusInfo,
        // showUserAwardInfo and resetZhifubaoAccount.
        mPresenter.getExchangeBonusInfo(mContext);
        mPresenter.getUserAward(mContext, mType);
        mPresenter.showUserBinding(mContext);
    }

    private boolean isCoin() {
        return mType == AwardType.YUANBAO.getType();
    }

    /**
     * 档位金额换算为元：金币按 10000 金币 1 元
     */
    private String yuan(String value) {
        // movePointLeft(4) divides by 10000 exactly: "5000" gives 0.5000, stripped to "0.5";
        // "300000" gives 30.0000, whose stripped form 3E+1 toPlainString prints as "30". Cash
        // values pass through unchanged; a non-numeric coin value throws NumberFormatException.
        return isCoin() ? new BigDecimal(value).movePointLeft(4).stripTrailingZeros().toPlainString() : value;
    }

    @OnClick({R.id.iv_back, R.id.my_toolbar_right, R.id.ac_with_draw_account_layout, R.id.ac_with_draw_tv_commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.my_toolbar_right://提现记录
                startActivity(new Intent(mContext, WithDrawDetailActivity.class));
                break;
            case R.id.ac_with_draw_account_layout://选择收款账户
                // The account screen answers through onActivityResult with REQUEST_ACCOUNT.
                ZhifubaoAccountActivity.startActivity(this, REQUEST_ACCOUNT);
                break;
            case R.id.ac_with_draw_tv_commit:
                // Checks run tier first, then account, so a user missing both is only told to pick
                // a tier.
                if (mSelected == null) {
                    ToastUtils.showSingleToast(getString(R.string.ac_with_draw_choose_value));
                } else if (mAccount == null) {
                    ToastUtils.showSingleToast(getString(R.string.ac_with_draw_bind_account));
                    ZhifubaoAccountActivity.startActivity(this, REQUEST_ACCOUNT);
                } else {
                    // 接口按 (token, bonus_num, type) 提交：第二个参数是档位金额，第三个是提现类型
                    mPresenter.submitExchangeBonus(mContext, mSelected.getValue(), mType);
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result with data carries a chosen account, read from the "data" extra; if
        // that extra is missing, showAccount keeps the previous one.
        if (requestCode == REQUEST_ACCOUNT && resultCode == Activity.RESULT_OK && data != null) {
            showAccount((UserBindingZhifubaoBean) data.getSerializableExtra("data"));
        } else if (requestCode == REQUEST_ACCOUNT) {
            // 账户可能在账户页新建或修改过
            mPresenter.showUserBinding(mContext);
        }
    }

    private void showAccount(UserBindingZhifubaoBean account) {
        // Null accounts are ignored so a previously shown account is not wiped.
        if (account == null) {
            return;
        }
        mAccount = account;
        mTvAccount.setText(String.format(getString(R.string.ac_with_draw_account), account.getPhone()));
    }

    @Override
    public void showBonusInfo(BonusInfoBean bonusInfoBean) {
        if (bonusInfoBean == null) {
            return;
        }
        // 是否还能新人兑换，"我的"和福利页据此显示新人提现入口
        SharedPreferencesUtil.getInstance().putBoolean(Constant.FIRST_EXCHANGE, bonusInfoBean.isFirst_exchange());
        // Coin mode reads getExchange_cold, cash mode getExchange_rmb; a null list leaves the grid
        // empty.
        List<String> values = isCoin() ? bonusInfoBean.getExchange_cold() : bonusInfoBean.getExchange_rmb();
        List<WithDrawValueBean> beans = new ArrayList<>();
        if (values != null) {
            for (String value : values) {
                WithDrawValueBean bean = new WithDrawValueBean();
                // Each tier is tagged with the screen's type.
                bean.setType(mType);
                bean.setValue(value);
                beans.add(bean);
            }
        }
        mAdapter.setData(beans);
    }

    @Override
    public void showUserAwardInfo(UserAwardBean userAwardBean) {
        // An empty or missing balance leaves the previous text and adapter balance untouched.
        if (userAwardBean == null || TextUtils.isEmpty(userAwardBean.getNum())) {
            return;
        }
        mTvYue.setText(String.format(getString(isCoin() ? R.string.ac_with_draw_yue_coin : R.string.ac_with_draw_yue),
                userAwardBean.getNum()));
        // The balance string must parse as a number here, or Double.valueOf throws.
        mAdapter.setYue(Double.valueOf(userAwardBean.getNum()));
    }

    @Override
    public void resetZhifubaoAccount(List<UserBindingZhifubaoBean> zhifubaoBeans) {
        if (zhifubaoBeans != null && !zhifubaoBeans.isEmpty()) {
            // Only the first bound account is used.
            showAccount(zhifubaoBeans.get(0));
        }
    }

    /**
     * 提交成功：刷新余额，并通知"我的"和福利页刷新金币与任务
     */
    @Override
    public void submitBack(String info) {
        ToastUtils.showSingleToast(info);
        // After any successful withdrawal the new-user exchange flag is cleared locally without
        // waiting for a fresh showBonusInfo.
        SharedPreferencesUtil.getInstance().putBoolean(Constant.FIRST_EXCHANGE, false);
        // Re-requests the balance so the balance text updates.
        mPresenter.getUserAward(mContext, mType);
        EventBus.getDefault().post(new BaseEvent<>(Event.REFRESH_GOLD, null));
        EventBus.getDefault().post(new BaseEvent<>(Event.WELFARE_REFRESH, null));
    }

    @Override
    public void showError() {
    }

    @Override
    public void complete() {
        // Closes any progress dialog once a presenter request finishes.
        dismissDialog();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mPresenter != null) {
            mPresenter.detachView();
        }
    }
}
