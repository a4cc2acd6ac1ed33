/*
 * Screen that loads a rewarded video ad, shows it and hands a result back to the activity that
 * started it for result. A static startActivity stores the request code in mCode and puts the
 * title and flags into the intent. initDatas reads them, configViews waits one second before
 * calling handleVideoAd, and mCode picks the ad slot. Closing the ad returns RESULT_OK and
 * finishes the screen. With the free-ad flag it also refreshes the ad-free time, and for code 104
 * it resumes speech.
 */
package com.fenvora.qynovels.ui.read.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.util.Log;
import android.widget.ImageView;

import butterknife.Bind;

import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.fenvora.qynovels.R;
import com.fenvora.qynovels.ReaderApplication;
import com.fenvora.qynovels.ad.presenter.AdsPresenter;
import com.fenvora.qynovels.base.NotFloatBaseActivity;
import com.fenvora.qynovels.bean.base.BaseEvent;
import com.fenvora.qynovels.common.AdVideoCallback;
import com.fenvora.qynovels.component.AppComponent;
import com.fenvora.qynovels.constant.ADConstants;
import com.fenvora.qynovels.constant.Constant;
import com.fenvora.qynovels.download.bean.DownloadNode;
import com.fenvora.qynovels.manager.ActionBuryManager;
import com.fenvora.qynovels.manager.AdManager;
import com.fenvora.qynovels.ui.read.util.SpeechManager;
import com.fenvora.qynovels.utils.AndroidLiuHaiUtils;
import com.fenvora.qynovels.utils.SharedPreferencesUtil;
import com.fenvora.qynovels.utils.ToastUtils;

import org.greenrobot.eventbus.EventBus;

/**
 * @desc 广告视频界面
 */
public class AdVideoActivity extends NotFloatBaseActivity {
    /**
     * These are the intent extra keys read back in initDatas. AD_VIDEO_NODE is written only by the
     * DownloadNode overload.
     */
    public static final String AD_VIDEO_FROM_BOOK_STACK="AD_VIDEO_FROM_BOOK_STACK";
    public static final String AD_VIDEO_TITLE = "ad_video_title";
    public static final String AD_VIDEO_FREE_AD = "ad_video_free_ad";
    public static final String AD_VIDEO_NODE = "ad_video_downloadNode";
    private AdsPresenter mPresenter;
    @Bind(R.id.ac_ad_iv_loading)
    ImageView mIvLoading;
    /**
     * This is static, so it is shared by every instance, and every startActivity overload sets it.
     */
    private static int mCode;
    /**
     * Read from the intent in initDatas. When true, completing or closing the video refreshes the
     * ad-free time.
     */
    private boolean freeAd = false;
    /**
     * Main-thread handler that holds the delayed handleVideoAd call; onDestroy clears it.
     */
    private final Handler mHandler = new Handler();

    private boolean isFreeADFromBookStack;

    /**
     * Delegates with fromBookStack set to false, so the close handler skips the bookstore
     * bookkeeping.
     */
    public static void startActivity(Activity activity, String title, int code,boolean free ) {
        startActivity(activity, title, code, free, false);
    }

    /**
     * The bookstore's popup starts it fromBookStack, so closing the video also starts the popup's quiet period.
     */
    public static void startActivity(Activity activity, String title, int code, boolean free, boolean fromBookStack) {
        mCode = code;
        activity.startActivityForResult(new Intent(activity,AdVideoActivity.class)
                .putExtra(AD_VIDEO_TITLE, title).putExtra(AD_VIDEO_FREE_AD,free).putExtra(AD_VIDEO_FROM_BOOK_STACK, fromBookStack),code);
    }

    /**
     * The code passed in decides the ad slot here.
     */
    public static void startActivity(Activity activity, String title, DownloadNode downloadNode, int code) {
        // This overload sets no free-ad or bookstore extra, so initDatas reads both as false.
        mCode = code;
        activity.startActivityForResult(new Intent(activity,AdVideoActivity.class)
                .putExtra(AD_VIDEO_TITLE, title).putExtra(AD_VIDEO_NODE, downloadNode),code);
    }

    @Override
    public void initToolBar() {
        mCommonToolbar.setTitle("");
        mCommonToolbar.setNavigationIcon(R.mipmap.ab_back);
        mCenterToolbarTitle.setText(getString(R.string.ac_ad_video_title));
    }

    @Override
    public int getLayoutId() {
        return R.layout.ac_ad_video_layout;
    }

    @Override
    protected void setupActivityComponent(AppComponent appComponent) {

    }

    @Override
    public void initDatas() {
        // Built by hand from the application component because setupActivityComponent is empty.
        // handleVideoAd uses its BookApi and subscription for the click and error reports.
        mPresenter = new AdsPresenter(ReaderApplication.getsInstance().getAppComponent().getReaderApi());
        Intent intent = getIntent();
        String temp = intent.getStringExtra(AD_VIDEO_TITLE);
        freeAd = intent.getBooleanExtra(AD_VIDEO_FREE_AD, false);
        Log.d("freeAd","initDatas(),freeAd："+freeAd);
        mCenterToolbarTitle.setText(temp);
        // Only the bookstore's popup starts the video with this extra.
        isFreeADFromBookStack=intent.getBooleanExtra(AD_VIDEO_FROM_BOOK_STACK,false);
    }

    @Override
    public void configViews() {
        AndroidLiuHaiUtils.setTopViewMargin(this, mCommonToolbar);
        //加载视频
        AdManager.getInstance().initPermission();
        // Runs handleVideoAd one second later on the main thread. The pending runnable is removed
        // in onDestroy so it cannot fire after the screen is gone.
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                handleVideoAd();
            }
        }, 1000);
    }

    private void handleVideoAd() {
        // Codes 102, 103 and 104 each choose a slot. Any other code keeps the initial codeID and
        // sends no click report.
        String codeID = "";
        switch (mCode) {
            // 阅读章节
            case 102:
                codeID = ADConstants.getCSJVideoID();
                break;
            // 下载书籍
            case 103:
                codeID = "YOUR_DOWNLOAD_BOOK_REWARD_VIDEO_ID";
                ActionBuryManager.reportDescAction(mPresenter.mBookApi, mPresenter.mCompositeSubscription, "onClick", "下载书籍");
                break;
            // 听书
            case 104:
                codeID = "YOUR_SPEECH_REWARD_VIDEO_ID";
                ActionBuryManager.reportDescAction(mPresenter.mBookApi, mPresenter.mCompositeSubscription, "onClick", "听书");
            default:
                break;
        }
        // codeID is reassigned in the switch, so it is copied to an effectively final local the
        // anonymous callback can capture. onError reports this copy with the failure.
        String finalCodeID = codeID;
        AdManager.getInstance().loadAdVideo(codeID, new AdVideoCallback<TTRewardVideoAd>() {

            @Override
            public void onAdDataSuccess(TTRewardVideoAd ttRewardVideoAd) {
                ttRewardVideoAd.showRewardVideoAd(AdVideoActivity.this);
            }

            @Override
            public void onError() {
                // The activity is not finished here, so the canceled result reaches the caller
                // only when the user leaves the screen.
                setResult(Activity.RESULT_CANCELED);
                ToastUtils.showToast("视频加载失败");
                ActionBuryManager.reportAdDescAction(mPresenter.mBookApi, mPresenter.mCompositeSubscription, "ad_error", "视频加载失败", finalCodeID);
            }

            @Override
            public void onVideoComplete() {
                if (freeAd) {
                    Log.d("freeAd","onVideoComplete");
                    AdManager.getInstance().refreshFreeTime(1800L);
                }
                //听书：看完视频后继续朗读
                if (mCode==104){
                    // 这里刷新免广告时间时刷新听书的免广告时间时间戳
                    AdManager.getInstance().refreshFreeSpeechTime(System.currentTimeMillis());
                    // For code 104, the speech ad-free timestamp is set to the current time before
                    // SpeechManager resumes reading.
                    SpeechManager.getInstance().resume();
                }
            }

            @Override
            public void onAdClose() {
                // refreshFreeTime also runs here, so closing refreshes the ad-free time whether or
                // not onVideoComplete ran.
                if (freeAd) {
                    Log.d("freeAd","onVideoComplete");
                    AdManager.getInstance().refreshFreeTime(1800L);
                    // Only on the bookstore popup path is the current time and a flag stored in
                    // shared preferences and BOOK_STACK_LOOK_VIDEO_FOR_FREE_AD posted on the
                    // EventBus.
                    if (isFreeADFromBookStack){
                        // 这里重置下书架短时间的广告逻辑时间
                        SharedPreferencesUtil.getInstance().putLong(Constant.LAST_SHOW_LOOK_VIDEO_FREE_AD_TIME,System.currentTimeMillis());
                        SharedPreferencesUtil.getInstance().putBoolean(Constant.BOOK_STACK_HASED_LOOK_VIDEO_IN_THITY_MINITE,true);
                        // 这里发送通知给书架
                        EventBus.getDefault().post(new BaseEvent<String>("BOOK_STACK_LOOK_VIDEO_FOR_FREE_AD", null));
                    }
                }
                // Closing always returns RESULT_OK, whatever the free-ad flag.
                setResult(Activity.RESULT_OK);
                finish();
            }

            @Override
            public void onAdClicked() {

            }

            @Override
            public void onShow() {

            }


            @Override
            public void onDownloading() {

            }

            @Override
            public void onInstalled() {

            }

            @Override
            public void onDownloaded() {

            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops the pending handleVideoAd call, so a screen closed within its first second never
        // starts an ad load. Then it detaches the hand-built presenter.
        mHandler.removeCallbacksAndMessages(null);
        if (mPresenter != null) {
            mPresenter.detachView();
        }
    }
}
