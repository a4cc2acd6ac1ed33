/*
 * Acts as the single app-wide entry point for loading ads from the com.qq.e, bytedance openadsdk,
 * Baidu mobads and vivo SDKs and passing the results to caller callbacks. Each load method builds
 * an SDK request and registers an anonymous listener, and that listener forwards success or
 * failure to the caller and to AdsPresenter and ActionBuryManager for event reporting. All
 * openadsdk loads share one lazily created TTAdNative. A separate one-tick-per-second timer on the
 * main looper checks the stored free-speech window, pauses speech when that window has lapsed, and
 * posts a "refresh_ad_switch" event on a countdown. Free-ad and free-speech state lives as
 * timestamps and counters in SharedPreferences, and destroy stops the timer and drops the
 * presenter and the TTAdNative.
 */
package com.fenvora.qynovels.manager;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.baidu.mobads.rewardvideo.RewardVideoAd;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.bytedance.sdk.openadsdk.TTNativeAd;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.bytedance.sdk.openadsdk.TTSplashAd;
import com.fenvora.qynovels.ReaderApplication;
import com.fenvora.qynovels.ad.TTAdManagerHolder;
import com.fenvora.qynovels.ad.enums.AdAction;
import com.fenvora.qynovels.ad.enums.AdDownloadStatus;
import com.fenvora.qynovels.ad.enums.AdType;
import com.fenvora.qynovels.ad.presenter.AdsPresenter;
import com.fenvora.qynovels.base.HandlerTimer;
import com.fenvora.qynovels.bean.base.BaseEvent;
import com.fenvora.qynovels.common.AdBannerCallback;
import com.fenvora.qynovels.common.AdCallback;
import com.fenvora.qynovels.common.AdExpressLiuCallback;
import com.fenvora.qynovels.common.AdSplashCallback;
import com.fenvora.qynovels.common.AdVideoCallback;
import com.fenvora.qynovels.constant.ADConstants;
import com.fenvora.qynovels.ui.read.util.SpeechManager;
import com.fenvora.qynovels.utils.AppLog;
import com.fenvora.qynovels.utils.AppUtils;
import com.fenvora.qynovels.utils.ScreenUtils;
import com.fenvora.qynovels.utils.SharedPreferencesUtil;
import com.qq.e.ads.banner.AbstractBannerADListener;
import com.qq.e.ads.banner.BannerView;
import com.qq.e.ads.banner2.UnifiedBannerADListener;
import com.qq.e.ads.banner2.UnifiedBannerView;
import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.nativ.ADSize;
import com.qq.e.ads.nativ.NativeADEventListener;
import com.qq.e.ads.nativ.NativeADUnifiedListener;
import com.qq.e.ads.nativ.NativeExpressAD;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.ads.nativ.NativeExpressMediaListener;
import com.qq.e.ads.nativ.NativeUnifiedAD;
import com.qq.e.ads.nativ.NativeUnifiedADData;
import com.qq.e.comm.util.AdError;
import com.vivo.ad.nativead.NativeAdListener;
import com.vivo.ad.nativead.NativeResponse;
import com.vivo.ad.video.VideoAdListener;
import com.vivo.ad.video.VideoAdResponse;
import com.vivo.mobilead.model.BackUrlInfo;
import com.vivo.mobilead.nativead.NativeAdParams;
import com.vivo.mobilead.nativead.VivoNativeAd;
import com.vivo.mobilead.video.VideoAdParams;
import com.vivo.mobilead.video.VivoVideoAd;

import java.util.List;
import java.util.Random;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

/**
 * Built once by AdManagerHolder with the context from AppUtils.getAppContext(). Any SDK object
 * created from mContext therefore gets that context rather than a screen; the methods that need an
 * Activity take one as a parameter.
 */
public class AdManager {
    public static final String TAG = "AdManager";
    /**
     * Passed only as the last argument of loadSplashAd, where it bounds how long the splash
     * request may run before onTimeout fires.
     */
    private final static int AD_TIME_OUT = 2000;
    /**
     * Context used by every SDK constructor here that does not take an explicit Activity, and by
     * scanForActivity in bindDislike.
     */
    private Context mContext;

    /**
     * Cached openadsdk native loader, created on first use by getTTAdNative and cleared by
     * destroyAdNative, so the next load after a destroy builds a fresh one.
     */
    private TTAdNative mTTAdNative;
    /**
     * The most recent Baidu reward ad; onVideoDownloadSuccess hands this field, not a captured
     * local, to the caller, and each loadBaiduAdVideo call overwrites it.
     */
    private RewardVideoAd mBaiduRewardVideoAd;

    /**
     * Countdown in timer ticks used by startPolling: it starts at 1200, and each time it reaches 0
     * an event is posted and it restarts at 600.
     */
    private int refreshAdSwitch;

    /**
     * Reporting gateway; every report path checks it for null, so once destroy() clears it, all
     * event records and error reports are silently dropped for the rest of the process.
     */
    private AdsPresenter mAdPresenter;

    /**
     * The template view currently shown by loadGDT_NativeAD; it is kept so the next successful
     * load can destroy it before replacing it.
     */
    private NativeExpressADView nativeExpressADView;

    /**
     * 免广告
     */
    private boolean isFreeAd;

    /**
     * 听书广告
     */
    private boolean isSpeech;

    /**
     * Handle returned by handlerTimer.schedule in startPolling; stopPolling needs it to cancel the
     * task.
     */
    private HandlerTimer.TimerTask timerTask;
    /**
     * Bound to the main looper, so the polling task and its EventBus posts and speech pausing run
     * on the UI thread.
     */
    private android.os.Handler handler = new android.os.Handler(Looper.getMainLooper());
    private HandlerTimer handlerTimer = new HandlerTimer(handler);


    /**
     * Private so that the only instance is the one built by AdManagerHolder.
     */
    private AdManager(Context context) {
        this.mContext = context;
        // The field has no initializer, so in the constructor this check always passes and a
        // presenter is always created here; nothing else in this class recreates it after
        // destroy().
        if (mAdPresenter == null) {
            mAdPresenter = new AdsPresenter(ReaderApplication.getsInstance().getAppComponent().getReaderApi());
        }
    }

    /**
     * Holder idiom: INSTANCE is built when getInstance first touches this class, and JVM class
     * initialization guarantees that happens once even with concurrent callers.
     */
    private static class AdManagerHolder {
        private final static AdManager INSTANCE = new AdManager(AppUtils.getAppContext());
    }

    public static AdManager getInstance() {
        return AdManagerHolder.INSTANCE;
    }

    /**
     * Delegates the permission request for the openadsdk to TTAdManagerHolder using the
     * application object.
     */
    public void initPermission() {
        TTAdManagerHolder.get().requestPermissionIfNecessary(ReaderApplication.getsInstance());
    }

    /**
     * Only the first call's context is used; later calls return the cached loader whatever context
     * they pass. In this class every caller passes mContext.
     */
    public TTAdNative getTTAdNative(Context context) {
        if (mTTAdNative == null) {
            initPermission();
            mTTAdNative = TTAdManagerHolder.get().createAdNative(context);
        }
        return mTTAdNative;
    }

    /**
     * 广告行为上报
     */
    public void postAdsRecord(String prodId, AdType adType, AdAction adAction, AdDownloadStatus downloadStatus) {
        // A null presenter (after destroy) makes this a no-op instead of an error.
        if (mAdPresenter != null) {
            mAdPresenter.postAdsRecord(prodId, adType, adAction, downloadStatus);
        }
    }


    /**
     * 加载广点通信息流广告
     *
     * @param adsRenderCodeId
     * @param callback
     */
    public void loadGDT_RenderAD(final String adsRenderCodeId, int nums, final AdCallback<List<NativeUnifiedADData>> callback) {
        // LOADING is recorded before the request starts, so it is logged even when the request
        // later fails.
        postAdsRecord(adsRenderCodeId, AdType.INFO_LIU, AdAction.LOADING, AdDownloadStatus.STATELESS);

        // loadData(nums) asks for nums self-rendered ads for this unit id; results come back on
        // onADLoaded or onNoAD.
        new NativeUnifiedAD(mContext, ADConstants.getAppID(), adsRenderCodeId, new NativeADUnifiedListener() {
            @Override
            public void onNoAD(com.qq.e.comm.util.AdError adError) {
                // A failure is only logged and reported; the caller's callback is never told, so
                // callers must not wait on it for an error.
                AppLog.e("ad_log", "广点通--onNoAD" + adError.getErrorCode() + adError.getErrorMsg());
                if (mAdPresenter != null) {
                    // The error description is the code concatenated directly with the message,
                    // for example code 5004 and message "x" become "5004x".
                    ActionBuryManager.reportAdDescAction(mAdPresenter.mBookApi,
                            mAdPresenter.mCompositeSubscription,
                            "ad_error",
                            adError.getErrorCode() + adError.getErrorMsg(),
                            adsRenderCodeId);
                }
            }

            @Override
            public void onADLoaded(List<NativeUnifiedADData> ads) {
                // Event listeners are attached to every ad before the list reaches the caller, so
                // exposures that happen while the caller binds views are already recorded.
                bindGDTAdListener(adsRenderCodeId, ads);
                // An empty list is neither delivered nor reported as an error, so the callback
                // simply gets no call.
                if (!ads.isEmpty()) {
                    if (callback != null) {
                        callback.onAdDataSuccess(ads);
                    }
                }
            }
        }).loadData(nums);
    }

    /**
     * Gives each ad its own listener carrying the unit id; only exposure feeds reporting, while
     * clicks, errors and status changes are just logged.
     */
    private void bindGDTAdListener(final String adsRenderCodeId, final List<NativeUnifiedADData> data) {
        if (data.isEmpty()) {
            return;
        }
        for (NativeUnifiedADData adData : data) {
            adData.setNativeAdEventListener(new NativeADEventListener() {
                @Override
                public void onADExposed() {
                    AppLog.d(TAG, "onADExposed: ");
                    // SHOW is recorded per exposed ad, so a list of three ads that all appear
                    // produces three SHOW records.
                    postAdsRecord(adsRenderCodeId, AdType.INFO_LIU, AdAction.SHOW, AdDownloadStatus.STATELESS);
                }

                @Override
                public void onADClicked() {
                    AppLog.d(TAG, "onADClicked: " + " clickUrl: " + NativeUnifiedADData.ext.get("clickUrl"));
                }

                @Override
                public void onADError(AdError adError) {
                    AppLog.d(TAG, "onADError error code :" + adError.getErrorCode() + "  error msg: " + adError.getErrorMsg());
                }

                @Override
                public void onADStatusChanged() {
                    AppLog.d(TAG, "onADStatusChanged: ");
                }
            });
        }
    }

    /**
     * 加载广点通信息流模板广告
     *
     * @param adsRenderCodeId
     * @param container
     */
    public void loadGDT_NativeAD(final String adsRenderCodeId, final ViewGroup container) {
        /**
         * 如果选择支持视频的模版样式，请使用{@link ADSize#FULL_WIDTH}
         */
        NativeExpressAD nativeExpressAD = new NativeExpressAD(mContext, new ADSize(ADSize.FULL_WIDTH, ADSize.AUTO_HEIGHT), ADConstants.getAppID(), adsRenderCodeId, new NativeExpressAD.NativeExpressADListener() {
            // Failures in this template flow are logged and reported only; this method has no
            // caller callback, so nothing else hears about them.
            @Override
            public void onNoAD(com.qq.e.comm.util.AdError adError) {
                AppLog.e("ad_log", "广点通--onNoAD" + adError.getErrorCode() + adError.getErrorMsg());
                if (mAdPresenter != null) {
                    ActionBuryManager.reportAdDescAction(mAdPresenter.mBookApi,
                            mAdPresenter.mCompositeSubscription,
                            "ad_error",
                            adError.getErrorCode() + adError.getErrorMsg(),
                            adsRenderCodeId);
                }
            }

            // Runs in a fixed order: free the old view, force the container visible, clear it, and
            // only then check for data. An empty or null result therefore still leaves the
            // container visible and emptied.
            @Override
            public void onADLoaded(List<NativeExpressADView> ads) {
                // 释放前一个展示的NativeExpressADView的资源
                if (nativeExpressADView != null) {
                    nativeExpressADView.destroy();
                }

                if (!container.isShown()) {
                    container.setVisibility(View.VISIBLE);
                }
                if (container.getChildCount() > 0) {
                    container.removeAllViews();
                }

                if (ads == null || ads.isEmpty()) {
                    return;
                }
                // Picks one ad at random from those returned; since loadAD(1) below asks for one
                // ad, a single-item list gives index 0.
                int index = new Random().nextInt(ads.size());
                nativeExpressADView = ads.get(index);
                // 2：视频类广告
                if (nativeExpressADView.getBoundData().getAdPatternType() == 2) {
                    nativeExpressADView.setMediaListener(new NativeExpressMediaListener() {
                        @Override
                        public void onVideoInit(NativeExpressADView nativeExpressADView) {
                        }

                        @Override
                        public void onVideoLoading(NativeExpressADView nativeExpressADView) {
                        }

                        @Override
                        public void onVideoReady(NativeExpressADView nativeExpressADView, long l) {
                        }

                        @Override
                        public void onVideoStart(NativeExpressADView nativeExpressADView) {
                        }

                        @Override
                        public void onVideoPause(NativeExpressADView nativeExpressADView) {
                        }

                        @Override
                        public void onVideoComplete(NativeExpressADView nativeExpressADView) {
                        }

                        @Override
                        public void onVideoError(NativeExpressADView nativeExpressADView, AdError adError) {
                        }

                        @Override
                        public void onVideoPageOpen(NativeExpressADView nativeExpressADView) {
                        }

                        @Override
                        public void onVideoPageClose(NativeExpressADView nativeExpressADView) {
                        }

                        @Override
                        public void onVideoCached(NativeExpressADView nativeExpressADView) {
                        }
                    });
                }
                // The view must be in the container before render() so that it has a parent to lay
                // out in when rendering completes.
                container.addView(nativeExpressADView);
                nativeExpressADView.render();
            }

            @Override
            public void onRenderFail(NativeExpressADView nativeExpressADView) {
            }

            @Override
            public void onRenderSuccess(NativeExpressADView nativeExpressADView) {
            }

            @Override
            public void onADExposure(NativeExpressADView nativeExpressADView) {
            }

            @Override
            public void onADClicked(NativeExpressADView nativeExpressADView) {
            }

            @Override
            public void onADClosed(NativeExpressADView nativeExpressADView) {
            }

            @Override
            public void onADLeftApplication(NativeExpressADView nativeExpressADView) {
            }

            @Override
            public void onADOpenOverlay(NativeExpressADView nativeExpressADView) {
            }

            @Override
            public void onADCloseOverlay(NativeExpressADView nativeExpressADView) {
            }
        });
        // Video ads in this flow use auto-play policy 0 and start muted; initNativeExpressAD uses
        // policy 1 instead.
        nativeExpressAD.setVideoOption(new VideoOption.Builder()
                .setAutoPlayPolicy(0)
                .setAutoPlayMuted(true)
                .build());
        nativeExpressAD.loadAD(1);
    }

    /**
     * 加载广点通Banner广告
     */
    public void loadGDT_BannerAd(Activity context, final String adsRenderCodeId, final ViewGroup container, final AdBannerCallback callback) {
        // The callback is dereferenced without null checks in onNoAD, onADReceive and onADClosed,
        // so callers must pass a non-null one.
        UnifiedBannerView banner = new UnifiedBannerView(context, ADConstants.getAppID(), adsRenderCodeId, new UnifiedBannerADListener() {
            @Override
            public void onNoAD(AdError adError) {
                if (mAdPresenter != null) {
                    ActionBuryManager.reportAdDescAction(mAdPresenter.mBookApi,
                            mAdPresenter.mCompositeSubscription,
                            "ad_error",
                            adError.getErrorCode() + adError.getErrorMsg(),
                            adsRenderCodeId);
                }
                // Failure is reported through ActionBuryManager first, then the caller is told via
                // onError.
                callback.onError();
            }

            @Override
            public void onADReceive() {
                AppLog.d("ad_log", "广点通--onADReceive");
                // Success carries no data: the banner is already inside the container, so the
                // callback only learns that content arrived.
                callback.onAdDataSuccess(null);
            }

            @Override
            public void onADExposure() {
                AppLog.d("ad_log", "广点通--onADExposure");
            }

            @Override
            public void onADClosed() {
                AppLog.d("ad_log", "广点通--onADClosed");
                // Forwarded so the caller can react when the banner is closed.
                callback.onAdClose();
            }

            @Override
            public void onADClicked() {
                AppLog.d("ad_log", "广点通--onADClicked");
            }

            @Override
            public void onADLeftApplication() {
                AppLog.d("ad_log", "广点通--onADLeftApplication");
            }

            @Override
            public void onADOpenOverlay() {
                AppLog.d("ad_log", "广点通--onADOpenOverlay");
            }

            @Override
            public void onADCloseOverlay() {
                AppLog.d("ad_log", "广点通--onADCloseOverlay");
            }
        });
        // A null container is tolerated: the banner is still created and loaded but never attached
        // to any view.
        if (container != null && !container.isShown()) {
            container.setVisibility(View.VISIBLE);
        }
        // Sets the banner's refresh value to 30 before it is attached and loaded.
        banner.setRefresh(30);
        if (container != null) {
            container.addView(banner);
        }
        banner.loadAD();
    }

    /**
     * 加载广点通Banner广告
     *
     * @param adsRenderCodeId
     * @param container
     */
    public void loadGDT_BannerAd1(Activity activity, final String adsRenderCodeId, final ViewGroup container) {
        // Uses the older BannerView API with the fixed BANNER size; unlike loadGDT_BannerAd, the
        // container must be non-null and no callback is involved, so results are only logged.
        BannerView bv = new BannerView(activity, com.qq.e.ads.banner.ADSize.BANNER, ADConstants.getAppID(), adsRenderCodeId);
        if (!container.isShown()) {
            container.setVisibility(View.VISIBLE);
        }
        bv.setADListener(new AbstractBannerADListener() {

            @Override
            public void onNoAD(AdError error) {
                // Formats the error code with %d, which matches the int that getErrorCode returns.
                AppLog.e(
                        "ad_log",
                        String.format("Banner onNoAD，eCode = %d, eMsg = %s", error.getErrorCode(),
                                error.getErrorMsg()));
            }

            @Override
            public void onADReceiv() {
                AppLog.i("AD_DEMO", "ONBannerReceive");
            }

        });
        container.addView(bv);
        /* 发起广告请求，收到广告数据后会展示数据   */
        bv.loadAD();
    }


    /**
     * 加载广点通信息流广告
     *
     * @param callback
     */

    public void initNativeExpressAD(final AdCallback<List<NativeUnifiedADData>> callback) {
        ADSize adSize = new ADSize(ADSize.FULL_WIDTH, ADSize.AUTO_HEIGHT);
        // Uses the fixed unit from ADConstants.getGDT_LiuAdId() and asks for three ads. No LOADING
        // or SHOW records are posted here, and on failure only the error report is made.
        new NativeUnifiedAD(mContext, ADConstants.getAppID(), ADConstants.getGDT_LiuAdId(), new NativeADUnifiedListener() {
            @Override
            public void onNoAD(com.qq.e.comm.util.AdError adError) {
                AppLog.d("ad_log", "广点通--onNoAD" + adError.getErrorCode() + "--" + adError.getErrorMsg());
                if (mAdPresenter != null) {
                    ActionBuryManager.reportAdDescAction(mAdPresenter.mBookApi,
                            mAdPresenter.mCompositeSubscription,
                            "ad_error",
                            adError.getErrorCode() + adError.getErrorMsg(),
                            ADConstants.getGDT_LiuAdId());
                }
            }

            @Override
            public void onADLoaded(List<NativeUnifiedADData> ads) {
                AppLog.d("ad_log", "广点通--" + ads.toString());

                // Unlike loadGDT_RenderAD, this delivers the list even when it is empty and
                // attaches no event listeners.
                if (callback != null) {
                    callback.onAdDataSuccess(ads);
                }
            }
        }).loadData(3);
    }

    /**
     * Loads one template view for the given unit and delivers the whole list; the caller is
     * responsible for adding the views and rendering them.
     */
    public void initNativeExpressAD(final String adsRenderCodeId, final AdCallback<List<NativeExpressADView>> callback) {
        postAdsRecord(adsRenderCodeId, AdType.INFO_LIU, AdAction.LOADING, AdDownloadStatus.STATELESS);
        ADSize adSize = new ADSize(ADSize.FULL_WIDTH, ADSize.AUTO_HEIGHT);
        NativeExpressAD nativeExpressAD = new NativeExpressAD(mContext, adSize, ADConstants.getAppID(), adsRenderCodeId, new NativeExpressAD.NativeExpressADListener() {
            @Override
            public void onNoAD(com.qq.e.comm.util.AdError adError) {
                AppLog.d("ad_log", "广点通--onNoAD" + adError.getErrorCode() + "--" + adError.getErrorMsg());
                if (mAdPresenter != null) {
                    ActionBuryManager.reportAdDescAction(mAdPresenter.mBookApi,
                            mAdPresenter.mCompositeSubscription,
                            "ad_error",
                            adError.getErrorCode() + adError.getErrorMsg(),
                            adsRenderCodeId);
                }
            }

            @Override
            public void onADLoaded(List<NativeExpressADView> ads) {
                AppLog.d("ad_log", "广点通--" + ads.toString());
                if (callback != null) {
                    if (!ads.isEmpty()) {
                        callback.onAdDataSuccess(ads);
                        // SHOW is recorded when the views are delivered, not on real exposure, and
                        // only when there is both a callback and at least one view.
                        postAdsRecord(adsRenderCodeId, AdType.INFO_LIU, AdAction.SHOW, AdDownloadStatus.STATELESS);
                    }
                }
            }

            @Override
            public void onRenderFail(NativeExpressADView nativeExpressADView) {
                // The render and exposure callbacks below only log the bound ad's title; none of
                // them reaches the caller.
                AppLog.d("ad_log", "广点通--onRenderFail" + nativeExpressADView.getBoundData().getTitle());
            }

            @Override
            public void onRenderSuccess(NativeExpressADView nativeExpressADView) {
                AppLog.d("ad_log", "广点通--onRenderSuccess" + nativeExpressADView.getBoundData().getTitle());
            }

            @Override
            public void onADExposure(NativeExpressADView nativeExpressADView) {
                AppLog.d("ad_log", "广点通--onADExposure" + nativeExpressADView.getBoundData().getTitle());
            }

            @Override
            public void onADClicked(NativeExpressADView nativeExpressADView) {
                AppLog.d("ad_log", "广点通--onADClicked" + nativeExpressADView.getBoundData().getTitle());
            }

            @Override
            public void onADClosed(NativeExpressADView nativeExpressADView) {

            }

            @Override
            public void onADLeftApplication(NativeExpressADView nativeExpressADView) {

            }

            @Override
            public void onADOpenOverlay(NativeExpressADView nativeExpressADView) {

            }

            @Override
            public void onADCloseOverlay(NativeExpressADView nativeExpressADView) {
            }
        });
        // Policy 1 differs from loadGDT_NativeAD's policy 0; both start muted.
        nativeExpressAD.setVideoOption(new VideoOption.Builder()
                .setAutoPlayPolicy(1)
                .setAutoPlayMuted(true)
                .build());
        nativeExpressAD.loadAD(1);
    }


    /*******************************穿山甲*********************************/

    /**
     * 加载穿山甲信息流广告
     *
     * @param adsRenderCodeId
     * @param expressWidth
     * @param callback
     */
    public void loadNativeExpressListAd(final String adsRenderCodeId, int expressWidth, final AdExpressLiuCallback<TTNativeExpressAd> callback) {
        // Requests one template ad at the given width in dp with height 0. Only the first ad is
        // delivered, errors reach both the report and callback.onError, and an empty result
        // returns with no callback at all.
        postAdsRecord(adsRenderCodeId, AdType.INFO_LIU, AdAction.LOADING, AdDownloadStatus.STATELESS);
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(adsRenderCodeId)
                .setSupportDeepLink(true)
                .setImageAcceptedSize(640, 320)
                .setExpressViewAcceptedSize(expressWidth, 0) //期望模版广告view的size,单位dp
                .setAdCount(1)
                .build();
        getTTAdNative(mContext).loadNativeExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
                AppLog.e("ad_log", "穿山甲----onError----" + code + "   " + message);
                if (mAdPresenter != null) {
                    ActionBuryManager.reportAdDescAction(mAdPresenter.mBookApi,
                            mAdPresenter.mCompositeSubscription,
                            "ad_error",
                            code + message,
                            adsRenderCodeId);
                }
                if (callback != null) {
                    callback.onError();
                }
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                if (ads == null || ads.size() == 0) {
                    return;
                }
                // Only the first ad is used, since setAdCount(1) asks for a single one.
                TTNativeExpressAd mTTNativeExpressAd = ads.get(0);
                if (callback != null) {
                    callback.onAdDataSuccess(mTTNativeExpressAd);
                }
                // getInstance() returns this same singleton, so this is equal to calling
                // postAdsRecord directly; SHOW here marks delivery, not on-screen display.
                AdManager.getInstance().postAdsRecord(adsRenderCodeId, AdType.INFO_LIU, AdAction.SHOW, AdDownloadStatus.STATELESS);
            }
        });
    }

    /**
     * 加载穿山甲信息流广告
     *
     * @param adsRenderCodeId
     * @param callback
     */
    public void loadNativeListAd(final String adsRenderCodeId, int expressWidth, final AdCallback<List<TTNativeExpressAd>> callback) {
        // expressWidth is in dp. Delivers the whole list and binds listeners here. SHOW is
        // posted after every load, even an empty one or one with no callback.
        postAdsRecord(adsRenderCodeId, AdType.INFO_LIU, AdAction.LOADING, AdDownloadStatus.STATELESS);
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(adsRenderCodeId)
                .setSupportDeepLink(true)
                .setImageAcceptedSize(640, 320)
                .setExpressViewAcceptedSize(expressWidth, 0) //期望模版广告view的size,单位dp
                .setAdCount(1)
                .build();
        getTTAdNative(mContext).loadNativeExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
                AppLog.e("ad_log", "穿山甲----onError----" + code + "   " + message);
                if (mAdPresenter != null) {
                    ActionBuryManager.reportAdDescAction(mAdPresenter.mBookApi,
                            mAdPresenter.mCompositeSubscription,
                            "ad_error",
                            code + message,
                            adsRenderCodeId);
                }
                if (callback != null) {
                    callback.onError();
                }
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                // Binds logging listeners to every ad first and then adds video and download
                // listeners where bindData finds them needed, all before the caller sees the list.
                bindAdListListener(ads);
                if (callback != null) {
                    // With an empty list the callback gets neither onAdDataSuccess nor onError.
                    if (!ads.isEmpty()) {
                        callback.onAdDataSuccess(ads);
                    }
                }
                AdManager.getInstance().postAdsRecord(adsRenderCodeId, AdType.INFO_LIU, AdAction.SHOW, AdDownloadStatus.STATELESS);
            }
        });
    }

    /**
     * 穿山甲原生广告
     *
     * @param adCallback
     */

    private void bindAdListener(TTNativeExpressAd ad, final AdExpressLiuCallback adCallback) {
        // Unlike bindAdListListener, this forwards render failure, render success (with the
        // rendered view) and, through bindDislike, dislike selection to the caller's callback.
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
            public void onRenderFail(View view, String s, int i) {
                AppLog.d("ad_log", s + " code:" + i);
                if (adCallback != null) {
                    adCallback.onRenderFail();
                }
            }

            @Override
            public void onRenderSuccess(View view, float v, float v1) {
                if (adCallback != null) {
                    adCallback.onRenderSuccess(view);
                }
                AppLog.d("ad_log", "渲染成功");
            }
        });
        // Dislike handling is bound after the interaction listener and reports a chosen reason to
        // the same callback as onAdClose.
        bindDislike(ad, adCallback);
    }


    /**
     * Listeners here only log and never reach a caller, so a render failure in this path is
     * invisible to the UI code.
     */
    private void bindAdListListener(List<TTNativeExpressAd> ads) {
        for (TTNativeExpressAd ad : ads) {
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
                public void onRenderFail(View view, String s, int i) {
                    AppLog.d("ad_log", s + " code:" + i);
                }

                @Override
                public void onRenderSuccess(View view, float v, float v1) {
                    AppLog.d("ad_log", "渲染成功");
                }
            });
            bindData(ad);
        }
    }

    /**
     * 穿山甲原生广告
     *
     * @param ad
     */
    private void bindData(TTNativeExpressAd ad) {
        //设置视频
        if (ad.getImageMode() == TTAdConstant.IMAGE_MODE_VIDEO) {
            ad.setVideoAdListener(new TTNativeExpressAd.ExpressVideoAdListener() {
                @Override
                public void onVideoLoad() {
                    AppLog.d("ad_log", "onVideoLoad!");
                }

                @Override
                public void onVideoError(int i, int i1) {
                    AppLog.d("ad_log", "onVideoError!--" + i);
                }

                @Override
                public void onVideoAdStartPlay() {
                    AppLog.d("ad_log", "onVideoAdStartPlay!");
                }


                @Override
                public void onVideoAdPaused() {
                    AppLog.d("ad_log", "onVideoAdPaused!");
                }

                @Override
                public void onVideoAdContinuePlay() {
                    AppLog.d("ad_log", "onVideoAdContinuePlay!");
                }

                @Override
                public void onProgressUpdate(long current, long duration) {
                    AppLog.d("ad_log", "onProgressUpdate!--current" + current + "  duration--" + duration);
                }

                @Override
                public void onVideoAdComplete() {
                    AppLog.d("ad_log", "onClickRetry!");
                }

                @Override
                public void onClickRetry() {

                    AppLog.d("ad_log", "onClickRetry!");
                }
            });
        }
        //获取交互类型并判断是否需要走下载流程
        if (ad.getInteractionType() == TTAdConstant.INTERACTION_TYPE_DOWNLOAD) {
            bindDownloadListener(ad);
        }
    }

    /**
     * 穿山甲原生广告
     * 设置dislike，用户选择不喜欢的原因后回调关闭
     *
     * @param ad
     */

    private void bindDislike(TTNativeExpressAd ad, final AdExpressLiuCallback adCallback) {
        // scanForActivity walks mContext's wrapper chain, and the result, null when no Activity is
        // found, is passed to the SDK as is.
        ad.setDislikeCallback(scanForActivity(mContext), new TTAdDislike.DislikeInteractionCallback() {
            @Override
            public void onSelected(int position, String value) {
                AppLog.d("ad_log", "点击 " + value);
                if (adCallback != null) {
                    // Selecting any dislike reason closes the ad through the callback; cancelling
                    // the dialog only logs.
                    adCallback.onAdClose();
                }
            }

            @Override
            public void onCancel() {
                AppLog.d("ad_log", "点击取消 ");
            }
        });
    }

    /**
     * Unwraps ContextWrapper layers recursively until it finds an Activity. A ContextThemeWrapper
     * around an Activity returns that Activity, while an Application unwraps to a base context
     * that is neither an Activity nor a wrapper, giving null.
     */
    private Activity scanForActivity(Context context) {
        if (context == null) return null;
        if (context instanceof Activity) {
            return (Activity) context;
        } else if (context instanceof ContextWrapper) {
            return scanForActivity(((ContextWrapper) context).getBaseContext());
        }
        return null;
    }

    /**
     * 穿山甲原生广告
     * 下载监听
     *
     * @param ad
     */

    private void bindDownloadListener(TTNativeExpressAd ad) {
        ad.setDownloadListener(new TTAppDownloadListener() {
            // Keeps the "downloading" log to one line per listener; this flag is never reset, so
            // later progress calls stay silent.
            private boolean mHasShowDownloadActive = false;

            @Override
            public void onIdle() {
                AppLog.d("ad_log", "点击广告开始下载");
            }

            @Override
            @SuppressLint("SetTextI18n")
            public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
                if (!mHasShowDownloadActive) {
                    mHasShowDownloadActive = true;
                    AppLog.d("ad_log", appName + " 下载中，点击暂停");
                }
            }

            @Override
            @SuppressLint("SetTextI18n")
            public void onDownloadPaused(long totalBytes, long currBytes, String fileName,
                                         String appName) {
                AppLog.d("ad_log", appName + " 下载暂停");
            }

            @Override
            public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
                AppLog.d("ad_log", appName + " 下载失败，重新下载");
            }

            @Override
            public void onInstalled(String fileName, String appName) {
                AppLog.d("ad_log", appName + " 安装完成，点击打开");
            }

            @Override
            public void onDownloadFinished(long totalBytes, String fileName, String appName) {
                AppLog.d("ad_log", appName + " 下载成功，点击安装");
            }
        });
    }

    /*********************************穿山甲信息流广告****************************/


    public void loadListAd(final String adsRenderCodeId, final AdCallback<List<TTFeedAd>> callback) {
        // Loads one self-rendered feed ad. On failure only the message, without the code, is
        // reported and the callback is not told.
        postAdsRecord(adsRenderCodeId, AdType.INFO_LIU, AdAction.LOADING, AdDownloadStatus.STATELESS);
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(adsRenderCodeId)
                .setSupportDeepLink(true)
                .setImageAcceptedSize(640, 320)
                .setAdCount(1)
                .build();
        getTTAdNative(mContext).loadFeedAd(adSlot, new TTAdNative.FeedAdListener() {
            @Override
            public void onError(int code, String message) {
                AppLog.e("ad_log", "穿山甲----onError----" + code + "   " + message);
                if (mAdPresenter != null) {
                    ActionBuryManager.reportAdDescAction(mAdPresenter.mBookApi,
                            mAdPresenter.mCompositeSubscription,
                            "ad_error",
                            message,
                            adsRenderCodeId);
                }
            }

            @Override
            public void onFeedAdLoad(List<TTFeedAd> ads) {
                AppLog.d("ad_log", ads.toString());
                if (callback != null) {
                    // An empty list is not delivered, yet the SHOW record below is still posted.
                    if (!ads.isEmpty()) {
                        callback.onAdDataSuccess(ads);
                    }
                }
                // SHOW is recorded after every load callback, including empty or callback-less
                // ones, so it counts responses rather than displays.
                AdManager.getInstance().postAdsRecord(adsRenderCodeId, AdType.INFO_LIU, AdAction.SHOW, AdDownloadStatus.STATELESS);
            }
        });
    }

    /************************穿山甲激励视频***********************************/

    /**
     * 加载激励广告
     *
     * @param adCallback
     */
    public void loadAdVideo(AdVideoCallback<TTRewardVideoAd> adCallback) {
        // Uses the fixed reward unit from ADConstants.getCSJVideoID(); the other overload is the
        // same flow with a caller-supplied unit id.
        AppLog.d("ad_log", "开始加载激励视频");
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(ADConstants.getCSJVideoID())
                .setSupportDeepLink(true)
                .setImageAcceptedSize(1080, 1920)
                .setUserID(UserManager.getInstance().getToken(ReaderApplication.getsInstance()))//非必要参数 用户的id,用户id和rewardName传任意一个都会起到激励验证的作用，建议传用户id.
                .setOrientation(TTAdConstant.VERTICAL)//非必要参数
                .build();
        getTTAdNative(mContext).loadRewardVideoAd(adSlot, new TTAdNative.RewardVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                AppLog.e("ad_log", "穿山甲----onError----" + code + "   " + message);
                if (mAdPresenter != null) {
                    ActionBuryManager.reportAdDescAction(mAdPresenter.mBookApi,
                            mAdPresenter.mCompositeSubscription,
                            "ad_error",
                            code + message,
                            ADConstants.getCSJVideoID());
                }
                // adCallback is dereferenced without a null check here and in every listener
                // below, so callers must supply one.
                adCallback.onError();
            }

            //视频广告加载到缓存的回调, 第一次调用代表下载成功，在此方法里可触发广告展示的代码
            @Override
            public void onRewardVideoCached() {
                AppLog.d("ad_log", "(video) cached");
            }

            @Override
            public void onRewardVideoAdLoad(TTRewardVideoAd ttRewardVideoAd) {
                AppLog.d("ad_log", "(video) loaded");
                // The show and download listeners are registered before the ad is handed over, so
                // a show started inside onAdDataSuccess is already tracked.
                registerVideoAdListener(ADConstants.getCSJVideoID(), ttRewardVideoAd, adCallback);
                adCallback.onAdDataSuccess(ttRewardVideoAd);
            }
        });
    }

    /**
     * 加载激励广告
     */
    public void loadAdVideo(String codeADID, AdVideoCallback<TTRewardVideoAd> adCallback) {
        // Same as the one-argument overload, except that codeADID is used both for the request and
        // for every report.
        AppLog.d("ad_log", "开始加载激励视频");
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(codeADID)
                .setSupportDeepLink(true)
                .setImageAcceptedSize(1080, 1920)
                .setUserID(UserManager.getInstance().getToken(ReaderApplication.getsInstance()))//非必要参数 用户的id,用户id和rewardName传任意一个都会起到激励验证的作用，建议传用户id.
                .setOrientation(TTAdConstant.VERTICAL)//非必要参数
                .build();
        getTTAdNative(mContext).loadRewardVideoAd(adSlot, new TTAdNative.RewardVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                AppLog.e("ad_log", "穿山甲----onError----" + code + "   " + message);
                if (mAdPresenter != null) {
                    ActionBuryManager.reportAdDescAction(mAdPresenter.mBookApi,
                            mAdPresenter.mCompositeSubscription,
                            "ad_error",
                            code + message,
                            codeADID);
                }
                adCallback.onError();
            }

            //视频广告加载到缓存的回调, 第一次调用代表下载成功，在此方法里可触发广告展示的代码
            @Override
            public void onRewardVideoCached() {
                AppLog.d("ad_log", "(video) cached");
            }

            @Override
            public void onRewardVideoAdLoad(TTRewardVideoAd ttRewardVideoAd) {
                AppLog.d("ad_log", "(video) loaded");
                registerVideoAdListener(codeADID, ttRewardVideoAd, adCallback);
                adCallback.onAdDataSuccess(ttRewardVideoAd);
            }
        });
    }

    /**
     * 注册视频广告展示监听器
     */
    private void registerVideoAdListener(String adsProdId, TTRewardVideoAd ttRewardVideoAd, AdVideoCallback<TTRewardVideoAd> adCallback) {
        // A null ad is skipped silently; the caller has already been given it through
        // onAdDataSuccess and gets no further events.
        if (ttRewardVideoAd != null) {
            ttRewardVideoAd.setRewardAdInteractionListener(new TTRewardVideoAd.RewardAdInteractionListener() {
                @Override
                public void onAdShow() {
                    AppLog.d("ad_log", "(video) show");
                    adCallback.onShow();
                    // The caller is notified before SHOW is recorded; both happen on each show
                    // event.
                    postAdsRecord(adsProdId, AdType.VIDEO, AdAction.SHOW, AdDownloadStatus.STATELESS);
                }

                @Override
                public void onAdVideoBarClick() {
                    // 视频广告下载栏被点击
                    AppLog.d("ad_log", "(video) bar click");
                    adCallback.onAdClicked();
                    // A tap on the download bar is recorded as CLICK with status DOWNLOADING,
                    // unlike splash clicks, which use STATELESS.
                    postAdsRecord(adsProdId, AdType.VIDEO, AdAction.CLICK, AdDownloadStatus.DOWNLOADING);
                }

                @Override
                public void onAdClose() {
                    AppLog.d("ad_log", "(video) close");
                    adCallback.onAdClose();
                }


                @Override
                public void onVideoComplete() {
                    AppLog.d("ad_log", "(video)complete");
                    adCallback.onVideoComplete();
                }

                @Override
                public void onVideoError() {
                    AppLog.d("ad_log", "(video)error");
                    // Playback errors reuse onError, so callers cannot tell a playback error from
                    // a load failure through this callback.
                    adCallback.onError();
                }

                @Override
                public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName) {
                    // Reward verification is only logged; callers learn that the video finished
                    // only through onVideoComplete.
                    AppLog.d("ad_log", "verify:" + rewardVerify + " amount:" + rewardAmount + " name:" + rewardName);
                }

                @Override
                public void onSkippedVideo() {
                    AppLog.d("ad_log", "(video)onSkippedVideo");
                }
            });
            ttRewardVideoAd.setDownloadListener(new TTAppDownloadListener() {
                // Starts false. It lets the first onDownloadActive of each active phase notify and
                // record once, and pause, failure and finish clear it again.
                private boolean mHasShowDownloadActive;

                @Override
                public void onIdle() {
                    AppLog.d("ad_log", "(video)准备-");
                }

                @Override
                public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
                    // For example, the sequence active, active, paused, active posts
                    // DOWNLOAD/DOWNLOADING twice: once at the first active and once after the
                    // pause resets the flag.
                    if (!mHasShowDownloadActive) {
                        mHasShowDownloadActive = true;
                        AppLog.d("ad_log", "(video)下载中...");
                        adCallback.onDownloading();
                        postAdsRecord(adsProdId, AdType.VIDEO, AdAction.DOWNLOAD, AdDownloadStatus.DOWNLOADING);
                    }
                }


                @Override
                public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
                    mHasShowDownloadActive = false;
                    AppLog.d("ad_log", "(video)暂停下载");
                }

                @Override
                public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
                    mHasShowDownloadActive = false;
                    AppLog.d("ad_log", "(video)下载失败");
                }

                @Override
                public void onDownloadFinished(long totalBytes, String fileName, String appName) {
                    AppLog.d("ad_log", "(video)下载完成！");
                    mHasShowDownloadActive = false;
                    adCallback.onDownloaded();
                    // Finish and install each notify the caller and post their own DOWNLOAD
                    // record, with status DOWNLOADED or INSTALLED.
                    postAdsRecord(adsProdId, AdType.VIDEO, AdAction.DOWNLOAD, AdDownloadStatus.DOWNLOADED);
                }

                @Override
                public void onInstalled(String fileName, String appName) {
                    AppLog.d("ad_log", "(video)安装完成");
                    adCallback.onInstalled();
                    postAdsRecord(adsProdId, AdType.VIDEO, AdAction.DOWNLOAD, AdDownloadStatus.INSTALLED);
                }
            });
        }
    }


    /***********************穿山甲开屏广告************************************************/

    public void loadSplashAd(AdSplashCallback<TTSplashAd> adCallback) {
        // getInstance() is this same object, so LOADING is recorded on this instance before the
        // request starts.
        getInstance().postAdsRecord(ADConstants.getCSJSplashID(), AdType.SPLASH, AdAction.LOADING, AdDownloadStatus.STATELESS);
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(ADConstants.getCSJSplashID())
                .setSupportDeepLink(true)
                .setImageAcceptedSize(1080, 1720)
                .build();
        // The splash request is bounded by AD_TIME_OUT; when it expires the SDK calls onTimeout
        // instead of onError.
        this.getTTAdNative(mContext).loadSplashAd(adSlot, new TTAdNative.SplashAdListener() {
            @Override
            public void onError(int i, String s) {
                AppLog.e("ad_log", "穿山甲----onError----" + i + "   " + s);
                // Only the message string reaches the caller, and no error report is made for
                // splash failures.
                adCallback.onError(s);
            }

            @Override
            public void onTimeout() {
                adCallback.onTimeout();
            }

            @Override
            public void onSplashAdLoad(TTSplashAd ttSplashAd) {
                // Listeners are registered before the ad is handed over, so the caller can show it
                // right away without missing show or click events.
                registerSplashAdListener(ttSplashAd, adCallback);
                adCallback.onAdDataSuccess(ttSplashAd);
            }
        }, AD_TIME_OUT);
    }

    /**
     * 注册开屏广告展示监听器
     */
    private void registerSplashAdListener(TTSplashAd ttSplashAd, AdSplashCallback<TTSplashAd> adCallback) {
        if (ttSplashAd != null) {
            // The caller hears about clicks, skips and time-over, but a show is only recorded and
            // logged, not forwarded.
            ttSplashAd.setSplashInteractionListener(new TTSplashAd.AdInteractionListener() {
                @Override
                public void onAdClicked(View view, int i) {
                    AppLog.d("ad_log", "(splash)onAdClicked");
                    adCallback.onAdClicked();
                    postAdsRecord(ADConstants.getCSJSplashID(), AdType.SPLASH, AdAction.CLICK, AdDownloadStatus.STATELESS);
                }

                @Override
                public void onAdShow(View view, int i) {
                    AppLog.d("ad_log", "(splash)onAdShow");
                    postAdsRecord(ADConstants.getCSJSplashID(), AdType.SPLASH, AdAction.SHOW, AdDownloadStatus.STATELESS);
                }

                @Override
                public void onAdSkip() {
                    AppLog.d("ad_log", "(splash)onAdSkip");
                    adCallback.onAdSkip();
                }

                @Override
                public void onAdTimeOver() {
                    AppLog.d("ad_log", "(splash)onAdTimeOver");
                    adCallback.onAdTimeOver();
                }
            });


            ttSplashAd.setDownloadListener(new TTAppDownloadListener() {
                // Same reset pattern as the reward-video download listener: each new active phase
                // after a pause, failure or finish posts DOWNLOAD/DOWNLOADING again. Splash
                // downloads are recorded only and never reach the caller.
                private boolean mHasShowDownloadActive;

                @Override
                public void onIdle() {
                    AppLog.d("ad_log", "(splash)准备中");
                }

                @Override
                public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
                    if (!mHasShowDownloadActive) {
                        mHasShowDownloadActive = true;
                        AppLog.d("ad_log", "(splash)下载中...");
                        postAdsRecord(ADConstants.getCSJSplashID(), AdType.SPLASH, AdAction.DOWNLOAD, AdDownloadStatus.DOWNLOADING);
                    }
                }

                @Override
                public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
                    mHasShowDownloadActive = false;
                    AppLog.d("ad_log", "(splash)暂停下载");
                }

                @Override
                public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
                    mHasShowDownloadActive = false;
                    AppLog.d("ad_log", "(splash)下载失败");
                }

                @Override
                public void onDownloadFinished(long totalBytes, String fileName, String appName) {
                    AppLog.d("ad_log", "(splash)下载完成！");
                    mHasShowDownloadActive = false;
                    postAdsRecord(ADConstants.getCSJSplashID(), AdType.SPLASH, AdAction.DOWNLOAD, AdDownloadStatus.DOWNLOADED);
                }

                @Override
                public void onInstalled(String fileName, String appName) {
                    AppLog.d("ad_log", "(splash)安装完成");
                    postAdsRecord(ADConstants.getCSJSplashID(), AdType.SPLASH, AdAction.DOWNLOAD, AdDownloadStatus.INSTALLED);
                }
            });


        }
    }

    /**********************穿山甲banner广告**图片模式********************/

    /**
     * 加载Banner广告
     */
    public void loadBannerAd(AdCallback<List<TTNativeAd>> adCallback) {
        // Requests one image-mode banner from the fixed unit in ADConstants.getCSReadBannerID().
        // No LOADING or SHOW records are posted, and errors are reported but never forwarded to
        // the callback.
        final AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(ADConstants.getCSReadBannerID())
                .setSupportDeepLink(true)
                .setImageAcceptedSize(600, 257)
                .setNativeAdType(AdSlot.TYPE_BANNER)
                .setAdCount(1)
                .build();
        getTTAdNative(mContext).loadNativeAd(adSlot, new TTAdNative.NativeAdListener() {
            @Override
            public void onError(int code, String message) {
                AppLog.e("ad_log", "穿山甲----onError----" + code + "   " + message);
                if (mAdPresenter != null) {
                    ActionBuryManager.reportAdDescAction(mAdPresenter.mBookApi,
                            mAdPresenter.mCompositeSubscription,
                            "ad_error",
                            code + message,
                            ADConstants.getCSReadBannerID());
                }
            }

            @Override
            public void onNativeAdLoad(List<TTNativeAd> list) {
                //...处理广告
                AppLog.d("ad_log", list.toString());
                // The list is rejected when it is empty or its first element is null; in that case
                // the callback gets no call.
                if (list.isEmpty() || list.get(0) == null) {
                    return;
                }
                if (adCallback != null) {
                    adCallback.onAdDataSuccess(list);
                }
            }
        });
    }

    //原生模板style
    public void loadBtmBannderExpressAd(AdCallback<TTNativeExpressAd> adCallback) {
        // Keeps the 600:90 banner shape at full screen width. At a density where 90 px and 600 px
        // convert to 45 and 300 dp, a 540 dp wide screen gives 45 * 540 / 300 = 81 dp, with
        // integer division truncating any fraction.
        int height = ScreenUtils.pxToDpInt(90f);
        int width = ScreenUtils.pxToDpInt(600);
        int widthDp = ScreenUtils.pxToDpInt(ScreenUtils.getScreenWidth());
        int height2 = height * widthDp / width; // 高要根据宽动态计算
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(ADConstants.getCSReadBannerID())
                .setSupportDeepLink(true)
                .setAdCount(1)
                .setExpressViewAcceptedSize(widthDp, height2)// 期望渲染出来的广告view尺寸，单位dp
                .setImageAcceptedSize(50, 60)//必要参数，图片的大小。单位px
                .build();
        // Errors only go to the callback and are neither recorded nor reported; an empty result
        // returns without any callback.
        getTTAdNative(mContext).loadBannerExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
                Log.d("handleBannerAd", "onError, code:" + code);
                if (adCallback != null) {
                    adCallback.onError();
                }
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                if (ads == null || ads.size() == 0) {
                    return;
                }
                if (adCallback != null) {
                    adCallback.onAdDataSuccess(ads.get(0));
                }
            }
        });
    }

    /**
     * 穿山甲互动广告--弹窗
     */

    public void loadCSJInteractionExpressAd(String adCodeId, float w, float h, AdCallback<TTNativeExpressAd> adCallback) {
        // The view size is the caller's w and h in dp, and only the first returned ad is
        // delivered.
        AdSlot mTTAdSlot = new AdSlot.Builder()
                .setCodeId(adCodeId)
                .setSupportDeepLink(true)
                .setAdCount(1)
                .setExpressViewAcceptedSize(w, h)// 期望渲染出来的广告view尺寸，单位dp
                .setImageAcceptedSize(640, 320)//必要参数，图片的大小。单位px
                .build();
        getTTAdNative(mContext).loadInteractionExpressAd(mTTAdSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
                Log.d("handleBannerAd", "onError, code:" + code + ", " + message);
                if (adCallback != null) {
                    adCallback.onError();
                }
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                if (ads == null || ads.size() == 0) {
                    return;
                }
                if (adCallback != null) {
                    adCallback.onAdDataSuccess(ads.get(0));
                }
            }
        });
    }

    /**
     * 百度激励视频
     */
    public void loadBaiduAdVideo(Activity activity, String codeADID, AdVideoCallback<RewardVideoAd> adCallback) {
        // Each call creates a new Baidu reward ad and stores it in mBaiduRewardVideoAd. The caller
        // gets the ad only once its video has downloaded, not when the request is sent.
        this.mBaiduRewardVideoAd = new RewardVideoAd(activity, codeADID, new RewardVideoAd.RewardVideoAdListener() {
            @Override
            public void onAdShow() {
                AppLog.d("ad_log", "百度(video)onAdShow");
                adCallback.onShow();
                postAdsRecord(codeADID, AdType.VIDEO, AdAction.SHOW, AdDownloadStatus.STATELESS);

            }

            @Override
            public void onAdClick() {
                AppLog.d("ad_log", "百度(video)onAdClick");
                adCallback.onAdClicked();
                postAdsRecord(codeADID, AdType.VIDEO, AdAction.CLICK, AdDownloadStatus.DOWNLOADING);
            }

            @Override
            public void onAdClose(float playScale) {
                AppLog.d("ad_log", "百度(video)onAdClose");
                adCallback.onAdClose();
            }

            @Override
            public void onAdFailed(String arg0) {
                AppLog.d("ad_log", "百度(video)onAdFailed==" + arg0);
                // The caller is told before the failure is reported, the reverse of the openadsdk
                // paths.
                adCallback.onError();
                if (mAdPresenter != null) {
                    ActionBuryManager.reportAdDescAction(mAdPresenter.mBookApi,
                            mAdPresenter.mCompositeSubscription,
                            "ad_error",
                            arg0,
                            codeADID);
                }
            }

            @Override
            public void onVideoDownloadSuccess() {
                AppLog.d("ad_log", "百度(video)onVideoDownloadSuccess");
                if (mBaiduRewardVideoAd != null) {
                    // The field read here is whatever loadBaiduAdVideo stored last.
                    adCallback.onAdDataSuccess(mBaiduRewardVideoAd);
                }
            }

            @Override
            public void onVideoDownloadFailed() {
                AppLog.d("ad_log", "百度(video)onVideoDownloadFailed");
            }

            @Override
            public void playCompletion() {
                AppLog.d("ad_log", "百度(video)complete");
                adCallback.onVideoComplete();
            }
        }, false);
        this.mBaiduRewardVideoAd.load();
    }


    /**
     * vivo广告
     */
    public void loadVIVOAdLiu(Activity activity, String codeADID, AdCallback<List<NativeResponse>> callback) {
        // LOADING is posted first, and a fixed back-URL info is attached to the native ad request
        // before it is built.
        postAdsRecord(codeADID, AdType.INFO_LIU, AdAction.LOADING, AdDownloadStatus.STATELESS);
        NativeAdParams.Builder builder = new NativeAdParams.Builder(codeADID);
        BackUrlInfo backUrlInfo = new BackUrlInfo("vivobrowser://browser.vivo.com?i=12", "");
        builder.setBackUrlInfo(backUrlInfo);
        VivoNativeAd vivoNativeAd = new VivoNativeAd(activity, builder.build(), new NativeAdListener() {
            @Override
            public void onADLoaded(List<NativeResponse> ads) {
                // The callback must be non-null. The list is delivered without an emptiness check
                // and SHOW is recorded right after delivery.
                callback.onAdDataSuccess(ads);
                AdManager.getInstance().postAdsRecord(codeADID, AdType.INFO_LIU, AdAction.SHOW, AdDownloadStatus.STATELESS);
            }

            @Override
            public void onNoAD(com.vivo.ad.model.AdError adError) {
                callback.onError();
                if (mAdPresenter != null) {
                    ActionBuryManager.reportAdDescAction(mAdPresenter.mBookApi,
                            mAdPresenter.mCompositeSubscription,
                            "ad_error",
                            adError.getErrorCode() + adError.getErrorMsg(),
                            codeADID);
                }
            }
        });
        vivoNativeAd.loadAd();
    }

    /**
     * vivo广告视频
     */
    public void loadVIVOAdVideo(Activity activity, String codeADID, AdVideoCallback<VideoAdResponse> adCallback) {
        VideoAdParams.Builder builder = new VideoAdParams.Builder(codeADID);
        // Plays the ad as soon as it loads, after handing the response to the caller, so callers
        // must not start playback themselves. No event records are posted for this flow.
        VivoVideoAd vivoVideoAd = new VivoVideoAd(activity, builder.build(), new VideoAdListener() {
            @Override
            public void onAdLoad(VideoAdResponse response) {
                AppLog.d("ad_log", "vivo,(video)onAdLoad");
                // The response is delivered even when it is null; only playback is guarded by the
                // null check.
                adCallback.onAdDataSuccess(response);
                if (response != null) {
                    response.playVideoAD(activity);
                }
            }

            @Override
            public void onAdFailed(String arg0) {
                AppLog.d("ad_log", "vivo,(video)onAdFailed==" + arg0);
                adCallback.onError();
            }

            @Override
            public void onVideoStart() {
                AppLog.d("ad_log", "vivo,(video)onVideoStart");
                adCallback.onShow();
            }

            @Override
            public void onVideoCompletion() {
                AppLog.d("ad_log", "vivo,(video)onVideoCompletion 视频播放完成，奖励发放成功");
                adCallback.onVideoComplete();
            }

            @Override
            public void onVideoClose(int position) {
                AppLog.d("ad_log", "vivo,(video)onVideoClose 视频未播放完成 关闭");
                adCallback.onAdClose();
            }

            @Override
            public void onVideoCloseAfterComplete() {
                AppLog.d("ad_log", "vivo,(video)onVideoCloseAfterComplete");
            }

            // Playback, network, frequency and request-limit problems below are only logged, so
            // the caller is not told about them.
            @Override
            public void onVideoError(String arg0) {
                AppLog.d("ad_log", "vivo,(video)onVideoError==" + arg0);
            }

            @Override
            public void onFrequency() {
                AppLog.d("ad_log", "vivo,(video)广告请求过于频繁");
            }

            @Override
            public void onNetError(String arg0) {
                AppLog.d("ad_log", "vivo,(video)onNetError");
            }

            @Override
            public void onRequestLimit() {
                AppLog.d("ad_log", "vivo,(video)onRequestLimit");
            }

        });
        vivoVideoAd.loadAd();
    }

    /**
     * 开始轮询
     */
    public void startPolling() {
        // Resets both flags and the countdown, then schedules the tick; pair each call with
        // stopPolling so the task handle stays current.
        isFreeAd = false;
        isSpeech = false;
        refreshAdSwitch = 1200;
        // Scheduled with values 1 and 1 in seconds; the countdown and the free-speech check both
        // count these ticks.
        timerTask = handlerTimer.schedule(new Runnable() {
            @Override
            public void run() {
                // The free-speech window lasts 3600 s from the timestamp stored by
                // refreshFreeSpeechTime. A timestamp 10 minutes old gives 600 s, which is less
                // than 3600, so isSpeech stays true.
                long freeSpeechTime = SharedPreferencesUtil.getInstance().getLong("FREE_SPEECH_TIMES");
                long diff = System.currentTimeMillis() - freeSpeechTime;
                long differTime = diff / 1000;
                isSpeech = differTime < 1 * 60 * 60;

                // Once the window has lapsed, speech is paused only when the speech engine is
                // initialised and the AD_SPEECH_VIDEO_SWITCH preference is true.
                if (!isSpeech()) {
                    if (SpeechManager.getInstance().isInitSpeech() && SharedPreferencesUtil.getInstance().getBoolean(ADConstants.AD_SPEECH_VIDEO_SWITCH, false)) {
                        SpeechManager.getInstance().pause();
                    }
                }
                // With one-second ticks, the first "refresh_ad_switch" event comes after 1200
                // ticks (20 minutes) and then every 600 ticks (10 minutes).
                refreshAdSwitch--;
                if (refreshAdSwitch == 0) {
                    EventBus.getDefault().post(new BaseEvent<>("refresh_ad_switch", null));
                    refreshAdSwitch = 600;
                }

            }
        }, 1, 1, TimeUnit.SECONDS);
    }

    /**
     * Recomputed on every call from the FREE_AD_TIMES timestamp rather than from the cached field.
     * The window is 1800 s; for example, a timestamp 20 minutes old gives 1200 s, which is less
     * than 1800, so the result is true.
     */
    public boolean isFreeAd() {
        long freeAdTime = SharedPreferencesUtil.getInstance().getLong("FREE_AD_TIMES");
        Log.d("freeAd", "getLong：" + freeAdTime);
        Log.d("freeAd", "System.currentTimeMillis()：" + System.currentTimeMillis());
        long diff = System.currentTimeMillis() - freeAdTime;
        long differTime = diff / 1000;
        Log.d("freeAd", "距离免广告时间过去了多少时间：" + differTime);
        // The freeAdTime > 0 test keeps an unset zero timestamp from counting as free.
        isFreeAd = freeAdTime > 0 && differTime < 30 * 60;
        Log.d("freeAd", "isFreeAd：" + isFreeAd);
        return isFreeAd;
    }

    /**
     * Returns the value from the latest polling tick, so it reads false until the first tick after
     * startPolling.
     */
    public boolean isSpeech() {
        return isSpeech;
    }

    public void refreshFreeTime(long time) {
        Log.d("freeAd", "putLong：" + System.currentTimeMillis());
        // Stores the current time, which starts a new 30-minute window for isFreeAd.
        SharedPreferencesUtil.getInstance().putLong("FREE_AD_TIMES", System.currentTimeMillis());
    }

    public void refreshFreeSpeechTime(long time) {
        // Stored as given; the polling tick subtracts it from System.currentTimeMillis(), so
        // callers must pass epoch milliseconds.
        SharedPreferencesUtil.getInstance().putLong("FREE_SPEECH_TIMES", time);
    }

    public void refreshFreeChapters(long chapters) {
        long free = SharedPreferencesUtil.getInstance().getLong("FREE_AD_CHAPTERS");
        // A negative stored count is treated as 0 before adding. For example, stored -3 plus 5
        // gives 5, while stored 2 plus 5 gives 7.
        if (free <= 0) {
            free = 0;
        }
        free = free + chapters;
        SharedPreferencesUtil.getInstance().putLong("FREE_AD_CHAPTERS", free);
    }

    public void stopPolling() {
        // Does nothing before the first startPolling. timerTask is not cleared, so a second call
        // passes the same handle to cancel again.
        if (handlerTimer != null && timerTask != null) {
            handlerTimer.cancel(timerTask);
        }
    }

    //计算广告位
    public int calculateRandAd(String adSwitch) {
        if (TextUtils.isEmpty(adSwitch)) {
            // Null or empty input falls back to slot 1.
            return 1;
        }
        try {

            String[] split = adSwitch.split(":");
            int sum = 0;
            for (int i = 0; i < split.length; i++) {
                sum = sum + Integer.parseInt(split[i]);
            }
            Random random = new Random();
            // A total of 0 or less makes nextInt throw IllegalArgumentException, and a non-numeric
            // part makes parseInt throw NumberFormatException; the catch below turns both into
            // slot 1.
            int nextInt = random.nextInt(sum) + 1;
            int b = 0;
            for (int i = 0; i < split.length; i++) {
                b = b + Integer.parseInt(split[i]);
                if (nextInt <= b) {
                    return i + 1;
                }
            }
        } catch (Exception e) {
            return 1;
        }
        return 1;
    }

    /**
     * After this call reporting stays off for the life of the process, because the presenter is
     * only created in the constructor; the openadsdk loader is rebuilt lazily on the next load.
     */
    public void destroy() {
        stopPolling();
        mAdPresenter = null;
        destroyAdNative();
    }

    public void destroyAdNative() {
        // Drops only the cached reference; the next getTTAdNative call asks permission again and
        // creates a new loader.
        mTTAdNative = null;
    }


}
