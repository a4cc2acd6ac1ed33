/*
 * Shows the reward-task screen: a pull-to-refresh list with a header view for sign-in, reading and
 * award data. The presenter loads the task list, which is split into new-user and daily groups,
 * each headed by a title row. For a logged-in user, per-user status is then merged into those same
 * task objects. Row clicks send each task to a reward claim, a login or account screen, a share,
 * an app-store rating or a video ad, chosen by its id. EventBus messages trigger reloads or report
 * a task as done, and currentViewBean remembers the last clicked task so that a later share event
 * can be credited to it.
 */
package com.fenvora.qynovels.ui.welfare.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.OnClick;

import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.fenvora.qynovels.R;
import com.fenvora.qynovels.ad.presenter.AdsPresenter;
import com.fenvora.qynovels.base.BaseActivity;
import com.fenvora.qynovels.base.BaseRcyAdapter;
import com.fenvora.qynovels.base.BaseResponse;
import com.fenvora.qynovels.bean.base.BaseEvent;
import com.fenvora.qynovels.common.AdVideoCallback;
import com.fenvora.qynovels.component.AppComponent;
import com.fenvora.qynovels.component.DaggerFindComponent;
import com.fenvora.qynovels.constant.ADConstants;
import com.fenvora.qynovels.manager.ActionBuryManager;
import com.fenvora.qynovels.manager.AdManager;
import com.fenvora.qynovels.manager.UserManager;
import com.fenvora.qynovels.ui.login.activity.WechatLoginActivity;
import com.fenvora.qynovels.ui.mine.activity.AccountManagerActivity;
import com.fenvora.qynovels.ui.web.activity.TaskWebActivity;
import com.fenvora.qynovels.ui.web.activity.WebActivity;
import com.fenvora.qynovels.ui.welfare.AwardType;
import com.fenvora.qynovels.ui.welfare.adapter.NewWelfareShowAdapter;
import com.fenvora.qynovels.ui.welfare.bean.DailyGoldCoinBean;
import com.fenvora.qynovels.ui.welfare.bean.DailyShareBean;
import com.fenvora.qynovels.ui.welfare.bean.ReadingStateBean;
import com.fenvora.qynovels.ui.welfare.bean.SignStateBean;
import com.fenvora.qynovels.ui.welfare.bean.TaskStatusBean;
import com.fenvora.qynovels.ui.welfare.bean.TasksInfoBean;
import com.fenvora.qynovels.ui.welfare.bean.UserAwardBean;
import com.fenvora.qynovels.ui.welfare.contrct.WelfareContract;
import com.fenvora.qynovels.ui.welfare.presenter.WelfarePresenter;
import com.fenvora.qynovels.ui.welfare.view.TaskTopView;
import com.fenvora.qynovels.utils.AndroidLiuHaiUtils;
import com.fenvora.qynovels.utils.AppLog;
import com.fenvora.qynovels.utils.AppUtils;
import com.fenvora.qynovels.utils.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;
import java.util.ListIterator;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WelfareActivity extends BaseActivity implements WelfareContract.View, TaskTopView.OnHeadClickListener {

    /**
     * Backing list of the adapter, holding title rows and task rows together; it is the same list
     * instance on every setData call, and it is cleared and rebuilt whenever tasks or their status
     * change.
     */
    private List<TasksInfoBean> mData = new ArrayList<>();
    /**
     * New-user and daily groups share their TasksInfoBean objects with mData, so a status written
     * into one of these lists also shows in the adapter's list.
     */
    private List<TasksInfoBean> newTaskList = new ArrayList<>();
    private List<TasksInfoBean> dayTaskList = new ArrayList<>();

    @Bind(R.id.pull_to_refresh_layout)
    SmartRefreshLayout ptrFrameLayout;
    @Bind(R.id.fm_welfare_rcy)
    RecyclerView mRcy;
    @Bind(R.id.rl_head)
    RelativeLayout rl_head;
    @Bind(R.id.ac_welfare_taskTopView)
    TaskTopView mTaskTopView;
    @Inject
    WelfarePresenter mPresenter;
    @Inject
    AdsPresenter mAdPresenter;
    private NewWelfareShowAdapter mAdapter;
    /**
     * Set to true once a share image has been requested for a share task, and reset at the start
     * of every row or header click.
     */
    private boolean isSharing;

    @Override
    protected void setupActivityComponent(AppComponent appComponent) {
        DaggerFindComponent.builder()
                .appComponent(appComponent)
                .build()
                .inject(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_welfare;
    }

    @Override
    public void initToolBar() {

    }

    @OnClick({R.id.iv_back, R.id.my_toolbar_right})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.my_toolbar_right:
                WebActivity.startActivity(mContext, 5);
                break;
        }
    }

    @Override
    public void initDatas() {
        AndroidLiuHaiUtils.setTopViewMargin(this, rl_head);
        // The presenter is attached here, and EventBus is registered here. onDestroy undoes both
        // in the same pair.
        mPresenter.attachView(this);
        EventBus.getDefault().register(this);
    }

    /**
     * The task list is requested even when logged out, so guests still see the tasks. Award,
     * reading and sign data are user-specific and are fetched only after login.
     */
    private void refreshTaskList() {
        mPresenter.getTaskList();
        if (UserManager.getInstance().isLogin(mContext)) {
            mPresenter.getUserAward(mContext, AwardType.XIANJIN.getType());
            mPresenter.getReadingState(mContext);
            mPresenter.getSignRecord(mContext);
        }
    }

    @Override
    public void configViews() {
        // layoutManager is a field declared further down, next to currentViewBean.
        layoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
        mRcy.setLayoutManager(layoutManager);
        mAdapter = new NewWelfareShowAdapter(mContext);
        mAdapter.setRecyclerViewCallBack(new BaseRcyAdapter.RecyclerViewCallBack<TasksInfoBean>() {
            @Override
            public void onItemClick(int position, TasksInfoBean data) {
                itemClick(position, data);
            }
        });
        // The adapter starts on the still-empty mData; the refreshTaskList call at the end of
        // configViews fills it.
        mAdapter.setData(mData);
        mRcy.setAdapter(mAdapter);
        ptrFrameLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                refreshTaskList();
            }
        });
        // Only pull-down refresh is used; load-more is turned off because the task list comes back
        // whole.
        ptrFrameLayout.setEnableLoadMore(false);
        mRcy.setHasFixedSize(true);
        mRcy.setNestedScrollingEnabled(false);
        mTaskTopView.setHeadClickListener(this);
        refreshTaskList();
    }

    /**
     * Checks run in a fixed order. The login gate comes first. H5 tasks open their web page
     * whatever their progress. Completed tasks are ignored. A task whose count has reached a
     * positive target is claimed. Only then is the task action chosen by its id. Example: target 1
     * and count 1, not yet complete, calls getTaskAward; target 3 and count 1 runs the action for
     * that id.
     */
    private void itemClick(int position, TasksInfoBean data) {
        isSharing = false;
        // Stored before the login check so that the "wechat_share" event can later find which task
        // started the share.
        this.currentViewBean = data;
        if (!UserManager.getInstance().isLogin(mContext)) {
            startActivity(new Intent(mContext, WechatLoginActivity.class));
            return;
        }
        if (data.getAwardType() == AwardType.H5.getType()) {
            TaskWebActivity.startActivity(mContext, data.getName(), data.getH5());
            return;
        }
        // A task that is already complete does nothing when tapped.
        if (data.isComplete()) {

        } else if (data.getTargetCount() == data.getCount() && data.getTargetCount() > 0) {
            mPresenter.getTaskAward(mContext, data);
        } else {
            switch (data.getId()) {
                case FIRST_LOGIN_TASK:
                    startActivity(new Intent(mContext, WechatLoginActivity.class));
                    break;
                case BINDING_PHONE_TASK:
                    // The account screen opens only when no phone number is stored; if one already
                    // exists, the tap does nothing.
                    if (TextUtils.isEmpty(UserManager.getInstance().getPhone(mContext))) {
                        startActivity(new Intent(mContext, AccountManagerActivity.class));
                    }
                    break;
                case FIRST_SHARE_TASK:
                    mPresenter.getShareImg(AppUtils.getTagFormAppId());
                    isSharing = true;
                    break;
                case FIRST_READ_TIME_TASK:
                    // Payload 0 here and 1 for the reading-timer task tell the receiving screen
                    // which case it is; this screen then closes itself.
                    EventBus.getDefault().post(new BaseEvent<>("form_welfare_tohome", 0));
                    finish();
                    break;
                case DAILY_SHARE_TASK:
                    mPresenter.getShareImg(AppUtils.getTagFormAppId());
                    isSharing = true;
                    break;
                case GRADE_APP_TASK:
                    try {
                        Uri uri = Uri.parse("market://details?id=" + getPackageName());
                        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                        // The rating result comes back through onActivityResult with
                        // REQUEST_GRADE_TASK. When no app handles the market URI, the call throws
                        // and the toast is shown instead.
                        startActivityForResult(intent, REQUEST_GRADE_TASK);
                    } catch (Exception e) {
                        ToastUtils.showShort("您的手机没有安装Android应用市场");
                        e.printStackTrace();
                    }
                    break;
                case WATCH_READ_TIMER_TASK:
                    EventBus.getDefault().post(new BaseEvent<>("form_welfare_tohome", 1));
                    finish();
                    break;
                case WATCH_VIDEO_TASK:
                    // No close callback is passed, so closing this ad triggers nothing further on
                    // this screen.
                    handleVideoAd("YOUR_VIDEO_AD_CODE_ID", null);
                    break;
                case INVITE_FRIEND_TASK:
                    startActivity(new Intent(mContext, ShareActivity.class));
                    break;
                case OTHER_TASK:
                    ToastUtils.showToast("幸运抽奖");
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Runs on the main thread because every branch touches views or the presenter. Logout reloads
     * only the task list, since the user-specific requests need a login.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void notifyMessage(BaseEvent event) {
        switch (event.mTag) {
            case "login_success":
                refreshTaskList();
                break;
            case "logout_success":
                mPresenter.getTaskList();
                break;
            case "refresh_gold_number":
                mPresenter.getUserAward(mContext, AwardType.XIANJIN.getType());
                break;
            case "read_time":
                completeTaskForNotify(FIRST_READ_TIME_TASK);
                break;
            case "wechat_share":
                // A share event is credited only to the task clicked last, and only when that task
                // is one of the two share tasks; any other row, or no click yet, ignores the
                // event.
                if (currentViewBean == null) {
                    break;
                }
                if (currentViewBean.getId() == DAILY_SHARE_TASK) {
                    completeTask(currentViewBean);
                } else if (currentViewBean.getId() == FIRST_SHARE_TASK) {
                    completeTask(currentViewBean);
                }
                break;
            case "bind_phone_success":
                completeTaskForNotify(BINDING_PHONE_TASK);
                break;
        }
    }

    @Override
    public void complete() {
        dismissDialog();
        ptrFrameLayout.finishRefresh(true);
    }

    @Override
    public void showError() {
    }

    @Override
    public void onButtonClick(View view, Object mTag) {
        // Header clicks use the same login gate as list rows before acting on the view id.
        isSharing = false;
        if (!UserManager.getInstance().isLogin(mContext)) {
            startActivity(new Intent(mContext, WechatLoginActivity.class));
            return;
        }
        switch (view.getId()) {
            case R.id.tv_reading:
                finish();
                break;
            case R.id.tv_sign:
                if (mData == null || mData.isEmpty()) {
                    return;
                }
                break;
        }
    }

    @Override
    public void resetSign(BaseResponse baseBean) {

    }

    @Override
    public void onMissSignOnClick(String day) {
        if (!UserManager.getInstance().isLogin(mContext)) {
            startActivity(new Intent(mContext, WechatLoginActivity.class));
            return;
        }
        // The action is reported before the ad loads, so it is logged even if the video then
        // fails.
        ActionBuryManager.reportDescAction(mPresenter.mBookApi, mPresenter.mCompositeSubscription, "onClick", "补签");
        handleVideoAd(ADConstants.getCSJVideoID(), new CallbackVideoClose() {
            @Override
            public void onClose() {
            }
        });
    }

    /**
     * The progress dialog is shown before loading, and both onError and onAdDataSuccess dismiss
     * it. The ad is shown on mContext cast to Activity, so mContext must be this activity.
     * callback may be null, and onAdClose checks for that.
     */
    private void handleVideoAd(String codeID, final CallbackVideoClose callback) {
        showDialog();
        AdManager.getInstance().loadAdVideo(codeID, new AdVideoCallback<TTRewardVideoAd>() {
            @Override
            public void onError() {
                dismissDialog();
            }

            @Override
            public void onAdDataSuccess(TTRewardVideoAd adData) {
                dismissDialog();
                adData.showRewardVideoAd((Activity) mContext);
            }

            @Override
            public void onVideoComplete() {
            }

            @Override
            public void onAdClose() {
                if (null != callback) {
                    callback.onClose();
                }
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
            public void onShow() {
            }

            @Override
            public void onAdClicked() {

            }
        });
    }

    @Override
    public void refreshTaskList(List<TasksInfoBean> list) {
        mData.clear();
        newTaskList.clear();
        dayTaskList.clear();
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).isDaily()) {
                dayTaskList.add(list.get(i));
            } else {
                newTaskList.add(list.get(i));
            }
        }

        TasksInfoBean newtitle = new TasksInfoBean();
        newtitle.setName(getString(R.string.fm_welfare_new_task));
        newtitle.set_isTitle(true);
        mData.add(newtitle);
        mData.addAll(newTaskList);
        TasksInfoBean daytitle = new TasksInfoBean();
        daytitle.setName(getString(R.string.fm_welfare_day_task));
        daytitle.set_isTitle(true);
        mData.add(daytitle);
        mData.addAll(dayTaskList);
        mAdapter.setData(mData);
        if (UserManager.getInstance().isLogin(mContext)) {
            // Status is requested twice, once with true and once with false. The results are
            // merged into the existing beans by refreshTaskStatus rather than by replacing the
            // list.
            mPresenter.getUserTasks(mContext, true);
            mPresenter.getUserTasks(mContext, false);
        }
        ptrFrameLayout.finishRefresh(true);
    }

    @Override
    public void resetSignDays(SignStateBean signList) {
        mTaskTopView.setSignList(signList);
    }

    @Override
    public void resetReadingDays(ReadingStateBean readingList) {
        mTaskTopView.setReadingList(readingList);
    }

    private TasksInfoBean currentViewBean;
    private LinearLayoutManager layoutManager;

    /**
     * Copies count, target and completion from each status into every task with the same id in
     * both groups; the nested loops cost status count times task count.
     */
    @Override
    public void refreshTaskStatus(boolean isInit, List<TaskStatusBean> statusList) {
        for (TaskStatusBean taskStatusBean : statusList) {
            for (int i = 0; i < newTaskList.size(); i++) {
                if (taskStatusBean.getTaskId() == newTaskList.get(i).getId()) {
                    newTaskList.get(i).setCount(taskStatusBean.getCount());
                    newTaskList.get(i).setTargetCount(taskStatusBean.getTargetCount());
                    newTaskList.get(i).setComplete(taskStatusBean.isIsComplete());
                }
            }
            for (int i = 0; i < dayTaskList.size(); i++) {
                if (taskStatusBean.getTaskId() == dayTaskList.get(i).getId()) {
                    dayTaskList.get(i).setCount(taskStatusBean.getCount());
                    dayTaskList.get(i).setTargetCount(taskStatusBean.getTargetCount());
                    dayTaskList.get(i).setComplete(taskStatusBean.isIsComplete());
                }
            }
        }
        // Finished new-user tasks are dropped from newTaskList until the next full reload.
        // Example: count 1, target 1, complete true is removed; count 0, target 1 stays. Daily
        // tasks are never removed.
        for (ListIterator<TasksInfoBean> it = newTaskList.listIterator(); it.hasNext(); ) {
            TasksInfoBean bean = it.next();
            if (bean.getCount() == bean.getTargetCount() && bean.isComplete()) {
                it.remove();
            }
        }
        mData.clear();
        // Unlike the full reload, the new-user title is added only while that group still has
        // tasks; the daily title is always present.
        if (newTaskList.size() > 0) {
            TasksInfoBean newtitle = new TasksInfoBean();
            newtitle.setName(getString(R.string.fm_welfare_new_task));
            newtitle.set_isTitle(true);
            mData.add(newtitle);
            mData.addAll(newTaskList);
        }
        TasksInfoBean daytitle = new TasksInfoBean();
        daytitle.setName(getString(R.string.fm_welfare_day_task));
        daytitle.set_isTitle(true);
        mData.add(daytitle);
        mData.addAll(dayTaskList);
        mAdapter.setData(mData);
        // When isInit is false, login and phone-binding tasks with count below a positive target
        // are reported automatically. The phone task is reported only if a phone number is stored.
        if (!isInit) {
            for (TasksInfoBean data : mData) {
                if (data.getTargetCount() > data.getCount() && data.getTargetCount() > 0) {
                    if (data.getId() == FIRST_LOGIN_TASK) {
                        completeTask(data);
                    }
                    if (data.getId() == BINDING_PHONE_TASK) {
                        if (!TextUtils.isEmpty(UserManager.getInstance().getPhone(mContext))) {
                            completeTask(data);
                        }
                    }
                }
            }
        }
    }

    @Override
    public void showUserAwardInfo(UserAwardBean userInfo) {
        // Guards against a call arriving after unbind has cleared the header view.
        if (null == mTaskTopView) return;
        mTaskTopView.setAwardData(userInfo);
    }

    @Override
    public void reportTaskBack(TasksInfoBean bean) {

    }

    @Override
    public void signAdAward(BaseResponse signResponse) {
    }

    @Override
    public void showShareInfo(DailyShareBean bean) {
    }

    /**
     * Every task completion goes through this single call; the presenter's reportTask sends the
     * report.
     */
    private void completeTask(TasksInfoBean bean) {
        mPresenter.reportTask(mContext, bean);
    }

    /**
     * Reports only for a logged-in user, and only when the task's count is still below a positive
     * target. Every row in mData with a matching id is reported.
     */
    private void completeTaskForNotify(int taskType) {
        if (UserManager.getInstance().isLogin(mContext)) {
            for (TasksInfoBean data : mData) {
                if (data.getId() == taskType) {
                    if (data.getTargetCount() > data.getCount() && data.getTargetCount() > 0) {
                        completeTask(data);
                    }
                }
            }
        }
    }

    @Override
    public void addDailyCoinBack(DailyGoldCoinBean bean) {

    }

    @Override
    public void getDailyCoinAward(DailyGoldCoinBean dailyGoldCoinBean) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the request code is checked, so returning from the store with any result code
        // reports the rating task.
        if (requestCode == REQUEST_GRADE_TASK) {
            completeTaskForNotify(GRADE_APP_TASK);
        }
    }

    /**
     * Task ids compared against TasksInfoBean.getId() and TaskStatusBean.getTaskId(); 10 is not
     * used by any constant here.
     */
    public static final int FIRST_LOGIN_TASK = 1;//首次登陆
    public static final int BINDING_PHONE_TASK = 2;//绑定手机
    public static final int FIRST_SHARE_TASK = 3;//首次分享
    public static final int FIRST_READ_TIME_TASK = 4;//首次阅读时长
    public static final int GRADE_APP_TASK = 5;//给应用评分
    public static final int DAILY_SHARE_TASK = 6;//每日分享任务
    public static final int WATCH_VIDEO_TASK = 7;
    public static final int OTHER_TASK = 8;
    public static final int WATCH_READ_TIMER_TASK = 9;
    public static final int INVITE_FRIEND_TASK = 11;
    /**
     * Request code that links the market launch in itemClick to onActivityResult.
     */
    private static final int REQUEST_GRADE_TASK = 1001;

    @Override
    public void onResume() {
        super.onResume();
        AppLog.i(TAG, "onResume");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters EventBus and detaches the presenter, matching the register and attach done
        // in initDatas.
        EventBus.getDefault().unregister(this);
        mPresenter.detachView();
    }

    /**
     * Called from handleVideoAd when the reward video is closed; callers may pass null instead.
     */
    public interface CallbackVideoClose {
        void onClose();
    }
}
