/*
 * Singleton that reads a book aloud with the platform TextToSpeech. setCurBookDetail builds the
 * chapter list and picks the starting chapter. batchSpeak or resume then calls speakCurrent, which
 * takes cached text or downloads it in loadContent. speakContent queues the text in segments of up
 * to SEGMENT_LENGTH characters, cut at sentence ends. Each utterance id carries the generation and
 * the character range, so onSegment can advance mCurProgress and ignore callbacks from queues that
 * stopTts has discarded. When the last segment finishes, chapterDone moves to the next chapter,
 * pauses or stops. TTS and network callbacks are moved to the main thread.
 */
package com.fenvora.qynovels.ui.read.util;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.speech.tts.TextToSpeech;
import android.speech.tts.UtteranceProgressListener;
import android.text.TextUtils;

import com.fenvora.qynovels.api.BookApi;
import com.fenvora.qynovels.api.BookApi2;
import com.fenvora.qynovels.api.OkHttpClientInstance;
import com.fenvora.qynovels.base.BaseActivity;
import com.fenvora.qynovels.bean.BookContent;
import com.fenvora.qynovels.bean.BookMixAToc;
import com.fenvora.qynovels.bean.base.BaseEvent;
import com.fenvora.qynovels.manager.CacheManager;
import com.fenvora.qynovels.manager.ReadRecordManager;
import com.fenvora.qynovels.ui.read.SpeechService;
import com.fenvora.qynovels.ui.read.bean.BookDetailBean;
import com.fenvora.qynovels.ui.read.bean.ReadRecordBean;
import com.fenvora.qynovels.ui.read.view.page.PageLoader;
import com.fenvora.qynovels.ui.read.view.page.TxtChapter;
import com.fenvora.qynovels.utils.AppLog;
import com.fenvora.qynovels.utils.AppUtils;
import com.fenvora.qynovels.utils.DateUtil;
import com.fenvora.qynovels.view.floatview.NewSpeechFloatingView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * 听书管理（单例）：用系统 TextToSpeech 朗读当前书的章节，正文取自章节缓存，没有缓存时从
 * 书源下载并缓存。进度按字数计：最大进度为本章字数，当前进度为正在朗读的字的位置。
 * 状态变化通过 EventBus 发出（speech_speak / speech_resume / speech_PSUSE / speech_STOP /
 * speech_total_time / speech_current_time），也回调给 SpeechListener。
 */
public class SpeechManager {
    private static final String TAG = "SpeechManager";
    // 每段最多朗读的字数，段落在句末标点处断开
    private static final int SEGMENT_LENGTH = 100;
    /**
     * A newline counts as a sentence end, so paragraph breaks also cut segments.
     */
    private static final String SENTENCE_END = "。！？!?；;\n";

    /**
     * volatile lets the double-checked lock in getInstance publish a fully built instance.
     */
    private static volatile SpeechManager sInstance;

    private final Context mContext;
    /**
     * Main-thread handler that runs the TTS init result, the utterance callbacks and the timer
     * countdown.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    /**
     * Each notify copies this list before looping, so a listener may remove itself while it is
     * being notified.
     */
    private final List<SpeechListener> mListeners = new ArrayList<>();
    /**
     * Entry i holds chapter number i + 1 and uses the toc's chapterOrder as its link.
     */
    private final List<TxtChapter> mChapters = new ArrayList<>();
    private TextToSpeech mTts;
    /**
     * Set only after a successful init on the main thread. Until then speakContent queues nothing
     * and stopTts leaves the engine alone.
     */
    private boolean isTtsReady;
    /**
     * Set by batchSpeak, and both resume and speakRestart require it. Only destroyFloatingView
     * clears it.
     */
    private boolean isInitSpeech;
    private boolean isSpeaking;
    private PageLoader mPageLoader;
    private BookDetailBean mBookDetail;
    /**
     * Source site taken from the read record. It is part of the cache key for chapter text.
     */
    private String mSite;
    /**
     * When downloading, BookApi is used for the default source and BookApi2 for any other.
     */
    private boolean mDefaultSource = true;
    private int mCurChapterPos;
    // 当前章正文，null 表示还没取到
    private String mContent;
    /**
     * Character index within mContent. It moves to a segment's start when that segment begins and
     * to its end when it finishes.
     */
    private int mCurProgress;
    /**
     * End of the last queued non-empty segment. onSegment treats the finish of that segment as the
     * end of the chapter.
     */
    private int mLastSegmentEnd;
    // 每次重新排队朗读加一，丢弃旧队列的回调
    private int mGeneration;
    private float mSpeed = 1f;
    // 定时：-1 读完本章停止，0 不定时，其余为分钟数
    private int mTiming;
    /**
     * Wall-clock time in milliseconds at which a minute timer runs out.
     */
    private long mTimingEnd;
    private NewSpeechFloatingView mFloatView;
    /**
     * The chapter download in flight. It is unsubscribed when a new download starts or when stop
     * runs.
     */
    private Subscription mSubscription;

    private final Runnable mCountDownRunnable = new Runnable() {
        @Override
        public void run() {
            // Remaining whole seconds, clamped at 0. For example, 899,500 ms left gives 899.
            int seconds = (int) Math.max(0, (mTimingEnd - System.currentTimeMillis()) / 1000);
            // At zero the timer clears itself, pauses reading and shows the idle label instead of
            // posting again.
            if (seconds <= 0) {
                mTiming = 0;
                pause();
                notifyCountDown("定时");
                return;
            }
            notifyCountDown(DateUtil.getTime(seconds));
            // Re-posts itself every second until the end time passes or setTiming removes it.
            mHandler.postDelayed(this, 1000);
        }
    };

    private SpeechManager() {
        mContext = AppUtils.getAppContext();
    }

    public static SpeechManager getInstance() {
        if (sInstance == null) {
            synchronized (SpeechManager.class) {
                if (sInstance == null) {
                    sInstance = new SpeechManager();
                }
            }
        }
        return sInstance;
    }

    /**
     * 阅读页的加载器；朗读同一本书时从阅读页当前章节开始
     */
    public void setPageLoader(PageLoader pageLoader) {
        mPageLoader = pageLoader;
    }

    public void addSpeechListener(SpeechListener listener) {
        // Duplicates are not filtered, so a listener added twice is notified twice.
        mListeners.add(listener);
    }

    public void removeSpeechListener(SpeechListener listener) {
        mListeners.remove(listener);
    }

    /**
     * 换成要朗读的书：从阅读页当前章节或阅读记录的章节开始
     */
    public void setCurBookDetail(BookDetailBean bookDetail) {
        mBookDetail = bookDetail;
        // Chapters are rebuilt from the book's toc. A null book or null toc leaves the list empty,
        // and batchSpeak then does nothing.
        mChapters.clear();
        List<BookMixAToc.DataBean> toc = bookDetail == null ? null : bookDetail.getBookChapters();
        if (toc != null) {
            for (int i = 0; i < toc.size(); i++) {
                TxtChapter chapter = new TxtChapter();
                chapter.setLink(toc.get(i).chapterOrder);
                chapter.setTitle(toc.get(i).chapterTitle);
                chapter.setChapter(i + 1);
                mChapters.add(chapter);
            }
        }
        mCurChapterPos = 0;
        // Without a read record, the book uses the default source when there is no detail or when
        // its detail reports the service source.
        mDefaultSource = bookDetail == null || bookDetail.isServiceSource();
        mSite = null;
        ReadRecordBean record = bookDetail == null ? null : ReadRecordManager.getInstance().getReadRecord(bookDetail.getBookId());
        // A read record overrides the starting chapter, the source site and the source type.
        if (record != null) {
            mCurChapterPos = record.getChapterPos();
            mSite = record.getBookSource();
            mDefaultSource = record.isDefaultSource();
        }
        // If the reader page has the same book open, its current chapter takes priority over the
        // record.
        if (mPageLoader != null && mPageLoader.getBookInfo() != null && bookDetail != null
                && TextUtils.equals(mPageLoader.getBookInfo().getBookId(), bookDetail.getBookId())) {
            mCurChapterPos = mPageLoader.getChapterPos();
        }
        // Clamps the position into the toc. For example, position 40 with 30 chapters becomes 29,
        // and an empty list gives 0.
        mCurChapterPos = Math.max(0, Math.min(mCurChapterPos, mChapters.size() - 1));
        // Text and progress are reset so the next speak loads this book's chapter from its start.
        mContent = null;
        mCurProgress = 0;
        if (mFloatView != null) {
            mFloatView.setBookDetail(bookDetail);
        }
    }

    public void initialTts() {
        // Only one engine is created. Later calls keep it until destroyFloatingView shuts it down.
        if (mTts != null) return;
        mTts = new TextToSpeech(mContext, new TextToSpeech.OnInitListener() {
            @Override
            public void onInit(final int status) {
                // 转到主线程处理，此时 mTts 已经赋值
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        // mTts is null here when the engine was shut down before its init
                        // finished.
                        if (status != TextToSpeech.SUCCESS || mTts == null) {
                            AppLog.e(TAG, "TextToSpeech init failed: " + status);
                            return;
                        }
                        mTts.setLanguage(Locale.CHINA);
                        mTts.setSpeechRate(mSpeed);
                        isTtsReady = true;
                        // Starts any reading requested before the engine was ready. speakContent
                        // returns at once unless reading is on and text is loaded.
                        speakContent();
                    }
                });
            }
        });
        mTts.setOnUtteranceProgressListener(new UtteranceProgressListener() {
            @Override
            public void onStart(String utteranceId) {
                // A segment's start moves progress to its first character. Both done and error
                // move progress to its end, so a failed segment is skipped and reading does not
                // halt.
                postSegment(utteranceId, false);
            }

            @Override
            public void onDone(String utteranceId) {
                postSegment(utteranceId, true);
            }

            @Override
            public void onError(String utteranceId) {
                postSegment(utteranceId, true);
            }
        });
    }

    /**
     * 朗读回调在 TTS 的线程上，转到主线程处理
     */
    private void postSegment(final String utteranceId, final boolean done) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                onSegment(utteranceId, done);
            }
        });
    }

    /**
     * 从当前章节、当前进度开始朗读
     */
    public void batchSpeak() {
        // Needs a book with chapters. Otherwise nothing changes and no event is sent.
        if (mBookDetail == null || mChapters.isEmpty()) return;
        isInitSpeech = true;
        isSpeaking = true;
        postEvent("speech_speak", null);
        speakCurrent();
    }

    public void toggleSpeak() {
        if (isSpeaking) {
            pause();
        } else {
            resume();
        }
    }

    public void pause() {
        // mContent and mCurProgress are kept, so resume restarts from the start of the segment
        // that was being read.
        if (!isSpeaking) return;
        isSpeaking = false;
        stopTts();
        postEvent("speech_PSUSE", null);
    }

    public void resume() {
        // Has an effect only after batchSpeak has run once, and only while paused.
        if (!isInitSpeech || isSpeaking) return;
        isSpeaking = true;
        postEvent("speech_resume", null);
        speakCurrent();
    }

    public void stop() {
        // Unlike pause, this also cancels a pending download and always sends the stop event.
        // isInitSpeech stays set, so resume can start reading again.
        isSpeaking = false;
        stopTts();
        if (mSubscription != null) {
            mSubscription.unsubscribe();
        }
        postEvent("speech_STOP", null);
    }

    /**
     * 网络恢复时，继续取还没取到的正文
     */
    public void speakRestart() {
        // Reloads only when reading is on but the chapter text never arrived.
        if (isInitSpeech && isSpeaking && mContent == null) {
            loadContent();
        }
    }

    /**
     * 拖动进度条松手后从该字开始朗读
     */
    public void setTrackingProgress(int progress) {
        // Negative values clamp to 0. A value past the end of the text is clamped in speakContent,
        // which then queues nothing and moves to the next chapter.
        mCurProgress = Math.max(0, progress);
        // Reading is switched on even if it was paused, so seeking also resumes.
        isSpeaking = true;
        postEvent("speech_speak", null);
        speakCurrent();
    }

    public void setSpeed(float speed) {
        mSpeed = speed;
        if (mTts != null) {
            mTts.setSpeechRate(speed);
        }
        // Requeues from the current progress so the new rate applies at once, not only after the
        // segments already queued.
        if (isSpeaking) {
            speakContent();
        }
    }

    /**
     * @param minutes 0 不开启，-1 读完本章停止，其余为分钟数
     */
    public void setTiming(int minutes) {
        mTiming = minutes;
        // Any running countdown is cancelled first, so a new choice replaces the old one.
        mHandler.removeCallbacks(mCountDownRunnable);
        if (minutes > 0) {
            // For example, 15 minutes ends 900,000 ms from now. The 1000L makes the product a
            // long.
            mTimingEnd = System.currentTimeMillis() + minutes * 60 * 1000L;
            // Runs once now so listeners see the remaining time straight away, then re-posts
            // itself each second. A value of -1 starts no countdown and is handled in chapterDone.
            mCountDownRunnable.run();
        }
    }

    public void skipPreChapter() {
        // Nothing happens at the first chapter. skipNextChapter likewise does nothing at the last
        // one.
        if (mCurChapterPos > 0) {
            skipChapterToPos(mCurChapterPos - 1);
        }
    }

    public void skipNextChapter() {
        if (mCurChapterPos + 1 < mChapters.size()) {
            skipChapterToPos(mCurChapterPos + 1);
        }
    }

    public void skipChapterToPos(int pos) {
        // Positions outside the chapter list are ignored.
        if (pos < 0 || pos >= mChapters.size()) return;
        // Stopping first bumps the generation, so callbacks still queued from the old chapter are
        // dropped.
        stopTts();
        mCurChapterPos = pos;
        mCurProgress = 0;
        mContent = null;
        // batchSpeak switches reading on, so skipping to a chapter also resumes playback.
        batchSpeak();
    }

    public boolean isInitSpeech() {
        return isInitSpeech;
    }

    public boolean isSpeaking() {
        return isSpeaking;
    }

    public BookDetailBean getBookDetailBean() {
        return mBookDetail;
    }

    /**
     * 没有目录时为 null
     */
    public List<TxtChapter> getBookCategory() {
        // Returns the live list, not a copy, so callers see later rebuilds.
        return mChapters.isEmpty() ? null : mChapters;
    }

    /**
     * 当前章节；没有目录时返回一个空章节
     */
    public TxtChapter getCurChapter() {
        // With chapters present the index is in range, because setCurBookDetail clamps it and
        // every skip path checks bounds.
        return mChapters.isEmpty() ? new TxtChapter() : mChapters.get(mCurChapterPos);
    }

    public int getCurChapterPos() {
        return mCurChapterPos;
    }

    /**
     * 本章字数，正文还没取到时为 0
     */
    public int getMaxProgress() {
        return mContent == null ? 0 : mContent.length();
    }

    public int getCurProgress() {
        return mCurProgress;
    }

    /**
     * 在当前页面上显示听书悬浮窗
     */
    public void showNewFloatView(BaseActivity activity) {
        // The float view is created once and reused. setCurBookDetail keeps its book up to date
        // afterwards.
        if (mFloatView == null) {
            mFloatView = new NewSpeechFloatingView(mContext);
            mFloatView.setBookDetail(mBookDetail);
        }
        mFloatView.show(activity);
    }

    public void hideFloatingView() {
        if (mFloatView != null) {
            mFloatView.dismiss();
        }
    }

    /**
     * 关闭悬浮窗并结束听书
     */
    public void destroyFloatingView() {
        // Full teardown: stops reading, clears the timer, releases the float view and the engine,
        // and stops the speech service. After this, initialTts must run again before anything is
        // spoken.
        stop();
        isInitSpeech = false;
        setTiming(0);
        if (mFloatView != null) {
            mFloatView.clear();
            mFloatView = null;
        }
        if (mTts != null) {
            mTts.shutdown();
            mTts = null;
            isTtsReady = false;
        }
        mContext.stopService(new Intent(mContext, SpeechService.class));
    }

    private void speakCurrent() {
        // A null mContent means the chapter text is not loaded yet.
        if (mContent == null) {
            loadContent();
        } else {
            speakContent();
        }
    }

    private void stopTts() {
        // Bumping the generation invalidates every queued utterance id, even when the engine is
        // not ready to be stopped.
        mGeneration++;
        if (mTts != null && isTtsReady) {
            mTts.stop();
        }
    }

    /**
     * 取当前章正文：先读缓存，没有时从书源下载并缓存
     */
    private void loadContent() {
        // The position and book id are captured so that text arriving after the user has moved on
        // is cached but not read aloud.
        final int chapterPos = mCurChapterPos;
        final TxtChapter chapter = mChapters.get(chapterPos);
        final String bookId = mBookDetail.getBookId();
        // The cache key is the book id, the source site and the 1-based chapter number.
        String text = PageLoader.readCachedChapter(bookId, mSite, chapter.getChapter());
        if (text != null) {
            mContent = text;
            speakContent();
            return;
        }
        // Only one download is kept, so starting a new one cancels the previous one.
        if (mSubscription != null) {
            mSubscription.unsubscribe();
        }
        Observable<String> observable;
        if (mDefaultSource) {
            observable = BookApi.getInstance(OkHttpClientInstance.getInstance()).goBookContent(chapter.getLink())
                    .map(new Func1<BookContent, String>() {
                        @Override
                        public String call(BookContent content) {
                            // Default-source responses are unwrapped to their text. A missing body
                            // becomes null, and onNext then skips it.
                            return content == null || content.data == null ? null : content.data.content;
                        }
                    });
        } else {
            observable = BookApi2.getInstance(OkHttpClientInstance.getInstance()).getThreeBookContent(chapter.getLink());
        }
        mSubscription = observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<String>() {
                    @Override
                    public void onNext(String body) {
                        // Empty text is dropped and mContent stays null, so speakRestart can retry
                        // later.
                        if (TextUtils.isEmpty(body)) return;
                        // Text is cached even if the user has moved on, so coming back to this
                        // chapter reads it from the cache.
                        CacheManager.getInstance().saveChapterFile(bookId, mSite, chapter.getChapter(), body);
                        if (chapterPos == mCurChapterPos && mBookDetail != null && TextUtils.equals(bookId, mBookDetail.getBookId())) {
                            // mContent is read back from the cache rather than taken from body, so
                            // what is spoken is the form readCachedChapter returns.
                            mContent = PageLoader.readCachedChapter(bookId, mSite, chapter.getChapter());
                            speakContent();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Failures are only logged. mContent stays null, so speakRestart can fetch
                        // again.
                        AppLog.e(TAG, e);
                    }

                    @Override
                    public void onCompleted() {
                    }
                });
    }

    /**
     * 把本章从当前进度起分段排队朗读
     */
    private void speakContent() {
        // Nothing is queued while paused or before the text arrives.
        if (!isSpeaking || mContent == null) return;
        // Listeners get the chapter length and progress even while the engine is not ready yet.
        notifyTotal();
        if (mTts == null || !isTtsReady) return;
        // Clears the old queue and bumps the generation, so only ids from this pass are accepted.
        stopTts();
        // Clamped so that a progress past the end gives an empty loop.
        int start = Math.min(mCurProgress, mContent.length());
        int queued = 0;
        while (start < mContent.length()) {
            int end = segmentEnd(start);
            String text = mContent.substring(start, end);
            // Whitespace-only segments are not queued, but start still moves past them.
            if (text.trim().length() > 0) {
                HashMap<String, String> params = new HashMap<>();
                // The id format is generation:start:end. For example, 3:100:152 covers characters
                // 100 to 151 in generation 3.
                String id = mGeneration + ":" + start + ":" + end;
                params.put(TextToSpeech.Engine.KEY_PARAM_UTTERANCE_ID, id);
                // QUEUE_ADD places each segment behind the earlier ones from this pass. The stop
                // above has already cleared older ones.
                mTts.speak(text, TextToSpeech.QUEUE_ADD, params);
                mLastSegmentEnd = end;
                queued++;
            }
            start = end;
        }
        // A chapter with nothing readable from the current point counts as finished at once.
        if (queued == 0) {
            chapterDone();
        }
    }

    private int segmentEnd(int start) {
        // Cuts at the last sentence end within SEGMENT_LENGTH characters and keeps the punctuation
        // in the segment. For example, from 0 with a 。 at index 40 and none later before 100, it
        // returns 41. If no sentence end follows start, the cut falls at the limit.
        int limit = Math.min(mContent.length(), start + SEGMENT_LENGTH);
        // The loop stops before reaching start, so every segment has at least one character and
        // reading always moves forward.
        for (int i = limit - 1; i > start; i--) {
            if (SENTENCE_END.indexOf(mContent.charAt(i)) >= 0) {
                return i + 1;
            }
        }
        return limit;
    }

    private void onSegment(String utteranceId, boolean done) {
        // Ids not in the three-part form, and ids from an older generation, are ignored.
        String[] parts = utteranceId == null ? new String[0] : utteranceId.split(":");
        if (parts.length != 3 || Integer.parseInt(parts[0]) != mGeneration) return;
        int start = Integer.parseInt(parts[1]);
        int end = Integer.parseInt(parts[2]);
        // For example, the start of 100:152 sets progress to 100, and its finish sets 152.
        mCurProgress = done ? end : start;
        notifyCurrent();
        // Only the finish of the last queued segment ends the chapter. Starts and earlier segments
        // only report progress.
        if (done && end >= mLastSegmentEnd) {
            chapterDone();
        }
    }

    /**
     * 本章读完：定时为“听完本章节”时暂停，否则读下一章，全书读完则停止
     */
    private void chapterDone() {
        // The timer that stops after this chapter pauses reading once and then resets to no timer.
        if (mTiming == -1) {
            mTiming = 0;
            pause();
            notifyCountDown("定时");
            return;
        }
        // Otherwise the next chapter starts from its beginning, and after the last chapter reading
        // stops.
        if (mCurChapterPos + 1 < mChapters.size()) {
            skipChapterToPos(mCurChapterPos + 1);
        } else {
            stop();
        }
    }

    private void notifyTotal() {
        TxtChapter chapter = getCurChapter();
        // The total and current values here are character counts, not durations. The total is 0
        // while the text is missing.
        postEvent("speech_total_time", getMaxProgress());
        postEvent("speech_current_time", mCurProgress);
        for (SpeechListener listener : new ArrayList<>(mListeners)) {
            listener.speechTotal(getMaxProgress(), chapter.getTitle(), mCurChapterPos);
            listener.speechCurrent(mCurProgress);
        }
    }

    private void notifyCurrent() {
        postEvent("speech_current_time", mCurProgress);
        for (SpeechListener listener : new ArrayList<>(mListeners)) {
            listener.speechCurrent(mCurProgress);
        }
    }

    private void notifyCountDown(String time) {
        for (SpeechListener listener : new ArrayList<>(mListeners)) {
            listener.speechCountDown(time);
        }
    }

    /**
     * The data is a count or null, and subscribers tell events apart by their tag.
     */
    private void postEvent(String tag, Integer data) {
        EventBus.getDefault().post(new BaseEvent<>(tag, data));
    }

    /**
     * Callbacks run on the thread that calls notify, which is the main thread on the TTS and
     * network paths.
     */
    public interface SpeechListener {
        /**
         * @param totalTime 本章字数
         */
        void speechTotal(Integer totalTime, String chapterName, int chapterPos);

        void speechCurrent(Integer currentTime);

        /**
         * 定时剩余时间，如 "14:59"；定时结束时为 "定时"
         */
        void speechCountDown(String timeStr);
    }
}
