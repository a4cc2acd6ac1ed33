/*
 * Shows a book page by page and runs the controls around it. It turns the launch intent into a
 * BookDetailBean and builds a PageLoader on the PageView from it. It then opens the book from a
 * LitePal download record, a cached read record and contents, or network requests whose results
 * return through the BookReadContract.View callbacks. configViews fixes the order: intent data,
 * then page widget and loader, then receivers and dialogs that need the loader, then openBook and
 * the per-second reading timer. Menus, the drawer, auto paging, brightness and EventBus events all
 * act on mPageLoader, and prebuilt ad views reach PageView through ReaderAdListener.
 */
package com.fenvora.qynovels.ui.read.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.ContentResolver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.ContentObserver;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.provider.Settings;
import android.support.design.widget.AppBarLayout;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.graphics.drawable.RoundedBitmapDrawable;
import android.support.v4.graphics.drawable.RoundedBitmapDrawableFactory;
import android.support.v4.view.GravityCompat;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.bytedance.sdk.openadsdk.FilterWord;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.bytedance.sdk.openadsdk.TTNativeAd;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.fenvora.qynovels.R;
import com.fenvora.qynovels.ad.enums.AdAction;
import com.fenvora.qynovels.ad.enums.AdContentType;
import com.fenvora.qynovels.ad.enums.AdDownloadStatus;
import com.fenvora.qynovels.ad.enums.AdType;
import com.fenvora.qynovels.ad.presenter.AdsPresenter;
import com.fenvora.qynovels.ad.view.AdBannerView;
import com.fenvora.qynovels.base.HandlerTimer;
import com.fenvora.qynovels.base.NotFloatBaseActivity;
import com.fenvora.qynovels.bean.BookMixAToc;
import com.fenvora.qynovels.bean.base.BaseEvent;
import com.fenvora.qynovels.bean.support.ThemeColorBean;
import com.fenvora.qynovels.common.AdBannerCallback;
import com.fenvora.qynovels.common.AdCallback;
import com.fenvora.qynovels.component.AppComponent;
import com.fenvora.qynovels.component.DaggerBookComponent;
import com.fenvora.qynovels.constant.ADConstants;
import com.fenvora.qynovels.dialog.ChooseBookSourceDialog;
import com.fenvora.qynovels.dialog.CommonConfirmDialog;
import com.fenvora.qynovels.dialog.DetailDownloadDialog;
import com.fenvora.qynovels.dialog.DownloadBookDialog;
import com.fenvora.qynovels.dialog.ReadAddShelfDialog;
import com.fenvora.qynovels.dialog.ReadGoldHindDialog;
import com.fenvora.qynovels.dialog.TimingDismissDialog;
import com.fenvora.qynovels.download.DownState;
import com.fenvora.qynovels.download.activity.DownloadCenterActivity;
import com.fenvora.qynovels.download.bean.DownloadNode;
import com.fenvora.qynovels.download.bean.DownloadTask;
import com.fenvora.qynovels.download.manager.DownloadBookManager;
import com.fenvora.qynovels.download.manager.DownloadQueue;
import com.fenvora.qynovels.manager.ActionBuryManager;
import com.fenvora.qynovels.manager.AdManager;
import com.fenvora.qynovels.manager.CacheManager;
import com.fenvora.qynovels.manager.ReadRecordManager;
import com.fenvora.qynovels.manager.ThemeManager;
import com.fenvora.qynovels.manager.UserBookRecommendManager;
import com.fenvora.qynovels.manager.UserManager;
import com.fenvora.qynovels.popupwindow.FreeAdPopupWindow;
import com.fenvora.qynovels.popupwindow.ReadBookMorePopupWindow;
import com.fenvora.qynovels.ui.bookmark.mvp.model.response.BookMarkItemBean;
import com.fenvora.qynovels.ui.login.activity.WechatLoginActivity;
import com.fenvora.qynovels.ui.read.bean.BookDetailBean;
import com.fenvora.qynovels.ui.read.bean.BookSourceBean;
import com.fenvora.qynovels.ui.read.bean.ReadRecordBean;
import com.fenvora.qynovels.ui.read.contract.BookReadContract;
import com.fenvora.qynovels.ui.read.dialog.AutoReadSettingDialog;
import com.fenvora.qynovels.ui.read.dialog.BrightnessSettingDialog;
import com.fenvora.qynovels.ui.read.dialog.DislikeDialog;
import com.fenvora.qynovels.ui.read.dialog.ReadSettingDialog;
import com.fenvora.qynovels.ui.read.fragment.BookDetailFragment;
import com.fenvora.qynovels.ui.read.fragment.DirectoryListFragment;
import com.fenvora.qynovels.ui.read.fragment.MarkListFragment;
import com.fenvora.qynovels.ui.read.presenter.BookReadPresenter;
import com.fenvora.qynovels.ui.read.util.SpeechManager;
import com.fenvora.qynovels.ui.read.util.readTools.BrightnessUtils;
import com.fenvora.qynovels.ui.read.util.readTools.ReadSettingManager;
import com.fenvora.qynovels.ui.read.util.readTools.SystemBarUtils;
import com.fenvora.qynovels.ui.read.util.readTools.SystemUtil;
import com.fenvora.qynovels.ui.read.view.page.PageLoader;
import com.fenvora.qynovels.ui.read.view.page.PageMode;
import com.fenvora.qynovels.ui.read.view.page.PageStyle;
import com.fenvora.qynovels.ui.read.view.page.PageView;
import com.fenvora.qynovels.ui.read.view.page.TxtChapter;
import com.fenvora.qynovels.ui.read.view.page.TxtPage;
import com.fenvora.qynovels.ui.welfare.bean.ReadingStateBean;
import com.fenvora.qynovels.utils.AppLog;
import com.fenvora.qynovels.utils.AppUtils;
import com.fenvora.qynovels.utils.BarUtils;
import com.fenvora.qynovels.utils.DateUtil;
import com.fenvora.qynovels.utils.FileUtils;
import com.fenvora.qynovels.utils.LogUtils;
import com.fenvora.qynovels.utils.NetUtil;
import com.fenvora.qynovels.utils.ScreenUtils;
import com.fenvora.qynovels.utils.SharedPreferencesUtil;
import com.fenvora.qynovels.utils.StatusBarTextUtils;
import com.fenvora.qynovels.utils.ToastUtils;
import com.fenvora.qynovels.utils.glide.GlideRoundTransform;
import com.fenvora.qynovels.view.progressbar.RoundProgressBar;
import com.fenvora.qynovels.view.tablayout.SlidingTabLayout;
import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.nativ.MediaView;
import com.qq.e.ads.nativ.NativeADMediaListener;
import com.qq.e.ads.nativ.NativeUnifiedADData;
import com.qq.e.ads.nativ.widget.NativeAdContainer;
import com.qq.e.comm.util.AdError;
import com.vivo.ad.nativead.NativeResponse;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Random;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.litepal.LitePal;
import org.litepal.exceptions.LitePalSupportException;

public class NewReadActivity extends NotFloatBaseActivity implements
        BookReadContract.View {
    /**
     * Message codes for mHandler: WHAT_CATEGORY moves the directory highlight to the loader's
     * current chapter, and WHAT_CHAPTER asks the loader to open the current chapter. Posting
     * instead of calling directly lets the work run after the current callback has returned.
     */
    private static final int WHAT_CATEGORY = 1;
    private static final int WHAT_CHAPTER = 2;
    /**
     * Request codes matched in onActivityResult. READ_TO_VIDEO_CODE is used by every "watch video"
     * entry point on this screen. READ_DOWNLOAD_TO_VIDEO_CODE queues mDownloadNode when the result
     * is OK. READ_TO_SPEECH_VIDEO_CODE opens the read-aloud screen whatever the result.
     */
    private static final int READ_TO_LOGIN_CODE = 101;
    public static final int READ_TO_VIDEO_CODE = 102;
    public static final int READ_DOWNLOAD_TO_VIDEO_CODE = 103;
    public static final int READ_TO_SPEECH_VIDEO_CODE = 104;
    /**
     * Intent extra keys read by initIntent; when BOOK_RECORD holds a ReadRecordBean it wins and
     * the other three extras are not read.
     */
    public static final String INTENT_SD = "is_from_SD";
    public static final String BOOK_ID = "book_id";
    public static final String BOOK_TITLE = "book_title";
    public static final String BOOK_RECORD = "book_record";

    @Bind(R.id.read_abl_top_menu)
    AppBarLayout mAblTopMenu;
    @Bind(R.id.read_dl_slide)
    DrawerLayout mDlSlide;
    @Bind(R.id.read_pv_page)
    PageView mPvPage;
    @Bind(R.id.read_sb_chapter_progress)
    SeekBar mSbChapterProgress;
    @Bind(R.id.pb_nextPage)
    SeekBar progressBarNextPage;
    @Bind(R.id.llBookReadBottom)
    LinearLayout mLlBottomMenu;
    @Bind(R.id.rl_book_read_chapter_change)
    RelativeLayout mRlChapterChange;
    @Bind(R.id.tv_book_read_progress)
    TextView mTvBookReadProgress;
    @Bind(R.id.ac_read_tv_request_not_net)
    TextView mTvRequestNotNet;
    @Bind(R.id.ivBookReadSource)
    ImageView mIvBookReadSource;
    @Bind(R.id.ivBookReadAloud)
    ImageView mIvBookReadAloud;
    @Bind(R.id.tv_book_read_chapter)
    TextView mTvBookReadChapter;
    @Bind(R.id.tvBookReadAddShelf)
    TextView mTvBookAddShelf;
    @Bind(R.id.tvBookReadMode)
    TextView mTvBookReadMode;
    @Bind(R.id.tvBookReadMore)
    TextView mTvBookReadMore;
    @Bind(R.id.tvBookReadToc)
    TextView mTvBookReadToc;
    @Bind(R.id.rlBookReadRoot)
    RelativeLayout mRlBookReadRoot;
    @Bind(R.id.ac_read_rl)
    RelativeLayout mRlAnimator;
    @Bind(R.id.tvBookReadVIP)
    TextView tvBookReadVIP;
    @Bind(R.id.tvBookReadDownload)
    TextView tvBookReadDownload;
    @Bind(R.id.ac_read_iv_hongbao)
    ImageView mIvHongbao;
    @Bind(R.id.ac_read_heart_number)
    TextView mTvHeartNumber;
    @Bind(R.id.ac_read_loading_layout)
    RelativeLayout mLoadingLayout;
    @Bind(R.id.tv_gold_model)
    TextView mTvGoldModel;
    @Bind(R.id.ac_read_ll_left)
    LinearLayout mLlLeft;
    @Bind(R.id.ac_read_tab_layout)
    SlidingTabLayout mTabLayout;
    @Bind(R.id.ac_read_vp)
    ViewPager mViewPager;
    @Bind(R.id.tvBookReadTocTitle)
    TextView mTvBookReadTocTitle;
    @Bind(R.id.rl_screen_ads)
    RelativeLayout rl_screen_ads;
    @Bind(R.id.ll_ad_btm_banner)
    LinearLayout ll_ad_btm_banner;
    @Bind(R.id.tv_book_name)
    TextView tv_book_name;
    @Bind(R.id.tv_continue_read)
    TextView tv_continue_read;
    @Bind(R.id.ll_middle_ads)
    RelativeLayout ll_middle_ads;
    @Bind(R.id.tv_look_video)
    TextView tv_look_video;

    @Bind(R.id.ac_read_ad_cover)
    View mAdCover;
    @Bind(R.id.speech_float_iv_toggle)
    ImageView mIvToggle;
    @Bind(R.id.speech_float_iv_cover)
    ImageView mIvCover;
    @Bind(R.id.speech_float_progressBar)
    RoundProgressBar mProgressBar;
    @Bind(R.id.ac_read_speech_layout)
    RelativeLayout mRlSpeechLayout;
    @Bind(R.id.ac_read_ad_banner)
    AdBannerView mAdBannerView;
    @Bind(R.id.adVideoClick)
    View adVideoView;
    @Bind(R.id.adClick)
    View adView;
    @Bind(R.id.layout_ll_reminder)
    RelativeLayout mLlReminder;

    /**
     * Static, so one handler is shared by every instance of this activity; the auto-paging
     * runnables are posted here, and onDestroy removes this instance's runnables from it.
     */
    private static Handler mPageHandler = new Handler();
    private Handler handler = new Handler(Looper.getMainLooper());
    // 构造一个HandlerTimer实例
    private HandlerTimer handlerTimer = new HandlerTimer(handler);
    private HandlerTimer.TimerTask timerTask;
    private BookDetailFragment mBookDetailFragment;
    private DirectoryListFragment mDirectoryFragment;
    private MarkListFragment mMarkListFragment;
    private ReadSettingDialog mSettingDialog;
    private AutoReadSettingDialog mAutoSettingDialog;
    private BrightnessSettingDialog mBrightnessSettingDialog;
    private ChooseBookSourceDialog mBookSourceDialog;
    private DownloadNode mDownloadNode;
    private Animation mTopInAnim;
    private Animation mTopOutAnim;
    private Animation mBottomInAnim;
    private Animation mBottomOutAnim;
    private Animation mRightInAnim;
    private Animation mRightOutAnim;
    private Animation mSpeechAnimation;
    /**
     * Created in initPagerWidget from mPvPage and set to null in onDestroy after closeBook, which
     * is why the timer task and nextPage check it for null.
     */
    PageLoader mPageLoader;
    /**
     * The last batch of chapters the loader asked for in requestChapters; the reload button in
     * initReLoadLayout requests this same batch again.
     */
    private List<TxtChapter> mRequestChapters;
    @Inject
    BookReadPresenter mPresenter;
    @Inject
    AdsPresenter mAdPresenter;

    // 翻页后继续计时的秒数
    private int animatorTime = 60;
    /**
     * Seconds read today, restored from and saved to the "read_total_time" preference by the
     * polling timer; preNumber holds how many full progressEnoughTime blocks of it have already
     * been reported.
     */
    private int awardingProgress = 0;
    private int preNumber = 0;
    /**
     * Seconds read since the last successful time upload; recordReading receives recordTime / 60,
     * and postReadingTimeSucc resets it to 0.
     */
    private int recordTime = 0;

    // 金币倒计时需要的字段
    private int progressEnoughTime = 600;

    /**
     * flipOver is set on every page turn; the delayed task in showAdBanner reloads the banner only
     * if a turn happened in its 10-second window, then clears both flags.
     */
    private boolean timeEnough;
    private boolean flipOver;
    private Runnable autoPageRunnable;
    private boolean autoPage = false;
    /**
     * Milliseconds left before the next automatic page turn; upHpbNextPage lowers it by
     * upHpbInterval and shows it on progressBarNextPage.
     */
    private int nextPageTime;
    private Runnable upHpbNextPage;
    private int upHpbInterval = 10;    //更新进度条间隔ms
    /**
     * Screen-off limit in seconds read by screenOffTimerStart; a negative value keeps the screen
     * on with no timer.
     */
    private int screenTimeOut;
    private Runnable keepScreenRunnable;

    /**
     * Chapter index seen by the previous onChapterChange; -1 means no chapter yet, so the first
     * change only records the index and never shows the chapter-end ad.
     */
    private int preChapterIndex = -1;

    private BookDetailBean mBookDetail;
    private String mBookId;
    private String mChapterOrder;
    /**
     * Static, so the chapter index is shared across instances; it is set from the read record, the
     * directory, bookmarks and requestChapters, and used to reopen the chapter after a video and
     * to look up the bookmark's chapter order.
     */
    private static int mChapterPos = 1;
    private String mBookTitle;
    private List<BookMixAToc.DataBean> mChapterList = new ArrayList<>();
    private List<BookSourceBean> mBooksSourceData;
    /**
     * Source whose site is passed to the loader and to chapter requests; replaced by the first
     * LitePal BookSourceBean for this book in openBook and by chooseBookSource.
     */
    private BookSourceBean mCurrentSourceBean = new BookSourceBean();
    /**
     * Whether chapters come from the service's own source; passed with the site to setChapterOpen
     * and loadChapter1, and taken from the download node, the read record or the book detail.
     */
    private boolean isDefaultSource = true;
    private long mStartReadTime;
    private boolean mIsFromSD;
    /**
     * Tracks whether mBrightObserver is registered so onStart and onStop can pair register and
     * unregister calls without doing either twice.
     */
    private boolean isRegistered = false;
    private final Uri BRIGHTNESS_MODE_URI = Settings.System.getUriFor(Settings.System.SCREEN_BRIGHTNESS_MODE);
    private final Uri BRIGHTNESS_URI = Settings.System.getUriFor(Settings.System.SCREEN_BRIGHTNESS);
    /**
     * Brightness-adjust setting addressed by its raw key name, since Settings.System has no public
     * constant for it; only its change notifications are observed.
     */
    private final Uri BRIGHTNESS_ADJ_URI = Settings.System.getUriFor("screen_auto_brightness_adj");

    private String mCSJCodeId;
    /**
     * Screen coordinates of the last ACTION_UP, saved in dispatchTouchEvent and passed to the VIVO
     * ad's onClicked.
     */
    private int mRawX;
    private int mRawY;
    /**
     * Views PageView fetches through ReaderAdListener; mAdView and mLastAdView are rebuilt on
     * every ad load, so PageView receives whichever was built last.
     */
    View mCoverPageView;
    View mAdView;
    View mLastAdView;
    View mReloadLayout;
    TextView mTvAdTitle;
    TextView mTvAdDesc;
    TextView mTvAdCreative;
    TextView mTvAdClose;
    TextView mBtVideoAd;
    TextView mTvLastAdTitle;
    TextView mTvLastAdDesc;
    TextView mTvLastAdCreative;
    /**
     * Chapter-end express ad preloaded by loadCsjInteractionExpressAd and rendered when the
     * overlay opens; each successful load replaces it.
     */
    TTNativeExpressAd chapterEndInteractionAd;
    /**
     * Container inside the current mAdView that receives the rendered express view; the async
     * callbacks read this field when they run, so they fill the container of the newest mAdView.
     */
    RelativeLayout fl_ad;

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case WHAT_CATEGORY:
                    // Keeps the directory list highlighting the chapter the loader is on.
                    mDirectoryFragment.setDurChapter(mPageLoader.getChapterPos());
                    break;
                case WHAT_CHAPTER:
                    mPageLoader.openChapter();
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Registered in initAASet and unregistered in onDestroy; battery level (default 0 when absent)
     * and the minute tick are forwarded to the loader for its page header.
     */
    private BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Any other action is ignored; only the two actions added to the filter arrive here.
            if (intent.getAction().equals(Intent.ACTION_BATTERY_CHANGED)) {
                int level = intent.getIntExtra("level", 0);
                mPageLoader.updateBattery(level);
            } else if (intent.getAction().equals(Intent.ACTION_TIME_TICK)) {
                mPageLoader.updateTime();
            }
        }
    };

    /**
     * Delivers on a Handler created with the activity's main thread. The one-argument onChange
     * passes a null Uri, which matches none of the URIs and falls to the last branch.
     */
    private ContentObserver mBrightObserver = new ContentObserver(new Handler()) {
        public void onChange(boolean selfChange) {
            this.onChange(selfChange, null);
        }

        public void onChange(boolean selfChange, Uri uri) {
            super.onChange(selfChange);
            // Nothing is done for the activity's own changes or when the settings dialog says
            // brightness does not follow the system; while the dialog is still null, changes are
            // handled.
            if (selfChange || (mSettingDialog != null && !mSettingDialog.isBrightFollowSystem())) {
                return;
            } else if (BRIGHTNESS_MODE_URI.equals(uri)) {
                Log.d(TAG, "亮度模式改变");
            } else if (BRIGHTNESS_URI.equals(uri) && !ReadSettingManager.getInstance().isBrightnessAuto()) {
                Log.d(TAG, "亮度模式为手动模式 值改变");
                BrightnessUtils.setBrightness(NewReadActivity.this, ReadSettingManager.getInstance().getBrightness());
            } else if (BRIGHTNESS_ADJ_URI.equals(uri) && ReadSettingManager.getInstance().isBrightnessAuto()) {
                Log.d(TAG, "亮度模式为自动模式 值改变");
                BrightnessUtils.setDefaultBrightness(NewReadActivity.this);
            } else {
                Log.d(TAG, "亮度调整 其他");
            }
        }
    };

    /**
     * Opens the reader at a saved record; initIntent then takes book id, title and chapter
     * position from it.
     */
    public static void startActivity(Context context, ReadRecordBean readRecordBean) {
        Intent intent = new Intent(context, NewReadActivity.class).putExtra(BOOK_RECORD, readRecordBean);
        context.startActivity(intent);
    }

    /**
     * Opens the reader by id and title; isFromSD chooses the local-file path in openBook.
     */
    public static void startActivity(Context context, String bookTitle, String bookId, boolean isFromSD) {
        Intent intent = new Intent(context, NewReadActivity.class)
                .putExtra(BOOK_TITLE, bookTitle)
                .putExtra(BOOK_ID, bookId)
                .putExtra(INTENT_SD, isFromSD);
        context.startActivity(intent);
    }

    @Override
    protected void setupActivityComponent(AppComponent appComponent) {
        DaggerBookComponent.builder().appComponent(appComponent)
                .build().inject(this);
    }

    /**
     * The presenter must be attached before openBook issues requests; EventBus registration is
     * undone in onDestroy.
     */
    @Override
    public void initDatas() {
        getWindow().setBackgroundDrawable(null);
        mPresenter.attachView(this);
        EventBus.getDefault().register(this);
    }

    /**
     * A new intent reuses the page loader created in configViews: the intent is stored, parsed
     * again and the book reopened.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        initIntent(intent);
        openBook();
    }

    /**
     * Order matters here: initIntent fills mBookDetail, which initPagerWidget needs to create the
     * loader; initAASet builds dialogs around that loader; openBook then starts loading.
     */
    @Override
    public void configViews() {
        StatusBarTextUtils.setLightStatusBar((Activity) mContext, false);
        // The read-aloud button and the VIP/download buttons are shown only when their video-ad
        // switches are on, otherwise they keep their space but are invisible.
        if (SharedPreferencesUtil.getInstance().getBoolean(ADConstants.AD_SPEECH_VIDEO_SWITCH)) {
            mIvBookReadAloud.setVisibility(View.VISIBLE);
        } else {
            mIvBookReadAloud.setVisibility(View.INVISIBLE);
        }
        if (SharedPreferencesUtil.getInstance().getBoolean(ADConstants.AD_VIDEO_SWITCH)) {
            tvBookReadVIP.setVisibility(View.VISIBLE);
            tvBookReadDownload.setVisibility(View.VISIBLE);
        } else {
            tvBookReadVIP.setVisibility(View.INVISIBLE);
            tvBookReadDownload.setVisibility(View.INVISIBLE);
        }
        // Null makes initIntent use getIntent().
        initIntent(null);
        initPagerWidget();
        initAASet();
        //打开书本
        openBook();
        hideReadMenu();
        // Starts the one-second reading timer after the loader exists, since its task saves
        // records through mPageLoader.
        startPolling();
        setChapterEndAdUIListener();
        // Preloads the chapter-end ad so one is ready when the reader first moves to a later
        // chapter.
        loadCsjInteractionExpressAd();
    }

    /**
     * Both the overlay background and the "continue reading" button close the chapter-end overlay;
     * clearing ll_middle_ads leaves it empty for the next rendered ad.
     */
    private void setChapterEndAdUIListener() {
        rl_screen_ads.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Log.d(TAG, "点击rl_screen_ads");
                ll_middle_ads.removeAllViews();
                rl_screen_ads.setVisibility(View.GONE);
            }
        });
        tv_continue_read.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Log.d(TAG, "继续阅读");
                ll_middle_ads.removeAllViews();
                rl_screen_ads.setVisibility(View.GONE);
            }
        });
        tv_look_video.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Log.d(TAG, "看视频免广告");
                // The video result arrives as READ_TO_VIDEO_CODE, which hides this overlay and
                // reopens the current chapter.
                startAdVideoActivity(getString(R.string.ac_ad_video_title), READ_TO_VIDEO_CODE, true);
            }
        });
    }

    /**
     * 初始化页面传递的数据
     */
    private void initIntent(Intent intent) {
        // configViews passes null and onNewIntent passes the new intent, so one method serves both
        // paths.
        if (intent == null) {
            intent = getIntent();
        }
        mBookDetail = new BookDetailBean();
        // 获取页面传递参数
        ReadRecordBean readRecordBean = (ReadRecordBean) intent.getSerializableExtra(BOOK_RECORD);
        // A record from a previous session fixes the chapter to resume at and is saved as the
        // latest position; mIsFromSD is not read on this path.
        if (readRecordBean != null) {
            mBookId = readRecordBean.getBookId();
            mBookTitle = readRecordBean.getName();
            mChapterPos = readRecordBean.getChapterPos();
            //书籍本身信息
            mBookDetail.setBookId(mBookId);
            mBookDetail.setTitle(mBookTitle);
            //存储书籍最后一次的阅读记录
            ReadRecordManager.getInstance().saveReadRecordPosition(readRecordBean);
        } else {
            //书籍本身信息
            mBookDetail = new BookDetailBean();
            mBookId = intent.getStringExtra(BOOK_ID);
            mBookTitle = intent.getStringExtra(BOOK_TITLE);
            mIsFromSD = intent.getBooleanExtra(INTENT_SD, false);
            mBookDetail.setBookId(mBookId);
            mBookDetail.setTitle(mBookTitle);
            mBookDetail.setLocal(mIsFromSD);
            // Chapters come from the local contents cache; the result may be null or empty, and
            // openBook then waits for the network contents.
            mBookDetail.setBookChapters( CacheManager.getInstance().getTocList(mContext, mBookId));
            //初始化书籍的阅读记录
            ReadRecordManager.getInstance().initReadRecord(mBookId, mChapterOrder);
            //上传阅读量
            ActionBuryManager.reportReadAction(mPresenter.bookApi, mPresenter.mCompositeSubscription, "read", mBookId);
        }
    }

    /**
     * Registers the battery and time receiver, applies saved brightness, creates the dialogs and
     * runnables that need the loader, and wires the chapter seek bar.
     */
    private void initAASet() {
        //监听事件
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(Intent.ACTION_BATTERY_CHANGED);
        intentFilter.addAction(Intent.ACTION_TIME_TICK);
        registerReceiver(mReceiver, intentFilter);
        //初始化屏幕亮度
        if (!ReadSettingManager.getInstance().isBrightnessAuto()) {
            // With auto brightness off the saved app brightness is applied at once; with it on the
            // system value is left alone.
            BrightnessUtils.setBrightness(this, ReadSettingManager.getInstance().getBrightness());
        }
        // The runnables are stored once because removeCallbacks matches the same Runnable object;
        // a new lambda on each call could not be removed later.
        autoPageRunnable = this::nextPage;
        upHpbNextPage = this::upHpbNextPage;

        mAutoSettingDialog = new AutoReadSettingDialog(this, mPageLoader);
        mBrightnessSettingDialog = new BrightnessSettingDialog(this);
        // The theme colours come back through refreshThemeColor, which creates mSettingDialog;
        // until then the settings button does nothing.
        mPresenter.getReaderThemeData(mContext);
        if (UserManager.getInstance().isLogin(mContext)) {
            // Bookmarks and reading-reward state are server data, so they are fetched only for a
            // logged-in user.
            mPresenter.getMoreBookMars(mBookId);
            mPresenter.getReadingState(mContext);
        } else {
            ReadSettingManager.getInstance().isShowTimer();
        }

        mSbChapterProgress.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            // Chapter index from the bar, remembered between the progress callback and
            // onStopTrackingTouch.
            int chapterPos = 0;
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                chapterPos = mSbChapterProgress.getProgress();
                AppLog.d(TAG, "onProgressChanged------" + chapterPos + "----" + mChapterList.size());
                if (mChapterList.isEmpty()) {
                    return;
                }
                // The bar value is a chapter index; for example index 49 of 200 chapters shows
                // that chapter's title and 49 / 200 * 100 = 24.5, rounded half-up to two places,
                // as "24.5%".
                if (mChapterList.size() > progress) {
                    mTvBookReadChapter.setText(mChapterList.get(progress).getChapterTitle());
                    float result = new BigDecimal((float) chapterPos / mChapterList.size() * 100).setScale(2, BigDecimal.ROUND_HALF_UP).floatValue();
                    mTvBookReadProgress.setText(String.valueOf(result + "%"));
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                AppLog.d(TAG, "onStartTrackingTouch");
                if (mRlChapterChange.getVisibility() != View.VISIBLE) {
                    mRlChapterChange.startAnimation(mBottomInAnim);
                    mRlChapterChange.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                AppLog.d(TAG, "onStopTrackingTouch");
                // Skips only when the chosen chapter differs from the loader's, so a tap that
                // leaves the bar in place does not reload the chapter.
                if (chapterPos != mPageLoader.getChapterPos()) {
                    mPageLoader.skipToChapter(chapterPos);
                }
                if (mRlChapterChange.getVisibility() == View.VISIBLE) {
                    mRlChapterChange.startAnimation(mBottomOutAnim);
                    mRlChapterChange.setVisibility(View.GONE);
                }
                mHandler.sendEmptyMessage(WHAT_CATEGORY);
                if (mAblTopMenu.getVisibility() == View.VISIBLE) {
                    mAblTopMenu.startAnimation(mTopOutAnim);
                    mAblTopMenu.setVisibility(View.GONE);
                }
            }
        });
        // A book already kept in the local recommend store has no "add to shelf" button.
        if (UserBookRecommendManager.getInstance().getRecommendBook(mBookId) != null) {
            mTvBookAddShelf.setVisibility(View.GONE);
        }
    }

    /**
     * Builds the loader from mBookDetail and then the widgets that depend on it; the bottom-banner
     * height is zeroed first so page layout starts without a banner.
     */
    private void initPagerWidget() {
        ADConstants.READ_BOTTOM_BANNER_HEIGHT = 0;
        mPageLoader = mPvPage.getPageLoader(mBookDetail);
        SpeechManager.getInstance().setPageLoader(mPageLoader);
        initPageCallback();
        //隐藏系统栏
        mPvPage.post(this::hideSystemBar);
        initTopMenu();
        initBottomMenu();
        initMenuAnim();
        initSpeechLayout();
        initDrawerLayout();
        // Both ad slots start loading now so PageView finds ready views when it first asks for
        // them.
        handleBannerAd();
        handleLastAd();
        this.resetReadThemeColor();
        initReLoadLayout();
    }

    /**
     * Shows the floating read-aloud control only while a speech session exists, matching its
     * play/pause icon and progress to SpeechManager, and shows the spoken book's cover cropped to
     * a circle.
     */
    private void initSpeechLayout() {
        mRlSpeechLayout.setVisibility(SpeechManager.getInstance().isInitSpeech() ? View.VISIBLE : View.GONE);
        mIvToggle.setImageResource(SpeechManager.getInstance().isSpeaking() ?
                R.mipmap.zanting_neirong_default :
                R.mipmap.bofang_neirong_default);
        mProgressBar.setMax(SpeechManager.getInstance().getMaxProgress());
        mProgressBar.setProgress(SpeechManager.getInstance().getCurProgress());
        if (SpeechManager.getInstance().getBookDetailBean() != null) {
            Glide.with(mContext)
                    .load(SpeechManager.getInstance().getBookDetailBean().getCoverImg())
                    .asBitmap()
                    .centerCrop()
                    .placeholder(R.mipmap.cover_default)
                    .into(new BitmapImageViewTarget(mIvCover) {
                        @Override
                        protected void setResource(Bitmap resource) {
                            RoundedBitmapDrawable circularBitmapDrawable =
                                    RoundedBitmapDrawableFactory.create(mContext.getResources(), resource);
                            circularBitmapDrawable.setCircular(true);
                            mIvCover.setImageDrawable(circularBitmapDrawable);
                        }
                    });
        }
    }

    /**
     * Locked closed so a swipe cannot open the drawer; only the contents button opens it. Night
     * mode overrides the chosen page style for its colours. An off-screen limit of 2 keeps all
     * three tabs alive, and the fragment list order must match the titles array.
     */
    private void initDrawerLayout() {
        mDlSlide.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        mDlSlide.setFocusableInTouchMode(false);
        PageStyle pageStyle = ReadSettingManager.getInstance().getPageStyle();
        if (ReadSettingManager.getInstance().isNightMode()) {
            pageStyle = PageStyle.NIGHT;
        }
        mLlLeft.setBackgroundColor(AppUtils.getResource().getColor(pageStyle.getBgColor()));
        mTabLayout.setTextUnselectColor(AppUtils.getResource().getColor(pageStyle.getFontColor()));
        mTabLayout.setTextSelectColor(AppUtils.getResource().getColor(pageStyle.getFontColor()));
        mViewPager.setOffscreenPageLimit(2);
        String[] titles = {"目录", "书签", "详情"};
        ArrayList<Fragment> fragments = new ArrayList<>();
        mBookDetailFragment = new BookDetailFragment();
        mDirectoryFragment = new DirectoryListFragment();
        mMarkListFragment = new MarkListFragment();
        fragments.add(mDirectoryFragment);
        fragments.add(mMarkListFragment);
        fragments.add(mBookDetailFragment);
        mTabLayout.setViewPager(mViewPager, titles, this, fragments);
        //目录点击
        mDirectoryFragment.setOnItemClickListener(new DirectoryListFragment.OnItemClickListener() {
            @Override
            public void onItemClick(BookMixAToc.DataBean chapter, int position) {
                // Position is the chapter index in the contents, so the loader jumps to it and
                // starts at its first page.
                mChapterPos = position;
                mChapterOrder = chapter.chapterOrder;
                mPageLoader.skipToChapter(mChapterPos);
                mPageLoader.skipToPage(0);
                mDlSlide.closeDrawer(GravityCompat.START);
            }
        });
        //书签点击
        mMarkListFragment.setOnMarkClickListener(new MarkListFragment.OnMarksClickListener() {
            @Override
            public void onChooseMarkClick(int position, BookMarkItemBean bookMarkItemBean) {
                if (bookMarkItemBean == null) {
                    return;
                }
                // The bookmark's start is used as the chapter index and its end as the page index
                // within that chapter.
                mChapterPos = bookMarkItemBean.getStart();
                mPageLoader.skipToChapter(bookMarkItemBean.getStart());
                mPageLoader.skipToPage(bookMarkItemBean.getEnd());
                mDlSlide.closeDrawer(GravityCompat.START);
            }

            @Override
            public void onDeleteClick(BookMarkItemBean bookMarkItemBean) {
                // The presenter deletes on the server and then calls deleteBookMark below, which
                // refetches the list.
                mPresenter.deleteBookMark(bookMarkItemBean);
            }
        });

    }

    private void initTopMenu() {
        // Pads the top menu by the status bar height so it is not drawn under the bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            mAblTopMenu.setPadding(0, ScreenUtils.getStatusBarHeight(), 0, 0);
        }
    }

    private void initBottomMenu() {
        //判断是否全面屏
        if (!ReadSettingManager.getInstance().isFullScreen()) {
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) mLlBottomMenu.getLayoutParams();
            params.bottomMargin = 0;
            mLlBottomMenu.setLayoutParams(params);
        } else {
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) mLlBottomMenu.getLayoutParams();
            params.bottomMargin = ScreenUtils.getNavigationBarHeight();
            mLlBottomMenu.setLayoutParams(params);
        }
    }

    /**
     * Closes only the first thing found open, in this order: menus, settings, auto-page settings,
     * brightness. It returns true when something was closed, which the page touch listener uses to
     * report that the touch closed a menu.
     */
    private boolean hideReadMenu() {
        if (mLlBottomMenu.getVisibility() == View.VISIBLE) {
            toggleMenu(false);
            return true;
        } else if (mSettingDialog != null && mSettingDialog.isShowing()) {
            mSettingDialog.dismiss();
            return true;
        } else if (mAutoSettingDialog != null && mAutoSettingDialog.isShowing()) {
            mAutoSettingDialog.dismiss();
            return true;
        } else if (mBrightnessSettingDialog != null && mBrightnessSettingDialog.isShowing()) {
            mBrightnessSettingDialog.dismiss();
            return true;
        }
        return false;
    }

    private void showSystemBar() {
        //显示
        SystemBarUtils.showUnStableStatusBar(this);
        if (BarUtils.isSupportNavBar()) {
            SystemBarUtils.showUnStableNavBar(this);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                BarUtils.setNavBarColor(this,
                        getResources().getColor(R.color.half_black_alpha_80));
            }
            BarUtils.addMarginTopEqualNavBarHeight(mLlBottomMenu);
        }
    }

    private void hideSystemBar() {
        //隐藏
        SystemBarUtils.hideStableStatusBar(this);
        if (BarUtils.isSupportNavBar()) {
            SystemBarUtils.hideStableNavBar(this);
        }
    }

    /**
     * While auto paging, a centre tap shows or hides the auto-page settings instead of the menus.
     * hideStatusBar matters only when closing; opening always shows the system bars.
     */
    private void toggleMenu(boolean hideStatusBar) {
        if (autoPage) {
            if (mAutoSettingDialog.isShowing()) {
                mAutoSettingDialog.dismiss();
            } else {
                mAutoSettingDialog.show();
            }
            return;
        }
        // Creates the animations on first use; later calls return at once.
        initMenuAnim();
        if (mLlBottomMenu.getVisibility() == View.VISIBLE) {
            //关闭
            mAblTopMenu.startAnimation(mTopOutAnim);
            mLlBottomMenu.startAnimation(mBottomOutAnim);
            mTvBookAddShelf.startAnimation(mRightOutAnim);
            mAblTopMenu.setVisibility(View.GONE);
            mLlBottomMenu.setVisibility(View.GONE);
            mTvBookAddShelf.setVisibility(View.GONE);
            if (hideStatusBar) {
                hideSystemBar();
            }
        } else {
            mAblTopMenu.setVisibility(View.VISIBLE);
            mLlBottomMenu.setVisibility(View.VISIBLE);
            mAblTopMenu.startAnimation(mTopInAnim);
            mLlBottomMenu.startAnimation(mBottomInAnim);
            // The "add to shelf" button slides in only for books not yet in the recommend store.
            if (UserBookRecommendManager.getInstance().getRecommendBook(mBookId) == null) {
                mTvBookAddShelf.setVisibility(View.VISIBLE);
                mTvBookAddShelf.startAnimation(mRightInAnim);
            }
            showSystemBar();
        }
    }

    /**
     * Loads the slide animations once; the exit animations are shortened to 200 ms. The cover
     * rotation takes 10 seconds per turn, repeats forever and keeps its last frame when cleared.
     */
    private void initMenuAnim() {
        if (mTopInAnim != null) return;
        mTopInAnim = AnimationUtils.loadAnimation(this, R.anim.slide_top_in);
        mTopOutAnim = AnimationUtils.loadAnimation(this, R.anim.slide_top_out);
        mRightInAnim = AnimationUtils.loadAnimation(this, R.anim.slide_right_in);
        mRightOutAnim = AnimationUtils.loadAnimation(this, R.anim.slide_right_out);
        mBottomInAnim = AnimationUtils.loadAnimation(this, R.anim.slide_bottom_in);
        mBottomOutAnim = AnimationUtils.loadAnimation(this, R.anim.slide_bottom_out);
        mTopOutAnim.setDuration(200);
        mRightOutAnim.setDuration(200);
        mBottomOutAnim.setDuration(200);

        mSpeechAnimation = new RotateAnimation(0, 360, RotateAnimation.RELATIVE_TO_SELF, 0.5f, RotateAnimation.RELATIVE_TO_SELF, 0.5f);
        mSpeechAnimation.setDuration(10000);
        mSpeechAnimation.setInterpolator(new LinearInterpolator());
        mSpeechAnimation.setRepeatCount(Animation.INFINITE);
        mSpeechAnimation.setRepeatMode(Animation.RESTART);
        mSpeechAnimation.setFillAfter(true);
    }
    /**
     * Tries sources in this order: a LitePal download node for the book, then a read record with a
     * non-empty cached contents list. Either one shows the contents and opens the chapter right
     * away. Otherwise the network requests started above fill the book later through
     * showBookDetail, showBookSourceList and showBookToc.
     */
    private void openBook() {
        // Each opening requests a fresh in-page ad.
        handleAd();
        mTvBookReadTocTitle.setText(mBookTitle);
        // A local file builds its chapter list from the file, so no network detail or source list
        // is requested.
        if (mIsFromSD) {
            mPageLoader.refreshChapterList();
            showBookToc(mPageLoader.getBookInfo().getBookChapters());
            finishChapter();
        } else {
            mPresenter.modifyReadingRecord(mContext, mBookId, true, "", "");
            mPresenter.getBookDetail(mBookId);
            // 加载书籍源列表数据
            mPresenter.getYueWenBookSource(mBookId);
        }
        try{
            // A saved source choice for this book replaces the default source before either branch
            // below reads its site.
            List<DownloadNode> downloadNodes = LitePal.where("bookId=?", mBookId).find(DownloadNode.class);
            List<BookSourceBean> bookSourceBeans = LitePal.where("bookId=?", mBookId).find(BookSourceBean.class);
            if(bookSourceBeans.size()>0)
                mCurrentSourceBean = bookSourceBeans.get(0);
            // A downloaded book reads with the site recorded at download time and returns before
            // the read-record check.
            if (downloadNodes != null && !downloadNodes.isEmpty()) {
                mDownloadNode = downloadNodes.get(0);
                isDefaultSource = mDownloadNode.isServiceSource();
                mCurrentSourceBean.setSite(mDownloadNode.getSourceSite());
                mPageLoader.setChapterOpen(false,mCurrentSourceBean.getSite(),isDefaultSource);
                List<BookMixAToc.DataBean> tocList = CacheManager.getInstance().getTocList(mContext, mBookId);
                showBookToc(tocList);
                finishChapter();
                return;
            }
        }catch (LitePalSupportException exception){
        }

        if (ReadRecordManager.getInstance().getReadRecord(mBookId) != null) {
            isDefaultSource = ReadRecordManager.getInstance().isDefaultBookSource(mBookId);
            mCurrentSourceBean.setSite(ReadRecordManager.getInstance().getReadRecord(mBookId).getBookSource());
            mPageLoader.setChapterOpen(false,mCurrentSourceBean.getSite(),isDefaultSource);
            List<BookMixAToc.DataBean> tocList = CacheManager.getInstance().getTocList(mContext, mBookId);
            if (tocList != null && !tocList.isEmpty()) {
                showBookToc(tocList);
                finishChapter();
                return;
            }
        }
    }

    /**
     * Static so it can colour any chapter-end overlay from the current page style; night mode
     * overrides the style, and BG_3 and NIGHT share the night colour.
     */
    public static void setChapterEndScreenADUiBackground(View rl_screen_ads) {
        PageStyle pageStyle = ReadSettingManager.getInstance().getPageStyle();
        if (ReadSettingManager.getInstance().isNightMode()) {
            pageStyle = PageStyle.NIGHT;
        }
        switch (pageStyle) {
            case BG_0:
                rl_screen_ads.setBackgroundResource(R.mipmap.theme_leather_bg);
                break;
            case BG_1:
                rl_screen_ads.setBackgroundColor(AppUtils.getResource().getColor(R.color.read_theme_green));
                break;
            case BG_2:
                rl_screen_ads.setBackgroundResource(R.mipmap.theme_pink_bg);
                break;
            case BG_3:
                rl_screen_ads.setBackgroundColor(AppUtils.getResource().getColor(R.color.read_theme_night));
                break;
            case BG_4:
                rl_screen_ads.setBackgroundColor(AppUtils.getResource().getColor(R.color.read_theme_white));
                break;
            case NIGHT:
                rl_screen_ads.setBackgroundColor(AppUtils.getResource().getColor(R.color.read_theme_night));
                break;
            default:
                rl_screen_ads.setBackgroundResource(R.mipmap.theme_leather_bg);
                break;
        }
    }

    /**
     * Connects three listeners: loader page events, PageView touches and PageView's requests for
     * ad views.
     */
    private void initPageCallback() {
        mPageLoader.setOnPageChangeListener(new PageLoader.OnPageChangeListener() {
            @Override
            public void onChapterChange(int pos, int chapterPos) {
                Log.d(TAG, "onChapterChange, count:" + pos + "....pos:" + chapterPos);
                if (pos > 0 && pos == chapterPos && mBookDetail != null) {
                    ReadCompleteActivity.startActivity(mContext, mBookId, mBookDetail.getName(), mBookDetail.getFinish());
                } else {
                    if (preChapterIndex == -1) {
                        preChapterIndex = chapterPos;
                    } else {
                        Log.d(TAG, "preChapterIndex:" + preChapterIndex);
                        if (!AdManager.getInstance().isFreeAd() && chapterEndAdSwitch()) {
                            // The ad shows only when moving forward; going from chapter 3 to 4
                            // shows it, going from 4 back to 3 does not. A fresh ad is loaded
                            // right after so the next chapter end has one ready.
                            if (preChapterIndex > -1 && preChapterIndex < chapterPos) {
                                setChapterEndScreenADUiBackground(rl_screen_ads);
                                rl_screen_ads.setVisibility(View.VISIBLE);
                                showCSJInteractionExpressAd();
                                loadCsjInteractionExpressAd();
                            }
                        }
                        preChapterIndex = chapterPos;
                    }
                }

                // The bar range is 0 to count - 1, clamped at 0; with 120 chapters the bar spans 0
                // to 119.
                mSbChapterProgress.setMax(Math.max(0, pos - 1));
                mSbChapterProgress.setProgress(chapterPos);
                mHandler.sendEmptyMessage(WHAT_CATEGORY);
                afterStartRead();
            }

            @Override
            public void requestChapters(List<TxtChapter> requestChapters) {
                Log.d(TAG, "requestChapters");
                mRequestChapters = requestChapters;
                // Without network a notice is shown for 3 seconds, but the request below is still
                // made.
                if (!NetUtil.isNetEnable()) {
                    mTvRequestNotNet.setVisibility(View.VISIBLE);
                    AppUtils.runOnUIDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (mTvRequestNotNet != null && mTvRequestNotNet.getVisibility() == View.VISIBLE) {
                                mTvRequestNotNet.setVisibility(View.GONE);
                            }
                        }
                    }, 3000);
                }
                mChapterPos = mPageLoader.getChapterPos();
                // mChapterPos is synced first, and the batch goes to the presenter with the
                // current source and site; results arrive through finishChapter or errorChapter.
                mPresenter.loadChapter1(isDefaultSource, mBookId, requestChapters,mCurrentSourceBean.getSite());
                mHandler.sendEmptyMessage(WHAT_CATEGORY);

            }

            @Override
            public void onCategoryFinish(List<TxtChapter> chapters) {

            }

            @Override
            public void onPageCountChange(int count) {
                Log.d(TAG, "onPageCountChange, count:" + count);
            }

            @Override
            public void onPageChange(int pos) {

            }
        });

        mPvPage.setTouchListener(new PageView.TouchListener() {
            @Override
            public boolean onTouch() {
                hideSystemBar();
                return !hideReadMenu();
            }
            @Override
            public void center() {
                toggleMenu(true);
            }
            @Override
            public void cancel() {

            }
            @Override
            public void prePage() {
                // A page turn allows 30 more seconds of counted reading and marks a flip for the
                // banner logic; a missing bottom banner is requested again.
                animatorTime = 30;
                flipOver = true;
                if (!AdManager.getInstance().isFreeAd() && ll_ad_btm_banner != null && !isVisible(ll_ad_btm_banner))
                    handleBannerAd();
                ActionBuryManager.reportReadAction(mPresenter.bookApi, mPresenter.mCompositeSubscription, "page", mBookId);
            }
            @Override
            public void nextPage() {
                animatorTime = 30;
                flipOver = true;
                if (!AdManager.getInstance().isFreeAd() && ll_ad_btm_banner != null && !isVisible(ll_ad_btm_banner))
                    handleBannerAd();
                // Restarts the auto-page countdown so a manual turn gives a full interval before
                // the next automatic one.
                autoPage();
                ActionBuryManager.reportReadAction(mPresenter.bookApi, mPresenter.mCompositeSubscription, "page", mBookId);
            }
        });

        // PageView pulls these views when it lays out an ad page or the reload button, and asks
        // for new ads through onRequestAd and onRequestLastAd.
        mPvPage.setReaderAdListener(new PageView.ReaderAdListener() {
            @Override
            public View getCoverPageView() {
                return mCoverPageView;
            }

            @Override
            public View getAdView() {
                return mAdView;
            }

            @Override
            public View getLastAdView() {
                return mLastAdView;
            }

            @Override
            public View getButtonView() {
                return mReloadLayout;
            }

            @Override
            public void onRequestAd() {
                Log.d("mAdView", "mAdView:onRequestAd");
                handleAd();
            }

            @Override
            public void onRequestLastAd() {
                handleLastAd();
            }

        });
    }

    /**
     * Decides per chapter change whether to show the chapter-end ad. Off when the switch is off; a
     * ratio of 100 always shows it. Otherwise a random value from 1 to 99 must be below the ratio:
     * a ratio of 30 passes for 29 of 99 values, and a ratio of 1 or less never passes.
     */
    private boolean chapterEndAdSwitch() {
        boolean adSwitch = SharedPreferencesUtil.getInstance().getBoolean(ADConstants.CHAPTER_END_AD_SWITCH, false);
        if (!adSwitch) return false;
        int adRatio = SharedPreferencesUtil.getInstance().getInt(ADConstants.CHAPTER_END_AD_RANDOM, 100);
        if (100 == adRatio) return true;
        int randomValue = new Random().nextInt(99) + 1;
        Log.d(TAG, "adRatio;" + adRatio);
        Log.d(TAG, "randomValue;" + randomValue);
        if (randomValue < adRatio) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Rendering is asynchronous; the rendered view is put into ll_middle_ads by the listener bound
     * here. With no preloaded ad the overlay is shown empty.
     */
    private void showCSJInteractionExpressAd() {
        if (chapterEndInteractionAd != null) {
            bindAdListener(chapterEndInteractionAd);
            chapterEndInteractionAd.render();
        }
    }

    /**
     * Requests an ad 20 dp narrower than the screen at a 3:2 ratio; a 360 dp screen gives 340 x
     * 226 dp, the height rounded down by integer division.
     */
    private void loadCsjInteractionExpressAd(){
        int screenWidth = ScreenUtils.pxToDpInt(ScreenUtils.getScreenWidth()) - 20;
        int screenHeight = screenWidth * 2/3;
        AdManager.getInstance().loadCSJInteractionExpressAd("YOUR_CSJ_INTERACTION_CODE_ID", screenWidth, screenHeight, new AdCallback<TTNativeExpressAd>() {
            @Override
            public void onAdDataSuccess(TTNativeExpressAd data) {
                if (data != null) {
                    chapterEndInteractionAd = data;
                    Log.d(TAG, "chapterEndInteractionAd:");
                }
            }

            @Override
            public void onError() {

            }
        });
    }

    /**
     * Attaches render callbacks to the chapter-end ad; a successful render places the view in the
     * overlay and preloads the next ad. The download listener is added only for ads whose
     * interaction type is an app download.
     */
    private void bindAdListener(TTNativeExpressAd ad) {
        ad.setExpressInteractionListener(new TTNativeExpressAd.AdInteractionListener() {

            @Override
            public void onAdClicked(View view, int type) {
            }

            @Override
            public void onAdShow(View view, int type) {
            }
            @Override
            public void onRenderFail(View view, String msg, int code) {

            }
            @Override
            public void onRenderSuccess(View view, float width, float height) {
                ll_middle_ads.removeAllViews();
                ll_middle_ads.addView(view);
                loadCsjInteractionExpressAd();
            }

            @Override
            public void onAdDismiss() {
            }
        });
        if (ad.getInteractionType() != TTAdConstant.INTERACTION_TYPE_DOWNLOAD) {
            return;
        }
        ad.setDownloadListener(new TTAppDownloadListener() {
            @Override
            public void onIdle() {
            }

            @Override
            public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
            }

            @Override
            public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
            }

            @Override
            public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
            }

            @Override
            public void onInstalled(String fileName, String appName) {
            }

            @Override
            public void onDownloadFinished(long totalBytes, String fileName, String appName) {

            }
        });
    }

    /**
     * All "watch video" paths go through here; canExit is passed to the video screen, and the
     * result comes back under requestCode.
     */
    private void startAdVideoActivity(String title, int requestCode, boolean canExit) {
        AdVideoActivity.startActivity(this, title, requestCode, canExit);
    }

    /**
     * 点击免广告条目
     */
    private void showFreeAdPopupWindow(View view) {
        FreeAdPopupWindow popupWindow = new FreeAdPopupWindow(this);
        popupWindow.getContentView().measure(0, 0);
        int popupWindowWidth = popupWindow.getContentView().getMeasuredWidth();
        int deviationX = view.getWidth() - popupWindowWidth;
        int deviationY = 30;
        popupWindow.showAsDropDown(view, deviationX, deviationY);
        popupWindow.setOnClickListener(new FreeAdPopupWindow.OnPopupClickListener() {
            @Override
            public void onClickFreeAd() {
                startAdVideoActivity(getString(R.string.ac_ad_video_title), READ_TO_VIDEO_CODE, true);
            }
        });
    }

    /**
     * Weights come from the "5:5:5:5" style setting; calculateRandAd's result picks the network,
     * with 1 for CSJ, 2 for GDT and any other value also CSJ. With ads disabled or the user
     * ad-free nothing is loaded and the previous mAdView stays.
     */
    private void handleAd() {
        if (!AdManager.getInstance().isFreeAd() &&
                SharedPreferencesUtil.getInstance().getBoolean(ADConstants.AD_LIU_SWITCH, true)) {
            //根据权重随机广告来源.
            String array = SharedPreferencesUtil.getInstance().getString(ADConstants.AD_LIU_SOURCE, "5:5:5:5");
            switch (AdManager.getInstance().calculateRandAd(array)) {
                case 1:
                    loadCSJAdLiu();
                    break;
                case 2:
                    loadGDTAdLiu();
                    break;
                default:
                    loadCSJAdLiu();
                    break;
            }
        }
    }

    private void loadCSJAdLiu() {
        if (NetUtil.isWifiConnected() &&
                SharedPreferencesUtil.getInstance().getInt(ADConstants.AD_LIU_TYPE, 1) == AdContentType.getContentType(AdContentType.ALL)) {
            mCSJCodeId = ADConstants.getCSJLliuID();
        } else {
            mCSJCodeId = ADConstants.getCSJLliuID();
        }
        // mAdView and fl_ad are replaced at once, before the ad arrives, so PageView shows the
        // empty layout until the render callback fills fl_ad.
        mAdView = LayoutInflater.from(this).inflate(R.layout.layout_csj_center_ad_express, null, false);
        mAdView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        fl_ad = mAdView.findViewById(R.id.fl_ad);
        mAdView.findViewById(R.id.fl_mian_ad_text).setOnClickListener((view) -> {
            showFreeAdPopupWindow(view);
        });
        int padding = (int) getResources().getDimension(R.dimen.dimen_10);
        // The ad width is the screen width minus 10-dimen padding on each side, converted to dp
        // for the ad request.
        int widthDp = ScreenUtils.pxToDpInt(ScreenUtils.getScreenWidth() - padding * 2);
        AdManager.getInstance().loadNativeListAd("YOUR_CSJ_FEED_EXPRESS_CODE_ID", widthDp, new AdCallback<List<TTNativeExpressAd>>() {
            @Override
            public void onAdDataSuccess(List<TTNativeExpressAd> data) {
                // Only the first ad of the list is rendered.
                if (data != null && !data.isEmpty()) {
                    TTNativeExpressAd ad = data.get(0);
                    bindAdListenerForMiddleLiu(ad);
                    ad.render();
                }
            }

            @Override
            public void onError() {

            }
        });

    }

    /**
     * On render failure a placeholder image fills fl_ad; on success the rendered view replaces
     * fl_ad's content unless the activity is finishing. Both run on the UI thread because the
     * callbacks may not.
     */
    final void bindAdListenerForMiddleLiu(TTNativeExpressAd ad) {
        ad.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
            @Override
            public void onAdClicked(View view, int type) {
                AppLog.d("ad_log", "广告被点击");
            }

            @Override
            public void onAdShow(View view, int type) {
                Log.d("mAdView", "mAdView:onAdShow");
                AppLog.d("ad_log", "广告展示");
            }

            @Override
            public void onRenderFail(View view, String msg, int code) {
                NewReadActivity.this.runOnUiThread(new Runnable() {

                    @Override
                    public void run() {
                        Log.d("mAdView", "mAdView:onRenderFail");
                        AppLog.d("ad_log", msg + " code:" + code);
                        // 失败时显示占位图
                        ImageView imageView = new ImageView(NewReadActivity.this);
                        imageView.setImageResource(R.drawable.zhanwei_3);
                        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                        fl_ad.removeAllViews();
                        fl_ad.addView(imageView, new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                    }
                });
            }

            @Override
            public void onRenderSuccess(View view, float width, float height) {
                if (!NewReadActivity.this.isFinishing()) {
                    NewReadActivity.this.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (null != fl_ad) {
                                Log.d("mAdView", "mAdView:onRenderSuccess");
                                fl_ad.setVisibility(View.VISIBLE);
                                fl_ad.removeAllViews();
                                if (null == view) {
                                    Log.d("mAdView", "mAdView: (null == view)");
                                } else {
                                    Log.d("mAdView", "mAdView: (null != view)");
                                    Log.d("mAdView", "width: " + width);
                                    Log.d("mAdView", "height: " + height);


                                }
                                fl_ad.addView(view);
                                Log.d("mAdView", "mAdView: (fl_ad.addView(view))");
                            } else {
                                Log.d("mAdView", "mAdView: (fl_ad == null)");
                            }
                        }
                    });
                }
                //返回view的宽高 单位 dp
                AppLog.d("ad_log", "渲染成功");
            }
        });
        bindDislikeForExpressLiu(ad);
    }

    /**
     * Converts dp to pixels, rounding to nearest; 10 dp at density 2.75 is 27.5 + 0.5, which
     * becomes 28 px.
     */
    public int dp2px(float dpValue) {
        final float scale = getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * When the reader dismisses the in-page ad, fl_ad is emptied and hidden; mAdView itself stays
     * in PageView.
     */
    private void bindDislikeForExpressLiu(TTNativeExpressAd ad) {
        ad.setDislikeCallback(NewReadActivity.this, new TTAdDislike.DislikeInteractionCallback() {
            @Override
            public void onSelected(int position, String value) {
                Log.d("mAdView", "mAdView: bindDislike");
                AppLog.d("ad_log", "点击 " + value);
                if (NewReadActivity.this.isFinishing()) {
                    return;
                }
                NewReadActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (null != fl_ad) {
                            fl_ad.removeAllViews();
                            fl_ad.setVisibility(View.GONE);
                        }
                    }
                });
            }
            @Override
            public void onCancel() {
                AppLog.d("ad_log", "点击取消 ");
            }
        });
    }

    /**
     * Fallback chain for the in-page slot: GDT first, VIVO on error, and CSJ if VIVO also fails;
     * on success the first ad in the list builds mAdView.
     */
    final void loadGDTAdLiu() {
            AdManager.getInstance().loadGDT_RenderAD("YOUR_GDT_NATIVE_POS_ID", 1, new AdCallback<List<NativeUnifiedADData>>() {
                @Override
                public void onAdDataSuccess(List<NativeUnifiedADData> data) {
                    initGDTAdView(data.get(0));
                }

                @Override
                public void onError() {
                    loadVivoAdLiu();
                }
            });
    }

    private void loadVivoAdLiu() {
        AdManager.getInstance().loadVIVOAdLiu(this, "YOUR_VIVO_NATIVE_POS_ID", new AdCallback<List<NativeResponse>>() {
            @Override
            public void onAdDataSuccess(List<NativeResponse> data) {
                initVIVOAdView(data.get(0));
            }

            @Override
            public void onError() {
                loadCSJAdLiu();
            }
        });
    }

    /**
     * Loads the ad for the chapter's last page under its own switch; success rebuilds mLastAdView
     * and errors leave the old view in place.
     */
    private void handleLastAd() {
        boolean adSwitch = !AdManager.getInstance().isFreeAd() && SharedPreferencesUtil.getInstance().getBoolean(ADConstants.AD_LIU_LAST_SWITCH, true);
        if(adSwitch){
            AdManager.getInstance().loadGDT_RenderAD("YOUR_GDT_CHAPTER_END_POS_ID",1, new AdCallback<List<NativeUnifiedADData>>() {
                @Override
                public void onAdDataSuccess(List<NativeUnifiedADData> data) {
                    NativeUnifiedADData adData = data.get(0);
                    initGDTLastAdView(adData);
                }
                @Override
                public void onError() {

                }
            });
        }
    }

    /**
     * Retry button PageView shows on failed chapters: it reopens the loader for the current source
     * and requests the last chapter batch again.
     */
    private void initReLoadLayout(){
        mReloadLayout = LayoutInflater.from(this).inflate(R.layout.layout_center_button_outsit, null, false);
        TextView reaload_tv_button = mReloadLayout.findViewById(R.id.reload_tv_button);
        reaload_tv_button.setOnClickListener((view) -> {
            mPageLoader.setChapterOpen(false,mCurrentSourceBean.getSite(),isDefaultSource);
            mPresenter.loadChapter1(isDefaultSource, mBookId, mRequestChapters,mCurrentSourceBean.getSite());
        });
    }

    /**
     * Builds mAdView for a native feed ad. A video ad's own view is added only when it has no
     * parent, since a view can belong to one parent. Colours follow the current page style, night
     * overriding it.
     */
    private void initCSJAdView(TTFeedAd data) {
        if (data == null) {
            return;
        }
        mAdView = LayoutInflater.from(this).inflate(R.layout.layout_csj_center_ad, null, false);
        mAdView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        ImageView ivImage = mAdView.findViewById(R.id.ad_iv_image);
        mTvAdTitle = mAdView.findViewById(R.id.ad_tv_title);
        mTvAdDesc = mAdView.findViewById(R.id.ad_tv_desc);
        mTvAdCreative = mAdView.findViewById(R.id.ad_btn_native_creative);
        TextView btnFreeAd = mAdView.findViewById(R.id.ad_btn_free_ad);
        ImageView ivLogo = mAdView.findViewById(R.id.ad_iv_logo);
        FrameLayout videoLayout = mAdView.findViewById(R.id.ad_fl_video);
        ImageView play = mAdView.findViewById(R.id.ad_top_iv_play);

        if (data.getImageMode() == TTAdConstant.IMAGE_MODE_VIDEO) {
            play.setVisibility(View.VISIBLE);
            View videoView = data.getAdView();
            if (null != videoView && videoView.getParent() == null) {
                videoLayout.removeAllViews();
                videoLayout.addView(videoView);
            }
        }

        if (!isDestroyed()) {
            Glide.with(this).load(data.getImageList().get(0).getImageUrl()).asBitmap()
                    .transform(new GlideRoundTransform(mContext)).dontAnimate().into(ivImage);
        }
        mTvAdTitle.setText(data.getTitle());
        mTvAdDesc.setText(data.getDescription());
        ivLogo.setImageBitmap(data.getAdLogo());
        btnFreeAd.setOnClickListener((view) -> {
            showFreeAdPopupWindow(view);
        });

        boolean isNightMode = ReadSettingManager.getInstance().isNightMode();
        PageStyle pageStyle = ReadSettingManager.getInstance().getPageStyle();
        if (isNightMode) {
            pageStyle = PageStyle.NIGHT;
        }
        ThemeManager.setViewThemeBackground(mAdView, pageStyle);
        mTvAdDesc.setTextColor(ContextCompat.getColor(mContext, pageStyle.getOtherColor()));

        // Download ads need the activity to start the download and report their progress through
        // the listener below.
        if (data.getInteractionType() == TTAdConstant.INTERACTION_TYPE_DOWNLOAD) {
            data.setActivityForDownloadApp((Activity) mContext);
            mTvAdCreative.setText("开始下载");
            registerAdDownloadListener(data);
        }
        mTvAdCreative.setText(data.getButtonText());
        // Image taps count as normal clicks and the button as a creative click; registerAdListener
        // records the creative click unless it starts a download, which is recorded by the
        // download listener.
        List<View> clickViews = new ArrayList<>();
        clickViews.add(ivImage);
        List<View> creativeViews = new ArrayList<>();
        creativeViews.add(mTvAdCreative);
        registerAdListener(videoLayout, data, clickViews, creativeViews);
    }

    /**
     * Connects the feed ad's clicks and impressions to ad records tagged with mCSJCodeId;
     * download-type creative clicks are not recorded here.
     */
    private void registerAdListener(View adView, TTFeedAd bindView, List<View> clickViews, List<View> creativeViews) {
        bindView.registerViewForInteraction((ViewGroup) adView, clickViews, creativeViews, new TTNativeAd.AdInteractionListener() {
            @Override
            public void onAdClicked(View view, TTNativeAd ad) {
                AppLog.d("ad_log", "（liu）广告被点击--" + ad.getTitle());
            }

            @Override
            public void onAdCreativeClick(View view, TTNativeAd ad) {
                AppLog.d("ad_log", "（liu）广告创建点击--" + ad.getTitle());
                if (ad.getInteractionType() == TTAdConstant.INTERACTION_TYPE_DOWNLOAD){
                    return;
                }
                AdManager.getInstance().postAdsRecord(mCSJCodeId, AdType.INFO_LIU, AdAction.CLICK, AdDownloadStatus.STATELESS);
            }

            @Override
            public void onAdShow(TTNativeAd ad) {
                AppLog.d("ad_log", "（liu）广告展示--" + ad.getTitle());
                AdManager.getInstance().postAdsRecord(mCSJCodeId, AdType.INFO_LIU, AdAction.SHOW, AdDownloadStatus.STATELESS);
            }
        });
    }

    private void registerAdDownloadListener(TTFeedAd bindView) {
        bindView.setDownloadListener(new TTAppDownloadListener() {
            // Ensures one DOWNLOADING record per download run; pause, failure and finish clear it,
            // so a resumed download is recorded again.
            private boolean mHasShowDownloadActive = false;

            @Override
            public void onIdle() {
                AppLog.d("ad_log", "（liu）准备--" + bindView.getTitle());
            }

            @Override
            public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
                if (!mHasShowDownloadActive) {
                    mHasShowDownloadActive = true;
                    AppLog.d("ad_log", "（liu）下载中...");
                    AdManager.getInstance().postAdsRecord(mCSJCodeId, AdType.INFO_LIU, AdAction.DOWNLOAD, AdDownloadStatus.DOWNLOADING);
                }
            }

            @Override
            public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
                mHasShowDownloadActive = false;
                AppLog.d("ad_log", "（liu）暂停下载");
            }

            @Override
            public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
                mHasShowDownloadActive = false;
                AppLog.d("ad_log", "（liu）下载失败");
            }

            @Override
            public void onInstalled(String fileName, String appName) {
                AppLog.d("ad_log", "（liu）安装完成");
                AdManager.getInstance().postAdsRecord(mCSJCodeId, AdType.INFO_LIU, AdAction.DOWNLOAD, AdDownloadStatus.INSTALLED);
            }

            @Override
            public void onDownloadFinished(long totalBytes, String fileName, String appName) {
                mHasShowDownloadActive = false;
                AppLog.d("ad_log", "（liu）下载完成！--" + bindView.getTitle());
                AdManager.getInstance().postAdsRecord(mCSJCodeId, AdType.INFO_LIU, AdAction.DOWNLOAD, AdDownloadStatus.DOWNLOADED);
            }
        });

    }
    /**
     * Builds mAdView for a GDT native ad inside its NativeAdContainer. The button and container
     * send taps through showDialogDownloadAd, which clicks the image, one of the views bound to
     * the ad. Pattern type 2 binds muted autoplay video to the MediaView.
     */
    private void initGDTAdView(NativeUnifiedADData data) {
        if (data == null) {
            return;
        }
        mAdView = LayoutInflater.from(this).inflate(R.layout.layout_gdt_center_ad, null, false);
        mAdView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        NativeAdContainer container = mAdView.findViewById(R.id.native_ad_container);
        ImageView ivImage = mAdView.findViewById(R.id.ad_iv_image);
        mTvAdTitle = mAdView.findViewById(R.id.ad_tv_title);
        mTvAdDesc = mAdView.findViewById(R.id.ad_tv_desc);
        mTvAdCreative = mAdView.findViewById(R.id.ad_btn_native_creative);
        TextView btnFreeAd = mAdView.findViewById(R.id.ad_btn_free_ad);
        MediaView mediaView = mAdView.findViewById(R.id.ad_fl_video);

        if (!isDestroyed()) {
            Glide.with(this).load(data.getImgUrl()).asBitmap()
                    .transform(new GlideRoundTransform(mContext)).dontAnimate().into(ivImage);
        }
        mTvAdTitle.setText(data.getTitle());
        mTvAdDesc.setText(data.getDesc());
        mTvAdCreative.setText("查看详情");
        btnFreeAd.setOnClickListener((view) -> {
            showFreeAdPopupWindow(view);
        });

        List<View> clickableViews = new ArrayList<>();
        clickableViews.add(mTvAdCreative);
        clickableViews.add(ivImage);
        clickableViews.add(container);
        data.bindAdToView(this, container, null, clickableViews);
        mTvAdCreative.setOnClickListener((view) -> {
            showDialogDownloadAd(ivImage);
        });
        container.setOnClickListener((view) -> {
            showDialogDownloadAd(ivImage);
        });
        // 视频类广告
        if (data.getAdPatternType() == 2) {
            data.bindMediaView(mediaView, new VideoOption.Builder()
                    .setAutoPlayMuted(true)
                    .setAutoPlayPolicy(0)
                    .build(), new NativeADMediaListener() {
                @Override
                public void onVideoInit() {

                }

                @Override
                public void onVideoLoading() {

                }

                @Override
                public void onVideoReady() {

                }

                @Override
                public void onVideoStart() {

                }

                @Override
                public void onVideoPause() {

                }

                @Override
                public void onVideoResume() {

                }

                @Override
                public void onVideoCompleted() {

                }

                @Override
                public void onVideoError(AdError adError) {

                }

                @Override
                public void onVideoStop() {

                }

                @Override
                public void onVideoClicked() {

                }

                @Override
                public void onVideoLoaded(int i) {

                }
            });
        }
        boolean isNightMode = ReadSettingManager.getInstance().isNightMode();
        PageStyle pageStyle = ReadSettingManager.getInstance().getPageStyle();
        if (isNightMode) {
            pageStyle = PageStyle.NIGHT;
        }
        ThemeManager.setViewThemeBackground(mAdView, pageStyle);
        mTvAdDesc.setTextColor(ContextCompat.getColor(mContext, pageStyle.getOtherColor()));

    }

    /**
     * On Wi-Fi the tap goes to the ad at once; on other networks a confirmation dialog must be
     * accepted first.
     */
    private void showDialogDownloadAd(View ivImage) {
        if (NetUtil.isWifiConnected()){
            ivImage.performClick();
        }else {
            new AlertDialog.Builder(this)
                    .setTitle("提示")
                    .setMessage("您确定调起该应用吗？")
                    .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            ivImage.performClick();
                        }
                    })
                    .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    })
                    .create()
                    .show();
        }
    }

    /**
     * Same construction for the chapter's last-page ad: the whole view is clickable through the
     * image, and the ad-free button goes straight to the video screen instead of the popup.
     */
    private void initGDTLastAdView(NativeUnifiedADData data){
        if (data == null) {
            return;
        }
        mLastAdView = LayoutInflater.from(this).inflate(R.layout.layout_chapter_last_ad_view, null, false);
        mLastAdView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        NativeAdContainer container = mLastAdView.findViewById(R.id.last_native_ad_container);
        ImageView ivImage = mLastAdView.findViewById(R.id.last_ad_iv_image);
        mTvLastAdTitle = mLastAdView.findViewById(R.id.last_ad_tv_title);
        mTvLastAdDesc = mLastAdView.findViewById(R.id.last_ad_tv_desc);
        mTvLastAdCreative = mLastAdView.findViewById(R.id.last_ad_btn_native_creative);
        TextView btnFreeAd = mLastAdView.findViewById(R.id.ad_btn_free_ad);
        if (!isDestroyed()) {
            Glide.with(this).load(data.getImgUrl()).asBitmap()
                    .transform(new GlideRoundTransform(mContext)).dontAnimate().into(ivImage);
        }
        mTvLastAdTitle.setText(data.getTitle());
        mTvLastAdDesc.setText(data.getDesc());
        mTvLastAdCreative.setText("查看详情");
        List<View> clickableViews = new ArrayList<>();
        clickableViews.add(mTvLastAdCreative);
        clickableViews.add(ivImage);
        clickableViews.add(mLastAdView);
        data.bindAdToView(this, container, null, clickableViews);
        mTvLastAdCreative.setOnClickListener(v-> ivImage.performClick());
        mLastAdView.setOnClickListener(v-> ivImage.performClick());
        btnFreeAd.setOnClickListener(v-> startAdVideoActivity(getString(R.string.ac_ad_video_title), READ_TO_VIDEO_CODE, true));
        boolean isNightMode = ReadSettingManager.getInstance().isNightMode();
        PageStyle pageStyle = ReadSettingManager.getInstance().getPageStyle();
        if (isNightMode) {
            pageStyle = PageStyle.NIGHT;
        }
        ThemeManager.setViewThemeBackground(mLastAdView, pageStyle);
        mTvLastAdDesc.setTextColor(ContextCompat.getColor(mContext, pageStyle.getOtherColor()));
        mTvLastAdTitle.setTextColor(ContextCompat.getColor(mContext, pageStyle.getOtherColor()));
    }

    /**
     * Builds mAdView for a VIVO ad. The logo uses the mark image URL, else the mark text, else the
     * ad tag. Exposure is reported when the view is built. For ad type 2 the button text follows
     * the app status: 0 install, 1 open, anything else details.
     */
    private void initVIVOAdView(NativeResponse data) {
        if (data == null) {
            return;
        }
        mAdView = LayoutInflater.from(this).inflate(R.layout.layout_csj_center_ad, null, false);
        mAdView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        ImageView ivImage = mAdView.findViewById(R.id.ad_iv_image);
        mTvAdTitle = mAdView.findViewById(R.id.ad_tv_title);
        mTvAdDesc = mAdView.findViewById(R.id.ad_tv_desc);
        mTvAdCreative = mAdView.findViewById(R.id.ad_btn_native_creative);
        TextView btnFreeAd = mAdView.findViewById(R.id.ad_btn_free_ad);
        ImageView ivLogo = mAdView.findViewById(R.id.ad_iv_logo);
        TextView tvLogo = mAdView.findViewById(R.id.ad_tv_logo);

        if (!isDestroyed()) {
            Glide.with(this).load(data.getImgUrl()).asBitmap()
                    .transform(new GlideRoundTransform(mContext)).dontAnimate().into(ivImage);
            if (!TextUtils.isEmpty(data.getAdMarkUrl())) {
                Glide.with(this).load(data.getAdMarkUrl()).asBitmap()
                        .transform(new GlideRoundTransform(mContext)).into(ivLogo);
            } else if (!TextUtils.isEmpty(data.getAdMarkText())) {
                tvLogo.setText(data.getAdMarkText());
            } else {
                tvLogo.setText(data.getAdTag());
            }
        }
        mTvAdTitle.setText(data.getTitle());
        mTvAdDesc.setText(data.getDesc());
        btnFreeAd.setOnClickListener((view) -> {showFreeAdPopupWindow(view);});

        boolean isNightMode = ReadSettingManager.getInstance().isNightMode();
        PageStyle pageStyle = ReadSettingManager.getInstance().getPageStyle();
        if (isNightMode) {
            pageStyle = PageStyle.NIGHT;
        }
        ThemeManager.setViewThemeBackground(mAdView, pageStyle);
        mTvAdDesc.setTextColor(ContextCompat.getColor(mContext, pageStyle.getOtherColor()));
        data.onExposured(mAdView);
        if (data.getAdType() == 2) {
            switch (data.getAPPStatus()) {
                case 0:
                    mTvAdCreative.setText("点击安装");
                    break;
                case 1:
                    mTvAdCreative.setText("立即打开");
                    break;
                default:
                    mTvAdCreative.setText("查看详情");
                    break;
            }
        }
        ivImage.setOnClickListener((view) -> {
            handlerClick(view, data);
        });
        mTvAdCreative.setOnClickListener((view) -> {
            handlerClick(view, data);
        });

    }

    /**
     * The VIVO click report needs the tap position, taken from the last ACTION_UP.
     */
    private void handlerClick(View view, NativeResponse nativeResponse) {
        nativeResponse.onClicked(view, mRawX, mRawY);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // The coordinates are stored before super dispatches the event, so a click listener fired
        // by this same ACTION_UP reads this tap's position.
        if (ev.getAction() == MotionEvent.ACTION_UP) {
            mRawX = (int) ev.getRawX();
            mRawY = (int) ev.getRawY();
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Loads the bottom banner: CSJ express first, GDT banner on error. postDelayed with 0 defers
     * the request to a later turn of the calling thread's looper. A null ad hides the banner
     * through showAdExpressBanner.
     */
    private void handleBannerAd() {
        boolean adSwitch = SharedPreferencesUtil.getInstance().getBoolean(ADConstants.AD_BANNER_SWITCH, true);
        if (!AdManager.getInstance().isFreeAd() && adSwitch) {
            new Handler().postDelayed(() -> {
                AdManager.getInstance().loadBtmBannderExpressAd(new AdCallback<TTNativeExpressAd>() {
                    @Override
                    public void onAdDataSuccess(TTNativeExpressAd data) {
                        if (data != null) {
                            bindBtmExpressAdListener(data);
                        }
                        showAdExpressBanner(data);
                    }

                    @Override
                    public void onError() {
                        loadGDTBanner();
                    }
                });
            }, 0);
        } else {
            Log.d("onAdDataSuccess", "gone");
            gone(ll_ad_btm_banner);
        }
    }

    /**
     * Every GDT banner callback moves to the UI thread, shows or hides the banner and has PageView
     * recompute its height so text does not run under the banner.
     */
    final void loadGDTBanner() {
        boolean adSwitch = SharedPreferencesUtil.getInstance().getBoolean(ADConstants.AD_BANNER_SWITCH, true);
        if (!AdManager.getInstance().isFreeAd() && adSwitch && !isFinishing()) {
            AdManager.getInstance().loadGDT_BannerAd(this, "YOUR_GDT_BANNER_POS_ID", ll_ad_btm_banner, new AdBannerCallback() {
                @Override
                public void onAdDataSuccess(Object mExpressADView) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (ll_ad_btm_banner != null) {
                                visible(ll_ad_btm_banner);
                                mPvPage.resetViewHeight();
                            }
                        }
                    });
                }

                @Override
                public void onError() {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (ll_ad_btm_banner != null) {
                                gone(ll_ad_btm_banner);
                                mPvPage.resetViewHeight();
                            }
                        }
                    });
                }

                @Override
                public void onAdClose() {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (ll_ad_btm_banner != null) {
                                gone(ll_ad_btm_banner);
                                mPvPage.resetViewHeight();
                            }
                        }
                    });
                }
            });
        }
    }

    /**
     * Render failure hides the banner and resizes the page; success swaps the rendered view into
     * the container. Dislike uses the SDK's default dialog.
     */
    final void bindBtmExpressAdListener(TTNativeExpressAd ad) {
        ad.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {

            @Override
            public void onAdClicked(View view, int type) {
            }
            @Override
            public void onAdShow(View view, int type) {
                Log.d("handleBannerAd","onAdShow");

            }
            @Override
            public void onRenderFail(View view, String msg, int code) {
                Log.d("handleBannerAd","onRenderFail");
                NewReadActivity.this.runOnUiThread(new Runnable() {

                    @Override
                    public void run() {
                        gone(ll_ad_btm_banner);
                        if (mPvPage != null) {
                            mPvPage.resetViewHeight();
                        }
                    }
                });
            }
            @Override
            public void onRenderSuccess(View view, float width, float height) {
                Log.d("handleBannerAd","onRenderSuccess");
                //返回view的宽高 单位 dp
                NewReadActivity.this.runOnUiThread(new Runnable() {

                    @Override
                    public void run() {
                        ll_ad_btm_banner.removeAllViews();
                        ll_ad_btm_banner.addView(view);
                    }
                });
            }
        });
        bindDislike(ad, false,ll_ad_btm_banner);
        if (ad.getInteractionType() != TTAdConstant.INTERACTION_TYPE_DOWNLOAD) {
            return;
        }
        ad.setDownloadListener(new TTAppDownloadListener() {
            @Override
            public void onIdle() {

            }
            @Override
            public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {

            }
            @Override
            public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {

            }
            @Override
            public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {

            }
            @Override
            public void onInstalled(String fileName, String appName) {

            }
            @Override
            public void onDownloadFinished(long totalBytes, String fileName, String appName) {

            }
        });
    }

    /**
     * With customStyle a DislikeDialog lists the ad's filter words, and no dialog is set when
     * there are none; otherwise the SDK's own dislike callback is used. Either choice empties and
     * hides the given container.
     */
    private void bindDislike(TTNativeExpressAd ad, boolean customStyle, LinearLayout mExpressContainer) {
        if (customStyle) {
            List<FilterWord> words = ad.getFilterWords();
            if (words == null || words.isEmpty()) {
                return;
            }
            DislikeDialog mDislikeDialog = new DislikeDialog(this, words);
            mDislikeDialog.setOnDislikeItemClick(new DislikeDialog.OnDislikeItemClick() {
                @Override
                public void onItemClick(FilterWord filterWord) {
                    NewReadActivity.this.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            mExpressContainer.removeAllViews();
                            mExpressContainer.setVisibility(View.GONE);
                        }
                    });
                }
            });
            ad.setDislikeDialog(mDislikeDialog);
            return;
        }
        ad.setDislikeCallback(NewReadActivity.this, new TTAdDislike.DislikeInteractionCallback() {
            @Override
            public void onSelected(int position, String value) {
                NewReadActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mExpressContainer.removeAllViews();
                        mExpressContainer.setVisibility(View.GONE);
                    }
                });
            }
            @Override
            public void onCancel() {
            }
        });
    }

    /**
     * The container is made visible and the page resized before render, so the rendered view
     * arrives in a shown container; the express ad rotates every 30 seconds. A null ad hides the
     * banner.
     */
    final void showAdExpressBanner(TTNativeExpressAd mTTAd) {
        if (mTTAd != null) {
            if (ll_ad_btm_banner != null) {
                visible(ll_ad_btm_banner);
                mPvPage.resetViewHeight();
            }
            mTTAd.setSlideIntervalTime(30 * 1000);
            mTTAd.render();
        } else {
            Log.d("handleBannerAd", "data== null");
            if (ll_ad_btm_banner != null) {
                gone(ll_ad_btm_banner);
                mPvPage.resetViewHeight();
            }
        }
    }

    /**
     * Shows the first native banner ad or hides the view when there is none, resizing the page
     * only when visibility changes. Ten seconds later the banner is reloaded if a page was turned
     * meanwhile.
     */
    private void showAdBanner(List<TTNativeAd> data) {
        if (data != null && !data.isEmpty()) {
            mAdBannerView.setData(data.get(0));
            if (!isVisible(mAdBannerView)) {
                visible(mAdBannerView);
                mPvPage.resetViewHeight();
            }
        } else if (isVisible(mAdBannerView)) {
            gone(mAdBannerView);
            mPvPage.resetViewHeight();
        }
        //控制滑屏时长
        new Handler().postDelayed(new Runnable() {
            public void run() {
                timeEnough = true;
                if (flipOver && !AdManager.getInstance().isFreeAd()) {
                    handleBannerAd();
                    flipOver = false;
                    timeEnough = false;
                }
            }
        }, 10000);
    }

    /**
     * The server detail replaces mBookDetail, but the chapter list already gathered is copied into
     * it first so the loader keeps its chapters. Only the default source requests contents here;
     * other sources get them through chooseBookSource.
     */
    @Override
    public void showBookDetail(BookDetailBean bookDetail) {
        bookDetail.setBookChapters(mBookDetail.getBookChapters());
        mBookDetail = bookDetail;
        mPageLoader.setBookInfo(mBookDetail);
        //数据显示到详情页
        isDefaultSource = bookDetail.isServiceSource();
        mBookDetailFragment.setData(bookDetail);
         //网络请求获取目录
        if (isDefaultSource) {
            mPresenter.getBookMixAToc(true, mBookId, null);
        }
    }

    /**
     * mSettingDialog stays null until this arrives.
     */
    @Override
    public void refreshThemeColor(List<ThemeColorBean> colorList) {
        //初始化阅读设置弹窗
        mSettingDialog = new ReadSettingDialog(this, mPageLoader, colorList);
    }

    /**
     * Each source's id becomes its sourceId string, and the source whose link matches the saved
     * LitePal choice is preselected (index 0 when none matches). chooseBookSource then stores it
     * and requests that source's contents.
     */
    @Override
    public void showBookSourceList(List<BookSourceBean> list) {
        mBooksSourceData = list;
        int chooseIndex = 0;
        try {
            List<BookSourceBean> bookSourceBeans = LitePal.where("bookId=?", mBookId).find(BookSourceBean.class);
            for (int i = 0; i < mBooksSourceData.size(); i++) {
                mBooksSourceData.get(i).setSourceId(String.valueOf(mBooksSourceData.get(i).getId()));
                if (bookSourceBeans != null && !bookSourceBeans.isEmpty() && TextUtils.equals(mBooksSourceData.get(i).getLink(), bookSourceBeans.get(0).getLink())) {
                    chooseIndex = i;
                }
            }
        }catch (Exception e){}
        mPageLoader.setChapterOpen(false,mCurrentSourceBean.getSite(),isDefaultSource);
        mBookSourceDialog = new ChooseBookSourceDialog(mContext, mBooksSourceData);
        chooseBookSource(chooseIndex, mBooksSourceData.get(chooseIndex));
        visible(mIvBookReadSource);
    }

    @Override
    public void failBookSourceList() {
        gone(mIvBookReadSource);
    }

    @Override
    public void errorChapter(int count, int chapterPos) {
        // The loader shows the chapter error only while its page status is 1 and mChapterPos + 1
        // lies from count up to but not including chapterPos; for count 5 and chapterPos 8 that
        // means mChapterPos 4, 5 or 6.
        if (mPageLoader.getPageStatus() == 1 && mChapterPos + 1 >= count && mChapterPos + 1 < chapterPos) {
            mPageLoader.chapterError();
        }
    }

    @Override
    public void finishChapter() {
        // Opens the chapter only while the loader's page status is 1; the open is posted so it
        // runs after the current call returns.
        if (mPageLoader.getPageStatus() == 1) {
            mHandler.sendEmptyMessage(WHAT_CHAPTER);
        }
        afterStartRead();
    }

    @Override
    public void refreshBookMarkUI(List<BookMarkItemBean> list) {
        mMarkListFragment.setData(list);
    }

    @Override
    public void deleteBookMark(BookMarkItemBean bookMarkItemBean) {
        mPresenter.getMoreBookMars(mBookId);
    }

    @Override
    public void onBookMarkFail(String msg) {
        ToastUtils.showSingleToast(msg);
    }

    @Override
    public void postReadingTimeSucc() {
        // The server accepted the reported time, so the seconds counter restarts and the same
        // minutes are not sent twice.
        recordTime = 0;
    }

    @Override
    public void showBookToc(List<BookMixAToc.DataBean> bookToc) {
        // Empty or null contents are ignored, leaving the previous list in the drawer and loader.
        if (bookToc == null || bookToc.isEmpty()) {
            return;
        }
        mDirectoryFragment.setData(bookToc, mCurrentSourceBean == null ? "" : mCurrentSourceBean.getSite());
        mHandler.sendEmptyMessage(WHAT_CATEGORY);
        // mChapterList backs the seek bar titles, bookmark chapter orders and download nodes; the
        // loader gets the same list before it refreshes its chapters.
        mChapterList.clear();
        mChapterList.addAll(bookToc);
        //目录加载完成，刷新章节列表
        mPageLoader.getBookInfo().setBookChapters(bookToc);
        mPageLoader.refreshChapterList();
    }

    /**
     * Until the reminder layout is tapped once (which sets "user_first_used"), both menus are
     * shown with it, without animation.
     */
    private void afterStartRead(){
        if(mLlReminder.getVisibility()!=View.VISIBLE&&!SharedPreferencesUtil.getInstance().getBoolean("user_first_used")){
            visible(mLlReminder);
            mAblTopMenu.setVisibility(View.VISIBLE);
            mLlBottomMenu.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The day's reward is capped when the record was updated today and today's count is at least
     * 60; otherwise the timer progress view is shown. An empty record list also shows the progress
     * view.
     */
    @Override
    public void resetReadingDays(ReadingStateBean data) {
        if (data == null)
            return;
        List<ReadingStateBean.RecordsBean> list = data.getRecords();
        if (list == null || list.isEmpty()) {
            //阅读记录为空
            initGoldAnimator();
            return;
        }
        ReadingStateBean.RecordsBean bean = list.get(0);
        DateUtil.daysOfTwoDate(new Date(bean.getStartDate()), new Date(bean.getEndDate()));
        //判断更新时间是否为今天
        boolean isNext = DateUtil.isToday(new Date(bean.getUpdateTime()));
        //默认满60分钟
        if (isNext && bean.getTodayTimes() >= 60) {
            mTvGoldModel.setText("今日奖励已到上限");
            mTvGoldModel.setTextColor(getResources().getColor(R.color.color_A7866E));
            mTvGoldModel.setBackground(getResources().getDrawable(R.drawable.bg_button_stroke_a7866e_15));
            if (ReadSettingManager.getInstance().isShowTimer()) {
                visible(mTvGoldModel);
            }
        } else {
            initGoldAnimator();
        }
    }

    /**
     * Shows the progress view only when the reader wants the timer; the bar's maximum is one
     * reward block.
     */
    private void initGoldAnimator() {
        if (!isVisible(mRlAnimator) && ReadSettingManager.getInstance().isShowTimer()) {
            visible(mRlAnimator);
        }
        gone(mTvGoldModel);
        //重置进度条
        mPbAward.setMax(progressEnoughTime);
    }

    /**
     * After the reward call succeeds the progress view is replaced by the capped label, and the
     * gold balance elsewhere is told to refresh.
     */
    @Override
    public void addGoldBack() {
        gone(mRlAnimator);
        if (ReadSettingManager.getInstance().isShowTimer()) {
            visible(mTvGoldModel);
        }
        mTvGoldModel.setText("今日奖励已到上限");
        mTvGoldModel.setTextColor(getResources().getColor(R.color.color_A7866E));
        mTvGoldModel.setBackground(getResources().getDrawable(R.drawable.bg_button_stroke_a7866e_15));
        EventBus.getDefault().post(new BaseEvent("refresh_gold_number", null));
    }

    @Override
    public void showError() {
        hideDialog();
    }

    @Override
    public void complete() {
        hideDialog();
    }

    /**
     * The loader switches mode; the posted event reaches notifyEvent, which recolours this
     * screen's widgets.
     */
    private void changedMode() {
        boolean mode = !ReadSettingManager.getInstance().isNightMode();
        mPageLoader.setNightMode(mode);
        EventBus.getDefault().post(new BaseEvent("refresh_read_theme_color", null));
    }

    /**
     * 下载弹窗
     */
    public void downloadBook() {
        DownloadNode downloadNode = new DownloadNode();
        downloadNode.setSourceSite(mCurrentSourceBean.getSite());
        downloadNode.setBookId(mBookId);
        downloadNode.setName(mBookTitle);
        downloadNode.setCoverImg(mBookDetail.getCoverImg());
        downloadNode.setAuthor(mBookDetail.getAuthor());
        downloadNode.setFinish(mBookDetail.getFinish());
        downloadNode.setWordNum(mBookDetail.getWordNum());
        downloadNode.setIntro(mBookDetail.getIntro());
        downloadNode.setKeywords(mBookDetail.getKeywords());
        downloadNode.setTocList(mChapterList);
        downloadNode.setCurrent(mPageLoader.getChapterPos() + 1);
        downloadNode.setState(DownState.WAIT);
        downloadNode.setFilePath(FileUtils.getDownloadBookDir(mBookId).getPath());
        DownloadBookDialog dialog = new DownloadBookDialog(mContext, downloadNode);
        dialog.setDialogClickCallback(new DownloadBookDialog.DialogClickCallback() {
            @Override
            public void onItemClick(DownloadNode downloadNode) {
                mDownloadNode = downloadNode;
                hideReadMenu();
                dialog.dismiss();
            }

            @Override
            public void onClickToDownloadCenter() {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * item 选择
     */
    private void chooseBookSource(int chooseId, BookSourceBean bean) {
        //只保留点击id
        for (BookSourceBean bookSourceBean : mBooksSourceData) {
            bookSourceBean.setSelected(false);
        }
        bean.setBookId(mBookId);
        bean.update();
        mCurrentSourceBean = bean;
        mBooksSourceData.get(chooseId).setSelected(true);
        mBookSourceDialog.setData(mBooksSourceData);
        mPageLoader.setChapterOpen(false,mCurrentSourceBean.getSite(),isDefaultSource);
        mPresenter.getBookMixAToc(isDefaultSource, mBookId, bean.getSourceId());
        mPresenter.modifyReadingRecord(mContext, mBookId, false, bean.getSite(), bean.getSourceId());
    }

    /**
     * Both runnables are removed first so repeated calls never stack timers. With auto paging on,
     * the countdown is the click sensitivity in seconds times 1000; 8 gives 8000 ms, redrawn every
     * 10 ms, 800 updates. With it off the bar is hidden.
     */
    private void autoPage() {
        mPageHandler.removeCallbacks(upHpbNextPage);
        mPageHandler.removeCallbacks(autoPageRunnable);
        if (autoPage) {
            progressBarNextPage.setVisibility(View.VISIBLE);
            nextPageTime = ReadSettingManager.getInstance().getClickSensitivity() * 1000;
            progressBarNextPage.setMax(nextPageTime);
            mPageHandler.postDelayed(upHpbNextPage, upHpbInterval);
            mPageHandler.postDelayed(autoPageRunnable, nextPageTime);
        } else {
            progressBarNextPage.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Reposts itself every upHpbInterval ms until autoPage or onDestroy removes it.
     */
    private void upHpbNextPage() {
        nextPageTime -= upHpbInterval;
        if (progressBarNextPage != null) {
            progressBarNextPage.setProgress(nextPageTime);
        }
        mPageHandler.postDelayed(upHpbNextPage, upHpbInterval);
    }

    /**
     * Called on the "push_out_auto_page" event: closes any open menu, then autoPage() with the
     * flag false removes both runnables and hides the bar.
     */
    private void autoPageStop() {
        hideReadMenu();
        autoPage = false;
        autoPage();
    }

    /**
     * 下一页，用于下一页和自动翻页
     */
    private void nextPage() {
        runOnUiThread(() -> {
            screenOffTimerStart();
            if (mPageLoader != null) {
                mPageLoader.skipToNextPage();
            }
        });
    }

    public void keepScreenOn(boolean keepOn) {
        if (keepOn) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        } else {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
    }

    /**
     * Keeps the screen on for the configured time minus the system screen-off time; 300 seconds
     * against a 60000 ms system setting keeps it on and posts keepScreenRunnable after 240000 ms.
     * With no time left the flag is cleared and the system timeout applies.
     */
    private void screenOffTimerStart() {
        if (screenTimeOut < 0) {
            keepScreenOn(true);
            return;
        }

        int l = screenTimeOut * 1000 - SystemUtil.getScreenOffTime(this);
        if (l > 0) {
            mPageHandler.removeCallbacks(keepScreenRunnable);
            keepScreenOn(true);
            mPageHandler.postDelayed(keepScreenRunnable, l);
        } else {
            keepScreenOn(false);
        }
    }

    /**
     * EventBus 注册通知内容界面刷新
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void notifyEvent(BaseEvent event) {
        switch (event.mTag) {
            case "ac_read_get_ad_list":
                Log.d("mAdView", "mAdView:AC_READ_GET_AD_LIST");
                handleAd();
                break;
            case "refresh_read_theme_color":
                resetReadThemeColor();
                break;
            case "add_recommend":
                mTvBookAddShelf.setVisibility(View.GONE);
                break;
            case "push_out_auto_page":
                autoPageStop();
                break;
            case "speech_speak":
            case "speech_resume":
                mIvToggle.setImageResource(R.mipmap.zanting_neirong_default);
                mIvCover.startAnimation(mSpeechAnimation);
                break;
            case "speech_PSUSE":
            case "speech_STOP":
                mIvToggle.setImageResource(R.mipmap.bofang_neirong_default);
                mIvCover.clearAnimation();
                break;
            case "speech_total_time":
                // The speech tags carry Integer data for the progress bar's maximum and current
                // value.
                if (mProgressBar != null)
                    mProgressBar.setMax((Integer) event.mData);
                break;
            case "speech_current_time":
                if (mProgressBar != null)
                    mProgressBar.setProgress((Integer) event.mData);
                break;
            case "reset_read_icon_show":
                // With the timer shown, a logged-in user refreshes the reward state from the
                // server and a guest sees the label; with it hidden both gold views go.
                if(ReadSettingManager.getInstance().isShowTimer()){
                    if (UserManager.getInstance().isLogin(mContext)) {
                        mPresenter.getReadingState(mContext);
                    } else {
                        visible(mTvGoldModel);
                    }
                }else{
                    gone(mTvGoldModel, mRlAnimator);
                }
                break;
            default:
                break;
        }
    }

    /**
     * 重置阅读主题色
     */
    private void resetReadThemeColor() {
        PageStyle pageStyle = ReadSettingManager.getInstance().getPageStyle();
        boolean isNightMode = ReadSettingManager.getInstance().isNightMode();
        if (isNightMode) {
            pageStyle = PageStyle.NIGHT;
        }

        if (pageStyle == PageStyle.BG_0) {
            progressBarNextPage.setThumb(AppUtils.getResource().getDrawable(R.mipmap.bofang_yellow_yueduye_default));
        } else if (pageStyle == PageStyle.BG_1) {
            progressBarNextPage.setThumb(AppUtils.getResource().getDrawable(R.mipmap.bofang_green_yueduye_default));
        } else if (pageStyle == PageStyle.BG_2) {
            progressBarNextPage.setThumb(AppUtils.getResource().getDrawable(R.mipmap.bofang_pink_yueduye_default));
        } else if (pageStyle == PageStyle.BG_3 || pageStyle == PageStyle.NIGHT) {
            progressBarNextPage.setThumb(AppUtils.getResource().getDrawable(R.mipmap.bofang_biack_yueduye_default));
        } else if (pageStyle == PageStyle.BG_4) {
            progressBarNextPage.setThumb(AppUtils.getResource().getDrawable(R.mipmap.bofang_white_yueduye_default));
        }
        if (mAdView != null) {
            ThemeManager.setViewThemeBackground(mAdView, pageStyle);
        }
        if (mTvAdClose != null) {
            mTvAdClose.setTextColor(ContextCompat.getColor(mContext, pageStyle.getOtherColor()));
            mTvAdClose.setBackground(ThemeManager.getSortDrawable(pageStyle));
        }
        if (mTvAdDesc != null) {
            mTvAdDesc.setTextColor(ContextCompat.getColor(mContext, pageStyle.getOtherColor()));
        }
        if (mTvAdTitle != null) {
            mTvAdTitle.setTextColor(ContextCompat.getColor(mContext, pageStyle.getOtherColor()));
        }
        if (mBtVideoAd != null) {
            mBtVideoAd.setTextColor(ContextCompat.getColor(mContext, pageStyle.getOtherColor()));
        }

        mAdCover.setVisibility(pageStyle == PageStyle.NIGHT ? View.VISIBLE : View.GONE);
        mLlLeft.setBackgroundColor(AppUtils.getResource().getColor(pageStyle.getBgColor()));
        mTabLayout.setTextUnselectColor(AppUtils.getResource().getColor(pageStyle.getFontColor()));
        mTabLayout.setTextSelectColor(AppUtils.getResource().getColor(pageStyle.getFontColor()));
        // setCompoundDrawables draws a drawable at its own bounds, so the bounds must be set or
        // the icon would have zero size.
        Drawable img = ContextCompat.getDrawable(this, isNightMode ? R.mipmap.rijian_neirong_default : R.mipmap.yejian_neirong_default);
        img.setBounds(0, 0, img.getMinimumWidth(), img.getMinimumHeight());
        mTvBookReadMode.setCompoundDrawables(null, img, null, null);
        mTvBookReadMode.setText(
                getString(isNightMode ? R.string.menu_main_day_mode : R.string.menu_main_night_mode));
        mIvBookReadSource.setImageResource(isNightMode ? R.mipmap.button_yejian_huanyuan_default : R.mipmap.button_rijian_huanyuan_default);
        mIvBookReadAloud.setImageResource(isNightMode ? R.mipmap.tingshu_yejian_neirong_default : R.mipmap.tingshu_neirong_default);
        // The source dialog reloads its theme-dependent look.
        if (mBookSourceDialog != null) {
            mBookSourceDialog.initData();
        }
    }

    /**
     * 加入书架弹窗
     */
    private void showJoinBookShelfDialog(BookDetailBean bookDetailBean, boolean isExit) {
        ReadAddShelfDialog shelfDialog = new ReadAddShelfDialog(mContext, mBookTitle);
        shelfDialog.setOnConfirmClickListener(new ReadAddShelfDialog.OnConfirmClickListener() {
            @Override
            public void onConfirmClick() {
                UserBookRecommendManager.getInstance().saveRecommendBook(mBookDetail);
                mPresenter.joinBookRecommend(mContext, mBookDetail);
                if (isExit) {
                    finish();
                }
            }

            @Override
            public void onCancel() {
                if (isExit) {
                    finish();
                }
            }
        });
        shelfDialog.show();
    }

    /**
     * One handler for the menu, drawer, speech and reminder buttons bound by ButterKnife.
     */
    @OnClick({R.id.ivBack, R.id.tvBookReadToc, R.id.tvBookReadSettings, R.id.tv_gold_model, R.id.ac_read_tv_daynight_mode,
            R.id.ac_read_tv_auto_paging, R.id.tvBookReadDownload, R.id.tvBookReadVIP, R.id.tvBookReadBrightness,
            R.id.read_tv_next_chapter, R.id.read_tv_pre_chapter, R.id.ivBookReadSource,
            R.id.ivBookReadAloud, R.id.tvBookReadMode, R.id.ac_read_rl,
            R.id.speech_float_iv_toggle, R.id.speech_float_iv_close, R.id.speech_float_iv_cover, R.id.layout_ll_reminder,
            R.id.tvBookReadAddShelf, R.id.tvBookReadMore})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ivBack:
                //加入书架提示
                if (UserBookRecommendManager.getInstance().getRecommendBook(mBookId) == null && mBookDetail != null
                        && SharedPreferencesUtil.getInstance().getBoolean("first_hint_add_shelf", true)) {
                    showJoinBookShelfDialog(mBookDetail, true);
                } else {
                    finish();
                }
                break;
            case R.id.tvBookReadToc:
                //目录
                hideReadMenu();
                mDlSlide.openDrawer(GravityCompat.START);
                break;
            case R.id.tvBookReadSettings:
                if (isVisible(mLlBottomMenu)) {
                    hideReadMenu();
                }
                if (mSettingDialog == null) {
                    return;
                }
                if (mSettingDialog.isShowing()) {
                    mSettingDialog.dismiss();
                } else {
                    mSettingDialog.show();
                }
                break;
            case R.id.tv_gold_model:
                if (!UserManager.getInstance().isLogin(mContext)) {
                    startActivityForResult(new Intent(this, WechatLoginActivity.class), READ_TO_LOGIN_CODE);
                }
                break;
            case R.id.tvBookReadMode:
                changedMode();
                break;
            case R.id.ac_read_tv_auto_paging:
                hideReadMenu();
                // Auto paging is refused in scroll mode.
                if (ReadSettingManager.getInstance().getPageMode() == PageMode.SCROLL) {
                    ToastUtils.showShort("当前翻页模式不支持自动翻页！");
                    return;
                }
                autoPage = !autoPage;
                autoPage();
                break;
            case R.id.tvBookReadDownload:
                downloadBook();
                break;
            case R.id.tvBookReadVIP:
                startAdVideoActivity(getString(R.string.ac_ad_video_title), READ_TO_VIDEO_CODE, true);
                break;
            case R.id.read_tv_pre_chapter:
                // Moves chapter, refreshes the directory highlight and hides only the top menu.
                mPageLoader.skipPreChapter();
                mHandler.sendEmptyMessage(WHAT_CATEGORY);
                if (mAblTopMenu.getVisibility() == View.VISIBLE) {
                    mAblTopMenu.startAnimation(mTopOutAnim);
                    mAblTopMenu.setVisibility(View.GONE);
                }
                break;
            case R.id.read_tv_next_chapter:
                mPageLoader.skipNextChapter();
                mHandler.sendEmptyMessage(WHAT_CATEGORY);
                if (mAblTopMenu.getVisibility() == View.VISIBLE) {
                    mAblTopMenu.startAnimation(mTopOutAnim);
                    mAblTopMenu.setVisibility(View.GONE);
                }
                break;
            case R.id.ac_read_rl:
                String content;
                content = getString(R.string.ac_read_gold_dialog_content);
                String title = getString(R.string.ac_read_gold_dialog_title);

                ReadGoldHindDialog dialog = new ReadGoldHindDialog(mContext, title,
                        content);
                dialog.setOnConfirmClickListener(() -> hideReadMenu());
                dialog.show();
                break;
            case R.id.layout_ll_reminder:
                hideReadMenu();
                gone(mLlReminder);
                SharedPreferencesUtil.getInstance().putBoolean("user_first_used",true);
                break;
            case R.id.tvBookReadAddShelf:
                if (UserBookRecommendManager.getInstance().getRecommendBook(mBookId) == null) {
                    if (mBookDetail != null) {
                        UserBookRecommendManager.getInstance().saveRecommendBook(mBookDetail);
                        mPresenter.joinBookRecommend(mContext, mBookDetail);
                    } else {
                        ToastUtils.showToast("获取书籍详情有误");
                    }
                } else {
                    ToastUtils.showToast("书架中已存在");
                }
                break;
            case R.id.ivBookReadSource:
                hideReadMenu();
                if (mBookSourceDialog != null) {
                    // The listener is set on each show, so choices from the dialog go through
                    // chooseBookSource.
                    mBookSourceDialog.setOnChooseSourceClickListener(this::chooseBookSource);
                    mBookSourceDialog.show();
                }
                break;
            case R.id.ivBookReadAloud:
                hideReadMenu();
                handleSpeech();
                break;
            case R.id.speech_float_iv_toggle:
                SpeechManager.getInstance().toggleSpeak();
                break;
            case R.id.speech_float_iv_close:
                SpeechManager.getInstance().destroyFloatingView();
                mRlSpeechLayout.setVisibility(View.GONE);
                break;
            case R.id.speech_float_iv_cover:
                // Opens the read-aloud screen for the book SpeechManager is speaking, which may
                // differ from mBookId.
                ReadAloudActivity.startActivity(this, SpeechManager.getInstance().getBookDetailBean().getBookId());
                break;
            case R.id.tvBookReadBrightness:
                hideReadMenu();
                if (mBrightnessSettingDialog != null) {
                    if (mBrightnessSettingDialog.isShowing()) {
                        mBrightnessSettingDialog.dismiss();
                    } else {
                        mBrightnessSettingDialog.show();
                    }
                }
                break;
            case R.id.tvBookReadMore:
                ReadBookMorePopupWindow popupWindow = new ReadBookMorePopupWindow(this);
                popupWindow.getContentView().measure(0, 0);
                int popupWindowWidth = popupWindow.getContentView().getMeasuredWidth();
                // Same right-edge alignment as showFreeAdPopupWindow, here under the "more"
                // button.
                int deviationX = mTvBookReadMore.getWidth() - popupWindowWidth;
                int deviationY = 30;
                popupWindow.showAsDropDown(mTvBookReadMore, deviationX, deviationY);
                popupWindow.setOnClickListener(new ReadBookMorePopupWindow.OnPopupClickListener() {
                    @Override
                    public void onClickDetail() {
                        BookDetailActivity.startActivity(mContext, mBookId);
                        hideReadMenu();
                    }
                    @Override
                    public void onClickAddMark() {
                        if(UserManager.getInstance().isLogin(mContext)){
                            int chapterPos = mPageLoader.getChapterPos();
                            int pagePos = mPageLoader.getPagePos();
                            TxtPage page = mPageLoader.getCurPage();
                            if (page == null) {
                                return;
                            }
                            String pageContent = "";
                            if (page.lines != null && !page.lines.isEmpty()) {
                                // The mark's text is the page's second line on the first page and
                                // its first line on later pages. Chapter order comes from
                                // mChapterList at mChapterPos, the chapter and page indexes from
                                // the loader.
                                if (pagePos == 0) {
                                    pageContent = page.lines.get(1);
                                } else {
                                    pageContent = page.lines.get(0);
                                }
                            }
                            if (NetUtil.toastNetWorkAvailable() && mChapterList != null && mChapterList.size() > mChapterPos)
                                mPresenter.postBookMark(mContext, mBookId
                                        , mChapterList.get(mChapterPos).chapterOrder, page.title, pageContent, "0", chapterPos, pagePos);
                        }else{
                            mContext.startActivity(new Intent(mContext, WechatLoginActivity.class));
                        }
                    }

                    @Override
                    public void onDismiss() {
                        hideReadMenu();
                    }
                });
                break;
            default:
                break;
        }
    }

    /**
     * Without network a timed notice is shown. Listening starts directly when speech is already
     * unlocked or the speech video switch is off; otherwise a confirmation leads to a video the
     * user cannot leave, whose result opens the read-aloud screen.
     */
    private void handleSpeech() {
        if (!NetUtil.isNetWorkAvailable()){
            TimingDismissDialog dialog = new TimingDismissDialog(this,
                    "", getString(R.string.dialog_confirm_not_net));
            dialog.show();
            return;
        }
        boolean adSwitch = AdManager.getInstance().isSpeech() || !SharedPreferencesUtil.getInstance().getBoolean(ADConstants.AD_SPEECH_VIDEO_SWITCH, false);
        if (!adSwitch) {
            CommonConfirmDialog commonConfirmDialog = new CommonConfirmDialog(this,
                    "", getString(R.string.dialog_confirm_video_ad_content));
            commonConfirmDialog.setOnConfirmClickListener(new CommonConfirmDialog.OnConfirmClickListener() {
                @Override
                public void onCloseClick() {

                }

                @Override
                public void onConfirmClick() {
                    startAdVideoActivity("听书准备中", READ_TO_SPEECH_VIDEO_CODE, false);
                }
            });
            commonConfirmDialog.show();
        } else {
            ReadAloudActivity.startActivity(this, mBookId);
        }

    }

    @Override
    protected void onStart() {
        super.onStart();
        // Paired with the unregister in onStop, so brightness changes are followed only while the
        // screen is visible.
        registerBrightObserver();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Set on every resume; reading time itself comes from the polling timer.
        mStartReadTime = System.currentTimeMillis();
        if (SpeechManager.getInstance().isInitSpeech() && mRlSpeechLayout != null) {
            mRlSpeechLayout.setVisibility(View.VISIBLE);
            if (SpeechManager.getInstance().isSpeaking()) {
                mIvCover.startAnimation(mSpeechAnimation);
            }
            // Refreshes the speech control, since speech may have started or changed while this
            // screen was hidden.
            initSpeechLayout();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mIvCover != null) {
            mIvCover.clearAnimation();
        }
        //阅读时间结束
        int readTimes = postReadTime();
        if (readTimes >= 10) {
            EventBus.getDefault().post(new BaseEvent("read_time", readTimes));
        }
        EventBus.getDefault().post(new BaseEvent("read_progress", null));
    }

    @Override
    protected void onStop() {
        super.onStop();
        // The save time lets startPolling decide whether the stored daily total is from today.
        SharedPreferencesUtil.getInstance().putLong("read_save_time", System.currentTimeMillis());
        unregisterBrightObserver();
        //通知书架页面更新书籍
        EventBus.getDefault().post(new BaseEvent("book_stack_reading_time", null));
    }

    /**
     * Unregistering first clears any earlier registration before the three URIs are registered;
     * errors are logged, not thrown.
     */
    private void registerBrightObserver() {
        try {
            if (mBrightObserver != null && !isRegistered) {
                final ContentResolver cr = getContentResolver();
                cr.unregisterContentObserver(mBrightObserver);
                cr.registerContentObserver(BRIGHTNESS_MODE_URI, false, mBrightObserver);
                cr.registerContentObserver(BRIGHTNESS_URI, false, mBrightObserver);
                cr.registerContentObserver(BRIGHTNESS_ADJ_URI, false, mBrightObserver);
                isRegistered = true;
            }
        } catch (final Throwable t) {
            LogUtils.e(TAG, "register mBrightObserver error! " + t);
        }
    }

    private void unregisterBrightObserver() {
        try {
            if (mBrightObserver != null && isRegistered) {
                final ContentResolver cr = getContentResolver();
                cr.unregisterContentObserver(mBrightObserver);
                isRegistered = false;
            }
        } catch (final Throwable t) {
            LogUtils.e(TAG, "unregister BrightnessObserver error! " + t);
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case READ_TO_LOGIN_CODE:
                //用户登录成功，处理一系列状态
                if (resultCode == RESULT_OK) {
                    // After login the server-backed views are refreshed: reminder, bookmarks and
                    // reward state.
                    afterStartRead();
                    hideReadMenu();
                    //更新书签list
                    mPresenter.getMoreBookMars(mBookId);
                    //更新阅读奖励
                    mPresenter.getReadingState(mContext);
                }
                break;
            case READ_TO_VIDEO_CODE:
                if (resultCode == RESULT_OK) {
                    //观看视频完毕，隐藏广告布局
                    if (rl_screen_ads.getVisibility() == View.VISIBLE) {
                        rl_screen_ads.setVisibility(View.GONE);
                        ll_middle_ads.removeAllViews();
                    }
                    showAdExpressBanner(null);
                    String content = getString(R.string.ac_read_complete_dialog_content);
                    String title = getString(R.string.ac_read_complete_dialog_title);
                    new ReadGoldHindDialog(mContext, title,
                            content).show();
                    mPageLoader.setChapterOpen(false,mCurrentSourceBean.getSite(),isDefaultSource);
                    mPageLoader.skipToChapter(mChapterPos);
                }
                break;
            case READ_TO_SPEECH_VIDEO_CODE:
                // Opens the read-aloud screen whatever the result code.
                ReadAloudActivity.startActivity(this, mBookId);
                break;
            case READ_DOWNLOAD_TO_VIDEO_CODE:
                if (resultCode == RESULT_OK) {
                    // The node chosen in downloadBook is saved, queued and the queue notified; the
                    // dialog then offers the download centre.
                    if (mDownloadNode == null) return;
                    //保存下载任务并插入下载队列
                    DownloadBookManager.getInstance().saveBookDownloadTask(mDownloadNode);
                    DownloadQueue.getInstance().addTask(new DownloadTask(mDownloadNode), true);
                    DownloadQueue.getInstance().notifyChanged();
                    String title = getString(R.string.dialog_download_hind);
                    String content = getString(R.string.dialog_download_content);
                    String leftButton = getString(R.string.dialog_download_watch_center);
                    String rightButton = getString(R.string.dialog_download_next);
                    DetailDownloadDialog downloadDialog = new DetailDownloadDialog(mContext, title, content, leftButton, rightButton);
                    downloadDialog.setOnConfirmClickListener(new DetailDownloadDialog.OnConfirmClickListener() {
                        @Override
                        public void onCloseClick() {

                        }

                        @Override
                        public void onConfirmClick() {
                            //跳转到下载中心
                            startActivity(new Intent(mContext, DownloadCenterActivity.class));
                        }
                    });
                    downloadDialog.show();
                }

                break;
            default:
                break;
        }

    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Volume keys turn pages only when enabled and return the loader's result as handled.
        boolean volumeTurnPage = ReadSettingManager.getInstance().isVolumeTurnPage();
        switch (keyCode) {
            case KeyEvent.KEYCODE_VOLUME_UP:
                if (volumeTurnPage) {
                    return mPageLoader.skipToPrePage();
                }
                break;
            case KeyEvent.KEYCODE_VOLUME_DOWN:
                if (volumeTurnPage) {
                    return mPageLoader.skipToNextPage();
                }
                break;
            case KeyEvent.KEYCODE_BACK:
                // Back closes an open menu first, then may show the shelf prompt; otherwise the
                // default handling runs.
                if (isVisible(mLlBottomMenu)) {
                    hideReadMenu();
                    return true;
                } else {
                    //加入书架提示
                    if (UserBookRecommendManager.getInstance().getRecommendBook(mBookId) == null && mBookDetail != null
                            && SharedPreferencesUtil.getInstance().getBoolean("first_hint_add_shelf", true)) {
                        showJoinBookShelfDialog(mBookDetail, true);
                        return true;
                    }
                }
                break;
            case KeyEvent.KEYCODE_MENU:
                // The menu key opens or closes the reading menus and is always consumed.
                toggleMenu(true);
                return true;
            default:
                break;

        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Stops every source of later callbacks before the loader goes: EventBus, ads, the receiver
     * (an unregistered one is logged), the timer, queued messages and auto-page runnables. Only
     * then is the book closed and the loader dropped, and SpeechManager no longer points at it.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            if (!isDestroyed()) {
                Glide.with(this).pauseRequests();
            }
        }
        EventBus.getDefault().unregister(this);
        AdManager.getInstance().destroyAdNative();
        try {
            unregisterReceiver(mReceiver);
        } catch (Exception e) {
            LogUtils.e("Receiver not registered");
        }
        if (handlerTimer != null && timerTask != null) {
            handlerTimer.cancel(timerTask);
        }
        mHandler.removeMessages(WHAT_CATEGORY);
        mHandler.removeMessages(WHAT_CHAPTER);
        // 自动翻页的任务投递在 mPageHandler 上
        mPageHandler.removeCallbacks(upHpbNextPage);
        mPageHandler.removeCallbacks(autoPageRunnable);
        mPageLoader.closeBook();
        mPageLoader = null;
        SpeechManager.getInstance().setPageLoader(null);
        if (mPresenter != null) {
            mPresenter.detachView();
        }
        if (mAdPresenter != null) {
            mAdPresenter.detachView();
            mAdPresenter = null;
        }
    }

    /**
     * If the last save was today the stored total is restored and full blocks count as reported;
     * 1250 seconds gives preNumber 2. Otherwise the total restarts at 0. The task runs every
     * second after a one-second delay.
     */
    private void startPolling() {
        long saveTime = SharedPreferencesUtil.getInstance().getLong("read_save_time", 0);
        boolean isToday = DateUtil.isToday(new Date(saveTime));
        if (isToday) {
            awardingProgress = SharedPreferencesUtil.getInstance().getInt("read_total_time", 0);
            preNumber = awardingProgress / progressEnoughTime;
        } else {
            SharedPreferencesUtil.getInstance().putInt("read_total_time", 0);
            awardingProgress = 0;
        }

        timerTask = handlerTimer.schedule(new Runnable() {
            @Override
            public void run() {
                // Reading is counted only while turn time remains, so an idle page stops adding
                // seconds.
                if (animatorTime > 0) {
                    animatorTime--;
                    awardingProgress++;
                    recordTime++;
                }
                if (animatorTime > 0 && mPbAward != null) {
                    int progress = awardingProgress % progressEnoughTime;
                    mPbAward.setProgress(progress >= progressEnoughTime ? progressEnoughTime : progress);
                    // The red-envelope icon shows during the first 5 seconds of each 600-second
                    // block and is hidden for the rest.
                    if(progress >= 5 && mIvHongbao.getVisibility() != View.INVISIBLE) {
                        mIvHongbao.setVisibility(View.INVISIBLE);
                    } else if ((progress < 5 && mIvHongbao.getVisibility() != View.VISIBLE)){
                        mIvHongbao.setVisibility(View.VISIBLE);
                    }
                }
                // A completed block is reported only for a logged-in user with a saved record;
                // preNumber rises only then, so a guest's block stays unreported.
                if (awardingProgress / progressEnoughTime > preNumber && mPageLoader != null) {
                    ReadRecordBean readRecordBean = mPageLoader.saveRecord();
                    if (readRecordBean != null && UserManager.getInstance().isLogin(mContext)) {
                        preNumber++;
                        //阅读上报、记录时长
                        mPresenter.reportReading(mContext, mBookId, readRecordBean.getChapter(), readRecordBean.getChapterOrder(), readRecordBean.getChapterPos(), readRecordBean.getPagePos(), String.valueOf(readRecordBean.getRead_num()));
                        mPresenter.recordReading(mContext, mBookId, readRecordBean.getChapter(), readRecordBean.getChapterOrder(), readRecordBean.getChapterPos(), readRecordBean.getPagePos(), String.valueOf(readRecordBean.getRead_num()), recordTime / 60);
                    }

                }
                //每秒保存一次累计阅读时长，防止重启或杀进程后数据丢失
                SharedPreferencesUtil.getInstance().putInt("read_total_time", awardingProgress);
                AppLog.d(TAG, "Polling--" + animatorTime);
            }
        }, 1, 1, TimeUnit.SECONDS);
    }

    /**
     * 返回所读的分钟数
     */
    private int postReadTime() {
        int minutes = recordTime / 60;
        if (mPageLoader != null) {
            ReadRecordBean readRecordBean = mPageLoader.saveRecord();
            if (readRecordBean != null) {
                if (minutes > 0 && UserManager.getInstance().isLogin(mContext)) {
                    //用接口记录本次阅读时长
                    mPresenter.recordReading(mContext, mBookId, readRecordBean.getChapter(), readRecordBean.getChapterOrder(), readRecordBean.getChapterPos(), readRecordBean.getPagePos(), String.valueOf(readRecordBean.getRead_num()), minutes);
                }
                //保存书籍推荐的记录
                UserBookRecommendManager.getInstance().saveBookRecommendProgress(readRecordBean);
            }
        }
        return minutes;
    }

    @Override
    public int getLayoutId() {
        return R.layout.ac_read_new_layout;
    }

    @Override
    public void initToolBar() {

    }

    @Override
    public void postBookMarkFinish() {

    }

}
