/*
 * Screen that controls read-aloud playback of one book through the shared SpeechManager. initDatas
 * attaches the presenter and registers for events. It then either reuses the book the manager
 * already holds for the requested id, or stops playback and asks the presenter for details.
 * showBookDetail hands those details to the manager and starts SpeechService. configViews fills
 * the views from the book and the manager's state. Playback progress arrives both through a
 * SpeechListener and through EventBus events, and both update the seek bar. Clicks, dialogs and
 * seek-bar drags are forwarded to the manager. onDestroy undoes the registrations.
 */
package com.fenvora.qynovels.ui.read.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.fenvora.qynovels.R;
import com.fenvora.qynovels.base.NotFloatBaseActivity;
import com.fenvora.qynovels.bean.BookMixAToc;
import com.fenvora.qynovels.bean.base.BaseEvent;
import com.fenvora.qynovels.component.AppComponent;
import com.fenvora.qynovels.component.DaggerBookComponent;
import com.fenvora.qynovels.dialog.TimingDismissDialog;
import com.fenvora.qynovels.manager.UserBookRecommendManager;
import com.fenvora.qynovels.ui.main.activity.MainActivity;
import com.fenvora.qynovels.ui.read.SpeechService;
import com.fenvora.qynovels.ui.read.bean.BookDetailBean;
import com.fenvora.qynovels.ui.read.bean.ChooseTimingBean;
import com.fenvora.qynovels.ui.read.contract.ReadAloudContract;
import com.fenvora.qynovels.ui.read.dialog.SpeechCatalogDialog;
import com.fenvora.qynovels.ui.read.dialog.SpeechSpeedDialog;
import com.fenvora.qynovels.ui.read.dialog.SpeechTimingDialog;
import com.fenvora.qynovels.ui.read.presenter.ReadAloudPresenter;
import com.fenvora.qynovels.ui.read.util.SpeechManager;
import com.fenvora.qynovels.utils.AndroidLiuHaiUtils;
import com.fenvora.qynovels.utils.AppLog;
import com.fenvora.qynovels.utils.DateUtil;
import com.fenvora.qynovels.utils.NetUtil;
import com.fenvora.qynovels.view.progressbar.IndicatorSeekBar;

import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ReadAloudActivity extends NotFloatBaseActivity implements ReadAloudContract.View {
    /**
     * Intent extra keys. initDatas reads only BOOK_ID, and the book details come from the manager
     * or the presenter.
     */
    public static final String BOOK_DETAIL = "book_detail";
    public static final String BOOK_ID = "book_id";

    @Bind(R.id.ac_read_aloud_top)
    RelativeLayout mReadAloudTop;
    @Bind(R.id.ac_read_aloud_title)
    TextView mTvBookTitle;
    @Bind(R.id.ac_read_aloud_cover)
    ImageView mIvBookCover;
    @Bind(R.id.ac_read_aloud_tv_chapter_name)
    TextView mTvChapterName;
    @Bind(R.id.ac_read_aloud_tv_book_author)
    TextView mTvBookAuthor;
    @Bind(R.id.ac_read_aloud_seekbar)
    IndicatorSeekBar mSeekBar;
    @Bind(R.id.ac_read_aloud_iv_pre_chapter)
    ImageView mIvPreChapter;
    @Bind(R.id.ac_read_aloud_iv_play_to_pause)
    ImageView mIvPlayToPause;
    @Bind(R.id.ac_read_aloud_iv_next_chapter)
    ImageView mIvNextChapter;
    @Bind(R.id.ac_read_aloud_tv_timing)
    TextView mTvTiming;
    @Bind(R.id.ac_read_aloud_tv_speed)
    TextView mTvSpeed;
    @Bind(R.id.ac_read_aloud_tv_text)
    TextView mTvText;
    @Bind(R.id.ac_read_aloud_tv_catalog)
    TextView mTvCatalog;
    @Bind(R.id.ac_read_aloud_tv_desc)
    TextView mTvDesc;
    @Bind(R.id.tv_indicator)
    TextView mTvIndicator;
    @Bind(R.id.ac_read_aloud_add_shelf)
    TextView mTvAddShelf;

    /**
     * Filled by the injection in setupActivityComponent, and it stays null until then.
     */
    @Inject
    ReadAloudPresenter mPresenter;

    /**
     * Book id from the intent. It decides whether the manager's current book can be reused.
     */
    private String mNewBookId;
    /**
     * Stays null until the manager's book matches mNewBookId or showBookDetail delivers one.
     * Handlers that need the book check it first.
     */
    private BookDetailBean mBookDetailBean;
    private SpeechTimingDialog mTimingDialog;
    private SpeechSpeedDialog mSpeedDialog;
    /**
     * Created only once book details exist, either in configViews or on the first catalog click.
     */
    private SpeechCatalogDialog mCatalogDialog;
    /**
     * Kept in a field so onDestroy removes the same instance it added.
     */
    private SpeechManager.SpeechListener mSpeechListener;


    /**
     * FLAG_ACTIVITY_NEW_TASK lets this start from a context that is not an activity. data must not
     * be null, because its book id is read here.
     */
    public static void startActivity(Context context, BookDetailBean data) {
        context.startActivity(new Intent(context, ReadAloudActivity.class).putExtra(BOOK_DETAIL, data).putExtra(BOOK_ID, data.getBookId()).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    public static void startActivity(Context context, String bookId) {
        context.startActivity(new Intent(context, ReadAloudActivity.class).putExtra(BOOK_ID, bookId).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    @Override
    public int getLayoutId() {
        return R.layout.ac_read_aloud_control_layout;
    }

    @Override
    public void initToolBar() {

    }

    @Override
    protected void setupActivityComponent(AppComponent appComponent) {
        DaggerBookComponent.builder().appComponent(appComponent).build().inject(this);
    }

    @Override
    public void initDatas() {
        // The presenter is attached before getBookDetail is requested, so its result can reach
        // showBookDetail.
        mPresenter.attachView(this);
        AndroidLiuHaiUtils.setTopViewMargin(this, mReadAloudTop);
        // Registration is needed for notifyEvent to receive anything, and it is reversed in
        // onDestroy.
        EventBus.getDefault().register(this);
        mNewBookId = getIntent().getStringExtra(BOOK_ID);
        mBookDetailBean = SpeechManager.getInstance().getBookDetailBean();
        // Example: the manager plays book "A" and the intent asks for "B". The ids differ, so the
        // book is dropped, speech stops and details for "B" are fetched. With the same id, the
        // playing book is kept and playback continues. TextUtils.equals treats two nulls as equal.
        if (mBookDetailBean == null || !TextUtils.equals(mNewBookId, mBookDetailBean.getBookId())) {
            mBookDetailBean = null;
            //停止播放语音
            SpeechManager.getInstance().stop();
            //请求书籍信息
            mPresenter.getBookDetail(mNewBookId);
        }

        // One LayoutParams instance is reused so that each progress change only moves the
        // indicator's left margin to follow the thumb.
        final RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) mTvIndicator.getLayoutParams();
        mSeekBar.setOnSeekBarChangeListener(new IndicatorSeekBar.OnIndicatorSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, float leftMarginPx) {
                // Both progress and max are divided by 5 in integer arithmetic before formatting.
                // For example, progress 1234 gives 246 and max 3000 gives 600.
                String timePlayed = DateUtil.getTime(progress / 5);
                String totalTime = DateUtil.getTime(mSeekBar.getMax() / 5);
                String time = timePlayed + "/" + totalTime;
                mTvIndicator.setText(time);
                lp.leftMargin = (int) leftMarginPx;
                mTvIndicator.setLayoutParams(lp);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                mTvIndicator.setVisibility(View.VISIBLE);
                // Speech stops as soon as dragging starts. It restarts only through
                // setTrackingProgress when the finger lifts.
                SpeechManager.getInstance().stop();
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                if (mTvIndicator != null)
                    mTvIndicator.setVisibility(View.INVISIBLE);
                // The final thumb position is handed to the manager, which plays on from that
                // point.
                int progress = mSeekBar.getProgress();
                SpeechManager.getInstance().setTrackingProgress(progress);
            }
        });

        // Each callback checks its view for null, because unbind clears these fields while the
        // manager may still call the listener.
        mSpeechListener = new SpeechManager.SpeechListener() {
            @Override
            public void speechTotal(Integer totalTime, String chapterName, int chapterPos) {
                AppLog.d(TAG, "totalTime=" + totalTime + "chapterName" + chapterName + "chapterPos" + chapterPos);
                if (mSeekBar != null) {
                    mSeekBar.setMax(totalTime);
                }
                if (mTvChapterName != null) {
                    mTvChapterName.setText(chapterName);
                }

                // A new total means a new chapter may be playing, so the chapter buttons and the
                // play icon are recomputed.
                refreshButtonStatus();
            }

            @Override
            public void speechCurrent(Integer currentTime) {
                if (mSeekBar != null) {
                    mSeekBar.setProgress(currentTime);
                }
            }

            @Override
            public void speechCountDown(String timeStr) {
                if (mTvTiming != null) {
                    mTvTiming.setText(timeStr);
                }
            }
        };
        SpeechManager.getInstance().addSpeechListener(mSpeechListener);

        //初始化Dialog
        initDialogs();

    }

    /**
     * Shows a notice when Wi-Fi is off, then builds the speed and timing dialogs with listeners
     * that apply the choice to the manager.
     */
    private void initDialogs() {
        //判断wifi
        if (!NetUtil.isWifiConnected()) {
            new TimingDismissDialog(this, "", getString(R.string.dialog_confirm_net_hint_content)).show();
        }
        //倍速dialog
        mSpeedDialog = new SpeechSpeedDialog(mContext);
        mSpeedDialog.setOnConfirmClickListener(new SpeechSpeedDialog.OnConfirmClickListener() {
            @Override
            public void onConfirmClick(float value) {
                // The speed goes to the manager first, and then the icon under mTvSpeed is updated
                // to match the value.
                SpeechManager.getInstance().setSpeed(value);
                refreshSpeedView(value);
            }
        });
        //定时dialog
        mTimingDialog = new SpeechTimingDialog(mContext);
        mTimingDialog.setOnConfirmClickListener(new SpeechTimingDialog.OnConfirmClickListener() {
            @Override
            public void onConfirmClick(ChooseTimingBean timingTime) {
                SpeechManager.getInstance().setTiming(timingTime.getTime());
                // A time of 0 shows the fixed label "定时". Any other time shows the chosen option's
                // description.
                mTvTiming.setText(timingTime.getTime()==0?"定时":timingTime.getDesc());
            }
        });
    }

    @Override
    public void configViews() {
        // Does nothing while no book is known. showBookDetail calls it again once details arrive.
        if (mBookDetailBean != null) {
            Glide.with(this).load(mBookDetailBean.getCoverImg()).placeholder(R.drawable.cover_default).into(mIvBookCover);
            mTvBookTitle.setText(mBookDetailBean.getName());
            mTvBookAuthor.setText(String.format(getString(R.string.ac_read_aloud_author_keyword), mBookDetailBean.getAuthor(), mBookDetailBean.getTitle()));
            mTvDesc.setText(mBookDetailBean.getIntro());
            // With no chapter list, the plain label "目录" is shown instead of a chapter count.
            if (mBookDetailBean.getBookChapters() == null)
                mTvCatalog.setText("目录");
            else
                mTvCatalog.setText(String.format(getString(R.string.ac_read_aloud_some_chapter), mBookDetailBean.getBookChapters().size()));
            mCatalogDialog = new SpeechCatalogDialog(mContext, mBookDetailBean.getBookId(), mBookDetailBean.getBookChapters());
            mCatalogDialog.setOnItemClickListener(new SpeechCatalogDialog.OnItemClickListener() {
                @Override
                public void onItemClick(BookMixAToc.DataBean item, int position) {
                    SpeechManager.getInstance().skipChapterToPos(position);
                }
            });

            // The seek bar and chapter name are read from the manager's current state, because the
            // listener only reports later changes.
            mSeekBar.setMax(SpeechManager.getInstance().getMaxProgress());
            mSeekBar.setProgress((int) SpeechManager.getInstance().getCurProgress());
            mTvChapterName.setText(SpeechManager.getInstance().getCurChapter().getTitle());

            AppLog.e(TAG, "totalTime=" + SpeechManager.getInstance().getMaxProgress() + "chapterName" + SpeechManager.getInstance().getCurChapter().getTitle() + "chapterPos" + SpeechManager.getInstance().getCurChapterPos());

            refreshButtonStatus();
        }
    }

    /**
     * 刷新按钮状态
     */
    public void refreshButtonStatus() {
        // Bails out when the views are already unbound, because the manager's callbacks can call
        // this afterwards.
        if (mIvPreChapter == null || mIvNextChapter == null)
            return;

        //上一章按钮
        if (SpeechManager.getInstance().getCurChapterPos() == 0) {
            mIvPreChapter.setImageResource(R.mipmap.shangyizhang_tingshu_default);
        } else {
            mIvPreChapter.setImageResource(R.mipmap.shangyizhang_tingshu_selected);
        }
        //下一章按钮
        if (SpeechManager.getInstance().getBookCategory() == null || SpeechManager.getInstance().getCurChapterPos() == SpeechManager.getInstance().getBookCategory().size() - 1) {
            mIvNextChapter.setImageResource(R.mipmap.xiayizhang_tingshu_default);
        } else {
            mIvNextChapter.setImageResource(R.mipmap.xiayizhang_tingshu_selected);
        }
        //播放暂停按钮
        if (SpeechManager.getInstance().isSpeaking()) {
            mIvPlayToPause.setImageResource(R.mipmap.zanting_tingshu_default);
        } else {
            mIvPlayToPause.setImageResource(R.mipmap.bofang_tingshu_default);
        }

        //显示加入书架
        if (mBookDetailBean != null && UserBookRecommendManager.getInstance().getRecommendBook(mBookDetailBean.getBookId()) != null) {
            mTvAddShelf.setText("查看书架");
        } else {
            mTvAddShelf.setText("加入书架");
        }
    }

    /**
     * Chooses the icon by the float's string form. String.valueOf(1.0f) is "1.0", which matches no
     * case, so it takes the default, which is the same icon as case "1". Any other unlisted value
     * also gets that icon.
     */
    public void refreshSpeedView(float value) {
        Drawable drawable;
        switch (String.valueOf(value)) {
            case "0.5":
                drawable = getResources().getDrawable(R.mipmap.zeropointfive_tingshu_default);
                break;
            case "0.75":
                drawable = getResources().getDrawable(R.mipmap.zeropointsevenfive_tingshu_default);
                break;
            case "1":
                drawable = getResources().getDrawable(R.mipmap.one_tingshu_default);
                break;
            case "1.25":
                drawable = getResources().getDrawable(R.mipmap.onepointtwofive_tingshu_default);
                break;
            case "1.5":
                drawable = getResources().getDrawable(R.mipmap.onepointfive_tingshu_default);
                break;
            default:
                drawable = getResources().getDrawable(R.mipmap.one_tingshu_default);
                break;
        }
        // setCompoundDrawables draws using the drawable's own bounds, so they are set to its
        // intrinsic size first.
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        mTvSpeed.setCompoundDrawables(null, drawable, null, null);
    }

    /**
     * Single entry for all clickable views. Only the back button closes the screen, and the other
     * actions go to the manager, the dialogs or the presenter.
     */
    @OnClick({R.id.ac_read_aloud_iv_back, R.id.ac_read_aloud_iv_pre_chapter, R.id.ac_read_aloud_iv_play_to_pause
            , R.id.ac_read_aloud_iv_next_chapter, R.id.ac_read_aloud_tv_timing, R.id.ac_read_aloud_tv_speed
            , R.id.ac_read_aloud_tv_text, R.id.ac_read_aloud_tv_catalog, R.id.ac_read_aloud_add_shelf})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ac_read_aloud_iv_back:
                finish();
                break;
            case R.id.ac_read_aloud_iv_pre_chapter:
                SpeechManager.getInstance().skipPreChapter();
                break;
            case R.id.ac_read_aloud_iv_play_to_pause:
                SpeechManager.getInstance().toggleSpeak();
                break;
            case R.id.ac_read_aloud_iv_next_chapter:
                SpeechManager.getInstance().skipNextChapter();
                break;
            case R.id.ac_read_aloud_tv_timing:
                if (mTimingDialog != null) {
                    mTimingDialog.show();
                }
                break;
            case R.id.ac_read_aloud_tv_speed:
                if (mSpeedDialog != null) {
                    mSpeedDialog.show();
                }
                break;
            case R.id.ac_read_aloud_tv_text:
                // Opening the text reader needs the book name and id, so nothing happens before
                // the details are loaded.
                if (mBookDetailBean != null)
                    NewReadActivity.startActivity(this, mBookDetailBean.getName(), mBookDetailBean.getBookId(), false);
                break;
            case R.id.ac_read_aloud_tv_catalog:
                // The catalog dialog is built here on first use when configViews has not built it
                // yet. Both versions jump to the tapped chapter.
                if (mCatalogDialog != null) {
                    mCatalogDialog.show();
                } else if (mBookDetailBean != null) {
                    mCatalogDialog = new SpeechCatalogDialog(mContext, mBookDetailBean.getBookId(), mBookDetailBean.getBookChapters());
                    mCatalogDialog.setOnItemClickListener(new SpeechCatalogDialog.OnItemClickListener() {
                        @Override
                        public void onItemClick(BookMixAToc.DataBean item, int position) {
                            SpeechManager.getInstance().skipChapterToPos(position);
                        }
                    });
                    mCatalogDialog.show();
                }
                break;
            case R.id.ac_read_aloud_add_shelf:
                // Without book details there is nothing to save, so the click is ignored.
                if (mBookDetailBean == null)
                    return;
                // The first click saves the book locally, switches the label and sends it to the
                // presenter. Later clicks post "go_recommend_shelf" and then open MainActivity.
                if (UserBookRecommendManager.getInstance().getRecommendBook(mBookDetailBean.getBookId()) == null) {
                    UserBookRecommendManager.getInstance().saveRecommendBook(mBookDetailBean);
                    mTvAddShelf.setText("查看书架");
                    mPresenter.joinBookRecommend(mContext, mBookDetailBean);
                } else {
                    EventBus.getDefault().post(new BaseEvent<>("go_recommend_shelf", null));
                    //跳转到书架
                    startActivity(new Intent(this, MainActivity.class));
                }
                break;
        }
    }

    /**
     * Runs on the main thread, so views can be updated directly. The time events must carry an
     * Integer in mData, or the cast fails.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void notifyEvent(BaseEvent event) {
        switch (event.mTag) {
            case "speech_speak":
            case "speech_resume":
                mIvPlayToPause.setImageResource(R.mipmap.zanting_tingshu_default);
                break;
            case "speech_PSUSE":
            case "speech_STOP":
                mIvPlayToPause.setImageResource(R.mipmap.bofang_tingshu_default);
                break;
            case "speech_total_time":
                if (mSeekBar != null) {
                    mSeekBar.setMax((Integer) event.mData);
                }
                break;
            case "speech_current_time":
                if (mSeekBar != null) {
                    mSeekBar.setProgress((Integer) event.mData);
                }
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        //反注册EventBus
        EventBus.getDefault().unregister(this);
        // Removing the listener stops the singleton manager from calling into this destroyed
        // activity.
        SpeechManager.getInstance().removeSpeechListener(mSpeechListener);
        if (mPresenter != null)
            mPresenter.detachView();
    }

    @Override
    public void joinBookRecommendSuccess(BookDetailBean data) {

    }

    /**
     * The order matters: the manager receives the book before SpeechService starts for mNewBookId,
     * and configViews reads the manager's current chapter and progress.
     */
    @Override
    public void showBookDetail(BookDetailBean mBookDetailBean) {
        this.mBookDetailBean = mBookDetailBean;
        SpeechManager.getInstance().setCurBookDetail(mBookDetailBean);
        SpeechService.startSpeechService(this, mNewBookId);
        configViews();
    }

    /**
     * This contract callback has no handling on this screen.
     */
    @Override
    public void showChapter(List<BookMixAToc.DataBean> data) {

    }

    @Override
    public void complete() {

    }

    @Override
    public void showError() {

    }
}
