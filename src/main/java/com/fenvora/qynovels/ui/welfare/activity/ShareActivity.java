/*
 * Shows an invite-friends reward screen. Injection supplies a SharePresenter; initDatas then
 * attaches this activity as the presenter's view, starts the invitation requests and fills the
 * coin, friend-count and invite-code labels with zero placeholders. The presenter answers through
 * showInvitationInfo, which rewrites those labels with an enlarged, bold leading part, and through
 * showShareInfo, which stores the share data that the two share buttons later hand to
 * WeChatManager. Clicks from the generated binder all reach onViewClicked, which dispatches them
 * by view id, and onDestroy detaches the presenter and releases the bound views.
 */
package com.fenvora.qynovels.ui.welfare.activity;

import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fenvora.qynovels.R;
import com.fenvora.qynovels.base.BaseActivity;
import com.fenvora.qynovels.component.AppComponent;
import com.fenvora.qynovels.component.DaggerMainComponent;
import com.fenvora.qynovels.manager.WeChatManager;
import com.fenvora.qynovels.ui.welfare.bean.DailyInvitationBean;
import com.fenvora.qynovels.ui.welfare.bean.DailyShareBean;
import com.fenvora.qynovels.ui.welfare.contrct.ShareContract;
import com.fenvora.qynovels.ui.welfare.presenter.SharePresenter;
import com.fenvora.qynovels.utils.AppUtils;
import com.fenvora.qynovels.utils.IMEUtils;
import com.fenvora.qynovels.utils.ScreenUtils;
import com.fenvora.qynovels.utils.StatusBarTextUtils;
import com.fenvora.qynovels.utils.ToastUtils;

import javax.inject.Inject;

public class ShareActivity extends BaseActivity implements ShareContract.View{

    //邀请好友金币数
    @Bind(R.id.ac_share_tv_coin)
    TextView mTvCoin;
    //邀请好友获得金币:
    @Bind(R.id.ac_share_tv_friend_coin)
    TextView mTvFriendCoin;
    @Bind(R.id.ac_share_tv_total_coin)
    TextView mTvTotalCoin;
    //已邀请好友数
    @Bind(R.id.ac_share_tv_invite_friend_number)
    TextView mTvFriendNumber;
    //邀请码
    @Bind(R.id.ac_share_tv_invite_code)
    TextView mTvInviteCode;
    @Inject
    SharePresenter mPresenter;
    /**
     * Set only by showShareInfo, so it stays null until that callback runs; the share buttons pass
     * it on as it is.
     */
    private DailyShareBean mData;

    @Override
    public int getLayoutId() {
        return R.layout.ac_share_layout;
    }

    @Override
    protected void setupActivityComponent(AppComponent appComponent) {
        // This fills mPresenter, and initDatas dereferences it without a check, so injection must
        // have happened before initDatas is called.
        DaggerMainComponent.builder()
                .appComponent(appComponent)
                .build()
                .inject(this);
    }

    @Override
    public void initDatas() {
        // Attaching comes first so the presenter can deliver results to this view; the two
        // requests start only after it.
        mPresenter.attachView(this);
        mPresenter.getInvitationInfo(mContext);
        mPresenter.getInvitationUrl(mContext, AppUtils.getTagFormAppId());
        mTvFriendCoin.setText(String.format(getString(R.string.ac_share_friend_hint),100));
        String invite = String.format(getString(R.string.ac_share_total_coin),String.valueOf(0));
        SpannableString coin = new SpannableString(invite);
        // With a value of 0, the range 0 to 1 styles only the first character; showInvitationInfo
        // later widens the range to the length of the real value. AbsoluteSizeSpan takes pixels
        // here, so dpToPx converts 35 dp for the device density.
        coin.setSpan(new AbsoluteSizeSpan(ScreenUtils.dpToPx(35)), 0, 1, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        coin.setSpan(new StyleSpan(Typeface.BOLD), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);//加粗
        mTvCoin.setText(coin);

        String friend = String.format(getString(R.string.ac_share_friend_number),String.valueOf(0));
        SpannableString friends = new SpannableString(friend);
        friends.setSpan(new AbsoluteSizeSpan(ScreenUtils.dpToPx(33)), 0, 1, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        friends.setSpan(new StyleSpan(Typeface.BOLD), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);//加粗
        mTvFriendNumber.setText(friends);

        String total = String.format(getString(R.string.ac_share_total_coin),String.valueOf(0));
        SpannableString totals = new SpannableString(total);
        totals.setSpan(new AbsoluteSizeSpan(ScreenUtils.dpToPx(33)), 0, 1, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        totals.setSpan(new StyleSpan(Typeface.BOLD), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);//加粗
        mTvTotalCoin.setText(totals);
        mTvInviteCode.setText("    ");
    }

    @Override
    public void initToolBar() {

    }

    @Override
    public void configViews() {
        StatusBarTextUtils.setLightStatusBar(this, false);
    }

    @Override
    public void showError() {

    }

    @Override
    public void complete() {
        dismissDialog();
    }

    @OnClick({R.id.ac_share_iv_back, R.id.ac_share_ll_wechat, R.id.ac_share_ll_Circle,
            R.id.ac_share_tv_free_ad, R.id.ac_share_tv_invite_friend, R.id.ac_share_tv_invite,
            R.id.ac_share_tv_copy})
    public void onViewClicked(View view) {
        // The ids match the @OnClick list and the listeners the ViewBinder sets; an id outside
        // this switch does nothing.
        switch (view.getId()) {
            case R.id.ac_share_iv_back:
                finish();
                break;
            case R.id.ac_share_ll_wechat:
                // Both share cases send the same stored mData and differ only in the last
                // argument: 0 here and 1 below.
                WeChatManager.getInstance().ShareWXPage(mContext, mData,0);
                break;
            case R.id.ac_share_ll_Circle:
                WeChatManager.getInstance().ShareWXPage(mContext, mData,1);
                break;
            case R.id.ac_share_tv_free_ad:
                finish();
                break;
            case R.id.ac_share_tv_invite_friend:
                showShareDialog();
                break;
            case R.id.ac_share_tv_invite:
                showShareDialog();
                break;
            case R.id.ac_share_tv_copy:
                // This copies whatever the label shows at the moment, so before showInvitationInfo
                // runs it copies the four-space placeholder set in initDatas.
                String code = (String) mTvInviteCode.getText();
                IMEUtils.copy(mContext, code);
                ToastUtils.showToast(getString(R.string.ac_share_invite_code_copy));
                break;
        }
    }

    private void showShareDialog() {
    }

    @Override
    protected void onDestroy() {
        // detachView runs after the superclass teardown, and the null check covers a presenter
        // that injection never assigned.
        super.onDestroy();
        if (mPresenter!=null){
            mPresenter.detachView();
        }
        // ButterKnife.unbind calls the generated binder's unbind, which nulls the five label
        // fields.
        ButterKnife.unbind(this);
    }

    @Override
    public void showShareInfo(DailyShareBean bean) {
        mData = bean;
    }

    @Override
    public void showInvitationInfo(DailyInvitationBean bean) {
        // A null result leaves the zero placeholders from initDatas in place.
        if (bean == null) {
            return;
        }
        // The friend hint is always formatted with the fixed 100, never with a value from bean.
        mTvFriendCoin.setText(String.format(getString(R.string.ac_share_friend_hint),100));
        String invite = String.format(getString(R.string.ac_share_total_coin),bean.getAward_num());
        SpannableString coin = new SpannableString(invite);
        // The span covers the first award_num.length() characters: an award of "120" enlarges and
        // bolds characters 0 to 3 of the formatted text.
        coin.setSpan(new AbsoluteSizeSpan(ScreenUtils.dpToPx(35)), 0, bean.getAward_num().length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        coin.setSpan(new StyleSpan(Typeface.BOLD), 0, bean.getAward_num().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);//加粗
        mTvCoin.setText(coin);

        String friend = String.format(getString(R.string.ac_share_friend_number),bean.getInvitation_count());
        SpannableString friends = new SpannableString(friend);
        // Each label measures its own value, so a count of "12" styles two characters, while the
        // total below uses the length of award_total.
        friends.setSpan(new AbsoluteSizeSpan(ScreenUtils.dpToPx(33)), 0, bean.getInvitation_count().length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        friends.setSpan(new StyleSpan(Typeface.BOLD), 0,  bean.getInvitation_count().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);//加粗
        mTvFriendNumber.setText(friends);

        String total = String.format(getString(R.string.ac_share_total_coin),bean.getAward_total());
        SpannableString totals = new SpannableString(total);
        totals.setSpan(new AbsoluteSizeSpan(ScreenUtils.dpToPx(33)), 0, bean.getAward_total().length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        totals.setSpan(new StyleSpan(Typeface.BOLD), 0,  bean.getAward_total().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);//加粗
        mTvTotalCoin.setText(totals);

        mTvInviteCode.setText(bean.getInvitation_code());
    }
}
