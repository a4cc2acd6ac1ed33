/*
 * Runs the welfare task screen: a pull-to-refresh list of sign-in, new-user and daily tasks,
 * filled from WelfarePresenter callbacks. A refresh asks for the task catalogue and, when logged
 * in, also for reading state, sign records and the daily coin amount. refreshTaskList(List) sorts
 * the tasks into category lists and requests per-user progress, which refreshTaskStatus merges in
 * before handing the lists to the adapter. Taps pass through itemClick to award claims, share
 * dialogs, other screens or the app market, and EventBus events turn finished actions into task
 * reports. A second presenter drives a watch-video-for-coins offer, gated by a remaining count and
 * a next-allowed time kept in SharedPreferences.
 */
package com.fenvora.qynovels.ui.welfare.fragment;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.widget.TextView;

import butterknife.Bind;

import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.fenvora.qynovels.R;
import com.fenvora.qynovels.ad.presenter.AdsPresenter;
import com.fenvora.qynovels.base.BaseFragment;
import com.fenvora.qynovels.base.BaseResponse;
import com.fenvora.qynovels.bean.base.BaseEvent;
import com.fenvora.qynovels.common.AdVideoCallback;
import com.fenvora.qynovels.component.AppComponent;
import com.fenvora.qynovels.component.DaggerMainComponent;
import com.fenvora.qynovels.constant.ADConstants;
import com.fenvora.qynovels.constant.Constant;
import com.fenvora.qynovels.dialog.DrawCoinDialog;
import com.fenvora.qynovels.dialog.HintFullAwardDialog;
import com.fenvora.qynovels.dialog.LookVideoGetGoldAwardDialog;
import com.fenvora.qynovels.dialog.ShareDialog;
import com.fenvora.qynovels.dialog.ShareTaskGetGoldAwardDialog;
import com.fenvora.qynovels.dialog.WelfareFullDialog;
import com.fenvora.qynovels.dialog.WelfareLookVideoDialog;
import com.fenvora.qynovels.manager.AdManager;
import com.fenvora.qynovels.manager.UserManager;
import com.fenvora.qynovels.ui.login.activity.WechatLoginActivity;
import com.fenvora.qynovels.ui.main.activity.MainActivity;
import com.fenvora.qynovels.ui.mine.activity.AccountManagerActivity;
import com.fenvora.qynovels.ui.web.activity.InviteFriendWebActivity;
import com.fenvora.qynovels.ui.web.activity.TaskWebActivity;
import com.fenvora.qynovels.ui.welfare.AwardType;
import com.fenvora.qynovels.ui.welfare.activity.InviteFriendActivity;
import com.fenvora.qynovels.ui.welfare.activity.SignActivity;
import com.fenvora.qynovels.ui.welfare.activity.WithDrawActivity;
import com.fenvora.qynovels.ui.welfare.adapter.WelfareShowAdapter;
import com.fenvora.qynovels.ui.welfare.bean.DailyGoldCoinBean;
import com.fenvora.qynovels.ui.welfare.bean.DailyShareBean;
import com.fenvora.qynovels.ui.welfare.bean.LookVideoGetGoldBean;
import com.fenvora.qynovels.ui.welfare.bean.ReadingStateBean;
import com.fenvora.qynovels.ui.welfare.bean.SignStateBean;
import com.fenvora.qynovels.ui.welfare.bean.TaskStatusBean;
import com.fenvora.qynovels.ui.welfare.bean.TasksInfoBean;
import com.fenvora.qynovels.ui.welfare.bean.UserAwardBean;
import com.fenvora.qynovels.ui.welfare.contrct.WelfareContract;
import com.fenvora.qynovels.ui.welfare.contrct.WelfareLookVideoGetGoldContract;
import com.fenvora.qynovels.ui.welfare.presenter.WelfareLookVideoGetGoldPresenter;
import com.fenvora.qynovels.ui.welfare.presenter.WelfarePresenter;
import com.fenvora.qynovels.utils.AndroidLiuHaiUtils;
import com.fenvora.qynovels.utils.DateUtil;
import com.fenvora.qynovels.utils.SharedPreferencesUtil;
import com.fenvora.qynovels.utils.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 文件描述：福利
 */

public class WelfareFragment extends BaseFragment implements WelfareContract.View, WelfareLookVideoGetGoldContract.View {

    private static final String TAG = "WelfareFragment";

    /**
     * Filled by WelfareFragment$$ViewBinder. Load-more is turned off in configViews, so this
     * layout only pulls to refresh.
     */
    @Bind(R.id.pull_to_refresh_layout)
    SmartRefreshLayout ptrFrameLayout;
    /**
     * Injected in setupActivityComponent, attached in attachView and detached in onDestroyView;
     * its responses arrive through the WelfareContract.View methods below.
     */
    @Inject
    WelfarePresenter mPresenter;
    /**
     * Serves the watch-video-for-coins offer; its responses arrive in getLookVideoNumber and
     * lookVideoGetGoldAdAward.
     */
    @Inject
    WelfareLookVideoGetGoldPresenter getGoldPresenter;
    @Inject
    AdsPresenter mAdPresenter;
    @Bind(R.id.fm_welfare_rcy)
    RecyclerView mRcy;
    @Bind(R.id.ac_welfare_title)
    TextView mWelfareTitle;
    /**
     * Created in configViews; every list, sign state and reading state reaches the screen through
     * it.
     */
    private WelfareShowAdapter mAdapter;
    //任务目录列表
    private List<TasksInfoBean> mData = new ArrayList<>();
    //每日签到状态
    private SignStateBean mSignStateBean;
    //每日金币奖励额度
    private DailyGoldCoinBean mDailyGoldCoinBean;
    /**
     * Holds the last task passed to itemClick, and is set even when the user is not logged in.
     */
    private TasksInfoBean currentViewBean;
    /**
     * Built lazily on the first daily-coin tap with the beans present at that moment, then reused
     * on later taps without being rebuilt.
     */
    private DrawCoinDialog mDrawCoinDialog;
    //新手任务
    private List<TasksInfoBean> newTaskList = new ArrayList<>();
    //每日任务
    private List<TasksInfoBean> dayTaskList = new ArrayList<>();
    //限时任务
    private List<TasksInfoBean> limitTaskList = new ArrayList<>();
    //分享任务
    private List<TasksInfoBean> shareTaskList = new ArrayList<>();

    //任务列表中的任务id
    public static final int FIRST_LOGIN_TASK = 1; //首次登录
    /**
     * These ids are compared with TasksInfoBean.getId() in itemClick, refreshTaskList,
     * reportTaskBack and completeTaskForNotify.
     */
    public static final int BINDING_PHONE_TASK = 2;//绑定手机
    public static final int FIRST_SHARE_TASK = 3; //第一次分享
    public static final int FIRST_READ_TIME_TASK = 4; //阅读时长
    public static final int GRADE_APP_TASK = 5;  //应用市场评分
    public static final int DAILY_SHARE_TASK = 6; //每日分享
    public static final int WATCH_VIDEO_TASK = 7;  //观看视频
    public static final int OTHER_TASK = 8; //其他任务
    public static final int ONE_MONEY_GET_TASK = 9; //提现满1元
    public static final int NEW_BINDING_WECHAT_TASK = 10;//绑定微信
    public static final int NEW_BINDING_PHONE_TASK = 11;//修改绑定手机
    public static final int NEW_DAILY_SHARE_TASK = 12; //每日微信分享
    /**
     * Ids 13, 14 and 15 are routed into limitTaskList by refreshTaskList.
     */
    public static final int NEW_WATCH_VIDEO_TASK = 13; //限时任务
    public static final int NEW_ENJOY_TASK = 14; //限时任务
    public static final int NEW_LUCKY_TASK = 15; //限时任务
    public static final int EVERYDAY_GET_RED_TASK = 16; //每日领取金币
    /**
     * Has the same value as EVERYDAY_GET_RED_TASK. refreshTaskList tests the share ids before
     * isDaily, so a task with id 16 lands in shareTaskList, while the switch in itemClick sends id
     * 16 to everydayGetCoin.
     */
    public static final int WECHAT_SHARE_TASK = 16; //微信分享
    public static final int WECHAT_LINE_SHARE_TASK = 17; //分享任务
    /**
     * itemClick handles this id together with GRADE_APP_TASK, and onActivityResult reports both.
     */
    public static final int NEW_GRADE_APP_TASK = 20;  //应用市场评分
    public static final int QQ_SHARE_TASK = 18;//QQ分享
    public static final int QZONE_SHARE_TASK = 19;//QQ空间分享

    /**
     * Ids 98 to 100 are handled in itemClick alongside the other task ids.
     */
    public static final int WATCH_READ_TIMER_TASK = 98; //阅读时长任务
    public static final int INVITE_FRIEND_TASK = 99; //邀请好友
    public static final int WRITE_RED_CODE_TASK = 100; //填写邀请码
    /**
     * Request code for the market intent; onActivityResult matches it to report the rating tasks.
     */
    private static final int REQUEST_GRADE_TASK = 1001; //应用市场评分任务


    /**
     * Set from a WELFARE_TASK_GET_AWARD event and consumed once in onResume, which shows the award
     * dialog and then clears it.
     */
    private TasksInfoBean shareTaskAward;

    @Override
    protected void setupActivityComponent(AppComponent appComponent) {
        DaggerMainComponent.builder()
                .appComponent(appComponent)
                .build()
                .inject(this);
    }

    /**
     * After this, presenter results are delivered to this fragment through the View callbacks
     * below.
     */
    @Override
    public void attachView() {
        Log.d(TAG, "attachView");
        mPresenter.attachView(this);
        getGoldPresenter.attachView(this);

    }

    @Override
    public int getLayoutResId() {
        return R.layout.fg_welfare_layout;
    }

    @Override
    public void initDatas() {
        EventBus.getDefault().register(this);
    }

    /**
     * Sets up the views, starts the first load, and routes adapter button taps to sign-in, invite,
     * reading or itemClick.
     */
    @Override
    public void configViews() {
        AndroidLiuHaiUtils.setTopViewMargin(getActivity(), mWelfareTitle);
        ptrFrameLayout.setEnableLoadMore(false);
        ptrFrameLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                refreshTaskList();
            }
        });
        // The adapter is given mData itself; refreshTaskStatus later passes it again after
        // rebuilding.
        mRcy.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        mAdapter = new WelfareShowAdapter(getActivity());
        mRcy.setAdapter(mAdapter);
        mAdapter.setData(mData);

        // Fires the refresh listener set above, so the first load also runs through
        // refreshTaskList.
        ptrFrameLayout.autoRefresh();

        mAdapter.setOnButtonClickListener(new WelfareShowAdapter.OnButtonClickListener() {
            @Override
            public void onSignButton() {
                // Opens the sign screen only when there is at least one record and
                // DateUtil.isStartToDays accepts the current time against the first record's
                // createTime and days. With no state or no records it posts a new daily sign
                // instead, whose result arrives in resetSign.
                if (mSignStateBean != null && mSignStateBean.getRecords() != null && !mSignStateBean.getRecords().isEmpty() && DateUtil.isStartToDays(String.valueOf(System.currentTimeMillis()), String.valueOf(mSignStateBean.getRecords().get(0).getCreateTime()), mSignStateBean.getRecords().get(0).getDays())) {
                    SignActivity.startActivity(mContext);
                } else {
                    mPresenter.addDailySign(mContext);
                }
            }

            @Override
            public void onAwardButton() {
                InviteFriendWebActivity.startActivity(mContext, mContext.getString(R.string.ac_share_invite_friend));
            }

            @Override
            public void onRepairClick() {
                SignActivity.startActivity(mContext);
            }

            // The host must be MainActivity, because the cast throws otherwise; it switches the
            // host to tab 0.
            @Override
            public void goReadButton() {
                ((MainActivity) activity).setCurrentItem(0);
            }

            @Override
            public void itemButton(TasksInfoBean data) {
                itemClick(data);
            }
        });
    }

    /**
     * Reloads the tasks each time the fragment becomes visible, in addition to the auto refresh
     * started in configViews.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            refreshTaskList();
            Log.d(TAG, "isVisibleToUser可见");
        } else {
            Log.d(TAG, "不可见");
        }
    }

    /**
     * The catalogue is always requested; the other requests need a login. The daily coin amount is
     * requested only while mDailyGoldCoinBean is null, so once getDailyCoinAward caches it, it is
     * not fetched again.
     */
    private void refreshTaskList() {
        mPresenter.getTaskList();
        if (UserManager.getInstance().isLogin(mContext)) {
            mPresenter.getReadingState(mContext);//阅读时长
            mPresenter.getSignRecord(mContext);
            if (mDailyGoldCoinBean == null) {
                mPresenter.getDailyCoinAward();
            }
        }
    }

    /**
     * Checks run in a fixed order: null, login, H5 task, already complete, ready to claim, and
     * only then the per-id action. A tap while logged out only opens the login screen.
     */
    private void itemClick(TasksInfoBean data) {
        if (data == null) return;
        currentViewBean = data;
        if (!UserManager.getInstance().isLogin(mContext)) {
            startActivity(new Intent(mContext, WechatLoginActivity.class));
            return;
        } else {
            int taskId = data.getId();
            // H5 tasks open their page before the completion check, so they open even when
            // complete.
            if (data.getAwardType() == AwardType.H5.getType()) {
                TaskWebActivity.startActivity(mContext, data.getName(), data.getH5());
                return;
            }
            //已完成的任务不处理
            if (data.isComplete()) {
                return;
            }
            //1.目标值等于当前完成数
            if (data.getTargetCount() == data.getCount() && data.getTargetCount() > 0) {
                mPresenter.getTaskAward(mContext, data);
                return;
            }

            switch (taskId) {
                case EVERYDAY_GET_RED_TASK:
                    // 每日领取金币
                    everydayGetCoin();
                    break;
                case FIRST_READ_TIME_TASK: //阅读时长
                    // Posts form_welfare_tohome with data 0; the reading-timer case below posts
                    // the same tag with 1.
                    EventBus.getDefault().post(new BaseEvent("form_welfare_tohome", 0));
                    break;
                case FIRST_SHARE_TASK: //首次分享
                case NEW_DAILY_SHARE_TASK: //每日微信分享
                case DAILY_SHARE_TASK: //每日分享
                    everyDayShare();
                    break;
                case GRADE_APP_TASK: //应用市场评分
                case NEW_GRADE_APP_TASK: //应用市场评分
                    // If no app handles the market: URI, startActivityForResult throws and the
                    // toast is shown instead.
                    try {
                        Uri uri = Uri.parse("market://details?id=" + mContext.getPackageName());
                        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                        startActivityForResult(intent, REQUEST_GRADE_TASK);
                    } catch (Exception exception) {
                        ToastUtils.showShort("您的手机没有安装Android应用市场");
                        exception.printStackTrace();
                    }
                    break;
                // These ids have no tap action.
                case QQ_SHARE_TASK:
                case QZONE_SHARE_TASK:
                case WECHAT_LINE_SHARE_TASK:
                case WATCH_VIDEO_TASK:
                case OTHER_TASK:
                    break;
                case NEW_BINDING_PHONE_TASK://去修改绑定手机
                case NEW_BINDING_WECHAT_TASK:
                    startActivity(new Intent(mContext, AccountManagerActivity.class));
                    break;
                case ONE_MONEY_GET_TASK:
                    WithDrawActivity.startActivity(mContext, AwardType.YUANBAO.getType());
                    break;
                case INVITE_FRIEND_TASK:
                    InviteFriendWebActivity.startActivity(mContext, mContext.getString(R.string.ac_share_invite_friend));
                    break;
                case WRITE_RED_CODE_TASK:
                    startActivity(new Intent(mContext, InviteFriendActivity.class));
                    break;
                case WATCH_READ_TIMER_TASK:
                    // After posting, control falls through into default, which only breaks.
                    EventBus.getDefault().post(new BaseEvent("form_welfare_tohome", 1));
                default:
                    break;
            }
        }
    }


    /**
     * Turns action events into task reports and refresh or logout handling. event.mTag must not be
     * null, because a switch on a null String throws NullPointerException; tags with no case are
     * ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void notifyTaskMessage(BaseEvent event) {
        switch (event.mTag) {
            case "wechat_share":
                //微信分享
                completeTaskForNotify(NEW_DAILY_SHARE_TASK);
                break;
            case "read_time":
                //阅读时长达标
                completeTaskForNotify(FIRST_READ_TIME_TASK);
                break;
            case "bind_phone_success":
                //绑定手机成功
                completeTaskForNotify(NEW_BINDING_PHONE_TASK);
                break;
            case "bind_WeChat_success":
                //绑定微信成功
                completeTaskForNotify(NEW_BINDING_WECHAT_TASK);
                break;
            case "welfare_refresh":
            case "login_success":
                refreshTaskList();
                break;
            case "logout_success":
                confirmLogout();
                break;
            // Only redraws the list with the data it already has.
            case "bind_invite_success":
                mAdapter.notifyDataSetChanged();
                break;
        }
    }

    /**
     * Resets only the adapter's sign state and new-task list; a null adapter means configViews has
     * not run yet.
     */
    private void confirmLogout() {
        if (mAdapter != null) {
            mAdapter.setSignState(null);
            mAdapter.setNewTaskList(null);
        }
    }

    /**
     * Needs both the sign state and the daily coin amount; if either is missing the user is asked
     * to refresh. The chosen value goes to addDailyCoinAward.
     */
    private void everydayGetCoin() {
        if (mSignStateBean == null || mDailyGoldCoinBean == null) {
            ToastUtils.showShort("请刷新后再试");
            return;
        }
        if (mDrawCoinDialog == null) {
            mDrawCoinDialog = new DrawCoinDialog(mContext, mDailyGoldCoinBean, mSignStateBean);
            mDrawCoinDialog.setOnGetClickListener(new DrawCoinDialog.OnGetClickListener() {
                @Override
                public void onGetClick(int value) {
                    mPresenter.addDailyCoinAward(mContext, value);
                }
            });
        }
        mDrawCoinDialog.show();
    }

    /**
     * shareTaskList is filled by refreshTaskList. The chosen share task is reported through
     * completeTask, and reportTaskBack then claims its award.
     */
    private void everyDayShare() {
        if (shareTaskList == null || shareTaskList.isEmpty()) {
            ToastUtils.showShort("请刷新后再试");
            return;
        }
        ShareDialog dialog = new ShareDialog(mContext, shareTaskList);
        dialog.setOnClickBack(new ShareDialog.OnClickBack() {
            @Override
            public void onClickGo(TasksInfoBean taskInfo) {
                completeTask(taskInfo);
                Log.d(TAG, "taskInfo，getId():" + taskInfo.getId());
            }
        });
        dialog.show();
    }

    /**
     * data must be non-null. Each task is sorted in priority order: limited-time ids first, then
     * share ids, then isDaily, and everything else counts as new-user. Only a title row, the new
     * tasks and the daily tasks go into mData. For example, ids [13, 17, 6 daily, 2] give limit
     * [13], share [17], day [6], new [2], and mData = [title, 2, 6].
     */
    @Override
    public void refreshTaskList(List<TasksInfoBean> data) {
        mData.clear();
        newTaskList.clear();
        dayTaskList.clear();
        limitTaskList.clear();
        shareTaskList.clear();
        for (int i = 0; i < data.size(); i++) {
            if (data.get(i).getId() == NEW_WATCH_VIDEO_TASK || data.get(i).getId() == NEW_ENJOY_TASK || data.get(i).getId() == NEW_LUCKY_TASK) {
                limitTaskList.add(data.get(i));
            } else if (data.get(i).getId() == WECHAT_SHARE_TASK || data.get(i).getId() == WECHAT_LINE_SHARE_TASK || data.get(i).getId() == QQ_SHARE_TASK || data.get(i).getId() == QZONE_SHARE_TASK) {
                shareTaskList.add(data.get(i));
            } else if (data.get(i).isDaily()) {
                dayTaskList.add(data.get(i));
            } else {
                newTaskList.add(data.get(i));
            }
        }
        TasksInfoBean tasksInfoBean = new TasksInfoBean();
        tasksInfoBean.setName(getString(R.string.fm_welfare_day_task));
        tasksInfoBean.set_isTitle(true);
        mData.add(tasksInfoBean);

        mData.addAll(newTaskList);

        mData.addAll(dayTaskList);

        // Requests progress for daily (true) and new-user (false) tasks; each answer comes back
        // through refreshTaskStatus with that flag.
        if (UserManager.getInstance().isLogin(mContext)) {
            mPresenter.getUserTasks(mContext, true);
            mPresenter.getUserTasks(mContext, false);
        }
        ptrFrameLayout.finishRefresh(true);
    }


    /**
     * Only share tasks claim their award straight after the report; reports for other tasks get no
     * follow-up here.
     */
    @Override
    public void reportTaskBack(TasksInfoBean data) {
        if (data.getId() == WECHAT_SHARE_TASK || data.getId() == WECHAT_LINE_SHARE_TASK || data.getId() == QQ_SHARE_TASK || data.getId() == QZONE_SHARE_TASK) {
            mPresenter.getTaskAward(mContext, data);
            Log.d(TAG, "reportTaskBack, data.getAward()" + data.getAward());
        }
    }

    @Override
    public void showUserAwardInfo(UserAwardBean data) {
    }


    /**
     * The stored bean feeds the sign-button check in configViews and the precondition in
     * everydayGetCoin.
     */
    @Override
    public void resetSignDays(SignStateBean data) {
        Log.d(TAG, "resetSignDays");
        this.mSignStateBean = data;
        mAdapter.setSignState(data);
    }


    @Override
    public void resetReadingDays(ReadingStateBean data) {
        mAdapter.setReadingState(data);
    }


    /**
     * Copies count, target and completion onto the cached task with the same id. For example,
     * status {taskId 6, count 1, target 3} updates the daily task 6, and itemClick will not claim
     * it until count reaches 3. mData is then rebuilt from newTaskList and dayTaskList only, so
     * the title row added by refreshTaskList is no longer in it.
     */
    @Override
    public void refreshTaskStatus(boolean isDailyTask, List<TaskStatusBean> data) {
        for (TaskStatusBean bean : data) {
            if (isDailyTask) {
                for (int i = 0; i < dayTaskList.size(); i++) {
                    if (bean.getTaskId() == dayTaskList.get(i).getId()) {
                        dayTaskList.get(i).setCount(bean.getCount());
                        dayTaskList.get(i).setTargetCount(bean.getTargetCount());
                        dayTaskList.get(i).setComplete(bean.isIsComplete());
                    }
                }
            } else {
                for (int i = 0; i < newTaskList.size(); i++) {
                    if (bean.getTaskId() == newTaskList.get(i).getId()) {
                        newTaskList.get(i).setCount(bean.getCount());
                        newTaskList.get(i).setTargetCount(bean.getTargetCount());
                        newTaskList.get(i).setComplete(bean.isIsComplete());
                    }
                }
            }
        }
        mData.clear();

        mData.addAll(newTaskList);
        mData.addAll(dayTaskList);
        // The daily response also pushes the limited-time list, which is never part of mData.
        if (isDailyTask) {
            mAdapter.setDailyTaskList(dayTaskList);
            mAdapter.setLimitTaskList(limitTaskList);
        } else {
            mAdapter.setNewTaskList(newTaskList);
        }
        mAdapter.setData(mData);

    }

    @Override
    public void showShareInfo(DailyShareBean data) {

    }


    @Override
    public void addDailyCoinBack(DailyGoldCoinBean data) {

    }

    /**
     * Caching this bean stops refreshTaskList from requesting it again.
     */
    @Override
    public void getDailyCoinAward(DailyGoldCoinBean data) {
        this.mDailyGoldCoinBean = data;
    }

    /**
     * A null response is ignored. Otherwise it offers the extra-reward video and reloads the sign
     * record so the sign button reflects the new sign.
     */
    @Override
    public void resetSign(BaseResponse data) {
        if (data == null) return;
        Log.d(TAG, "resetSign");
        showConfirmDialog();
        //重新获取签到数据
        mPresenter.getSignRecord(mContext);
    }


    /**
     * Reached after the extra sign reward requested once the video in showConfirmDialog closes.
     */
    @Override
    public void signAdAward(BaseResponse data) {
        new HintFullAwardDialog(mContext).show();
    }


    /**
     * Ends the progress dialog and the refresh spinner when a request finishes.
     */
    @Override
    public void complete() {
        dismissDialog();
        ptrFrameLayout.finishRefresh(true);
    }

    /**
     * Run by handleVideoAd once the reward video is closed.
     */
    public interface CallbackVideoClose {
        void onClose();
    }

    /**
     * The chain is dialog tap, then reward video, then on close getSignExternalAwawrd, whose
     * answer arrives in signAdAward.
     */
    private void showConfirmDialog() {
        WelfareFullDialog dialog = new WelfareFullDialog(mContext);
        dialog.setOnClickBack(() -> handleVideoAd(() -> mPresenter.getSignExternalAwawrd(mContext)));
        dialog.show();
    }

    private void completeTask(TasksInfoBean data) {
        mPresenter.reportTask(mContext, data);
    }

    /**
     * Does nothing when logged out. Every mData entry with the id is reported while its target is
     * above its count; for example target 1 and count 0 reports, but count 1 does not.
     */
    private void completeTaskForNotify(int taskId) {
        if (UserManager.getInstance().isLogin(mContext)) {
            for (TasksInfoBean data : mData) {
                if (data.getId() == taskId) {
                    if (data.getTargetCount() > data.getCount()) {
                        completeTask(data);
                    }
                }
            }
        }
    }

    /**
     * resultCode is ignored, so returning from the market in any way reports both rating task ids.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case REQUEST_GRADE_TASK:
                completeTaskForNotify(GRADE_APP_TASK);
                completeTaskForNotify(NEW_GRADE_APP_TASK);
                break;
            default:
                break;
        }
    }

    /**
     * Undoes initDatas and attachView. getGoldPresenter is null-checked here, while mPresenter is
     * not.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
        mPresenter.detachView();
        if (getGoldPresenter != null) {
            getGoldPresenter.detachView();
        }
    }


    /**
     * Shows the share award at most once, then clears it so a later resume does not show it again.
     */
    @Override
    public void onResume() {
        super.onResume();
        Log.d(TAG, "onResume");
        if (shareTaskAward != null) {
            new ShareTaskGetGoldAwardDialog(mContext, shareTaskAward.getAward()).show();
            shareTaskAward = null;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        Log.d(TAG, "onPause");
    }

    @Override
    public void onStop() {
        super.onStop();
        Log.d(TAG, "onStop");
    }


    /**
     * mContext must be an Activity for the cast in onAdDataSuccess. The callback runs only from
     * onAdClose, so if loading fails nothing follows.
     */
    private void handleVideoAd(CallbackVideoClose callback) {
        AdManager.getInstance().loadAdVideo("YOUR_REWARD_VIDEO_CODE_ID", new AdVideoCallback<TTRewardVideoAd>() {
            @Override
            public void onShow() {

            }

            @Override
            public void onAdDataSuccess(TTRewardVideoAd data) {
                data.showRewardVideoAd((Activity) mContext);
            }

            @Override
            public void onError() {

            }

            @Override
            public void onVideoComplete() {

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

            @Override
            public void onAdClicked() {

            }

            @Override
            public void onDownloading() {

            }
        });
    }


    /**
     * Seconds added to the current epoch second to get the next allowed video time.
     */
    private static final int FIVE_MININUTE = 60;
    private Timer remindTimer;
    private TimerTask remindTimerTask;
    /**
     * Counted down once per second by the task in startRemindTimer.
     */
    private int remindNumber;

    /**
     * Acts only on code 1. value is the text from the first space up to 金币, and the remaining
     * count is the text between 剩余次数 and the last ';'. Both markers must be present or substring
     * throws. For example, "获得 30金币，剩余次数2;" gives value " 30" and num 2.
     */
    @Override
    public void lookVideoGetGoldAdAward(LookVideoGetGoldBean data) {
        if (data.getCode() == 1) {
            String dataValue = data.getData();
            int sIndex = dataValue.indexOf(" ");
            int eIndex = dataValue.indexOf("金币");
            String value = dataValue.substring(sIndex, eIndex);
            String number = dataValue.substring(dataValue.indexOf("剩余次数") + 4, dataValue.lastIndexOf(";"));
            int num = 0;
            if (!TextUtils.isEmpty(number.trim())) {
                num = Integer.valueOf(number.trim());
            }
            if (num > 0) {
                // For example, a current second of 1,000,000 stores 1,000,060, and isInFiveMinutes
                // stays true until then.
                Long nextLongTime = System.currentTimeMillis() / 1000 + FIVE_MININUTE;
                SharedPreferencesUtil.getInstance().putString(Constant.LOOK_VIDEO_GET_GOLD_NEXT_TIME, String.valueOf(nextLongTime));
                // The stored day of year lets getLookVideoNumber detect a day change and clear
                // these keys.
                int dayOfYear = Calendar.getInstance().get(Calendar.DAY_OF_YEAR);
                SharedPreferencesUtil.getInstance().putInt(Constant.LOOK_VIDEO_GET_GOLD_DATE, dayOfYear);
            } else {
                SharedPreferencesUtil.getInstance().putString(Constant.LOOK_VIDEO_GET_GOLD_NEXT_TIME, null);
                SharedPreferencesUtil.getInstance().putInt(Constant.LOOK_VIDEO_GET_GOLD_DATE, -1);
            }
            LookVideoGetGoldAwardDialog dialog = new LookVideoGetGoldAwardDialog(mContext, value);
            dialog.show();
        }
    }

    @Override
    public void getLookVideoNumber(LookVideoGetGoldBean data) {
        // When DateUtil.isNotSameDay reports a change against the stored day, both keys are
        // cleared before the count is evaluated.
        boolean flag = DateUtil.isNotSameDay(SharedPreferencesUtil.getInstance().getInt(Constant.LOOK_VIDEO_GET_GOLD_DATE, -1));
        //判断是否跨天，如果跨天，重置所有数据
        if (flag) {
            SharedPreferencesUtil.getInstance().putInt(Constant.LOOK_VIDEO_GET_GOLD_DATE, -1);
            SharedPreferencesUtil.getInstance().putString(Constant.LOOK_VIDEO_GET_GOLD_NEXT_TIME, null);
        }
        showLookVideoForGetGold(data);
    }

    /**
     * Returns false on every path, so the only effect is possibly showing the video offer. The
     * offer needs code 1, a non-empty message, at least one remaining view, no active wait window,
     * and a waiting number of 0 or less.
     */
    private boolean showLookVideoForGetGold(LookVideoGetGoldBean data) {
        if (data != null) {
            if (data.getCode() == 1) {
                String msg = data.getData();
                if (!TextUtils.isEmpty(msg)) {
                    String number = msg.substring(msg.indexOf("剩余次数") + 4, msg.lastIndexOf(";"));
                    int num = 0;
                    if (!TextUtils.isEmpty(number.trim())) {
                        num = Integer.valueOf(number.trim());
                    }
                    Log.d(TAG, "剩余次数residueNum：" + num);

                    if (num < 1) return false;

                    if (isInFiveMinutes()) {
                        return false;
                    }
                    // Takes everything after the last 等待 as the waiting number: "…等待0" shows the
                    // offer, while "…等待30" does not.
                    String time = msg.substring(msg.lastIndexOf("等待") + 2, msg.length());
                    int numTime = 0;
                    if (!TextUtils.isEmpty(time.trim())) {
                        numTime = Integer.valueOf(time.trim());
                    }
                    Log.d(TAG, "等待时间waitingTime：" + numTime);
                    if (numTime <= 0) {
                        showFloatGetGoldIcon();
                    }
                }
            }
        }
        return false;
    }

    /**
     * Nulls both references so startRemindTimer can create a fresh pair.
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

    /**
     * Creates a timer only when none exists and ticks every 1000 ms starting at once. It acts only
     * when remindNumber reaches exactly 0, so the count must be positive at start; for example, 3
     * acts on the third tick, about 2 s later. At that point it stops itself on the UI thread and
     * shows the offer only if MainActivity is at position 3.
     */
    private void startRemindTimer() {
        if (remindTimer == null) {
            remindTimer = new Timer();
            if (remindTimerTask == null) {
                remindTimerTask = new TimerTask() {
                    @Override
                    public void run() {
                        remindNumber--;
                        Log.d("remind", remindNumber + "--");
                        if (remindNumber == 0) {
                            if (getActivity() != null && !getActivity().isFinishing()) {
                                getActivity().runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        stopRemindTimer();
                                        //当前在福利页时才显示
                                        if (MainActivity.mainActivity.getCurrentPosition() == 3) {
                                            showFloatGetGoldIcon();
                                        }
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
     * Empty or missing stored time means no wait. Otherwise the wait lasts while the current epoch
     * second is below the stored value; for example, 1,000,030 < 1,000,060 gives true.
     */
    private boolean isInFiveMinutes() {
        String dataValue = SharedPreferencesUtil.getInstance().getString(Constant.LOOK_VIDEO_GET_GOLD_NEXT_TIME);
        if (!TextUtils.isEmpty(dataValue)) {
            Long nextTime = Long.parseLong(dataValue);
            Long currentTime = System.currentTimeMillis() / 1000;
            return currentTime < nextTime;
        }
        return false;
    }

    /**
     * The chain is dialog tap, then reward video, then on close getLookVideoGetGoldAwawrd, whose
     * answer arrives in lookVideoGetGoldAdAward.
     */
    private void showFloatGetGoldIcon() {
        WelfareLookVideoDialog dialog = new WelfareLookVideoDialog(mContext);
        dialog.setOnClickBack(() -> handleVideoAd(() -> getGoldPresenter.getLookVideoGetGoldAwawrd(mContext)));
        dialog.show();
    }


    /**
     * When the welfare tab is selected, the count is fetched only if the red-packet switch
     * preference is on (default false). The award event's mData must be a TasksInfoBean, which
     * onResume then shows.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void notify(BaseEvent event) {
        switch (event.mTag) {
            case "SWITCH_BTM_TAB_WELFARE":
                Log.d(TAG, "切换到福利TAB页");
                if (SharedPreferencesUtil.getInstance().getBoolean(ADConstants.WELFARE_CENTER_RED_PACKET_SWITCH, false)) {
                    getGoldPresenter.getLookVideoNumber(getActivity());
                }
                break;
            case "WELFARE_TASK_GET_AWARD":
                Log.d(TAG, "任务领取奖励");
                shareTaskAward = (TasksInfoBean) event.mData;
                break;
        }
    }
}
