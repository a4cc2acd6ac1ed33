/*
 * Runs the app's launch screen: it checks runtime permissions, then either sends a first install
 * straight on after a delay or fetches ad settings and shows a splash ad from one of two ad SDKs
 * before leaving. checkPermission, the permission dialogs, the settings page and
 * onRequestPermissionsResult repeat until every permission is granted, and only then does initView
 * attach the presenters. refreshAdsOperation saves the server's ad switches and parameters to
 * SharedPreferences, and initDataOne reads them back to pick the SDK by a stored rotation counter.
 * Ad callbacks end in goHome, while canJump, next and the lifecycle methods hold the exit until
 * the activity is in the foreground.
 */
package com.fenvora.qynovels.ui.main.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bytedance.sdk.openadsdk.TTSplashAd;
import com.fenvora.qynovels.R;
import com.fenvora.qynovels.ReaderApplication;
import com.fenvora.qynovels.ad.contract.AppAdsContract;
import com.fenvora.qynovels.ad.enums.AdAction;
import com.fenvora.qynovels.ad.enums.AdDownloadStatus;
import com.fenvora.qynovels.ad.enums.AdType;
import com.fenvora.qynovels.ad.presenter.AdsPresenter;
import com.fenvora.qynovels.api.BookApi;
import com.fenvora.qynovels.api.OkHttpClientInstance;
import com.fenvora.qynovels.base.BaseFragment;
import com.fenvora.qynovels.common.AdSplashCallback;
import com.fenvora.qynovels.constant.ADConstants;
import com.fenvora.qynovels.dialog.CheckPremissionAndAgreementDialog;
import com.fenvora.qynovels.dialog.CheckPremissionDialog;
import com.fenvora.qynovels.manager.ActionBuryManager;
import com.fenvora.qynovels.manager.AdManager;
import com.fenvora.qynovels.ui.bookstack.activity.FirstFavoriteNewActivity;
import com.fenvora.qynovels.ui.main.contract.SplashContract;
import com.fenvora.qynovels.ui.main.fragment.GuideFourFragment;
import com.fenvora.qynovels.ui.main.fragment.GuideOneFragment;
import com.fenvora.qynovels.ui.main.fragment.GuideThreeFragment;
import com.fenvora.qynovels.ui.main.fragment.GuideTwoFragment;
import com.fenvora.qynovels.ui.main.presenter.SplashPresenter;
import com.fenvora.qynovels.utils.AppLog;
import com.fenvora.qynovels.utils.AppUtils;
import com.fenvora.qynovels.utils.BarUtils;
import com.fenvora.qynovels.utils.IMEUtils;
import com.fenvora.qynovels.utils.SharedPreferencesUtil;
import com.qq.e.ads.splash.SplashAD;
import com.qq.e.ads.splash.SplashADListener;
import com.qq.e.comm.util.AdError;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import static com.fenvora.qynovels.ad.enums.AdType.getStringType;
import static com.fenvora.qynovels.constant.ADConstants.AD_BANNER_SWITCH;
import static com.fenvora.qynovels.constant.ADConstants.AD_LIU_INDEX;
import static com.fenvora.qynovels.constant.ADConstants.AD_LIU_SOURCE;
import static com.fenvora.qynovels.constant.ADConstants.AD_LIU_SWITCH;
import static com.fenvora.qynovels.constant.ADConstants.AD_LIU_TYPE;
import static com.fenvora.qynovels.constant.ADConstants.AD_SPLASH_SOURCE;
import static com.fenvora.qynovels.constant.ADConstants.AD_SPLASH_SWITCH;
import static com.fenvora.qynovels.constant.ADConstants.AD_SPLASH_TIME;
import static com.fenvora.qynovels.constant.ADConstants.AD_VIDEO_SOURCE;
import static com.fenvora.qynovels.constant.ADConstants.AD_VIDEO_SWITCH;
import static com.fenvora.qynovels.constant.ADConstants.APP_SOURCE_CHANNEL;
import static com.fenvora.qynovels.constant.ADConstants.RECORD_AD_SPLASH_SOURCE;
import static com.fenvora.qynovels.constant.ADConstants.getCSJSplashID;
import static com.fenvora.qynovels.constant.ADConstants.getSplashID;

public class SplashActivity extends AppCompatActivity implements SplashADListener, SplashContract.View,
        AppAdsContract.View {

    /**
     * Format for the skip button text: the remaining whole seconds fill %d, e.g. 3 gives "3s|跳过".
     */
    private static final String SKIP_TEXT = "%ds|跳过";
    @Bind(R.id.splash_container)
    FrameLayout           container;
    @Bind(R.id.skip_view)
    TextView              skipView;
    @Bind(R.id.splash_holder)
    ImageView             splashHolder;
    @Bind(R.id.app_logo)
    ImageView                  appLogo;
    SplashPresenter            mPresenter;
    AdsPresenter               mAdPresenter;
    /**
     * True on a first install (the first_install preference, defaulting to true); it decides both
     * the ad-free 2-second path in initView and the destination chosen in goHome.
     */
    private boolean            isFirst;
    private String             TAG               = "SplashActivity";
    /**
     * Set true by onResume and false by onPause; next() reads it so an ad dismissed while the
     * screen is in the background only leaves once the activity resumes.
     */
    public boolean             canJump           = false;
    /**
     * 记录穿山甲是否点击过广告
     */
    private boolean            mIsShow           = false;
    /**
     * Request code for the runtime permission request, matched in onRequestPermissionsResult.
     */
    private final int          REQ_READ_CODE     = 1009;
    /**
     * Request code for the app settings screen; onActivityResult re-runs checkPermission when it
     * returns.
     */
    private final int          REQ_SETTING_CODE  = 1019;
    /**
     * 权限集合
     */
    String[]                   permissions       = {Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
    /**
     * Collects permissions found not granted; checkPermission appends to it on each call and only
     * its size is read.
     */
    List<String>               mPermissionList   = new ArrayList<>();
    /**
     * False until the first missing-permission pass: that pass shows the explanation dialog, and
     * later passes call requestPermissions directly.
     */
    private boolean            dialogIsShow      = false;

    public static void startActivity(Context context) {
        context.startActivity(new Intent(context, SplashActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        baseInitStutarbar();
        // When AppUtils.isFirstOpen returns true, onCreate stops here: no layout is set, views
        // stay unbound and no permission check or presenter setup runs.
        if(AppUtils.isFirstOpen(this)){
            return;
        }
        isFirst=SharedPreferencesUtil.getInstance().getBoolean("first_install",true);
        // The layout must be set before ButterKnife.bind so the four bound ids can be found, and
        // binding must come before checkPermission, whose path can reach initView and the ad
        // loaders that use these views.
        setContentView(R.layout.ac_splash_layout);
        ButterKnife.bind(this);
        this.checkPermission();
        // Resets the stored index preference to 0 on each launch that gets this far.
        SharedPreferencesUtil.getInstance().putInt("index", 0);
    }

    /**
     * Runs once permissions are settled. Both presenters are created and attached first, since the
     * report call below and every later goHome or ad callback read mPresenter.bookApi and
     * mPresenter.mCompositeSubscription.
     */
    private void initView() {
        mPresenter = new SplashPresenter(ReaderApplication.getsInstance().getAppComponent().getReaderApi());
        mPresenter.attachView(this);
        mAdPresenter = new AdsPresenter(BookApi.getInstance(OkHttpClientInstance.getInstance()));
        mAdPresenter.attachView(this);

        ActionBuryManager.reportAction(mPresenter.bookApi, mPresenter.mCompositeSubscription, "open");

        // The text from IMEUtils.getCopy is what a first install saves as invite_code.
        String copyCode = IMEUtils.getCopy(SplashActivity.this);
        if (!TextUtils.isEmpty(copyCode)) {
            AppLog.e(TAG, copyCode);
        }

        // A first install skips ads: the invite code is stored, device data is initialised and
        // goHome runs after 2000 ms. Later launches instead request ad settings after 1000 ms and
        // drop any stored invite code.
        if (isFirst) {
            SharedPreferencesUtil.getInstance().putString("invite_code", copyCode);

            mPresenter.initDeviceData();
            // 首次安装不加载广告，延时后直接跳转
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    goHome();
                }
            }, 2000);
        } else {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    // The delayed task can fire after the splash was closed, so the ad request is
                    // skipped once the activity is finishing.
                    if (!isFinishing()) mAdPresenter.getAdsOperation();
                }
            }, 1000);
            /*清空本地留存邀请码*/
            SharedPreferencesUtil.getInstance().remove("invite_code");
        }
    }

    /** 检测权限 */
    private void checkPermission() {
        // Runtime permissions exist from API 23; below that initView runs at once.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            for (int i = 0; i < permissions.length; i++) {
                if (ContextCompat.checkSelfPermission(this,
                        permissions[i]) != PackageManager.PERMISSION_GRANTED) {
                    mPermissionList.add(permissions[i]);
                }
            }
            // With any permission missing, the first pass explains via showPermissionDialog and
            // later passes request all three permissions again, not only the missing ones.
            if (mPermissionList.size() > 0) {// 有权限没有通过，需要申请
                if (dialogIsShow) {
                    ActivityCompat.requestPermissions(this, permissions, REQ_READ_CODE);
                } else {
                    showPermissionDialog(false);
                }
                dialogIsShow = true;
            } else {
                // 说明权限已经申请，初始化环境
                AppLog.d(TAG, "权限全部申请了1");
                initView();
            }
        } else {
            // 版本低于6.0不需要申请，直接初始化
            AppLog.d(TAG, "当前版本不需要动态申请权限");
            initView();
        }

    }

    /**
     * Only REQ_READ_CODE results are handled. Grant state is read again with checkSelfPermission
     * for each returned permission rather than taken from grantResults.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) return;
        if (REQ_READ_CODE == requestCode) {
            boolean hasPermissionDismiss = false;
            for (int i = 0; i < grantResults.length; i++) {
                if (ContextCompat.checkSelfPermission(this,
                        permissions[i]) != PackageManager.PERMISSION_GRANTED) {
                    hasPermissionDismiss = true;
                }
            }
            //如果有权限没有被允许
            if (hasPermissionDismiss) {
                // 跳转到系统设置权限页面，或者再次申请权限
                AppLog.d(TAG, "不让他继续访问");

                // goSettings stays true only when no returned permission wants a rationale, which
                // Android reports after a permanent denial and for granted permissions. E.g. if
                // READ_PHONE_STATE was denied but may still be asked for, goSettings becomes false
                // and confirming re-requests in place instead of opening settings.
                boolean goSettings = true;
                for (int i = 0; i < permissions.length; i++) {
                    if (shouldShowRequestPermissionRationale(permissions[i])) {
                        //权限被拒绝但未勾选不再提醒，可以再次申请
                        goSettings = false;
                    }
                }
                showPermissionDialog(goSettings);
            } else {
                AppLog.d(TAG, "权限全部申请了2");
                //全部权限通过，可以进行广告等业务逻辑处理
                initView();
            }
        }
    }

    /**
     * Shows one of two dialogs and, on confirm, calls applyPermission with goSettings; only the
     * combined permission-and-agreement dialog has a close action, which finishes the activity.
     */
    private void showPermissionDialog(final boolean goSettings) {
        // Objects.requireNonNull throws if the UMENG_CHANNEL meta-data is absent, so the build
        // must declare it; its text picks which dialog appears.
        String umengCh = Objects.requireNonNull(AppUtils.getAppMetaData("UMENG_CHANNEL"));
        if(umengCh.contains("yingyongbao")) {
            CheckPremissionAndAgreementDialog dialog = new CheckPremissionAndAgreementDialog(SplashActivity.this);
            dialog.setOnConfirmClickListener(new CheckPremissionAndAgreementDialog.OnConfirmClickListener() {
                @Override
                public void onConfirmClick() {
                    applyPermission(goSettings);
                }

                @Override
                public void onCloseClick() {
                    finish();
                }
            });
            dialog.show();
        } else {
            // The confirm label is a go-to-settings prompt when goSettings is true and a plain
            // confirm otherwise.
            CheckPremissionDialog dialog = new CheckPremissionDialog(SplashActivity.this, goSettings ? "前往开启" : "确定");
            dialog.setOnConfirmClickListener(new CheckPremissionDialog.OnConfirmClickListener() {
                @Override
                public void onConfirmClick() {
                    applyPermission(goSettings);
                }
            });
            dialog.show();
        }

    }

    /**
     * goSettings opens this app's details page in system settings for a result; an exception from
     * starting it is only printed, leaving the user on the splash. Otherwise checkPermission runs
     * again and, since dialogIsShow is already true, requests permissions directly.
     */
    private void applyPermission(boolean goSettings) {
        if (goSettings) {
            // 跳到系统设置权限页面
            try {
                Intent intent1 = new Intent()
                        .setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                        .setData(Uri.fromParts("package", getApplicationContext().getPackageName(), null));
                startActivityForResult(intent1, REQ_SETTING_CODE);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            // 继续权限请求
            checkPermission();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Returning from the settings page re-checks permissions whatever resultCode says.
        if (requestCode == REQ_SETTING_CODE) {
            checkPermission();
        }
    }

    /**
     * Fills the guide_vp pager with the four guide fragments in order, one page each, through
     * FragmentAdapter.
     */
    private void initDataTwo() {
        ViewPager viewPager = (ViewPager) findViewById(R.id.guide_vp);

        List<BaseFragment> datas = new ArrayList<>();
        datas.add(new GuideOneFragment());
        datas.add(new GuideTwoFragment());
        datas.add(new GuideThreeFragment());
        datas.add(new GuideFourFragment());
        FragmentAdapter adapter = new FragmentAdapter(getSupportFragmentManager(), datas);
        viewPager.setAdapter(adapter);

    }

    @Override
    public void showError() {
    }

    @Override
    public void complete() {

    }

    /*广告开关及参数*/
    @Override
    public void refreshAdsOperation(Map<String, String> s) {
        /*得到广告参数后加载开屏广告，开关关闭时直接跳转主页*/
        if (s!=null&&!s.isEmpty()) {
            // Each switch is stored as Boolean.valueOf of the value keyed by the ad type's string,
            // so a missing key or any text other than true (ignoring case) saves false.
            SharedPreferencesUtil.getInstance().putBoolean(
                    AD_SPLASH_SWITCH,
                    Boolean.valueOf(s.get(getStringType(AdType.SPLASH))));

            SharedPreferencesUtil.getInstance().putBoolean(
                    AD_LIU_SWITCH,
                    Boolean.valueOf(s.get(getStringType(AdType.INFO_LIU))));

            SharedPreferencesUtil.getInstance().putBoolean(
                    AD_BANNER_SWITCH,
                    Boolean.valueOf(s.get(getStringType(AdType.BANNER))));

            SharedPreferencesUtil.getInstance().putBoolean(
                    AD_VIDEO_SWITCH,
                    Boolean.valueOf(s.get(getStringType(AdType.VIDEO))));

            SharedPreferencesUtil.getInstance().putBoolean(
                    ADConstants.AD_BOOK_DETAIL,
                    Boolean.valueOf(s.get(getStringType(AdType.BOOK_DETAIL))));

            SharedPreferencesUtil.getInstance().putBoolean(
                    ADConstants.AD_SEARCH_RESULT,
                    Boolean.valueOf(s.get(getStringType(AdType.SEARCH_LIST))));

            SharedPreferencesUtil.getInstance().putBoolean(
                    ADConstants.AD_CLASSIFY_LIST,
                    Boolean.valueOf(s.get(getStringType(AdType.CLASSIFY_LIST))));

            SharedPreferencesUtil.getInstance().putBoolean(
                    ADConstants.AD_SPEECH_VIDEO_SWITCH,
                    Boolean.valueOf(s.get(getStringType(AdType.SPEECH_VIDEO))));

            SharedPreferencesUtil.getInstance().putBoolean(
                    ADConstants.AD_LIU_LAST_SWITCH,
                    Boolean.valueOf(s.get(getStringType(AdType.INFO_LIU_LAST))));

            SharedPreferencesUtil.getInstance().putBoolean(
                    ADConstants.AD_VIDEO_RED_PACKET_SWITCH,
                    Boolean.valueOf(s.get(getStringType(AdType.AD_VIDEO_RED_PACKET))));

            // The numeric keys below must hold integers: Integer.valueOf and parseInt throw
            // NumberFormatException on a missing or non-numeric value, and nothing here catches
            // it. The feed index is floored at 4, e.g. 2 is saved as 4 and 6 stays 6.
            Integer liuIndex = Integer.valueOf(s.get("2-setting"));
            SharedPreferencesUtil.getInstance().putInt(
                    AD_LIU_INDEX,
                    liuIndex <= 3 ? 4 : liuIndex);

            // String.valueOf on a missing key yields the text "null", and that text is what gets
            // stored for the source keys.
            String liuSource = String.valueOf(s.get("2-source"));

            SharedPreferencesUtil.getInstance().putString(
                    AD_LIU_SOURCE,
                    liuSource);

            int vedioType = Integer.parseInt(s.get("2-type"));
            SharedPreferencesUtil.getInstance().putInt(
                    AD_LIU_TYPE,
                    vedioType);

            // A splash time of zero or less falls back to 4, e.g. -1 saves 4 and 5 stays 5.
            Integer splashTime = Integer.valueOf(s.get("1-setting"));
            SharedPreferencesUtil.getInstance().putInt(
                    AD_SPLASH_TIME,
                    splashTime > 0 ? splashTime : 4);

            String splashSource = String.valueOf(s.get("1-source"));

            SharedPreferencesUtil.getInstance().putString(
                    AD_SPLASH_SOURCE,
                    splashSource);

            String appSource = String.valueOf(s.get("app-source"));
            SharedPreferencesUtil.getInstance().putString(
                    APP_SOURCE_CHANNEL,
                    appSource);

            String videoSource = String.valueOf(s.get("4-source"));
            SharedPreferencesUtil.getInstance().putString(
                    AD_VIDEO_SOURCE,
                    videoSource);

            SharedPreferencesUtil.getInstance().putBoolean(
                    ADConstants.BOOK_STACK_FREE_AD_SWITCH,
                    Boolean.valueOf(s.get(getStringType(AdType.BOOK_STACK_FREE_AD))));

            SharedPreferencesUtil.getInstance().putBoolean(
                    ADConstants.WELFARE_CENTER_RED_PACKET_SWITCH,
                    Boolean.valueOf(s.get(getStringType(AdType.WELFARE_CENTER_RED_PACKET))));

            SharedPreferencesUtil.getInstance().putBoolean(
                    ADConstants.BOOK_STACK_RED_PACKET_SWITCH,
                    Boolean.valueOf(s.get(getStringType(AdType.BOOK_STACK_RED_PACKET))));

            SharedPreferencesUtil.getInstance().putBoolean(
                    ADConstants.CHAPTER_END_AD_SWITCH,
                    Boolean.valueOf(s.get(getStringType(AdType.CHAPTER_END_AD))));

            // Stored without a range check, unlike the feed index and splash time.
            Integer chapterEndRandom = Integer.valueOf(s.get("14-setting"));
            SharedPreferencesUtil.getInstance().putInt(
                    ADConstants.CHAPTER_END_AD_RANDOM,
                    chapterEndRandom);
        }
        // Runs even when the map is null or empty, in which case initDataOne acts on switches
        // saved by an earlier launch or on their defaults.
        this.initDataOne();
    }

    /**
     * Picks and starts a splash ad, or goes home when the splash switch is off (its default). The
     * saved source is a weight pair "a:b" giving gdtRate and csjRate, each falling back to 1 when
     * empty or unparsable, e.g. a stored "null" fails Integer.valueOf and yields 1:1.
     */
    private void initDataOne() {
        /*开屏广告开关未开启，直接跳转,默认为关闭*/
        if (!SharedPreferencesUtil.getInstance().getBoolean(AD_SPLASH_SWITCH, false)) {
            goHome();
            return;
        }
        String mSplashSource = SharedPreferencesUtil.getInstance().getString(AD_SPLASH_SOURCE, "1:1");
        int gdtRate = 1;
        int csjRate = 1;
        if (TextUtils.isEmpty(mSplashSource)) {
            gdtRate = 1;
            csjRate = 1;
        } else {
            try {
                // A stored "3" splits into one part, giving gdtRate 3 and csjRate 1.
                String[] group = mSplashSource.split(":");
                if (TextUtils.isEmpty(mSplashSource) || group.length < 1 || TextUtils.isEmpty(group[0])) {
                    gdtRate = 1;
                } else {
                    gdtRate = Integer.valueOf(group[0]);
                }
                if (TextUtils.isEmpty(mSplashSource) || group.length < 2 || TextUtils.isEmpty(group[1])) {
                    csjRate = 1;
                } else {
                    csjRate = Integer.valueOf(group[1]);
                }
            } catch (NumberFormatException e) {
                gdtRate = 1;
                csjRate = 1;
            }
        }
        // splash_record rotates through 1..gdtRate+csjRate across launches. Because && binds
        // tighter than ||, values 1..gdtRate and values above the total go to loadCSJSplash, while
        // 0 and gdtRate+1..total go to fetchSplashAD. With 2:1 the stored value cycles 1, 2, 3: 1
        // and 2 call loadCSJSplash and 3 calls fetchSplashAD.
        int splash_record = SharedPreferencesUtil.getInstance().getInt(RECORD_AD_SPLASH_SOURCE, 0);
        if (splash_record > 0 && splash_record <= gdtRate || splash_record > gdtRate + csjRate) {
            // 走穿山甲
            loadCSJSplash();
        } else {
            // 走广点通
            fetchSplashAD(this, container, skipView, ADConstants.getAppID(),
                    ADConstants.getSplashID(), this, 0);
            // The custom skip view is only shown on the fetchSplashAD path, whose onADTick fills
            // its text.
            if (skipView != null && skipView.getVisibility() != View.VISIBLE) {
                skipView.setVisibility(View.VISIBLE);
            }
        }
        // A value at or past the total wraps to 0 before the increment, so the next launch reads a
        // value in 1..total; e.g. with total 3, a stored 3 becomes 1.
        splash_record = splash_record >= gdtRate + csjRate ? 0 : splash_record;
        ++splash_record;
        SharedPreferencesUtil.getInstance().putInt(RECORD_AD_SPLASH_SOURCE, splash_record);
        // Reported once the ad request is started, whichever SDK was chosen.
        ActionBuryManager.reportAction(mPresenter.bookApi, mPresenter.mCompositeSubscription, "ad1start");
    }

    /*加载穿山甲广告*/
    private void loadCSJSplash() {
        // Success swaps the placeholder for the ad's view, while error, timeout, skip and
        // countdown end all go home; a click only sets mIsShow.
        AdManager.getInstance().loadSplashAd(new AdSplashCallback<TTSplashAd>() {
            @Override
            public void onAdDataSuccess(TTSplashAd ttSplashAd) {
                ActionBuryManager.reportAction(mPresenter.bookApi, mPresenter.mCompositeSubscription, "ad1succ");
                AppLog.d("ad_log", "开屏广告请求成功");
                // The view null checks cover callbacks that arrive after onDestroy, when
                // ButterKnife.unbind has cleared the fields.
                if (splashHolder != null) {
                    splashHolder.setVisibility(View.GONE);
                }
                if (ttSplashAd == null) {
                    return;
                }
                View ttSplashView = ttSplashAd.getSplashView();
                // removeAllViews makes the ad's view the container's only child.
                if (container != null) {
                    container.removeAllViews();
                    container.addView(ttSplashView);
                }
            }

            @Override
            public void onError(String errorMsg) {
                // The error text and the slot id are reported before the failure event, then the
                // user is sent on.
                ActionBuryManager.reportAdDescAction(mPresenter.bookApi, mPresenter.mCompositeSubscription,
                        "ad_error", errorMsg, getCSJSplashID());
                ActionBuryManager.reportAction(mPresenter.bookApi, mPresenter.mCompositeSubscription, "ad1fail");
                goHome();
            }

            @Override
            public void onTimeout() {
                goHome();

            }

            @Override
            public void onAdClicked() {
                mIsShow = true;
            }

            @Override
            public void onAdSkip() {
                goHome();
            }

            @Override
            public void onAdTimeOver() {
                goHome();
            }

        });

    }

    /*跳转主页*/
    private void goHome() {
        // A first install goes to FirstFavoriteNewActivity with fromfirst set; finish() drops the
        // splash in both branches. goHome reads mPresenter, so only paths after initView may call
        // it.
        if (isFirst) {
            startActivity(new Intent(SplashActivity.this, FirstFavoriteNewActivity.class).putExtra("fromfirst", true));
            finish();
        } else {
            // When app_init_time was saved, the elapsed milliseconds are reported before
            // MainActivity opens, e.g. a saved 1000 and a clock of 4500 report "3500".
            long initInitTime = SharedPreferencesUtil.getInstance().getLong("app_init_time");
            if (initInitTime > 0) {
                ActionBuryManager.reportTimeAction(mPresenter.bookApi, mPresenter.mCompositeSubscription,
                        "first", String.valueOf(System.currentTimeMillis() - initInitTime));
            }
            startActivity(new Intent(SplashActivity.this, MainActivity.class));
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unbind nulls the bound views, which is why later ad callbacks null-check them; the
        // presenters are detached only if initView created them.
        ButterKnife.unbind(this);
        if (mPresenter != null) {
            mPresenter.detachView();
        }
        if (mAdPresenter != null) {
            mAdPresenter.detachView();
        }
    }

    /**
     * 拉取开屏广告
     *
     * @param activity      展示广告的activity
     * @param adContainer   展示广告的大容器
     * @param skipContainer 自定义的跳过按钮
     * @param appId         应用ID
     * @param posId         广告位ID
     * @param adListener    广告状态监听器
     * @param fetchDelay    拉取广告的超时时长
     */
    private void fetchSplashAD(Activity activity, ViewGroup adContainer, View skipContainer,
                               String appId, String posId, SplashADListener adListener, int fetchDelay) {
        // 广告上报
        AdManager.getInstance().postAdsRecord(posId, AdType.SPLASH,
                AdAction.LOADING, AdDownloadStatus.STATELESS);
        // SplashAD gets the custom skip view and this activity as listener; fetchAndShowIn loads
        // the ad into adContainer, and its results arrive in the SplashADListener callbacks below.
        SplashAD splashAD = new SplashAD(activity, skipContainer, posId, adListener, fetchDelay);
        splashAD.fetchAndShowIn(adContainer);
    }

    /**
     * 广告关闭
     */
    @Override
    public void onADDismissed() {
        // Dismissal goes through next() so the user is not sent on while the activity is in the
        // background.
        next();
    }

    @Override
    public void showDialog() {
    }

    /**
     * 广告失败
     * 广告加载失败时，会回调该方法，并在其中给出原因
     */
    @Override
    public void onNoAD(AdError adError) {
        // Reports the SDK's error text with the splash slot id, then the failure event, and leaves
        // at once.
        ActionBuryManager.reportAdDescAction(mPresenter.bookApi, mPresenter.mCompositeSubscription,
                "ad_error", adError.getErrorMsg(), getSplashID());
        ActionBuryManager.reportAction(mPresenter.bookApi, mPresenter.mCompositeSubscription, "ad1fail");
        // 广告加载失败，直接跳转主页
        goHome();

    }

    @Override
    public void onADLoaded(long l) {

    }

    @Override
    public void onADPresent() {
        // Records a show and hides the placeholder with INVISIBLE, which keeps its layout space,
        // unlike GONE in the other SDK's success path.
        AdManager.getInstance().postAdsRecord(getSplashID(), AdType.SPLASH,
                 AdAction.SHOW, AdDownloadStatus.STATELESS);
        ActionBuryManager.reportAction(mPresenter.bookApi, mPresenter.mCompositeSubscription, "ad1succ");
        // 广告请求成功
        if (splashHolder != null) {
            splashHolder.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void onADClicked() {
        AdManager.getInstance().postAdsRecord(getSplashID(), AdType.SPLASH,
                AdAction.CLICK, AdDownloadStatus.STATELESS);
    }

    /**
     * 倒计时回调，返回广告还将被展示的剩余时间。
     *
     * @param millisUntilFinished 剩余毫秒数
     */
    @Override
    public void onADTick(long millisUntilFinished) {
        if (skipView != null) {
            // Math.round on the float seconds gives an int for %d, e.g. 2600 ms becomes 2.6 and
            // shows 3.
            skipView.setText(String.format(SKIP_TEXT, Math.round(millisUntilFinished / 1000f)));

        }

    }

    /**
     * 控制当前开屏页是否可以跳转：页面在前台时广告关闭直接跳转主页，
     * 否则等到onResume时再跳转。
     */
    private void next() {
        // A call while canJump is false only arms it; a call while it is true goes home. E.g. the
        // ad is clicked, onPause clears canJump, the ad is dismissed so next() sets it true, and
        // onResume then calls next() again, which goes home.
        if (canJump) {
            goHome();
        } else {
            canJump = true;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        // On the first resume canJump is still false, so nothing happens until the line below arms
        // it.
        if (canJump) {
            next();
        }
        canJump = true;
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Clearing canJump makes a dismissal during the pause wait for onResume.
        canJump = false;
        MobclickAgent.onPause(this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // Back and home key events are consumed so they cannot close the splash; other keys get
        // the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK || keyCode == KeyEvent.KEYCODE_HOME) {
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }

    }

    /*广告曝光*/
    @Override
    public void onADExposure() {
    }

    /**
     * Serves a fixed fragment list to a ViewPager: getCount is the list size and getItem returns
     * the stored instance at that position.
     */
    class FragmentAdapter extends FragmentPagerAdapter {
        private List<BaseFragment> datas;

        public FragmentAdapter(FragmentManager fm, List<BaseFragment> datas) {
            super(fm);
            this.datas = datas;
        }

        @Override
        public int getCount() {
            return datas.size();
        }

        @Override
        public BaseFragment getItem(int position) {
            return datas.get(position);
        }
    }

    protected void baseInitStutarbar() {
        // On API 21 and up the layout extends under a transparent status bar, with the stable flag
        // keeping insets constant; the light-mode call below runs on every version.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {// 21
            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
        // 状态栏字色
        BarUtils.setStatusBarLightMode(this, true);
    }
}
