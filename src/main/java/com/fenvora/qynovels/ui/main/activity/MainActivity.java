/*
 * Hosts the main screen: five fragment pages in a ViewPager, kept in step with a bottom tab bar,
 * plus the start-up work in initDatas. initDatas attaches two presenters and then asks them for
 * version and ad data. Their answers come back through showVersion and refreshAdsOperation, and
 * refreshAdsOperation stores the ad settings in shared preferences. EventBus events arriving in
 * recommendEvent switch pages, hide or show the tab bar and trigger reports. setCurrentItem
 * switches pages from code and from tab taps and reports each switch, and onDestroy undoes what
 * initDatas registered.
 */
package com.fenvora.qynovels.ui.main.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.view.menu.MenuBuilder;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.OnClick;

import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.fm.openinstall.OpenInstall;
import com.fm.openinstall.listener.AppWakeUpAdapter;
import com.fm.openinstall.model.AppData;
import com.fenvora.qynovels.R;
import com.fenvora.qynovels.ad.contract.AppAdsContract;
import com.fenvora.qynovels.ad.enums.AdType;
import com.fenvora.qynovels.ad.presenter.AdsPresenter;
import com.fenvora.qynovels.base.BaseActivity;
import com.fenvora.qynovels.base.BaseResponse;
import com.fenvora.qynovels.bean.base.BaseEvent;
import com.fenvora.qynovels.component.AppComponent;
import com.fenvora.qynovels.component.DaggerMainComponent;
import com.fenvora.qynovels.constant.ADConstants;
import com.fenvora.qynovels.dialog.NewUserAwardDialog;
import com.fenvora.qynovels.dialog.NewUserLoginDialog;
import com.fenvora.qynovels.download.NetReceiver;
import com.fenvora.qynovels.download.manager.DownloadQueue;
import com.fenvora.qynovels.manager.ActionBuryManager;
import com.fenvora.qynovels.manager.AdManager;
import com.fenvora.qynovels.manager.UserManager;
import com.fenvora.qynovels.ui.bookstack.fragment.BookStackFragment;
import com.fenvora.qynovels.ui.category.fragment.BookCategoryNewFragment;
import com.fenvora.qynovels.ui.main.adapter.MainTabAdapter;
import com.fenvora.qynovels.ui.main.bean.AppVersionBean;
import com.fenvora.qynovels.ui.main.bean.TabEntity;
import com.fenvora.qynovels.ui.main.contract.MainContract;
import com.fenvora.qynovels.ui.main.presenter.MainPresenter;
import com.fenvora.qynovels.ui.mine.fragment.MyFragment;
import com.fenvora.qynovels.ui.read.fragment.RecommendFragment;
import com.fenvora.qynovels.ui.read.util.SpeechManager;
import com.fenvora.qynovels.ui.welfare.fragment.WelfareFragment;
import com.fenvora.qynovels.utils.AppUtils;
import com.fenvora.qynovels.utils.SharedPreferencesUtil;
import com.fenvora.qynovels.utils.StatusBarTextUtils;
import com.fenvora.qynovels.utils.ToastUtils;
import com.fenvora.qynovels.utils.update.UpdateUtil;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainActivity extends BaseActivity implements MainContract.View, AppAdsContract.View {
    @Inject
    MainPresenter mPresenter;
    @Inject
    AdsPresenter mAdPresenter;
    @Bind(R.id.ll_main)
    RelativeLayout llMain;
    @Bind(R.id.tab)
    CommonTabLayout tabLayout;
    @Bind(R.id.viewpager)
    ViewPager mViewPager;//内容区
    @Bind(R.id.iv_home_welfare)
    ImageView mIvWelfare;


    /**
     * Titles are indexed by tab position 0 to 4 and must stay in the same order as the fragment
     * list and the cases in setCurrentItem.
     */
    private String[] mTitles = {"书架", "书城", "分类", "福利", "我的"};
    /**
     * Time of the last back press that showed the exit toast. It starts at 0, so the first press
     * always counts as outside the window.
     */
    private long currentBackPressedTime = 0;
    /**
     * Window in milliseconds within which a second back press finishes the activity.
     */
    private static final int BACK_PRESSED_INTERVAL = 2000;
    /**
     * Set to this activity in initDatas so other code can reach the running instance; isForeground
     * is true between onResume and onPause.
     */
    public static MainActivity mainActivity;
    public static boolean isForeground = false;
    private NetReceiver mReceiver;

    @Override
    public int getLayoutId() {
        return R.layout.ac_main_layout;
    }

    @Override
    protected void setupActivityComponent(AppComponent appComponent) {
        // initDatas dereferences both mPresenter and mAdPresenter, so they must already be
        // injected here by the time it runs.
        DaggerMainComponent.builder().appComponent(appComponent)
                .build()
                .inject(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    public void initToolBar() {
        mCommonToolbar.setLogo(R.mipmap.logo);
        setTitle("");
    }


    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A reused activity receives its new intent here, and that intent is passed to OpenInstall
        // just like the launch intent in initDatas.
        OpenInstall.getWakeUp(intent, wakeUpAdapter);
    }

    @Override
    public void initDatas() {
        mainActivity = this;
        AdManager.getInstance().startPolling();
        // Both presenters are attached before goVersion and getAdsOperation below, because their
        // results are delivered back to this view.
        mPresenter.attachView(this);
        mAdPresenter.attachView(this);
        ActionBuryManager.reportAction(mPresenter.bookApi, mPresenter.mCompositeSubscription, "app");
        // Reports start-up time as now minus the stored app_init_time. For example, a stored 1,000
        // and a current 4,500 give "3500". Nothing is reported when no positive value is stored.
        long app_init_time = SharedPreferencesUtil.getInstance().getLong("app_init_time");
        if (app_init_time > 0)
            ActionBuryManager.reportTimeAction(mPresenter.bookApi, mPresenter.mCompositeSubscription, "first_all", String.valueOf(System.currentTimeMillis() - app_init_time));
        // Registration lets recommendEvent receive events on the main thread; onDestroy undoes it.
        EventBus.getDefault().register(this);
        mPresenter.goVersion("1.1.2", "com.orange.xiaoshuo");
        mAdPresenter.getAdsOperation();
        DownloadQueue.getInstance().initQueue();
        OpenInstall.getWakeUp(getIntent(), wakeUpAdapter);
        // Connectivity changes go to NetReceiver for the life of this activity, and onDestroy
        // unregisters it.
        mReceiver = new NetReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        registerReceiver(mReceiver, filter);
        // Page order here defines positions 0 to 4, which the tabs, setCurrentItem and the events
        // in recommendEvent all rely on.
        List<Fragment> list = new ArrayList<>();
        list.add(new RecommendFragment());
        list.add(new BookStackFragment());
        list.add(new BookCategoryNewFragment());
        list.add(new WelfareFragment());
        list.add(new MyFragment());
        MainTabAdapter mainTabAdapter = new MainTabAdapter(getSupportFragmentManager());
        mainTabAdapter.setData(list);
        // A limit of 4 keeps the four pages around the shown one alive, so with five pages none is
        // destroyed when switching.
        mViewPager.setOffscreenPageLimit(4);
        mViewPager.setAdapter(mainTabAdapter);
        ArrayList<CustomTabEntity> tabEntities = new ArrayList<>();
        tabEntities.add(new TabEntity(mTitles[0], R.mipmap.tab_shujia_home_selected, R.mipmap.tab_shujia_home_default));
        tabEntities.add(new TabEntity(mTitles[1], R.mipmap.tab_shuku_home_selected, R.mipmap.tab_shuku_home_default));
        tabEntities.add(new TabEntity(mTitles[2], R.mipmap.tab_fenlei_home_selected, R.mipmap.tab_fenlei_home_default));
        tabEntities.add(new TabEntity(mTitles[3], R.mipmap.tab_fuli_home_selected, R.mipmap.tab_fuli_home_default));
        tabEntities.add(new TabEntity(mTitles[4], R.mipmap.tab_wode_home_selected, R.mipmap.tab_wode_home_default));
        tabLayout.setTabData(tabEntities);
        // Tab taps go through setCurrentItem so that they are reported; reselecting the current
        // tab does nothing.
        tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });


        // Swipes change the page without going through setCurrentItem, so this listener only moves
        // the tab highlight and sends no report.
        mViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

                tabLayout.setCurrentTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Both branches open position 1. The new-user dialog is shown only while first_user is
        // true, which is also its value when unset.
        if (SharedPreferencesUtil.getInstance().getBoolean("first_user", true)) {
            NewUserLoginDialog dialog = new NewUserLoginDialog(this);
            dialog.show();
            setCurrentItem(1);
        } else
            setCurrentItem(1);
    }


    @Override
    public void configViews() {
        StatusBarTextUtils.setLightStatusBar((Activity) mContext, true);
    }

    /**
     * Moves the pager first, then reports a label for the position. Positions 1 and 3 also post a
     * tab-switch event on EventBus, and a position outside 0 to 4 only moves the pager.
     */
    public void setCurrentItem(int pos) {
        mViewPager.setCurrentItem(pos);
        switch (pos) {
            case 0:
                ActionBuryManager.reportAction(mPresenter.bookApi, mPresenter.mCompositeSubscription, "书架");
                break;
            case 1:
                ActionBuryManager.reportAction(mPresenter.bookApi, mPresenter.mCompositeSubscription, "书库");
                EventBus.getDefault().post(new BaseEvent<>("SWITCH_BTM_TAB_BOOK_STACK", null));

                break;
            case 2:
                ActionBuryManager.reportAction(mPresenter.bookApi, mPresenter.mCompositeSubscription, "精选");
                break;
            case 3:
                ActionBuryManager.reportAction(mPresenter.bookApi, mPresenter.mCompositeSubscription, "排行榜");
                EventBus.getDefault().post(new BaseEvent<>("SWITCH_BTM_TAB_WELFARE", null));
                break;
            case 4:
                ActionBuryManager.reportAction(mPresenter.bookApi, mPresenter.mCompositeSubscription, "我的");
                break;
        }
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // On a back-key press, a hidden tab bar is restored first. Otherwise a second press within
        // BACK_PRESSED_INTERVAL is needed to finish.
        if (event.getAction() == KeyEvent.ACTION_DOWN && event.getKeyCode() == KeyEvent.KEYCODE_BACK) {//判断keyCode
            // While the tab bar is hidden, back only restores it. The posted
            // tab_book_manager_to_gone also reaches recommendEvent, which makes both the tab bar
            // and the welfare icon visible.
            if (!tabLayout.isShown()) {
                EventBus.getDefault().post(new BaseEvent<>("tab_book_manager_to_gone", null));
                tabLayout.setVisibility(View.VISIBLE);
                return true;
            }
            // Example: a press at 10,000 ms stores that time and shows the toast. A press at
            // 11,500 ms is 1,500 ≤ 2,000 ms later, so it falls through to finish().
            if (System.currentTimeMillis() - currentBackPressedTime > BACK_PRESSED_INTERVAL) {//超过时间重新计时
                currentBackPressedTime = System.currentTimeMillis();
                ToastUtils.showToast(getString(R.string.exit_tips));
                return true;
            }
            // After finish() the event still goes on to super below.
            finish();
        } else if (event.getKeyCode() == KeyEvent.KEYCODE_MENU) {//判断keyCode
            return true;
        }
        return super.dispatchKeyEvent(event);
    }

    @SuppressLint("RestrictedApi")
    @Override
    protected boolean onPrepareOptionsPanel(View view, Menu menu) {

        if (menu != null) {
            // Only an exact MenuBuilder class matches, so subclasses are skipped.
            // setOptionalIconsVisible(true) is called by reflection to show item icons, and any
            // failure is only printed.
            if (menu.getClass() == MenuBuilder.class) {
                try {
                    Method m = menu.getClass().getDeclaredMethod(
                            "setOptionalIconsVisible", boolean.class);
                    m.setAccessible(true);
                    m.invoke(menu, true);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return super.onPrepareOptionsPanel(view, menu);
    }

    @Override
    public void showVersion(AppVersionBean appVersionBean) {
        if (appVersionBean != null) {
            // The update dialog appears only for a non-null result and only while the preference
            // named "1.1.2" is true, which is also its value when unset.
            if (SharedPreferencesUtil.getInstance().getBoolean("1.1.2", true)) {
                UpdateUtil.getInstance().initUpdateDialog(this, appVersionBean);
            }
        }
    }

    @Override
    public void showError() {
        // Both callbacks close the dialog shown for a presenter request; showError also shows a
        // toast first.
        ToastUtils.showSingleToast("同步异常");
        dismissDialog();
    }

    @Override
    public void complete() {
        dismissDialog();
    }

    @Override
    protected void onResume() {
        super.onResume();
        isForeground = true;
    }

    @Override
    public void onPause() {
        super.onPause();
        isForeground = false;
        // Hides the speech floating view when leaving the screen. This happens only while
        // hint_apply_permission is true (its default) and speech has been initialised.
        if (SharedPreferencesUtil.getInstance().getBoolean("hint_apply_permission", true)) {
            if (SpeechManager.getInstance().isInitSpeech())
                SpeechManager.getInstance().hideFloatingView();
        }
    }

    @Override
    protected void onDestroy() {
        // Teardown follows initDatas in turn: EventBus, download queue, both presenters, wake-up
        // adapter, network receiver, ad polling and finally AppUtils.
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        DownloadQueue.getInstance().closeQueue();
        if (mPresenter != null) {
            mPresenter.detachView();
        }
        if (mAdPresenter != null) {
            mAdPresenter.detachView();
            mAdPresenter = null;
        }
        wakeUpAdapter = null;
        unregisterReceiver(mReceiver);
        AdManager.getInstance().destroy();
        AppUtils.destroy(this);
    }


    /**
     * Both ids are bound here, but only the welfare icon has a case, and it selects position 3.
     */
    @OnClick({R.id.iv_home_welfare, R.id.iv_home_look_video_get_gold})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_home_welfare:
                setCurrentItem(3);
                break;
        }
    }

    /**
     * Runs on the main thread because it changes views. Tags not listed are ignored, and the first
     * four tags are accepted but do nothing here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void recommendEvent(BaseEvent event) {
        switch (event.mTag) {
            case "tab_book_remove":
                break;
            case "tab_book_message":
                break;
            case "tab_book_cache":
                break;
            case "tab_book_all_selected":
                break;
            case "tab_book_manager_to_show":
                // A hidden tab bar makes the next back press in dispatchKeyEvent restore it
                // instead of starting the exit countdown.
                tabLayout.setVisibility(View.GONE);
                mIvWelfare.setVisibility(View.GONE);
                break;
            case "tab_book_manager_to_gone":
                tabLayout.setVisibility(View.VISIBLE);
                mIvWelfare.setVisibility(View.VISIBLE);
                break;

            case "all_add_recommend":
                setCurrentItem(1);
                break;

            case "form_welfare_tohome":
                // mData must be an Integer here; 0 opens position 1 and any other value opens
                // position 0.
                if ((int) event.mData == 0)
                    setCurrentItem(1);
                else
                    setCurrentItem(0);
                break;
            case "finish_favor_new_page":
                setCurrentItem(1);
                break;
            case "go_recommend_shelf":
                setCurrentItem(0);
                break;
            case "refresh_ad_switch":
                mAdPresenter.getAdsOperation();
                break;
            case "report_api_error_msg":
                // mData is cast to String and sent as the description of the api_error report.
                ActionBuryManager.reportDescAction(mPresenter.bookApi, mPresenter.mCompositeSubscription, "api_error", (String) event.mData);
                break;
            case "login_award":
                BaseResponse mData = (BaseResponse) event.mData;
                // The award dialog shows at most once per login token. For example, token abc
                // gives the key user_first_login_award_abc, which is set to true right after
                // showing. A later login_award for the same token is then skipped, as is an event
                // whose data is null.
                if (mData != null && !SharedPreferencesUtil.getInstance().getBoolean("user_first_login_award_" + UserManager.getInstance().getToken(mContext), false)) {
                    new NewUserAwardDialog(mContext, mData).show();
                    SharedPreferencesUtil.getInstance().putBoolean("user_first_login_award_" + UserManager.getInstance().getToken(mContext), true);
                }
                break;
        }

    }


    /**
     * Receives OpenInstall wake-ups from both the launch intent and onNewIntent; onDestroy sets
     * this reference to null.
     */
    AppWakeUpAdapter wakeUpAdapter = new AppWakeUpAdapter() {
        @Override
        public void onWakeUp(AppData appData) {
            // Wake-up parameters are read but not used further
            String channelCode = appData.getChannel();
            String bindData = appData.getData();
        }
    };

    @Override
    public void refreshAdsOperation(Map<String, String> map) {
        // Nothing is stored for a null or empty map. Boolean.valueOf gives true only for "true" in
        // any letter case, so a missing or different value turns that switch off.
        if (map != null && !map.isEmpty()) {
            SharedPreferencesUtil.getInstance().putBoolean(ADConstants.AD_SPLASH_SWITCH, Boolean.valueOf(map.get(AdType.getStringType(AdType.SPLASH))));
            SharedPreferencesUtil.getInstance().putBoolean(ADConstants.AD_LIU_SWITCH, Boolean.valueOf(map.get(AdType.getStringType(AdType.INFO_LIU))));
            SharedPreferencesUtil.getInstance().putBoolean(ADConstants.AD_BANNER_SWITCH, Boolean.valueOf(map.get(AdType.getStringType(AdType.BANNER))));
            SharedPreferencesUtil.getInstance().putBoolean(ADConstants.AD_VIDEO_SWITCH, Boolean.valueOf(map.get(AdType.getStringType(AdType.VIDEO))));
            SharedPreferencesUtil.getInstance().putBoolean(ADConstants.AD_BOOK_DETAIL, Boolean.valueOf(map.get(AdType.getStringType(AdType.BOOK_DETAIL))));
            SharedPreferencesUtil.getInstance().putBoolean(ADConstants.AD_SEARCH_RESULT, Boolean.valueOf(map.get(AdType.getStringType(AdType.SEARCH_LIST))));
            SharedPreferencesUtil.getInstance().putBoolean(ADConstants.AD_CLASSIFY_LIST, Boolean.valueOf(map.get(AdType.getStringType(AdType.CLASSIFY_LIST))));
            SharedPreferencesUtil.getInstance().putBoolean(ADConstants.AD_SPEECH_VIDEO_SWITCH, Boolean.valueOf(map.get(AdType.getStringType(AdType.SPEECH_VIDEO))));
            SharedPreferencesUtil.getInstance().putBoolean(ADConstants.AD_LIU_LAST_SWITCH, Boolean.valueOf(map.get(AdType.getStringType(AdType.INFO_LIU_LAST))));
            SharedPreferencesUtil.getInstance().putBoolean(ADConstants.AD_VIDEO_RED_PACKET_SWITCH, Boolean.valueOf(map.get(AdType.getStringType(AdType.AD_VIDEO_RED_PACKET))));
            // The -setting and -type entries must be present and numeric, because Integer.valueOf
            // and parseInt throw on null or non-numeric text. An index of 3 or less is stored as
            // 4: "2" becomes 4 and "6" stays 6.
            Integer AD_LIU_INDEX = Integer.valueOf(map.get("2-setting"));
            SharedPreferencesUtil.getInstance().putInt(ADConstants.AD_LIU_INDEX, AD_LIU_INDEX <= 3 ? 4 : AD_LIU_INDEX);
            // String.valueOf turns a missing source into the text "null", not a null reference;
            // the other source values below behave the same.
            String AD_LIU_SOURCE = String.valueOf(map.get("2-source"));
            SharedPreferencesUtil.getInstance().putString(ADConstants.AD_LIU_SOURCE, AD_LIU_SOURCE);
            int AD_LIU_TYPE = Integer.parseInt(map.get("2-type"));
            SharedPreferencesUtil.getInstance().putInt(ADConstants.AD_LIU_TYPE, AD_LIU_TYPE);
            Integer AD_SPLASH_TIME = Integer.valueOf(map.get("1-setting"));
            // A splash time of 0 or less is stored as 4, so "0" gives 4 and "3" stays 3.
            SharedPreferencesUtil.getInstance().putInt(ADConstants.AD_SPLASH_TIME, AD_SPLASH_TIME > 0 ? AD_SPLASH_TIME : 4);
            String AD_SPLASH_SOURCE = String.valueOf(map.get("1-source"));
            SharedPreferencesUtil.getInstance().putString(ADConstants.AD_SPLASH_SOURCE, AD_SPLASH_SOURCE);
            String APP_SOURCE = String.valueOf(map.get("app-source"));
            SharedPreferencesUtil.getInstance().putString(ADConstants.APP_SOURCE_CHANNEL, APP_SOURCE);
            String VIDEO_SOURCE = String.valueOf(map.get("4-source"));
            SharedPreferencesUtil.getInstance().putString(ADConstants.AD_VIDEO_SOURCE, VIDEO_SOURCE);
            SharedPreferencesUtil.getInstance().putBoolean(ADConstants.BOOK_STACK_FREE_AD_SWITCH, Boolean.valueOf(map.get(AdType.getStringType(AdType.BOOK_STACK_FREE_AD))));
            SharedPreferencesUtil.getInstance().putBoolean(ADConstants.WELFARE_CENTER_RED_PACKET_SWITCH, Boolean.valueOf(map.get(AdType.getStringType(AdType.WELFARE_CENTER_RED_PACKET))));
            SharedPreferencesUtil.getInstance().putBoolean(ADConstants.BOOK_STACK_RED_PACKET_SWITCH, Boolean.valueOf(map.get(AdType.getStringType(AdType.BOOK_STACK_RED_PACKET))));
            SharedPreferencesUtil.getInstance().putBoolean(ADConstants.CHAPTER_END_AD_SWITCH, Boolean.valueOf(map.get(AdType.getStringType(AdType.CHAPTER_END_AD))));
            // Stored exactly as given, with no lower bound, unlike the two numeric settings above.
            Integer CHAPTER_END_AD_RANDOM = Integer.valueOf(map.get("14-setting"));
            SharedPreferencesUtil.getInstance().putInt(ADConstants.CHAPTER_END_AD_RANDOM, CHAPTER_END_AD_RANDOM);
        }
    }

    /**
     * Returns the index, 0 to 4, of the page now shown, in the same order as the fragment list
     * built in initDatas.
     */
    public int getCurrentPosition() {
        return mViewPager.getCurrentItem();
    }

}
