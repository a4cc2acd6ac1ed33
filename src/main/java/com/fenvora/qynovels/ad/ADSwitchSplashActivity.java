/*
 * Shows a full-screen splash ad at launch, choosing between two ad sources in a rotating ratio
 * read from preferences. onCreate sets up the status bar, binds the views and builds a
 * SplashPresenter, whose bookApi and mCompositeSubscription are reused for every action report; it
 * then runs initDataOne. That method either calls loadCSJSplash, which places a TTSplashAd view
 * into container, or calls fetchSplashAD, whose SplashADListener callbacks come back to this
 * activity. Each path finishes the activity on error, timeout or the end of the ad, and the
 * SplashAD path goes through the canJump handshake between next, onPause and onResume.
 */
package com.fenvora.qynovels.ad;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bytedance.sdk.openadsdk.TTSplashAd;
import com.fenvora.qynovels.R;
import com.fenvora.qynovels.ReaderApplication;
import com.fenvora.qynovels.ad.enums.AdAction;
import com.fenvora.qynovels.ad.enums.AdDownloadStatus;
import com.fenvora.qynovels.ad.enums.AdType;
import com.fenvora.qynovels.common.AdSplashCallback;
import com.fenvora.qynovels.constant.ADConstants;
import com.fenvora.qynovels.manager.ActionBuryManager;
import com.fenvora.qynovels.manager.AdManager;
import com.fenvora.qynovels.ui.main.presenter.SplashPresenter;
import com.fenvora.qynovels.utils.AppLog;
import com.fenvora.qynovels.utils.BarUtils;
import com.fenvora.qynovels.utils.SharedPreferencesUtil;
import com.qq.e.ads.splash.SplashAD;
import com.qq.e.ads.splash.SplashADListener;
import com.qq.e.comm.util.AdError;

public class ADSwitchSplashActivity extends AppCompatActivity implements SplashADListener {

    @Bind(R.id.container)
    FrameLayout container;
    @Bind(R.id.skip_view)
    TextView skipView;

    SplashPresenter mPresenter;

    /**
     * Set by next and onResume and cleared by onPause, so a dismissal that happens while the
     * activity is in the background waits until it comes back.
     */
    public boolean canJump = false;
    /**
     * Label for the SplashAD skip view; onADTick fills it with the whole seconds left.
     */
    private static final String SKIP_TEXT = "点击跳过 %d";
    private SplashAD splashAD;

    public static void startActivity(Context context) {
        Intent intent = new Intent(context, ADSwitchSplashActivity.class);
        context.startActivity(intent);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        baseInitStutarbar();
        setContentView(R.layout.activity_switch_splash);
        ButterKnife.bind(this);
        // The presenter must exist before initDataOne runs, because that method reports actions
        // through its bookApi and subscription straight away.
        mPresenter = new SplashPresenter(ReaderApplication.getsInstance().getAppComponent().getReaderApi());

        initDataOne();

    }

    /**
     * Picks this launch's ad source from a ratio stored as "csj:gdt" (default "1:1") and a rolling
     * counter. Counter values 1 to csj_count use loadCSJSplash, while 0 and csj_count+1 to
     * csj_count+gdtCount use fetchSplashAD. After the choice the counter wraps to 0 once it
     * reaches the sum, then is incremented and saved. With "2:1" the first launch (counter 0) gets
     * SplashAD, and later launches run CSJ, CSJ, SplashAD, CSJ, CSJ, SplashAD.
     */
    private void initDataOne() {
        String splashSource = SharedPreferencesUtil.getInstance().getString(ADConstants.AD_SPLASH_SOURCE, "1:1");
        int csj_count = 1;
        int gdtCount = 1;
        if (TextUtils.isEmpty(splashSource)) {
            csj_count = 1;
            gdtCount = 1;
        } else {

            String[] strings = splashSource.split(":");
            try {
                // A missing or empty part keeps its default of 1, but if either part fails to
                // parse, both counts are reset to 1.
                if (strings.length > 0 && !TextUtils.isEmpty(strings[0])) {
                    csj_count = Integer.valueOf(strings[0]);
                }
                if (strings.length > 1 && !TextUtils.isEmpty(strings[1])) {
                    gdtCount = Integer.valueOf(strings[1]);
                }
            } catch (NumberFormatException e) {
                csj_count = 1;
                gdtCount = 1;
            }
        }

        int recordNumber = SharedPreferencesUtil.getInstance().getInt(ADConstants.RECORD_AD_SPLASH_SOURCE, 0);

        // && binds tighter than ||, so this reads (counter in 1..csj_count) or (counter above the
        // sum). The second case covers a stored counter left larger than a smaller ratio, e.g.
        // counter 5 with "1:1" goes to CSJ and is then wrapped back to 1.
        if (recordNumber > 0 && recordNumber <= csj_count || recordNumber > csj_count + gdtCount) {
            loadCSJSplash();
        } else {
            fetchSplashAD(this, container, skipView, ADConstants.getAppID(), ADConstants.getSplashID(), this, 0);
            // SplashAD is given skipView as its skip control, so the view is made visible only on
            // this path.
            if (skipView != null) {
                if (skipView.getVisibility() != View.VISIBLE) {
                    skipView.setVisibility(View.VISIBLE);
                }
            }

        }

        // Wrapping after the choice keeps the saved counter within 1 to the sum for later
        // launches.
        if (recordNumber >= csj_count + gdtCount) {
            recordNumber = 0;
        }
        recordNumber++;
        SharedPreferencesUtil.getInstance().putInt(ADConstants.RECORD_AD_SPLASH_SOURCE, recordNumber);

        // Reported on every launch, whichever source was chosen.
        ActionBuryManager.reportAction(mPresenter.bookApi, mPresenter.mCompositeSubscription, "ad1start");
    }


    private void loadCSJSplash() {
        AdManager.getInstance().loadSplashAd(new AdSplashCallback<TTSplashAd>() {
            @Override
            public void onAdDataSuccess(TTSplashAd data) {
                ActionBuryManager.reportAction(mPresenter.bookApi, mPresenter.mCompositeSubscription, "ad1succ");

                AppLog.d("ad_log", "开屏广告请求成功");
                if (data == null) {
                    return;
                }
                View splashView = data.getSplashView();
                // Clearing first leaves the TTSplashAd view as the only child of container.
                if (container != null) {
                    container.removeAllViews();
                    //把SplashView 添加到ViewGroup中
                    container.addView(splashView);

                }
            }

            // Error, timeout, skip and time-over all end in finish(), so the splash never holds up
            // the launch. The error case also reports the message against the CSJ slot ID.
            @Override
            public void onError(String msg) {
                ActionBuryManager.reportAdDescAction(mPresenter.bookApi, mPresenter.mCompositeSubscription, "ad_error", msg, ADConstants.getCSJSplashID());
                ActionBuryManager.reportAction(mPresenter.bookApi, mPresenter.mCompositeSubscription, "ad1fail");
                finish();
            }

            @Override
            public void onTimeout() {
                finish();
            }

            @Override
            public void onAdClicked() {

            }

            @Override
            public void onAdSkip() {
                finish();
            }

            @Override
            public void onAdTimeOver() {
                finish();
            }
        });
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the bound views through the ViewBinder, then detaches the presenter.
        ButterKnife.unbind(this);
        if (mPresenter != null) {
            mPresenter.detachView();
        }
    }

    /**
     * Records a LOADING event for the slot before creating SplashAD with the given listener (this
     * activity), then asks it to fetch and show the ad in adContainer.
     */
    private void fetchSplashAD(Activity activity, ViewGroup adContainer, View skipContainer,
                               String appId, String posId, SplashADListener adListener, int fetchDelay) {
        AdManager.getInstance().postAdsRecord(posId, AdType.SPLASH, AdAction.LOADING, AdDownloadStatus.STATELESS);
        splashAD = new SplashAD(activity, skipContainer, posId, adListener, fetchDelay);
        splashAD.fetchAndShowIn(adContainer);
    }

    @Override
    public void onADDismissed() {
        // Dismissal does not finish directly; next uses canJump to tell whether the activity is in
        // the foreground.
        next();
    }

    @Override
    public void onNoAD(AdError adError) {
        // No ad is available, so the error message is reported for the SplashAD slot and the
        // splash closes.
        ActionBuryManager.reportAdDescAction(mPresenter.bookApi, mPresenter.mCompositeSubscription, "ad_error", adError.getErrorMsg(), ADConstants.getSplashID());
        ActionBuryManager.reportAction(mPresenter.bookApi, mPresenter.mCompositeSubscription, "ad1fail");
        finish();
    }

    @Override
    public void onADPresent() {
        // Matches the LOADING record made in fetchSplashAD and marks that the ad was shown.
        AdManager.getInstance().postAdsRecord(ADConstants.getSplashID(), AdType.SPLASH, AdAction.SHOW, AdDownloadStatus.STATELESS);

        ActionBuryManager.reportAction(mPresenter.bookApi, mPresenter.mCompositeSubscription, "ad1succ");
    }


    @Override
    public void onADClicked() {

    }

    @Override
    public void onADTick(long millisUntilFinished) {
        if (skipView != null) {
            // Rounds to the nearest second, e.g. 4600 ms becomes 4.6 and then 5.
            skipView.setText(String.format(SKIP_TEXT, Math.round(millisUntilFinished / 1000f)));
        }

    }

    @Override
    public void onADExposure() {

    }

    @Override
    public void onADLoaded(long expireTimestamp) {

    }

    /**
     * If canJump is already true (activity in the foreground), this finishes; otherwise it only
     * sets canJump, and the next onResume finishes instead. Example: the user leaves through the
     * ad, onPause clears canJump, the dismissal sets it, and on return onResume calls next and
     * finishes.
     */
    private void next() {
        if (canJump) {
            finish();
        } else {
            canJump = true;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Leaving the foreground blocks finishing until onResume runs.
        canJump = false;
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (canJump) {
            next();
        }
        // Set after the check, so the first resume only arms the flag and does not finish.
        canJump = true;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back and Home are consumed so the user cannot leave the splash before the ad ends or
        // fails.
        if (keyCode == KeyEvent.KEYCODE_BACK || keyCode == KeyEvent.KEYCODE_HOME) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


    /**
     * On Lollipop and later, lets the layout extend under a transparent status bar; the light
     * status bar mode is requested on every version.
     */
    protected void baseInitStutarbar() {
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            View decorView = getWindow().getDecorView();
            int option = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
            decorView.setSystemUiVisibility(option);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
        // 设置状态栏白底黑字
        BarUtils.setStatusBarLightMode(this, true);
    }

}
