/*
 * Shows the book stack screen: a three-tab pager, a search button, a floating icon that lets a
 * logged-in user watch a reward video for gold, and a card offering ad-free reading in exchange
 * for a video. The injected presenter reports the daily watch count through getLookVideoNumber and
 * each award through lookVideoGetGoldAdAward. Both parse the server text for remaining watches and
 * waiting seconds. The icon's tag holds its state: 0 while counting down or unavailable, 1 when a
 * tap may play a video. A one-second Timer counts down on a background thread and posts display
 * updates to the UI thread. EventBus events and onResume decide when the ad-free card appears.
 */
package com.fenvora.qynovels.ui.bookstack.fragment;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.fenvora.qynovels.R;
import com.fenvora.qynovels.base.BaseFragment;
import com.fenvora.qynovels.bean.base.BaseEvent;
import com.fenvora.qynovels.common.AdVideoCallback;
import com.fenvora.qynovels.component.AppComponent;
import com.fenvora.qynovels.component.DaggerFindComponent;
import com.fenvora.qynovels.constant.ADConstants;
import com.fenvora.qynovels.constant.Constant;
import com.fenvora.qynovels.dialog.BookStackLookVideoFreeAdDialog;
import com.fenvora.qynovels.dialog.LookVideoGetGoldAwardDialog;
import com.fenvora.qynovels.dialog.ReadGoldHindDialog;
import com.fenvora.qynovels.manager.AdManager;
import com.fenvora.qynovels.manager.UserManager;
import com.fenvora.qynovels.ui.bookstack.contract.LookVideoGetGoldContract;
import com.fenvora.qynovels.ui.bookstack.presenter.LookVideoGetGoldPresenter;
import com.fenvora.qynovels.ui.login.activity.WechatLoginActivity;
import com.fenvora.qynovels.ui.main.activity.MainActivity;
import com.fenvora.qynovels.ui.read.activity.AdVideoActivity;
import com.fenvora.qynovels.ui.search.activity.SearchActivity;
import com.fenvora.qynovels.ui.welfare.bean.LookVideoGetGoldBean;
import com.fenvora.qynovels.utils.AndroidLiuHaiUtils;
import com.fenvora.qynovels.utils.DateUtil;
import com.fenvora.qynovels.utils.SharedPreferencesUtil;
import com.fenvora.qynovels.view.tablayout.SlidingTabLayout;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Timer;
import java.util.TimerTask;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BookStackFragment extends BaseFragment implements LookVideoGetGoldContract.View {


    private static final String TAG = "BookStackFragment";


    @Bind(R.id.iv_home_look_video_get_gold)
    ImageView iv_home_look_video_get_gold;
    @Bind(R.id.ll_look_video)
    RelativeLayout ll_look_video;
    @Bind(R.id.tv_look_video_timer)
    TextView tv_look_video_timer;
    private Timer remindTimer;
    private TimerTask remindTimerTask;
    /**
     * Seconds left in the countdown; set on the UI thread and decremented on the timer thread.
     */
    private int remindNumber;

    @Bind(R.id.fg_book_stack_tab_layout)
    SlidingTabLayout mTabLayout;
    @Bind(R.id.fg_book_stack_vp)
    ViewPager mVp;
    @Bind(R.id.iv_search)
    ImageView mIvSearch;
    @Bind(R.id.fg_book_stack_top_layout)
    RelativeLayout mRlToplayout;
    @Inject
    LookVideoGetGoldPresenter mPresenter;
    /**
     * Seconds to wait after each award before the next video may be watched; also saved ahead as
     * the next allowed time.
     */
    private static final int FIVE_MININUTE = 60;//等待间隔的秒数
    /**
     * Held so that a second request while the card is open does not stack another dialog; cleared
     * on dismiss.
     */
    private BookStackLookVideoFreeAdDialog freeAdDialog;


    @Override
    public int getLayoutResId() {
        return R.layout.fg_stack_room_layout;
    }

    @Override
    protected void setupActivityComponent(AppComponent appComponent) {
        // Fills mPresenter; this must happen before attachView, which calls the presenter without
        // a null check.
        DaggerFindComponent.builder()
                .appComponent(appComponent)
                .build()
                .inject(this);

    }

    @Override
    public void attachView() {
        Log.d(TAG, "attachView");
        mPresenter.attachView(this);
    }

    @Override
    public void configViews() {
    }

    @Override
    public void initDatas() {
        // Starts the icon in the not-watchable state until the presenter's count says otherwise.
        ll_look_video.setTag(0);
        mPresenter.getLookVideoNumber(mContext);
        // Registered here and unregistered in onDestroy, so notify receives events only between
        // these two points.
        EventBus.getDefault().register(this);
        AndroidLiuHaiUtils.setTopViewMargin(getActivity(), mRlToplayout);
        String[] titles = new String[]{"推荐", "男生", "女生"};
        ArrayList<Fragment> fragments = new ArrayList<>();
        fragments.add(new SelectFragment());
        fragments.add(new MaleFragment());
        fragments.add(new FemaleFragment());
        // Titles and fragments are matched by position, so both must keep the same length and
        // order.
        mTabLayout.setViewPager(mVp, titles, getActivity(), fragments);
        mTabLayout.onPageSelected(0);


    }

    @Override
    public void onResume() {
        super.onResume();
        Log.d(TAG, "onResume");
        // Reacts only while position 1 of the main screen's bottom tabs is showing, so the card is
        // not offered while another tab is in front; the switch is read from preferences with
        // false as default.
        if (MainActivity.mainActivity.getCurrentPosition() == 1) {//如果当前显示书架TAB页
            if (SharedPreferencesUtil.getInstance().getBoolean(ADConstants.BOOK_STACK_FREE_AD_SWITCH, false)) {
                showLookVideoForFreeAd();
            }
        }
    }

    @Override
    public void complete() {

    }

    @Override
    public void showError() {

    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // The timer is also stopped here; otherwise its task would keep ticking and posting to the
        // activity.
        if (mPresenter != null) {
            mPresenter.detachView();
        }
        stopRemindTimer();
        EventBus.getDefault().unregister(this);
    }

    @OnClick({R.id.iv_search, R.id.ll_look_video})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_search:
                startActivity(new Intent(mContext, SearchActivity.class));
                break;
            case R.id.ll_look_video:
                // Logged-out users are sent to login first, and no video is loaded for them.
                if (!UserManager.getInstance().isLogin(mContext)) {
                    startActivity(new Intent(mContext, WechatLoginActivity.class));
                    return;
                }
                //观看视频

                int view_tag = (int) ll_look_video.getTag();
                // Tag 0 means a countdown is running or no watches are left, so the tap is
                // ignored.
                if (view_tag == 0) {//当前不可观看时什么也不处理
                    return;
                } else {
                    ll_look_video.setVisibility(View.VISIBLE);
                    // The award is requested only when the video closes; if loading fails, onError
                    // does nothing and no award is requested.
                    handleVideoAd(() -> {
                        mPresenter.getLookVideoGetGoldAwawrd(mContext);
                    });
                }
                break;
        }
    }


    /**
     * 请求视频广告
     */
    private void handleVideoAd(CallbackVideoClose callback) {
        // The ad is shown in mContext cast to Activity, so the fragment must be attached to an
        // activity for the cast to succeed.
        AdManager.getInstance().loadAdVideo("YOUR_AD_SLOT_ID", new AdVideoCallback<TTRewardVideoAd>() {
            @Override
            public void onAdDataSuccess(TTRewardVideoAd ttRewardVideoAd) {
                ttRewardVideoAd.showRewardVideoAd((Activity) mContext);
            }

            @Override
            public void onError() {

            }

            @Override
            public void onShow() {

            }

            @Override
            public void onVideoComplete() {

            }

            @Override
            public void onAdClicked() {

            }

            @Override
            public void onDownloading() {

            }

            @Override
            public void onDownloaded() {

            }

            @Override
            public void onInstalled() {

            }

            @Override
            public void onAdClose() {
                if (callback != null) {
                    callback.onClose();
                }
            }
        });
    }

    /**
     * Callback run once the reward video has closed.
     */
    public interface CallbackVideoClose {
        void onClose();
    }

    @Override
    public void lookVideoGetGoldAdAward(LookVideoGetGoldBean bean) {
        if (bean.getCode() == 1) {
            //从返回文本中解析金币数和剩余次数
            String gold = bean.getData().substring(bean.getData().indexOf(" "), bean.getData().indexOf("金币"));
            String remainning = bean.getData().substring(bean.getData().indexOf("剩余次数") + 4, bean.getData().lastIndexOf(";"));

            int remainTimesGoldNumber = 0;
            // A blank count is treated as zero watches left; a non-numeric count throws
            // NumberFormatException.
            if (!TextUtils.isEmpty(remainning.trim())) {
                remainTimesGoldNumber = Integer.valueOf(remainning.trim());
            }
            // When watches remain, the next allowed time is saved as now plus 60 seconds and the
            // day of year is saved. A 60-second countdown then starts with the icon locked at tag
            // 0. An award at epoch second 1000 stores "1060".
            if (remainTimesGoldNumber > 0) {
                //记录下一次刷新时间
                Long ss = System.currentTimeMillis() / 1000;
                Long nextTime = ss + FIVE_MININUTE;//延迟等待间隔后的时间戳
                SharedPreferencesUtil.getInstance().putString(Constant.LOOK_VIDEO_GET_GOLD_NEXT_TIME, String.valueOf(nextTime));

                Calendar calendar = Calendar.getInstance();
                int day = calendar.get(Calendar.DAY_OF_YEAR);
                SharedPreferencesUtil.getInstance().putInt(Constant.LOOK_VIDEO_GET_GOLD_DATE, day);
                ll_look_video.setTag(0);
                ll_look_video.setVisibility(View.VISIBLE);
                remindNumber = FIVE_MININUTE;
                Glide.with(getActivity()).load(R.mipmap.xiaohb).into(iv_home_look_video_get_gold);
                tv_look_video_timer.setVisibility(View.VISIBLE);
                tv_look_video_timer.setText("" + remindNumber);
                // If a timer is already running, startRemindTimer leaves it in place, and that
                // task simply continues from the reset remindNumber.
                startRemindTimer();

            } else {
                // With no watches left, the saved time and day are cleared and the icon is hidden.
                SharedPreferencesUtil.getInstance().putString(Constant.LOOK_VIDEO_GET_GOLD_NEXT_TIME, null);
                SharedPreferencesUtil.getInstance().putInt(Constant.LOOK_VIDEO_GET_GOLD_DATE, -1);
                ll_look_video.setTag(0);
                ll_look_video.setVisibility(View.GONE);
            }
            // The award dialog shows in both branches, after the icon state is updated.
            final LookVideoGetGoldAwardDialog getGoldAwardDialog = new LookVideoGetGoldAwardDialog(mContext, gold);
            getGoldAwardDialog.show();
        }
    }

    @Override
    public void getLookVideoNumber(LookVideoGetGoldBean bean) {
        // When DateUtil.isNotSameDay returns true for the saved day, the previous day's wait state
        // is dropped before the count is applied.
        if (DateUtil.isNotSameDay(SharedPreferencesUtil.getInstance().getInt(Constant.LOOK_VIDEO_GET_GOLD_DATE, -1))) {//如果不是同一天，把日期置为－1
            SharedPreferencesUtil.getInstance().putInt(Constant.LOOK_VIDEO_GET_GOLD_DATE, -1);
            SharedPreferencesUtil.getInstance().putString(Constant.LOOK_VIDEO_GET_GOLD_NEXT_TIME, null);
        }
        showLookVideoForGetGold(bean);
    }

    /**
     * Sets the icon from the presenter's reply: hidden when no watches remain, counting down when
     * a wait is pending, watchable otherwise. A null bean, a code other than 1, or empty data
     * leaves the icon unchanged.
     */
    private boolean showLookVideoForGetGold(LookVideoGetGoldBean bean) {
        if (bean == null) {
            return false;
        }
        if (bean.getCode() != 1) {
            return false;
        }
        String data = bean.getData();
        if (TextUtils.isEmpty(data)) {
            return false;
        }

        // Parsed the same way as the award reply: text after the four-character marker up to the
        // last semicolon.
        String residue = data.substring(data.indexOf("剩余次数") + 4, data.lastIndexOf(";"));
        int residueNum = 0;
        if (!TextUtils.isEmpty(residue.trim())) {
            residueNum = Integer.valueOf(residue.trim());
        }
        Log.d(TAG, "剩余次数residueNum：" + residueNum);

        if (residueNum < 1) {//如果小于1  隐藏观看视频的图标
            ll_look_video.setVisibility(View.GONE);
            return false;
        }
        // Waiting seconds are the text after the last two-character marker up to the end. In the
        // example above this gives "0", so the icon becomes watchable at once; "等待45" would start
        // a 45-second countdown.
        String waitinging = data.substring(data.lastIndexOf("等待") + 2, data.length());
        int waitingTime = 0;
        if (!TextUtils.isEmpty(waitinging.trim())) {
            waitingTime = Integer.valueOf(waitinging.trim());
        }
        Log.d(TAG, "等待时间waitingTime：" + waitingTime);
        if (waitingTime > 0) {//剩余时间大于0，要显示倒计时
            ll_look_video.setTag(0);
            ll_look_video.setVisibility(View.VISIBLE);
            remindNumber = waitingTime;
            Glide.with(getActivity()).load(R.mipmap.xiaohb).into(iv_home_look_video_get_gold);
            tv_look_video_timer.setVisibility(View.VISIBLE);
            tv_look_video_timer.setText("" + remindNumber);
            startRemindTimer();
        } else {
            showFloatGetGoldIcon();
        }
        return false;
    }


    /**
     * 显示观看视频浮动图标
     */
    private void showFloatGetGoldIcon() {
        // Tag 1 is the only state in which onViewClicked plays a video.
        ll_look_video.setTag(1);//标志可以观看
        ll_look_video.setVisibility(View.VISIBLE);
        Glide.with(getActivity()).load(R.mipmap.look_vedio).diskCacheStrategy(DiskCacheStrategy.SOURCE).into(iv_home_look_video_get_gold);
    }


    /**
     * Cancels both the Timer thread and its task and nulls them, so a later startRemindTimer
     * builds fresh ones.
     */
    private void stopRemindTimer() {
        if (remindTimer != null) {
            remindTimer.cancel();
            remindTimer = null;
        }
        if (remindTimerTask != null) {
            remindTimerTask.cancel();
            remindTimerTask = null;
        }

    }

    private void startRemindTimer() {
        // Does nothing when a timer already exists, so at most one countdown task runs.
        if (remindTimer == null) {
            remindTimer = new Timer();
            if (remindTimerTask == null) {
                remindTimerTask = new TimerTask() {
                    @Override
                    public void run() {
                        // Runs on the Timer's thread every 1000 ms, starting with no delay, so the
                        // first tick happens at once: a start value of 60 shows 59 right away.
                        remindNumber--;
                        if (getActivity() != null && !getActivity().isFinishing()) {
                            getActivity().runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    tv_look_video_timer.setText(remindNumber + "");
                                }
                            });
                        }
                        Log.d("remind", remindNumber + "--");
                        // At zero, the UI thread hides the number, stops the timer and makes the
                        // icon watchable; these UI steps are skipped if the activity is gone or
                        // finishing.
                        if (remindNumber == 0) {
                            if (getActivity() != null && !getActivity().isFinishing()) {
                                getActivity().runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        tv_look_video_timer.setVisibility(View.GONE);
                                        stopRemindTimer();
                                        showFloatGetGoldIcon();
                                    }
                                });
                            }
                        }
                    }
                };
                if (remindTimer != null && remindTimerTask != null) {
                    remindTimer.schedule(remindTimerTask, 0, 1000);
                }
            }
        }
    }


    /**
     * True only while a saved next time exists and the current epoch second is before it: saved
     * 1060 and now 1030 gives true, while now 1060 gives false.
     */
    private boolean isInFiveMinutes() {
        String nextTimeStr = SharedPreferencesUtil.getInstance().getString(Constant.LOOK_VIDEO_GET_GOLD_NEXT_TIME);
        Long nextTime = 0l;
        if (!TextUtils.isEmpty(nextTimeStr)) {
            nextTime = Long.parseLong(nextTimeStr);
            Long ss = System.currentTimeMillis() / 1000;//获取当前的时间戳
            if (ss >= nextTime) {
                return false;
            } else {
                return true;
            }

        } else {
            return false;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void notify(BaseEvent baseEvent) {
        // Events are matched by their tag string; other tags are ignored.
        switch (baseEvent.mTag) {
            case "SWITCH_BTM_TAB_BOOK_STACK":
                Log.d(TAG, "切换到书架TAB页");
                if (SharedPreferencesUtil.getInstance().getBoolean(ADConstants.BOOK_STACK_FREE_AD_SWITCH, false)) {
                    showLookVideoForFreeAd();
                }

                break;
            case "BOOK_STACK_LOOK_VIDEO_FOR_FREE_AD":
                //显示阅读完成提示
                new ReadGoldHindDialog(mContext, getString(R.string.ac_read_complete_dialog_title), getString(R.string.ac_read_complete_dialog_content)).show();
                break;
            default:
                break;
        }
    }


    /**
     * 判断是否显示观看视频免广告卡片
     */
    private void showLookVideoForFreeAd() {

        // No card is shown when ads are already off for the user.
        if (AdManager.getInstance().isFreeAd()) {
            return;
        }
        // The card shows when more than 30 minutes have passed since it was last closed. Within
        // that window it shows only while the watched-in-30-minutes flag is false.
        if (isCanShowLookVideoForFreeAd()) {
            showLookVideoFreeAdPw();
        } else {
            //已经30分钟内已经看了广告
            boolean isLastOneVideoIn30Minutes = SharedPreferencesUtil.getInstance().getBoolean(Constant.BOOK_STACK_HASED_LOOK_VIDEO_IN_THITY_MINITE);
            if (isLastOneVideoIn30Minutes) {//30分钟内已经看过视频广告里，就不显示免广告弹窗
                return;
            } else {
                showLookVideoFreeAdPw();
            }
        }
    }

    private void showLookVideoFreeAdPw() {
        // Prevents a second card from opening while one is visible.
        if (freeAdDialog != null && freeAdDialog.isShowing()) {
            return;
        }
        freeAdDialog = new BookStackLookVideoFreeAdDialog(mContext);
        freeAdDialog.setOnClickBack(new BookStackLookVideoFreeAdDialog.OnClickBack() {
            @Override
            public void onClickGo() {
                Log.d("onDismiss", "onClickGo");
                if (!UserManager.getInstance().isLogin(mContext)) {
                    startActivity(new Intent(mContext, WechatLoginActivity.class));
                    return;
                }
                // Opens the video page with 102 as adFrom and showReward true. Logged-out users
                // are sent to login instead, and the card stays open.
                startAdVideoActivity(getString(R.string.ac_ad_video_title), 102, true);
                freeAdDialog.dismiss();
                freeAdDialog = null;
            }

            @Override
            public void onClickClose() {
                freeAdDialog.dismiss();
                // Closing saves the close time in milliseconds and sets the flag that
                // showLookVideoForFreeAd checks to suppress the card within 30 minutes.
                freeAdDialog = null;
                //记录本次弹窗显示时间
                SharedPreferencesUtil.getInstance().putLong(Constant.LAST_SHOW_LOOK_VIDEO_FREE_AD_TIME, System.currentTimeMillis());
                //记录本次在30分钟看了视频广告
                SharedPreferencesUtil.getInstance().putBoolean(Constant.BOOK_STACK_HASED_LOOK_VIDEO_IN_THITY_MINITE, true);

            }
        });
        freeAdDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                Log.d("onDismiss", "onDismiss");
                // Dismissal by any route clears the reference, so the guard above lets a new card
                // open.
                freeAdDialog = null;
            }
        });
        freeAdDialog.show();
    }

    /***
     * 进入观看视频页面
     */
    private void startAdVideoActivity(String title, int adFrom, boolean showReward) {
        AdVideoActivity.startActivity(getActivity(), title, adFrom, showReward, true);
    }


    public boolean isCanShowLookVideoForFreeAd() {
        long getLong = SharedPreferencesUtil.getInstance().getLong(Constant.LAST_SHOW_LOOK_VIDEO_FREE_AD_TIME);
        Log.d("isLastShowByThisTime", "getLong：" + getLong);
        Log.d("isLastShowByThisTime", "System.currentTimeMillis()：" + System.currentTimeMillis());

        // Elapsed seconds since the saved close time: 20 minutes ago gives 1200, which is not
        // above 1800, so the result is false; 31 minutes gives 1860 and true.
        long haoWentTime = (System.currentTimeMillis() - getLong) / 1000;
        Log.d("isLastShowByThisTime", "离免广告时间过去了多少时间：" + haoWentTime);
        boolean flag = false;
        if (haoWentTime > (30 * 60)) {
            flag = true;
        } else {
            flag = false;
        }
        Log.d("isLastShowByThisTime", "isLastShowByThisTime：" + flag);
        return flag;
    }

    private void startTimer(int i) {
    }


}
