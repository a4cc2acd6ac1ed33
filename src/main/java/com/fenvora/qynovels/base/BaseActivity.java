/*
 * Base activity that fixes the setup order every screen goes through: status bar styling, layout
 * inflation and view binding, dependency injection, the shared toolbar, then subclass data and
 * view setup. Lifecycle hooks report page start and end to two analytics SDKs, record the current
 * activity and show or hide the speech floating window. onStop and onStart work as a pair: onStop
 * records when the app left the foreground in static fields shared by all activities, and onStart
 * uses the time away to choose between the splash screen and a splash ad. A lazily created loading
 * dialog is also owned here.
 */
package com.fenvora.qynovels.base;

import android.annotation.TargetApi;
import android.app.ActivityManager;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.InflateException;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.baidu.mobstat.StatService;
import com.fenvora.qynovels.R;
import com.fenvora.qynovels.ReaderApplication;
import com.fenvora.qynovels.ad.ADSwitchSplashActivity;
import com.fenvora.qynovels.component.AppComponent;
import com.fenvora.qynovels.constant.ADConstants;
import com.fenvora.qynovels.ui.main.activity.SplashActivity;
import com.fenvora.qynovels.ui.read.util.SpeechManager;
import com.fenvora.qynovels.utils.AppLog;
import com.fenvora.qynovels.utils.AppUtils;
import com.fenvora.qynovels.utils.BarUtils;
import com.fenvora.qynovels.utils.NetworkUtils;
import com.fenvora.qynovels.utils.SharedPreferencesUtil;
import com.fenvora.qynovels.utils.StatusBarTextUtils;
import com.fenvora.qynovels.view.loadding.CustomDialog;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

/**
 * Activity基类
 */
public abstract class BaseActivity extends AppCompatActivity {
    
    /**
     * Shared by all activities; set in onStart on return from the background and compared with
     * stepOutTime.
     */
    private static long stepInTime = 0;
    /**
     * Milliseconds at which an activity saw the app go to the background; stays 0 until the first
     * such stop that happens with a network available.
     */
    private static long stepOutTime = 0;
    /**
     * Set to the subclass simple name in onCreate after layout setup; used as the log tag and the
     * analytics page name.
     */
    protected String TAG;
    private CustomDialog dialog;
    protected Toolbar mCommonToolbar;// 引入的toolbar布局
    protected TextView mCenterToolbarTitle;// 主页中心位置的title
    /**
     * Captured at the end of onCreate from the isNight preference.
     */
    private boolean mNowMode;//是否是夜间模式
    protected int statusBarColor = 0;
    protected View statusBarView = null;
    protected Context mContext;//上下文
    
    /**
     * 应用是否在前台运行
     */
    private boolean isCurrentRunningForeground = true;
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppLog.d(TAG, "onCreate");
        // Runs before setContentView so the window flags and status bar colour apply to the first
        // layout.
        baseInitStutarbar();
        try {
            int iLayout = getLayoutId();
            // A layout id of 0 skips both inflation and view binding.
            if (iLayout != 0) {
                setContentView(iLayout);
                ButterKnife.bind(this); // 绑定到butterknife
            }
        } catch (Exception e) {
            // Inflation failures propagate out of onCreate; any other exception from layout or
            // binding is printed and setup continues.
            if (e instanceof InflateException) {
                throw e;
            }
            e.printStackTrace();
        }
        
        TAG = getClass().getSimpleName();
        AppLog.i(TAG);
        mContext = this;
        
        // Injection runs before the toolbar and initDatas so subclasses can use injected members
        // in both.
        setupActivityComponent(ReaderApplication.getsInstance().getAppComponent());
        // 自定义toolbar
        mCommonToolbar = (Toolbar) findViewById(R.id.common_toolbar);
        // Toolbar setup only happens when the layout contains common_toolbar; initToolBar is
        // called before the toolbar becomes the support action bar.
        if (mCommonToolbar != null) {
            mCenterToolbarTitle = (TextView) findViewById(R.id.my_toolbar_title);
            initToolBar();
            setSupportActionBar(mCommonToolbar);
        }
        
        initDatas(); // 处理业务逻辑，初始化数据
        configViews(); // 配置控件，比如设置适配器、设置监听器等等
        mNowMode = SharedPreferencesUtil.getInstance().getBoolean("isNight");//默认是日间模式
    }
    
    /**
     * 透明状态栏，4.4/5.0上需要单独设置
     */
    protected void transparent19and20() { // 透明渐变状态栏
        // 19 / 20 把状态栏和导航栏变透明
        if ((Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) && (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP)) {
            // Translucent status and navigation flags are added only on API 19 and 20; the light
            // status bar text below applies on every version.
            this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        }
        StatusBarTextUtils.setLightStatusBar(this, true);
    }
    
    /**
     * 5.0及以上设置toolbar阴影
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private void toolbarSetElevation(float elevation) {
        
        // Needs mCommonToolbar to be non-null; below API 21 the call is skipped.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            mCommonToolbar.setElevation(elevation); // 设置阴影
        }
    }
    
    @Override
    protected void onPause() {
        super.onPause();
        
        AppLog.d(TAG, "onPause");
        // Both analytics SDKs close the page under TAG, matching the page onResume opened under
        // the same tag.
        StatService.onPause(this);
        MobclickAgent.onPageEnd(TAG);
        MobclickAgent.onPause(this);
        AppLog.d("MobclickAgent", TAG + "--onPageEnd");
    }
    
    /**
     * 访问时：刷新记录当前活动的Activity
     */
    @Override
    protected void onResume() {
        super.onResume();
        
        // Records this activity as the current one every time it resumes.
        AppUtils.initCurActivity(this);
        AppLog.d(TAG, "onResume");
        StatService.onResume(this);
        MobclickAgent.onPageStart(TAG);
        MobclickAgent.onResume(this);
        AppLog.d("MobclickAgent", TAG + "--onPageStart");
        
        // 语音朗读悬浮窗
        if (SpeechManager.getInstance().isInitSpeech()) {
            SpeechManager.getInstance().showNewFloatView(this);
        } else {
            SpeechManager.getInstance().hideFloatingView();
        }
        
    }
    
    @Override
    protected void onDestroy() {
        super.onDestroy();
        AppLog.d(TAG, "onDestroy");
        // dismissDialog also clears the reference, so no dialog tied to this activity is kept
        // after destruction.
        ButterKnife.unbind(this);
        dismissDialog();
    }
    
    // ==============================================BaseActivity进行封装================================================
    
    /*BASE 隐藏View*/
    protected void gone(final View... views) {
        // Null arrays, empty arrays and null entries are skipped, so callers can pass views that
        // may be absent from the layout.
        if (views != null && views.length > 0) {
            for (View view : views) {
                if (view != null) {
                    view.setVisibility(View.GONE);
                }
            }
        }
    }
    
    /*BASE 展示View*/
    protected void visible(View... views) {
        // Same null handling as gone().
        if (views != null && views.length > 0) {
            for (View view : views) {
                if (view != null) {
                    view.setVisibility(View.VISIBLE);
                }
            }
        }
    }
    
    /*BASE 判断是否已经展示了*/
    protected boolean isVisible(View view) {
        // Only VISIBLE counts; INVISIBLE and GONE both give false. A null view throws, unlike
        // gone() and visible().
        return view.getVisibility() == View.VISIBLE;
    }
    
    public CustomDialog getDialog() {
        // Created once on first use and reused until dismissDialog clears it; hideDialog keeps the
        // instance.
        if (dialog == null) {
            dialog = CustomDialog.instance(this);
            dialog.setCancelable(true);
        }
        
        return dialog;
    }
    
    public void hideDialog() {
        if (dialog != null) {
            dialog.hide();
        }
    }
    
    public void showDialog() {
        // Skips showing a dialog on an activity that is finishing or already destroyed.
        if (this.isDestroyed() || this.isFinishing()) {
            return;
        }
        getDialog().show();
    }
    
    public void dismissDialog() {
        if (dialog != null) {
            dialog.dismiss();
            // Clearing the field makes the next getDialog build a new cancelable dialog.
            dialog = null;
        }
    }
    
    /*给home键添加一个功能-->跳转出去*/
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's home/up button closes this activity.
        if (item.getItemId() == android.R.id.home) {
            // 关闭当前界面
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
    
    // 转屏、或者内存不足杀死界面前保存状态
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        AppLog.d(TAG, "onSaveInstanceState");
    }
    
    @Override
    protected void onRestart() {
        super.onRestart();
        AppLog.d(TAG, "onReStart");
    }
    
    /**
     * 从后台回到前台时，根据离开时长展示开屏页或开屏广告
     */
    @Override
    protected void onStart() {
        super.onStart();
        AppLog.d(TAG, "onStart");
        // Only runs when this activity's own onStop saw the app go to the background, and only
        // with a network available.
        if (!isCurrentRunningForeground) {
            if (NetworkUtils.isAvailable(BaseActivity.this)) {
                // 开屏页面
                stepInTime = System.currentTimeMillis();
                // 300 * 60 * 1000 is 18,000,000 ms, five hours; after that long away the full
                // splash screen is shown and the ad branch is skipped. While stepOutTime is still
                // 0 the gap is always larger than this.
                if (stepInTime - stepOutTime > 300 * 60 * 1000) {
                    SplashActivity.startActivity(this);
                    return;
                } else if (
                        (stepInTime - stepOutTime) >
                                (SharedPreferencesUtil.getInstance()
                                        .getInt(ADConstants.AD_SPLASH_TIME, 4) * 60 * 1000)
                                && SharedPreferencesUtil.getInstance()
                                .getBoolean(ADConstants.AD_SPLASH_SWITCH, true)) {
                    // Shorter absences show a splash ad only when they exceed the stored ad
                    // interval in minutes (default 4, i.e. 240,000 ms) and the ad switch is on
                    // (default true); with defaults, 10 minutes away shows the ad and 3 minutes
                    // shows nothing.
                    ADSwitchSplashActivity.startActivity(this);
                }
            }
        }
    }
    
    @Override
    protected void onStop() {
        super.onStop();
        AppLog.d(TAG, "onStop");
        // Checked after this activity stops; if another activity of the app is in front the
        // process is still foreground and no leaving time is recorded.
        isCurrentRunningForeground = isAppOnForeground();
        // 退到后台
        if (!isCurrentRunningForeground) {
            if (NetworkUtils.isAvailable(BaseActivity.this)) {
                // The leaving time is only updated when a network is available; otherwise the
                // earlier value stays.
                stepOutTime = System.currentTimeMillis();
            }
        }
        
    }
    
    /*BASE 初始化状态栏*/
    protected void baseInitStutarbar() {
        // On API 21 and above content is laid out behind a transparent status bar; the light-mode
        // call below runs on every version.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            View decorView = getWindow().getDecorView();
            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
        BarUtils.setStatusBarLightMode(this, true);
    }
    
    /**
     * app是否在前台运行
     *
     * @return 本应用进程是否处于前台
     */
    public boolean isAppOnForeground() {
        // Returns a list of application processes that are running on the device
        ActivityManager activityManager = (ActivityManager) getApplicationContext()
                .getSystemService(Context.ACTIVITY_SERVICE);
        String packageName = getApplicationContext().getPackageName();
        
        List<ActivityManager.RunningAppProcessInfo> appProcesses = activityManager
                .getRunningAppProcesses();
        // A null process list is treated as background.
        if (appProcesses == null)
            return false;
        // Foreground means a process named exactly as the package with IMPORTANCE_FOREGROUND; any
        // other process name does not match.
        for (ActivityManager.RunningAppProcessInfo appProcess : appProcesses) {
            // The name of the process that this object is associated with.
            if (appProcess.processName.equals(packageName)
                    && appProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                return true;
            }
        }
        return false;
    }
    
    /**
     * 获取到Activity的layout
     *
     * @return 返回activity的布局的ID
     */
    public abstract int getLayoutId();
    
    /**
     * 初始化相关的数据
     */
    public abstract void initDatas();
    
    /**
     * 配置ToolBar-初始化toolbar
     */
    public abstract void initToolBar();
    
    /**
     * 配置布局界面
     */
    public abstract void configViews(); // 配置控件，比如设置适配器、设置监听器等等
    
    //子类实现该方法完成依赖注入
    protected abstract void setupActivityComponent(AppComponent appComponent);
    
}
