/*
 * Runs the user's profile tab: login state, avatar and name, coin and cash figures, today's
 * reading minutes, invite code, and an optional bottom ad banner. The figures arrive from
 * MyFragmentPresenter through the MyFragmentContract.View callbacks, which onResume and
 * onHiddenChanged trigger by requesting both award types and the invite info. EventBus events move
 * the screen between its logged-in and logged-out states. All clicks go through one onClick, which
 * opens a screen or, for most entries, WechatLoginActivity when no user is logged in. mExpressAd
 * holds the single loaded ad, which is destroyed when replaced or in onDestroy.
 */
package com.fenvora.qynovels.ui.mine.fragment;

import android.content.Intent;
import android.support.v4.widget.NestedScrollView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.fenvora.qynovels.R;
import com.fenvora.qynovels.base.BaseFragment;
import com.fenvora.qynovels.bean.base.BaseEvent;
import com.fenvora.qynovels.common.AdExpressLiuCallback;
import com.fenvora.qynovels.component.AppComponent;
import com.fenvora.qynovels.component.DaggerFindComponent;
import com.fenvora.qynovels.constant.ADConstants;
import com.fenvora.qynovels.download.activity.DownloadCenterActivity;
import com.fenvora.qynovels.manager.AdManager;
import com.fenvora.qynovels.manager.UserManager;
import com.fenvora.qynovels.manager.WeChatManager;
import com.fenvora.qynovels.ui.login.activity.LoginActivity;
import com.fenvora.qynovels.ui.login.activity.WechatLoginActivity;
import com.fenvora.qynovels.ui.login.bean.UserInfo;
import com.fenvora.qynovels.ui.mine.activity.FeedBackActivity;
import com.fenvora.qynovels.ui.mine.activity.MyDataActivity;
import com.fenvora.qynovels.ui.mine.activity.SettingActivity;
import com.fenvora.qynovels.ui.mine.contract.MyFragmentContract;
import com.fenvora.qynovels.ui.mine.presenter.MyFragmentPresenter;
import com.fenvora.qynovels.ui.read.activity.ReadRecordActivity;
import com.fenvora.qynovels.ui.web.activity.InviteFriendWebActivity;
import com.fenvora.qynovels.ui.welfare.AwardType;
import com.fenvora.qynovels.ui.welfare.activity.InviteFriendActivity;
import com.fenvora.qynovels.ui.welfare.activity.MineEarningsActivity;
import com.fenvora.qynovels.ui.welfare.activity.WithDrawActivity;
import com.fenvora.qynovels.ui.welfare.bean.DailyInvitationBean;
import com.fenvora.qynovels.ui.welfare.bean.UserAwardBean;
import com.fenvora.qynovels.utils.AndroidLiuHaiUtils;
import com.fenvora.qynovels.utils.AppLog;
import com.fenvora.qynovels.utils.DateUtil;
import com.fenvora.qynovels.utils.ScreenUtils;
import com.fenvora.qynovels.utils.SharedPreferencesUtil;
import com.fenvora.qynovels.utils.glide.GlideCircleTransform;

import java.text.DecimalFormat;
import java.util.Date;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyFragment extends BaseFragment implements MyFragmentContract.View {

    /**
     * Null until setupActivityComponent injects it, which is why onDestroy checks it before
     * detaching.
     */
    @Inject
    MyFragmentPresenter mPresenter;
    @Bind(R.id.fg_mine_invite_layout)
    RelativeLayout mInviteLayout;
    @Bind(R.id.fg_mine_tv_coin)
    TextView mTvCoin;
    @Bind(R.id.fg_mine_top_layout)
    FrameLayout mTopLayout;
    @Bind(R.id.fg_mine_red_code_layout)
    RelativeLayout mRlRedCode;
    @Bind(R.id.fg_mine_new_people_layout)
    RelativeLayout mRlNewPeople;
    @Bind(R.id.fg_mine_center_line)
    View mCenterLine;
    @Bind(R.id.fg_mine_iv_head)
    ImageView mIvHead;
    @Bind(R.id.fg_mine_tv_read_time)
    TextView mTvReadTime;
    @Bind(R.id.fm_mine_tv_invite_money)
    TextView mTvMineMoney;
    @Bind(R.id.fg_mine_head_layout)
    LinearLayout mHeadLayout;
    @Bind(R.id.fg_mine_login_layout)
    LinearLayout mLoginLayout;
    @Bind(R.id.fg_mine_tv_head)
    TextView mTvHead;
    @Bind(R.id.fg_mine_tv_nick_name)
    TextView mTvName;
    @Bind(R.id.today_record_tv)
    TextView mTvTodayRecord;
    @Bind(R.id.my_record_tv_money)
    TextView mTvCoinMoney;
    @Bind(R.id.fm_mine_scrollview)
    NestedScrollView mScrollView;
    @Bind(R.id.ll_ad_btm_banner)
    LinearLayout ll_ad_btm_banner;
    @Bind(R.id.view_btm)
    View view_btm;
    /**
     * The express ad whose view fills ll_ad_btm_banner. Only one is kept, and a different earlier
     * one is destroyed before the new one takes its place.
     */
    private TTNativeExpressAd mExpressAd;

    @Override
    protected void setupActivityComponent(AppComponent appComponent) {
        // attachView dereferences mPresenter, so this injection has to have run before it.
        DaggerFindComponent.builder()
                .appComponent(appComponent)
                .build().inject(this);
    }

    @Override
    public void attachView() {
        mPresenter.attachView(this);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fg_mine_layout_new;
    }

    @Override
    public void initDatas() {
        // Pairs with the unregister at the end of onDestroy, and notify receives events only in
        // between. EventBus throws if the same subscriber registers twice.
        EventBus.getDefault().register(this);
    }

    @Override
    public void configViews() {
        // Sets mTopLayout's top margin through AndroidLiuHaiUtils before confirmLogin decides
        // which promo rows to hide.
        AndroidLiuHaiUtils.setTopViewMargin(getActivity(), mTopLayout);
        confirmLogin();
    }


    @Override
    public void onResume() {
        super.onResume();
        //刷新usimage
        UserInfo userInfo = UserManager.getInstance().getUserInfo(mContext);
        // The header is rebuilt only when a stored user object exists and isLogin agrees.
        // Otherwise it keeps whatever login or logout state it already shows.
        if (userInfo != null && UserManager.getInstance().isLogin(mContext)) {
            showUserInfo(userInfo);
        }
        refreshReadTimeUI(0);
        // Both award types are requested: YUANBAO results fill the coin figures and XIANJIN
        // results fill the invite money, each arriving through getTodayRecord. Invite info comes
        // back through showInvitationInfo.
        mPresenter.getUserAward(mContext, AwardType.YUANBAO.getType());
        mPresenter.getUserAward(mContext, AwardType.XIANJIN.getType());
        mPresenter.getInvitationInfo(mContext);
        Log.d("ExpressAd", "onResume");
        // The ad is requested again on every resume, and onAdDataSuccess destroys the previous ad
        // when a different one arrives.
        initExpressLiuAd();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        // Runs only when the fragment becomes visible again, and refreshes reading time and both
        // award totals. Unlike onResume, it does not reload the invite info or the ad.
        if (!hidden) {
            refreshReadTimeUI(0);
            mPresenter.getUserAward(mContext, AwardType.YUANBAO.getType());
            mPresenter.getUserAward(mContext, AwardType.XIANJIN.getType());
        }
    }
    /**
     * Runs on the main thread, so every branch can touch views directly. Login, register and
     * bind-invite events rerun confirmLogin to hide promo rows that no longer apply. A logout from
     * settings resets the screen, and refresh_gold_number asks for both award types again.
     * wechat_login and unknown tags do nothing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void notify(BaseEvent baseEvent) {
        switch (baseEvent.mTag) {
            case "login_success":
            case "register_success":
            case "bind_invite_success":
                confirmLogin();
                break;
            case "from_setting_logout":
                confirmLogout();
                break;
            case "refresh_gold_number":
                mPresenter.getUserAward(mContext, AwardType.YUANBAO.getType());
                mPresenter.getUserAward(mContext, AwardType.XIANJIN.getType());
                break;
            case "wechat_login":
                break;
            default:
                break;
        }
    }

    private void confirmLogin() {
        // Stays 0 when no user info is stored, so neither age test below hides anything on that
        // ground.
        int delayDays = 0;//距离今天注册的天数
        UserInfo userInfo = UserManager.getInstance().getUserInfo(mContext);
        if (userInfo != null) {
            // Account age from its creation time to now, as computed by DateUtil.daysOfTwoDate.
            // For example, an account created 5 days ago gives 5, which hides the red-code row (5
            // > 3) but keeps the new-people row unless getFirstExchange returns false.
            delayDays = DateUtil.daysOfTwoDate(new Date(userInfo.getCreateTime()), new Date(System.currentTimeMillis()));
        }
        //红包码，超过3天或者已输入过邀请则隐藏
        if (delayDays > 3 || SharedPreferencesUtil.getInstance().getBoolean("binding_invite_code", false)) {
            // This method only hides rows and never shows one again. Hidden rows come back only in
            // confirmLogout.
            mRlRedCode.setVisibility(View.GONE);
        }
        //新人兑换，注册超过7天或者已经兑换过则隐藏
        if (delayDays > 7 || !UserManager.getInstance().getFirstExchange()) {
            // The center line goes with the new-people row, so both hide on the same condition.
            mRlNewPeople.setVisibility(View.GONE);
            mCenterLine.setVisibility(View.GONE);
        }
    }

    /**
     * 退出登录
     */
    private void confirmLogout() {
        // Switches to the login layout, clears the stored user, and puts the not-logged-in
        // placeholder in each figure.
        mLoginLayout.setVisibility(View.VISIBLE);
        mHeadLayout.setVisibility(View.GONE);
        mTvCoinMoney.setVisibility(View.GONE);
        UserManager.getInstance().clearUserInfo(mContext);
        mIvHead.setImageResource(R.mipmap.cover_default);
        mTvName.setText(mContext.getString(R.string.fg_mine_login_title));
        mTvCoin.setText(mContext.getString(R.string.fg_mine_not_login_data));
        mTvTodayRecord.setText(mContext.getString(R.string.fg_mine_not_login_data));
        mTvMineMoney.setText(String.format(mContext.getString(R.string.fg_mine_invite_money),
                mContext.getString(R.string.fg_mine_not_login_data)));
        // Makes visible again the promo rows that confirmLogin may have hidden, so the next login
        // checks them from scratch.
        if (mRlRedCode.getVisibility() == View.GONE) mRlRedCode.setVisibility(View.VISIBLE);
        if (mRlNewPeople.getVisibility() == View.GONE) mRlNewPeople.setVisibility(View.VISIBLE);
        if (mCenterLine.getVisibility() == View.GONE) mCenterLine.setVisibility(View.VISIBLE);
        // Posted after the local reset, so other subscribers see UserManager already cleared.
        // notify here has no case for this tag.
        EventBus.getDefault().post(new BaseEvent("logout_success", null));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The presenter is detached and the ad destroyed before ButterKnife.unbind nulls the bound
        // fields. Unregistering last stops notify from reaching the cleared views. mExpressAd is
        // set to null so it cannot be destroyed a second time.
        if (mPresenter != null) {
            mPresenter.detachView();
        }
        if (mExpressAd != null) {
            mExpressAd.destroy();
            mExpressAd = null;
        }
        ButterKnife.unbind(this);
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Left empty, so a presenter error keeps whatever the views already show.
     */
    @Override
    public void showError() {
    }

    @OnClick({R.id.fg_mine_download_layout, R.id.fg_mine_feedback_layout, R.id.fg_mine_packet_layout
            , R.id.fg_mine_friends_layout, R.id.fg_mine_records_layout, R.id.fg_mine_setting_layout
            , R.id.fg_mine_red_code_layout, R.id.fg_mine_iv_head, R.id.fg_mine_tv_nick_name
            , R.id.fg_mine_tv_login_wechat, R.id.fg_mine_tv_login_phone, R.id.fg_mine_invite_left
            , R.id.fg_mine_new_people_button, R.id.my_record_ll, R.id.today_record_ll, R.id.fg_mine_invite_layout
            , R.id.fg_mine_tv_head})
    public void onClick(View v) {
        // Every id in the annotation lands here. Most entries open their target only for a
        // logged-in user and otherwise start WechatLoginActivity. Reading records, download
        // center, settings, WeChat login and phone login open without a login check.
        switch (v.getId()) {
            case R.id.fg_mine_iv_head:
            case R.id.fg_mine_tv_nick_name:
                if (UserManager.getInstance().isLogin(mContext)) {
                    startActivity(new Intent(getActivity(), MyDataActivity.class));
                } else {
                    startActivity(new Intent(getActivity(), WechatLoginActivity.class));
                }
                break;
            case R.id.fg_mine_tv_login_wechat:
                // WeChat login sends a request through WeChatManager instead of starting an
                // activity.
                WeChatManager.getInstance().sendReq();
                break;
            case R.id.fg_mine_tv_login_phone:
                startActivity(new Intent(mContext, LoginActivity.class));
                break;
            case R.id.fg_mine_invite_left:
                if (UserManager.getInstance().isLogin(mContext)) {
                    // The tab extra is 2 here, while the three record entries below pass 1, so the
                    // same MineEarningsActivity is opened with different values.
                    startActivity(new Intent(mContext, MineEarningsActivity.class).putExtra("tab", 2));
                } else {
                    startActivity(new Intent(getActivity(), WechatLoginActivity.class));
                }
                break;
            case R.id.fg_mine_invite_layout:
                if (UserManager.getInstance().isLogin(mContext)) {
                    // The invite row, fg_mine_tv_head and the friends row all open
                    // InviteFriendWebActivity and differ only in the title string passed to it.
                    InviteFriendWebActivity.startActivity(mContext, mContext.getString(R.string.ac_share_invite_friend));
                } else {
                    startActivity(new Intent(mContext, WechatLoginActivity.class));
                }
                break;
            case R.id.fg_mine_new_people_button://新人兑换
                if (UserManager.getInstance().isLogin(mContext)) {
                    WithDrawActivity.startActivity(mContext, AwardType.YUANBAO.getType());
                } else {
                    startActivity(new Intent(getActivity(), WechatLoginActivity.class));
                }
                break;
            case R.id.my_record_ll://今日明细
            case R.id.today_record_ll://今日记录
            case R.id.fg_mine_packet_layout://我的宝箱
                if (UserManager.getInstance().isLogin(mContext)) {
                    startActivity(new Intent(mContext, MineEarningsActivity.class).putExtra("tab", 1));
                } else {
                    startActivity(new Intent(getActivity(), WechatLoginActivity.class));
                }
                break;
            case R.id.fg_mine_tv_head:
                if (UserManager.getInstance().isLogin(mContext)) {
                    InviteFriendWebActivity.startActivity(mContext, getString(R.string.ac_web_red_code_title));
                } else {
                    startActivity(new Intent(getActivity(), WechatLoginActivity.class));
                }
                break;
            case R.id.fg_mine_red_code_layout: //我的红包码
                if (UserManager.getInstance().isLogin(mContext)) {
                    startActivity(new Intent(mContext, InviteFriendActivity.class));
                } else {
                    startActivity(new Intent(getActivity(), WechatLoginActivity.class));
                }
                break;
            case R.id.fg_mine_records_layout://阅读记录
                // Started through mContext rather than through the fragment's startActivity,
                // unlike the other branches.
                mContext.startActivity(new Intent(mContext, ReadRecordActivity.class));
                break;
            case R.id.fg_mine_download_layout://下载中心
                startActivity(new Intent(mContext, DownloadCenterActivity.class));
                break;
            case R.id.fg_mine_feedback_layout://问题反馈
                if (UserManager.getInstance().isLogin(mContext)) {
                    startActivity(new Intent(mContext, FeedBackActivity.class));
                } else {
                    startActivity(new Intent(mContext, WechatLoginActivity.class));
                }
                break;
            case R.id.fg_mine_friends_layout://我的好友
                if (UserManager.getInstance().isLogin(mContext)) {
                    InviteFriendWebActivity.startActivity(mContext, mContext.getString(R.string.fg_mine_friends));
                } else {
                    startActivity(new Intent(getActivity(), WechatLoginActivity.class));
                }
                break;
            case R.id.fg_mine_setting_layout://设置
                SettingActivity.startActivity(mContext);
                break;
            default:
                break;
        }
    }

    /**
     * 显示邀请码
     */
    @Override
    public void showInvitationInfo(DailyInvitationBean data) {
        // A null response leaves the previous code on screen and does not overwrite the one stored
        // in UserManager.
        if (data == null) return;
        mTvHead.setText(String.format(mContext.getString(R.string.fg_mine_red_code_data), data.getInvitation_code()));
        // Keeps the code in UserManager so it can be read without another request.
        UserManager.getInstance().setInviteCode(data.getInvitation_code());
    }

    @Override
    public void showUserInfo(UserInfo userInfo) {
        // Switches from the login layout to the header. Glide shows cover_default until the avatar
        // loads, then crops it to a circle with GlideCircleTransform.
        mHeadLayout.setVisibility(View.VISIBLE);
        mLoginLayout.setVisibility(View.GONE);
        Glide.with(mContext).load(userInfo.getIconurl()).placeholder(R.mipmap.cover_default)
                .transform(new GlideCircleTransform(mContext)).into(mIvHead);
        // Falls back to the mobile number when the name is null or empty.
        mTvName.setText(TextUtils.isEmpty(userInfo.getName()) ? userInfo.getMobile() : userInfo.getName());
    }

    @Override
    public void refreshReadTimeUI(Integer time) {
        // The value shown comes from preferences, not from the time argument. A missing
        // read_save_time defaults to 0, the epoch, which is not today, so the total stays 0.
        long saveTime = SharedPreferencesUtil.getInstance().getLong("read_save_time", 0);
        int totalTime = 0;
        if (DateUtil.isToday(new Date(saveTime))) {
            totalTime = SharedPreferencesUtil.getInstance().getInt("read_total_time", 0);
        }
        // Integer division drops the remainder: a stored 150 gives 2 and 59 gives 0.
        int minute = totalTime / 60;
        // Zero minutes shows the placeholder only to a logged-out user. A logged-in user sees "0".
        String data = minute == 0 && !UserManager.getInstance().isLogin(mContext) ?
                mContext.getString(R.string.fg_mine_not_login_data) : String.valueOf(minute);
        mTvReadTime.setText(data);
    }

    @Override
    public void refreshTodayUi(Integer money) {
        // money is unboxed here, so it must not be null. Zero puts the placeholder into the
        // invite-money template instead of "0".
        if (money == 0) {
            mTvMineMoney.setText(String.format(mContext.getString(R.string.fg_mine_invite_money),
                    mContext.getString(R.string.fg_mine_not_login_data)));
        } else {
            mTvMineMoney.setText(String.format(mContext.getString(R.string.fg_mine_invite_money),
                    String.valueOf(money)));
        }
    }

    /**
     * 今日收益
     */
    @Override
    public void getTodayRecord(UserAwardBean data, int awardType) {
        // In the coin branch, num is shown as given and then converted at 10000 coins per unit:
        // "25000" gives 25000 / 10000F = 2.5, which is formatted as "2.50". Integer.valueOf throws
        // NumberFormatException if num is not integer text.
        if (awardType == AwardType.YUANBAO.getType()) {
            mTvCoin.setText(data.getNum());
            mTvCoinMoney.setVisibility(View.VISIBLE);
            DecimalFormat df = new DecimalFormat("#0.00");
            String money = df.format(Integer.valueOf(data.getNum()) / 10000F);
            mTvCoinMoney.setText(String.format(mContext.getString(R.string.ac_with_draw_value_from_coin), money));
            mTvTodayRecord.setText(data.getLastNum());
        } else if (awardType == AwardType.XIANJIN.getType()) {
            mTvMineMoney.setText(String.format(mContext.getString(R.string.fg_mine_invite_money),
                    String.valueOf(data.getNum())));
        }
    }

    @Override
    public void complete() {
        // Closes the dialog through BaseFragment's dismissDialog once the presenter reports
        // completion.
        dismissDialog();
    }

    private void initExpressLiuAd() {
        // An ad is loaded only when the AD_SEARCH_RESULT preference is true. Otherwise only a
        // debug line is logged and the banner is left as it is.
        if(SharedPreferencesUtil.getInstance().getBoolean(ADConstants.AD_SEARCH_RESULT,false)){
            // TT
            int screenWidthDp = ScreenUtils.pxToDpInt(ScreenUtils.getScreenWidth());
            AdManager.getInstance().loadNativeExpressListAd("YOUR_AD_SLOT_ID", screenWidthDp, new AdExpressLiuCallback<TTNativeExpressAd>() {
                @Override
                public void onAdDataSuccess(TTNativeExpressAd bean) {
                    if (bean != null) {
                        // An earlier ad is destroyed only when it is a different object. The same
                        // instance delivered again is kept and rendered again.
                        if (mExpressAd != null && mExpressAd != bean) {
                            mExpressAd.destroy();
                        }
                        mExpressAd = bean;
                        // Listeners are bound before render, so the render result reaches the
                        // interaction listener's onRenderSuccess.
                        bindAdListener(bean);
                        bean.render();
                    }
                }



                @Override
                public void onAdClose() {
                    // The view work runs through runOnUiThread and is skipped when the activity is
                    // gone or finishing. The null check covers a banner field already cleared by
                    // unbind.
                    if (getActivity() != null && !getActivity().isFinishing()) {
                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if(ll_ad_btm_banner!=null){
                                    ll_ad_btm_banner.removeAllViews();
                                    ll_ad_btm_banner.setVisibility(View.GONE);
                                }
                            }
                        });
                    }
                }

                @Override
                public void onRenderSuccess(final View view) {
                    if (getActivity() != null && !getActivity().isFinishing()) {
                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if(ll_ad_btm_banner!=null) {
                                    // removeAllViews before addView keeps at most one ad view in
                                    // the banner, even when both render-success callbacks fire.
                                    ll_ad_btm_banner.setVisibility(View.VISIBLE);
                                    ll_ad_btm_banner.removeAllViews();
                                    ll_ad_btm_banner.addView(view);
                                }
                            }
                        });
                    }

                }

                @Override
                public void onRenderFail() {

                }

                @Override
                public void onError() {

                }
            });
        }else {
            Log.d("AD_SEARCH_RESULT","false");
        }
    }

    private void bindAdListener(TTNativeExpressAd ad) {
        // The interaction listener only logs clicks, shows and render failures. Render success
        // inserts the ad view into the banner the same way the load callback does.
        ad.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
            @Override
            public void onAdClicked(View view, int type) {
                AppLog.d("ad_log", "广告被点击");
            }

            @Override
            public void onAdShow(View view, int type) {
                AppLog.d("ad_log", "广告展示");
            }

            @Override
            public void onRenderFail(View view, String msg, int code) {
                AppLog.d("ad_log", msg + " code:" + code);
            }

            @Override
            public void onRenderSuccess(final View view, float width, float height) {
                // A detached fragment has no activity, so the banner update is skipped, but the
                // success line is still logged below.
                if(getActivity()==null){
                    return;
                }
                if (!getActivity().isFinishing()) {
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if(ll_ad_btm_banner!=null) {
                                ll_ad_btm_banner.setVisibility(View.VISIBLE);
                                ll_ad_btm_banner.removeAllViews();
                                ll_ad_btm_banner.addView(view);
                            }
                        }
                    });
                }

                AppLog.d("ad_log", "渲染成功");
            }
        });
        // The dislike callback is bound after the interaction listener and is tied to the same ad.
        bindDislike(ad);
    }

    private void bindDislike(TTNativeExpressAd ad) {
        // Attached to the current activity. Choosing a reason removes and hides the banner under
        // the same activity and null checks as the other callbacks, while cancelling only logs.
        ad.setDislikeCallback(getActivity(), new TTAdDislike.DislikeInteractionCallback() {
            @Override
            public void onSelected(int position, String value) {
                AppLog.d("ad_log", "点击 " + value);
                //用户选择不喜欢原因后，移除广告展示
                if (getActivity() != null && !getActivity().isFinishing()) {
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if(ll_ad_btm_banner!=null) {
                                ll_ad_btm_banner.removeAllViews();
                                ll_ad_btm_banner.setVisibility(View.GONE);
                            }
                        }
                    });
                }
            }

            @Override
            public void onCancel() {
                AppLog.d("ad_log", "点击取消 ");
            }
        });
    }

}
