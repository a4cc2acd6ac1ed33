/*
 * Runs the personal-centre screen: it shows login state, reward and invite amounts, today's
 * reading minutes and an optional bottom ad, and routes taps to other screens. An injected
 * presenter fetches data and calls back into the View methods here. Shared-preference values and
 * login-related bus events from elsewhere in the app also drive updates. The lifecycle order
 * matters: injection, attachView and initDatas prepare the presenter and the bus subscription
 * before configViews and onResume use them, and onDestroy releases them. Many taps send guests to
 * the login screen instead of the target screen.
 */
package com.fenvora.qynovels.ui.mine.fragment;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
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
import com.fenvora.qynovels.ui.bookstack.activity.FirstFavoriteNewActivity;
import com.fenvora.qynovels.ui.login.activity.LoginActivity;
import com.fenvora.qynovels.ui.login.activity.WechatLoginActivity;
import com.fenvora.qynovels.ui.login.bean.UserInfo;
import com.fenvora.qynovels.ui.mine.activity.AboutActivity;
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
import com.fenvora.qynovels.utils.ToastUtils;
import com.fenvora.qynovels.utils.glide.GlideCircleTransform;

import java.text.DecimalFormat;
import java.util.Date;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 个人中心
 * <p>
 * 适配刘海屏
 */
public class NewMyFragment extends BaseFragment implements MyFragmentContract.View {

    /**
     * Shows the invite code that showInvitationInfo formats, and a tap on it opens the invite web
     * page once logged in.
     */
    @Bind(R.id.fg_mine_tv_head)      //邀请码
    TextView mTvHead;
    @Bind(R.id.fg_mine_tv_nick_name)   //昵称
            TextView mTvName;
    @Bind(R.id.fg_mine_tv_coin)      //元宝个数
            TextView mTvCoin;
    @Bind(R.id.fg_mine_tv_read_time)     //阅读时长
            TextView mTvReadTime;
    @Bind(R.id.today_record_tv)          //最后一次领取的元宝
            TextView mTvTodayRecord;
    @Bind(R.id.fm_mine_tv_invite_money)     //邀请好友赚现金总金额
            TextView mTvMineMoney;
    @Bind(R.id.fg_mine_top_layout)    //最外层的布局
            FrameLayout mTopLayout;
    @Bind(R.id.fg_mine_iv_head)      //头像
            ImageView mIvHead;
    @Bind(R.id.fg_mine_head_layout)    //头像布局
            LinearLayout mHeadLayout;
    @Bind(R.id.fg_mine_login_layout)    //登录布局
            LinearLayout mLoginLayout;
    @Bind(R.id.my_record_tv_money)    //金额
            TextView mTvCoinMoney;
    /**
     * Null until setupActivityComponent injects it, which is why onDestroy checks it before
     * detaching.
     */
    @Inject
    MyFragmentPresenter mPresenter;

    @Bind(R.id.fg_mine_center_line)
    View mCenterLine;
    @Bind(R.id.fg_mine_red_code_layout)  //红包
            RelativeLayout mRlRedCode;
    @Bind(R.id.fg_mine_new_people_layout)    //新人专享红包
            RelativeLayout mRlNewPeople;
    @Bind(R.id.fg_mine_invite_layout)    //邀请好友赚现金
            RelativeLayout mInviteLayout;

    @Bind(R.id.fm_mine_scrollview)    //滚动控件
            NestedScrollView mScrollView;

    /**
     * Request code passed with the app-store intent when the user taps the rating entry.
     */
    private final static int REQUEST_GRADE_TASK = 101; //评分任务码

    @Override
    public int getLayoutResId() {
        return R.layout.fg_mine_layout_new;
    }


    @Override
    protected void setupActivityComponent(AppComponent appComponent) {
        // Builds the component from the shared app component and injects mPresenter, which every
        // later presenter call depends on.
        DaggerFindComponent
                .builder()
                .appComponent(appComponent)
                .build()
                .inject(this);
    }

    @Override
    public void attachView() {
        // Registers this fragment as the presenter's view, so results come back through
        // showInvitationInfo, getTodayRecord and the other View methods.
        mPresenter.attachView(this);
    }

    @Override
    public void initDatas() {
        // Subscribes notify to the bus, paired with unregister in onDestroy. Registering twice
        // without unregistering makes EventBus throw.
        EventBus.getDefault().register(this);
    }

    @Override
    public void configViews() {
        fg_mine_tv_version.setText(mContext.getString(R.string.app_name) + "V1.1.2");

        //设置布局偏移(兼容刘海屏)
        AndroidLiuHaiUtils.setTopViewMargin(getActivity(), mTopLayout);
        // Only hides panels based on registration age and flags, and it never re-shows them.
        // confirmLogout restores them.
        confirmLogin();
    }

    @Override
    public void onResume() {
        super.onResume();
        // User info is shown only when a cached user exists and the session counts as logged in,
        // so a guest keeps the login layout.
        UserInfo userInfo = UserManager.getInstance().getUserInfo(mContext);
        if (userInfo != null && UserManager.getInstance().isLogin(mContext)) {
            showUserInfo(userInfo);
        }

        //更新阅读时长
        refreshReadTimeUI(0);
        //更新元宝的数量
        mPresenter.getUserAward(mContext, AwardType.YUANBAO.getType());
        //更新邀请金额
        mPresenter.getUserAward(mContext, AwardType.XIANJIN.getType());
        // Invite info comes back through showInvitationInfo, which also caches the code in
        // UserManager.
        mPresenter.getInvitationInfo(mContext);
        Log.d("ExpressAd", "onResume");
        // Runs on every resume, and each successful render replaces the banner content because
        // removeAllViews runs before addView.
        initExpressLiuAd();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        // Runs when a fragment transaction hides or shows this screen without a resume. Only the
        // read time and award amounts are refreshed here, not user info, the invite code or the
        // ad.
        if (!hidden) {
            //更新阅读时长
            refreshReadTimeUI(0);
            //更新元宝的数量
            mPresenter.getUserAward(mContext, AwardType.YUANBAO.getType());
            //更新邀请金额
            mPresenter.getUserAward(mContext, AwardType.XIANJIN.getType());
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void notify(BaseEvent event) {
        // A string switch on the tag: a null mTag throws NullPointerException, and unknown tags
        // fall through with no effect.
        switch (event.mTag) {
            case "login_success":  //登录成功
            case "register_success":  //注册成功
            case "bind_invite_success": //绑定邀请码
                confirmLogin();
                break;
            // The settings screen's logout event resets this screen to the guest state.
            case "from_setting_logout": //退出账号
                confirmLogout();
                break;
            // Listed only so this tag is consumed without action.
            case "wechat_login":
                break;
            // Posted elsewhere when rewards change, and it re-requests both award totals.
            case "refresh_gold_number":
                //更新元宝的数量
                mPresenter.getUserAward(mContext, AwardType.YUANBAO.getType());
                //更新邀请金额
                mPresenter.getUserAward(mContext, AwardType.XIANJIN.getType());
                break;

        }
    }

    /**
     * 确认是否登录
     */
    private void confirmLogin() {
        // Without cached user info, day stays 0, so neither age rule hides anything and only the
        // flags below decide.
        UserInfo userInfo = UserManager.getInstance().getUserInfo(mContext);
        int day = 0;
        if (userInfo != null) {
            //注册日期距离今天的天数
            day = DateUtil.daysOfTwoDate(new Date(userInfo.getCreateTime()), new Date(System.currentTimeMillis()));
        }
        //注册超过3天 或用户已绑定过邀请码 则不显示红包
        if (day > 3 || SharedPreferencesUtil.getInstance().getBoolean("binding_invite_code", false)) {
            mRlRedCode.setVisibility(View.GONE);
        }
        //当前用户没有可以领取的现金 则隐藏新人专享红包
        if (day > 7 || !UserManager.getInstance().getFirstExchange()) {
            mRlNewPeople.setVisibility(View.GONE);
            mCenterLine.setVisibility(View.GONE);
        }
    }

    /**
     * 退出登录
     */
    private void confirmLogout() {
        // Swaps back to the login buttons and hides the coin-to-cash line that getTodayRecord made
        // visible.
        mLoginLayout.setVisibility(View.VISIBLE);
        mHeadLayout.setVisibility(View.GONE);
        mTvCoinMoney.setVisibility(View.GONE);
        // Clears the cached user, so the next onResume finds no user and skips showUserInfo.
        UserManager.getInstance().clearUserInfo(mContext);
        mIvHead.setImageResource(R.mipmap.cover_default);
        mTvName.setText(mContext.getString(R.string.fg_mine_login_title));
        mTvCoin.setText(mContext.getString(R.string.fg_mine_not_login_data));
        mTvTodayRecord.setText(mContext.getString(R.string.fg_mine_not_login_data));
        // Placeholder text goes through the same invite-money format string as real amounts, so
        // the label wording stays the same.
        mTvMineMoney.setText(String.format(mContext.getString(R.string.fg_mine_invite_money), mContext.getString(R.string.fg_mine_not_login_data)));
        //登出后 显示需登录才能查看的内容
        if (mRlRedCode.getVisibility() == View.GONE) {
            mRlRedCode.setVisibility(View.VISIBLE);
        }
        if (mRlNewPeople.getVisibility() == View.GONE) {
            mRlNewPeople.setVisibility(View.VISIBLE);
        }
        if (mCenterLine.getVisibility() == View.GONE) {
            mCenterLine.setVisibility(View.VISIBLE);
        }

        //通知已退出登录
        EventBus.getDefault().post(new BaseEvent<>("logout_success", null));
    }

    @Override
    public void showError() {

    }


    @Override
    public void onDestroy() {
        // Detaches the presenter, clears the bound views and unsubscribes, in that order.
        // Callbacks that arrive afterwards find null fields.
        super.onDestroy();

        if (mPresenter != null) {
            mPresenter.detachView();
        }

        ButterKnife.unbind(this);
        EventBus.getDefault().unregister(this);

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

    }

    /**
     * These twenty ids must match the ones the binder attaches listeners to, and the switch below
     * dispatches on the same ids.
     */
    @OnClick({R.id.fg_mine_iv_head, R.id.fg_mine_tv_nick_name, R.id.fg_mine_tv_head, R.id.fg_mine_download_layout,
            R.id.fg_mine_tv_login_wechat, R.id.fg_mine_tv_login_phone,
            R.id.fg_mine_feedback_layout, R.id.fg_mine_invite_layout, R.id.fg_mine_friends_layout,
            R.id.fg_mine_read_favor_layout, R.id.fg_mine_records_layout, R.id.fg_mine_give_a_mark_layout, R.id.fg_mine_about_us_layout,
            R.id.fg_mine_setting_layout, R.id.fg_mine_red_code_layout, R.id.fg_mine_invite_left, R.id.fg_mine_new_people_button,
            R.id.my_record_ll, R.id.today_record_ll, R.id.fg_mine_packet_layout
    })
    public void onClick(View v) {
        Intent intent;
        switch (v.getId()) {
            case R.id.fg_mine_iv_head: //头像
                // 用户没有登录前不能点击头像
                if (UserManager.getInstance().isLogin(mContext)) {
                    intent = new Intent(getActivity(), MyDataActivity.class);
                    startActivity(intent);
                } else {
                    startActivity(new Intent(getActivity(), WechatLoginActivity.class));
                }
                break;
            case R.id.fg_mine_tv_nick_name: //昵称
                // 用户没有登录前不能点击昵称
                if (UserManager.getInstance().isLogin(mContext)) {
                    intent = new Intent(getActivity(), MyDataActivity.class);
                    startActivity(intent);
                } else {
                    startActivity(new Intent(getActivity(), WechatLoginActivity.class));
                }
                break;
            case R.id.fg_mine_tv_head: //邀请码
                if (UserManager.getInstance().isLogin(mContext)) {
                    InviteFriendWebActivity.startActivity(mContext, getString(R.string.ac_web_red_code_title));
                } else {
                    startActivity(new Intent(getActivity(), WechatLoginActivity.class));
                }
                break;
            // Downloads, about, settings, favorites and reading records open without a login
            // check.
            case R.id.fg_mine_download_layout:  //缓存列表
                startActivity(new Intent(mContext, DownloadCenterActivity.class));
                break;
            case R.id.fg_mine_feedback_layout: //意见反馈
                if (UserManager.getInstance().isLogin(mContext)) {
                    intent = new Intent(mContext, FeedBackActivity.class);
                    startActivity(intent);
                } else {
                    startActivity(new Intent(mContext, WechatLoginActivity.class));
                }
                break;
            case R.id.fg_mine_about_us_layout://关于我们
                intent = new Intent(getActivity(), AboutActivity.class);
                startActivity(intent);
                break;
            case R.id.fg_mine_tv_login_wechat: //微信登录
                // Sends the login request through WeChatManager directly, without opening a screen
                // here.
                WeChatManager.getInstance().sendReq();
                break;
            case R.id.fg_mine_tv_login_phone: //手机号登录
                intent = new Intent(mContext, LoginActivity.class);
                startActivity(intent);
                break;
            case R.id.fg_mine_setting_layout://设置
                SettingActivity.startActivity(mContext);
                break;
            //收益记录
            case R.id.my_record_ll://累计领取的元宝
            case R.id.today_record_ll://最后一次领取的元宝
            case R.id.fg_mine_packet_layout://红包
                if (UserManager.getInstance().isLogin(mContext)) {
                    startActivity(new Intent(mContext, MineEarningsActivity.class).putExtra("tab", 1));
                } else {
                    startActivity(new Intent(getActivity(), WechatLoginActivity.class));
                }
                break;

            //我的收藏
            case R.id.fg_mine_read_favor_layout:
                startActivity(new Intent(getActivity(), FirstFavoriteNewActivity.class));
                break;

            //阅读记录
            case R.id.fg_mine_records_layout:
                // Started through mContext rather than the fragment, unlike most neighbouring
                // cases.
                mContext.startActivity(new Intent(mContext, ReadRecordActivity.class));
                break;
            //邀请好友
            case R.id.fg_mine_friends_layout: //邀请好友赚元宝
                if (UserManager.getInstance().isLogin(mContext)) {
                    InviteFriendWebActivity.startActivity(mContext, mContext.getString(R.string.fg_mine_friends));
                } else {
                    startActivity(new Intent(getActivity(), WechatLoginActivity.class));
                }
                break;
            case R.id.fg_mine_invite_layout: //邀请好友赚现金
                if (UserManager.getInstance().isLogin(mContext)) {
                    InviteFriendWebActivity.startActivity(mContext, mContext.getString(R.string.ac_share_invite_friend));
                } else {
                    startActivity(new Intent(mContext, WechatLoginActivity.class));
                }
                break;
            case R.id.fg_mine_give_a_mark_layout: //去评分
                try {
                    // Builds a market: URI for this app's own package. When no app on the device
                    // handles it, starting the activity throws, and the catch below shows a toast.
                    Uri uri = Uri.parse("market://details?id=" + mContext.getPackageName());
                    intent = new Intent(Intent.ACTION_VIEW, uri);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivityForResult(intent, REQUEST_GRADE_TASK);
                } catch (Exception e) {
                    ToastUtils.showShort("您的手机没有安装Android应用市场");
                    e.printStackTrace();
                }

                break;
            case R.id.fg_mine_red_code_layout://现金红包
                if (UserManager.getInstance().isLogin(mContext)) {
                    startActivity(new Intent(mContext, InviteFriendActivity.class));
                } else {
                    startActivity(new Intent(getActivity(), WechatLoginActivity.class));
                }
                break;
            case R.id.fg_mine_invite_left://邀请好友个人收益详情
                if (UserManager.getInstance().isLogin(mContext)) {
                    startActivity(new Intent(mContext, MineEarningsActivity.class).putExtra("tab", 2));
                } else {
                    startActivity(new Intent(getActivity(), WechatLoginActivity.class));
                }
                break;
            // The new-people button opens the withdraw screen for the coin award type.
            case R.id.fg_mine_new_people_button:
                if (UserManager.getInstance().isLogin(mContext)) {
                    WithDrawActivity.startActivity(mContext, AwardType.YUANBAO.getType());
                } else {
                    startActivity(new Intent(getActivity(), WechatLoginActivity.class));
                }
                break;
            default:
                break;
        }

    }

    /**
     * 显示邀请码
     *
     * @param dailyInvitationBean
     */
    @Override
    public void showInvitationInfo(DailyInvitationBean dailyInvitationBean) {
        // A null result is ignored, so the text keeps its previous value.
        if (null == dailyInvitationBean) return;
        mTvHead.setText(String.format(mContext.getString(R.string.fg_mine_red_code_data), dailyInvitationBean.getInvitation_code()));
        // Caches the code in UserManager for use outside this screen.
        UserManager.getInstance().setInviteCode(dailyInvitationBean.getInvitation_code());
    }

    /**
     * 显示用户信息
     *
     * @param userInfo
     */
    @Override
    public void showUserInfo(UserInfo userInfo) {

        // Shows the avatar block and hides the login buttons, the opposite of confirmLogout.
        mHeadLayout.setVisibility(View.VISIBLE);
        mLoginLayout.setVisibility(View.GONE);
        //头像
        Glide.with(mContext)
                .load(userInfo.getIconurl())
                .placeholder(R.mipmap.cover_default)
                .transform(new GlideCircleTransform(mContext))
                .into(mIvHead);
        //名字
        mTvName.setText(TextUtils.isEmpty(userInfo.getName()) ? userInfo.getMobile() : userInfo.getName());
    }

    /**
     * 刷新阅读时长页面
     *
     * @param minutes
     */
    @Override
    public void refreshReadTimeUI(Integer minutes) {
        // The result depends only on preferences: the minutes come from read_total_time divided by
        // 60, and only when read_save_time falls on today.
        String readString;
        minutes = 0;
        long lastTime = SharedPreferencesUtil.getInstance().getLong("read_save_time", 0);
        // A save time from an earlier day leaves minutes at 0. Example: a stored total of 150
        // saved today gives 150 / 60 = 2.
        if (DateUtil.isToday(new Date(lastTime))) {
            minutes = SharedPreferencesUtil.getInstance().getInt("read_total_time", 0) / 60;
        }
        //如果是游客
        if (minutes == 0 && !UserManager.getInstance().isLogin(mContext)) {
            readString = mContext.getString(R.string.fg_mine_not_login_data);
        } else {
            readString = minutes + "";
        }
        mTvReadTime.setText(readString);
    }


    /**
     * 刷新今日邀请页面
     *
     * @param todaySum
     */
    @Override
    public void refreshTodayUi(Integer todaySum) {
        //如果是游客
        if (todaySum == 0) {

            mTvMineMoney.setText(String.format(mContext.getString(R.string.fg_mine_invite_money), mContext.getString(R.string.fg_mine_not_login_data)));
        } else {

            mTvMineMoney.setText(String.format(mContext.getString(R.string.fg_mine_invite_money), todaySum + ""));
        }
    }

    /**
     * 请求数据回调结果
     *
     * @param userAwardBean
     * @param awardType
     */
    @Override
    public void getTodayRecord(UserAwardBean userAwardBean, int awardType) {

        // Coin answers fill the coin count, the cash equivalent and the last-received amount. Cash
        // answers fill only the invite-money text.
        if (awardType == AwardType.YUANBAO.getType()) {
            mTvCoin.setText(userAwardBean.getNum());
            mTvCoinMoney.setVisibility(View.VISIBLE);
            String value = "#0.00";
            DecimalFormat myformat = new DecimalFormat(value);
            // The coin count is divided by 10000 and formatted with "#0.00". Example: 25000 gives
            // 2.5, shown as "2.50", and 5000 gives "0.50" because #0 keeps the leading zero.
            String coin = Integer.valueOf(userAwardBean.getNum()) / 10000f + "";
            String result = myformat.format(Float.valueOf(coin));
            mTvCoinMoney.setText(String.format(mContext.getString(R.string.ac_with_draw_value_from_coin), result));
            // Shows the most recent coin amount received.
            mTvTodayRecord.setText(userAwardBean.getLastNum());
        } else if (awardType == AwardType.XIANJIN.getType()) {

            mTvMineMoney.setText(String.format(mContext.getString(R.string.fg_mine_invite_money), userAwardBean.getNum() + ""));
        }
    }

    @Override
    public void complete() {
        // Closes the loading dialog, which the presenter calls after a request finishes.
        dismissDialog();
    }

    /**
     * These views are bound and cleared by the binder like the fields above, even though they are
     * declared down here.
     */
    @Bind(R.id.fg_mine_tv_version)
    TextView fg_mine_tv_version;
    @Bind(R.id.ll_ad_btm_banner)
    LinearLayout ll_ad_btm_banner;    // 底部广告视图
    @Bind(R.id.view_btm)
    View view_btm;

    private void initExpressLiuAd() {

        // Nothing loads unless the AD_SEARCH_RESULT preference is true, and false only logs.
        boolean isOpenAd = SharedPreferencesUtil.getInstance().getBoolean(ADConstants.AD_SEARCH_RESULT, false);
        if (isOpenAd) {
            // The ad width is the screen width converted from pixels to dp.
            int width = ScreenUtils.pxToDpInt(ScreenUtils.getScreenWidth());
            AdManager.getInstance().loadNativeExpressListAd("YOUR_AD_CODE_ID", width, new AdExpressLiuCallback<TTNativeExpressAd>() {

                @Override
                public void onAdDataSuccess(TTNativeExpressAd listAdEntity) {
                    if (listAdEntity != null) {
                        // Listeners are attached before render, so the render result reaches
                        // bindAdListener's onRenderSuccess.
                        bindAdListener(listAdEntity);
                        listAdEntity.render();
                    }
                }

                @Override
                public void onAdClose() {
                    // getActivity is null once the fragment is detached, and a finishing activity
                    // gets no UI updates. The view changes are posted to the UI thread.
                    final Activity activity = getActivity();
                    if (activity != null && !activity.isFinishing()) {
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // The null check covers callbacks that arrive after unbind has
                                // cleared the banner field.
                                if (ll_ad_btm_banner != null) {
                                    ll_ad_btm_banner.removeAllViews();
                                    ll_ad_btm_banner.setVisibility(View.GONE);
                                }
                            }
                        });
                    }
                }

                @Override
                public void onRenderSuccess(View view) {
                    final Activity activity = getActivity();
                    if (activity != null && !activity.isFinishing()) {
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (ll_ad_btm_banner != null) {
                                    ll_ad_btm_banner.setVisibility(View.VISIBLE);
                                    // Both render callbacks remove existing children before adding
                                    // the view, so at most one ad view sits in the banner.
                                    ll_ad_btm_banner.removeAllViews();
                                    ll_ad_btm_banner.addView(view);
                                }
                            }
                        });
                    }
                }

                // Render failures and load errors leave the banner in its current state.
                @Override
                public void onRenderFail() {
                }
                @Override
                public void onError() {
                }
            });
        }else {
            Log.d("AD_SEARCH_RESULT", "false");
        }
    }

    /**
     * Click, show and render-failure events are only logged, and only render success changes the
     * UI.
     */
    private void bindAdListener(TTNativeExpressAd ad) {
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
            public void onRenderSuccess(View view, float width, float height) {
                final Activity activity = getActivity();
                if (activity != null && !activity.isFinishing()) {
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (ll_ad_btm_banner != null) {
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
        // The dislike callback is set after the interaction listener, on the same ad object.
        bindDislike(ad);

    }

    /**
     * 设置广告的不喜欢
     */
    private void bindDislike(TTNativeExpressAd ad) {
        // Choosing a dislike reason empties and hides the banner, the same as onAdClose.
        // Cancelling only logs.
        ad.setDislikeCallback(getActivity(), new TTAdDislike.DislikeInteractionCallback() {
            @Override
            public void onSelected(int position, String value) {
                AppLog.d("ad_log", "点击 " + value);
                final Activity activity = getActivity();
                if (activity != null && !activity.isFinishing()) {
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (ll_ad_btm_banner != null) {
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
