/*
 * Turns chapter text into drawable pages and tracks reading state for PageView. The chapter list
 * comes from BookDetailBean, or from splitting a local txt file. loadCurChapter reads the current
 * chapter's text, breaks it into pages, adds cover and ad pages, and notifies
 * OnPageChangeListener; if the text is missing it asks the listener to download it and stays in
 * STATUS_LOADING until openChapter or a chapter skip runs again. PageView calls prepareDisplay
 * with its size, next, prev and pageCancel during page turns, and drawPage to render. mChapterPos,
 * mCurPageList, mCurPage, mStatus and mPendingPage hold the state that these methods share.
 */
package com.fenvora.qynovels.ui.read.view.page;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.support.v4.content.ContextCompat;
import android.text.TextPaint;
import android.text.TextUtils;
import android.view.View;

import com.fenvora.qynovels.bean.BookMixAToc;
import com.fenvora.qynovels.constant.ADConstants;
import com.fenvora.qynovels.manager.AdManager;
import com.fenvora.qynovels.manager.CacheManager;
import com.fenvora.qynovels.manager.ReadRecordManager;
import com.fenvora.qynovels.manager.ReadRecordShowManager;
import com.fenvora.qynovels.manager.ThemeManager;
import com.fenvora.qynovels.ui.read.bean.BookDetailBean;
import com.fenvora.qynovels.ui.read.bean.ReadRecordBean;
import com.fenvora.qynovels.ui.read.util.readTools.ReadSettingManager;
import com.fenvora.qynovels.utils.AppLog;
import com.fenvora.qynovels.utils.NetUtil;
import com.fenvora.qynovels.utils.ScreenUtils;
import com.fenvora.qynovels.utils.SharedPreferencesUtil;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.nio.charset.CharacterCodingException;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 页面加载器：按视图大小、字号和行距把章节正文分页，绘制页面（章节名、电量、时间、页码），
 * 翻页、跳章，保存和恢复阅读位置。正文从 CacheManager 的章节缓存读取（文件名是从 1 开始的
 * 章节序号），缺少的章节通过 OnPageChangeListener.requestChapters 交给页面去下载，
 * 下载完成后页面调用 openChapter()。本地书（bookId 是 txt 文件路径）的目录和正文都从文件切分而来，不走网络。
 */
public class PageLoader {
    private static final String TAG = "PageLoader";

    // 页面状态，页面按数值判断（1 为加载中）
    public static final int STATUS_LOADING = 1;
    public static final int STATUS_FINISH = 2;
    public static final int STATUS_ERROR = 3;
    public static final int STATUS_EMPTY = 4;

    /**
     * These margins are in dp and are converted in the constructor; drawTips centres the tip text
     * inside the top and bottom margins.
     */
    private static final int DEFAULT_MARGIN_HEIGHT = 28;
    private static final int DEFAULT_MARGIN_WIDTH = 15;
    private static final int DEFAULT_TIP_SIZE = 12;
    /**
     * Chapter titles are drawn at the body text size plus 4sp.
     */
    private static final int EXTRA_TITLE_SIZE = 4;
    // 每次请求的章节数：当前章加后面两章
    private static final int REQUEST_COUNT = 3;
    // 跳到章节最后一页
    private static final int LAST_PAGE = Integer.MAX_VALUE;
    // 本地 txt 的章节标题行，如“第一章 雪夜”“第12回”“楔子”
    private static final Pattern CHAPTER_TITLE = Pattern.compile(
            "^[ \\t\u3000]*((?:第[0-9０-９零〇一二三四五六七八九十百千万两]+[章节回卷集部篇]|序章|楔子)[^\\r\\n]{0,30})$", Pattern.MULTILINE);

    private final Context mContext;
    private final PageView mPageView;
    private final ReadSettingManager mSettingManager;
    private BookDetailBean mBookDetail;
    private OnPageChangeListener mPageChangeListener;

    /**
     * There is one TxtChapter per table-of-contents entry. Its 1-based chapter number, not
     * chapterOrder, is the number used to look up the chapter's cache file.
     */
    private final List<TxtChapter> mChapterList = new ArrayList<>();
    // 本地书各章正文，下标是章节序号减 1
    private final List<String> mLocalChapters = new ArrayList<>();
    /**
     * This list is null while nothing is paginated, and each page's position equals its index
     * because loadPages renumbers the pages.
     */
    private List<TxtPage> mCurPageList;
    private TxtPage mCurPage;
    /**
     * This is a 0-based index into mChapterList and is clamped to the list bounds before it is
     * used.
     */
    private int mChapterPos;
    private int mStatus = STATUS_LOADING;
    // 章节加载完成后要显示的页，-1 表示第一页
    private int mPendingPage = -1;
    // 已为其请求过正文的章节，防止同一章反复请求
    private int mRequestedPos = -1;
    /**
     * This is the chapter whose following chapters were last prefetched, so prefetching runs once
     * each time a chapter's text is loaded.
     */
    private int mPrefetchPos = -1;

    // 翻页取消时恢复的状态
    private List<TxtPage> mCancelPageList;
    private TxtPage mCancelPage;
    private int mCancelChapterPos;
    private int mCancelStatus;

    /**
     * This becomes true once any chapter's text has been paginated; while it is false,
     * prepareDisplay and refreshChapterList call openChapter.
     */
    private boolean isChapterOpen;
    /**
     * The reading record is restored only on the first open, and skipToChapter clears this flag so
     * a pending restore cannot override the user's jump.
     */
    private boolean isFirstOpen = true;
    /**
     * This is true only when both the visible width and the visible height are positive; without
     * it, chapters are positioned but not loaded.
     */
    private boolean isPrepare;
    /**
     * After closeBook sets this, openChapter returns at once.
     */
    private boolean isClose;
    /**
     * The site is passed with the book id to find chapter cache files.
     */
    private String mSite;
    private boolean mDefaultSource = true;

    private final TextPaint mTextPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    private final TextPaint mTitlePaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mTipPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mBatteryPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private int mDisplayWidth;
    private int mDisplayHeight;
    private final int mMarginWidth;
    private final int mMarginHeight;
    /**
     * These are the display size minus the margin on both sides.
     */
    private int mVisibleWidth;
    private int mVisibleHeight;
    private int mTextSize;
    private int mTitleSize;
    private int mDValue;
    /**
     * mTextInterval is the gap between lines inside a paragraph, and mTextPara is the gap after a
     * paragraph's last line.
     */
    private int mTextInterval;
    private int mTitleInterval;
    private int mTextPara;
    private int mTitlePara;

    private PageMode mPageMode;
    private PageStyle mPageStyle;
    private boolean isNightMode;
    private int mBgColor;
    private Bitmap mBgBitmap;
    /**
     * The level stays at 100 until updateBattery is called.
     */
    private int mBatteryLevel = 100;
    private String mTime;

    /**
     * Settings are read before setUpTextParams and setUpStyle run, because both of those methods
     * depend on them.
     */
    PageLoader(PageView pageView, BookDetailBean bookDetail) {
        mPageView = pageView;
        mContext = pageView.getContext();
        mBookDetail = bookDetail;
        mSettingManager = ReadSettingManager.getInstance();
        mMarginWidth = ScreenUtils.dpToPx(DEFAULT_MARGIN_WIDTH);
        mMarginHeight = ScreenUtils.dpToPx(DEFAULT_MARGIN_HEIGHT);
        mTextSize = mSettingManager.getTextSize();
        mDValue = mSettingManager.getDSize();
        mPageMode = mSettingManager.getPageMode();
        mPageStyle = mSettingManager.getPageStyle();
        isNightMode = mSettingManager.isNightMode();
        mTipPaint.setTextSize(ScreenUtils.spToPx(DEFAULT_TIP_SIZE));
        mTitlePaint.setFakeBoldText(true);
        mTime = new SimpleDateFormat("HH:mm", Locale.getDefault()).format(new Date());
        mPageView.setPageMode(mPageMode);
        setUpTextParams();
        setUpStyle();
    }

    private void setUpTextParams() {
        // For example, at density 3 with text size 60px and D value 0, the title size is 60 + 12 =
        // 72, the line gap is 30, the paragraph gap is 30 + 30 = 60, and the title gaps are 36 and
        // 72.
        mTitleSize = mTextSize + ScreenUtils.spToPx(EXTRA_TITLE_SIZE);
        mTextInterval = Math.max(0, mTextSize / 2 + mDValue);
        mTitleInterval = mTitleSize / 2;
        mTextPara = mTextInterval + mTextSize / 2;
        mTitlePara = mTitleSize;
        mTextPaint.setTextSize(mTextSize);
        mTitlePaint.setTextSize(mTitleSize);
    }

    private void setUpStyle() {
        // Night mode overrides the chosen style without replacing mPageStyle, so turning night
        // mode off brings the chosen theme back.
        PageStyle style = isNightMode ? PageStyle.NIGHT : mPageStyle;
        int fontColor = ContextCompat.getColor(mContext, style.getFontColor());
        mTextPaint.setColor(fontColor);
        mTitlePaint.setColor(fontColor);
        mTipPaint.setColor(ContextCompat.getColor(mContext, style.getOtherColor()));
        mBatteryPaint.setColor(ContextCompat.getColor(mContext, style.getOtherColor()));
        mBgColor = ContextCompat.getColor(mContext, style.getBgColor());
        // The bitmap is cleared first so that a solid-colour theme does not keep the previous
        // theme's image.
        mBgBitmap = null;
        // 羊皮纸和贵妃粉是图片背景，其余主题是纯色
        if (style == PageStyle.BG_0 || style == PageStyle.BG_2) {
            // If loading the image fails, the error is logged and drawPage falls back to the solid
            // mBgColor.
            try {
                mBgBitmap = ThemeManager.getThemeBitmap(style, mContext);
            } catch (RuntimeException e) {
                AppLog.e(TAG, e);
            }
        }
    }

    /**
     * 视图大小确定或改变时由 PageView 调用
     */
    void prepareDisplay(int width, int height) {
        mDisplayWidth = width;
        mDisplayHeight = height;
        // For example, at 1080x1920 with density 3, the margins are 45 and 84 px, which gives a
        // visible area of 990x1752.
        mVisibleWidth = width - mMarginWidth * 2;
        mVisibleHeight = height - mMarginHeight * 2;
        isPrepare = mVisibleWidth > 0 && mVisibleHeight > 0;
        // If the margins use up the whole view, nothing loads until a larger size arrives.
        if (!isPrepare) return;
        // The first usable size opens a chapter, and later size changes re-paginate the current
        // chapter at the same page index.
        if (!isChapterOpen) {
            openChapter();
            mPageView.drawCurPage();
        } else {
            reloadPages();
        }
    }

    public void setOnPageChangeListener(OnPageChangeListener listener) {
        mPageChangeListener = listener;
    }

    public BookDetailBean getBookInfo() {
        return mBookDetail;
    }

    public void setBookInfo(BookDetailBean bookDetail) {
        mBookDetail = bookDetail;
    }

    /**
     * 记下当前书源；open 为 false 时当前章节按未打开处理，回到加载状态，
     * 之后目录刷新或章节下载完成时重新打开
     */
    public void setChapterOpen(boolean open, String site, boolean isDefaultSource) {
        isChapterOpen = open;
        mSite = site;
        mDefaultSource = isDefaultSource;
        // Keeping the current page index in mPendingPage lets the reopened chapter return to that
        // page. Resetting the request markers lets the chapters be requested again from the new
        // site.
        if (!open) {
            mStatus = STATUS_LOADING;
            mRequestedPos = -1;
            mPrefetchPos = -1;
            if (mCurPage != null) {
                mPendingPage = mCurPage.position;
            }
            mCurPageList = null;
            mCurPage = null;
            mPageView.drawCurPage();
        }
    }

    /**
     * 从书籍详情的目录重建章节列表（本地书先从文件切出目录）；当前章节还没打开时打开它
     */
    public void refreshChapterList() {
        if (mBookDetail == null) return;
        // The local file is split only once, because mLocalChapters stays filled and later
        // refreshes reuse the table of contents stored in the book detail.
        if (mBookDetail.isLocal() && mLocalChapters.isEmpty()) {
            mBookDetail.setBookChapters(loadLocalChapters());
        }
        List<BookMixAToc.DataBean> list = mBookDetail.getBookChapters();
        // The list is rebuilt in place while mChapterPos is kept; openChapter and loadCurChapter
        // clamp the position if the new list is shorter.
        mChapterList.clear();
        if (list != null) {
            // 缓存目录，没有网络时据此打开（阅读记录的目录也从这里读）
            CacheManager.getInstance().saveTocList(mContext, mBookDetail.getBookId(), list);
            for (int i = 0; i < list.size(); i++) {
                BookMixAToc.DataBean bean = list.get(i);
                TxtChapter chapter = new TxtChapter();
                chapter.setLink(bean.chapterOrder);
                chapter.setTitle(bean.chapterTitle);
                chapter.setChapter(i + 1);
                mChapterList.add(chapter);
            }
        }
        if (mPageChangeListener != null) {
            // The listener receives mChapterList itself rather than a copy, so its contents change
            // on the next refresh or on closeBook.
            mPageChangeListener.onCategoryFinish(mChapterList);
        }
        // A refresh reopens the chapter only while no chapter is open; once a chapter is
        // displayed, a refresh leaves its pages as they are.
        if (!isChapterOpen) {
            openChapter();
            mPageView.drawCurPage();
        }
    }

    /**
     * 打开当前章节：第一次打开时先恢复上次的阅读位置。正文已缓存则分页显示，否则请求下载。
     */
    public void openChapter() {
        // Nothing opens until a table of contents exists and the book is still open.
        if (isClose || mChapterList.isEmpty()) return;
        if (isFirstOpen) {
            isFirstOpen = false;
            // The record supplies both the chapter and the page; the page goes through
            // mPendingPage and is clamped to the page count after pagination.
            ReadRecordBean record = mBookDetail == null ? null : ReadRecordManager.getInstance().getReadRecord(mBookDetail.getBookId());
            if (record != null) {
                mChapterPos = record.getChapterPos();
                mPendingPage = record.getPagePos();
            }
        }
        // A recorded chapter beyond a shorter table of contents lands on the last chapter, and an
        // empty record position lands on chapter 0.
        mChapterPos = Math.max(0, Math.min(mChapterPos, mChapterList.size() - 1));
        // Without a display size only the position is restored, and prepareDisplay opens the
        // chapter later.
        if (!isPrepare) return;
        loadCurChapter();
        mPageView.drawCurPage();
    }

    /**
     * 章节下载失败，显示重新加载按钮
     */
    public void chapterError() {
        // In STATUS_ERROR, getCustomView returns the reload button and drawPage draws the failure
        // tip at one third of the height.
        mStatus = STATUS_ERROR;
        mPageView.drawCurPage();
    }

    public void closeBook() {
        // The listener is dropped and the chapter list is emptied, so later calls to openChapter,
        // prev, next and skipToChapter return early without notifying.
        isClose = true;
        mPageChangeListener = null;
        mChapterList.clear();
        mCurPageList = null;
        mCurPage = null;
        mBgBitmap = null;
    }

    public int getPageStatus() {
        return mStatus;
    }

    public int getChapterPos() {
        return mChapterPos;
    }

    public int getPagePos() {
        return mCurPage == null ? 0 : mCurPage.position;
    }

    public TxtPage getCurPage() {
        return mCurPage;
    }

    /**
     * The position is clamped, so a jump past either end lands on the first or last chapter.
     */
    public void skipToChapter(int pos) {
        if (mChapterList.isEmpty()) return;
        // Clearing this flag prevents a pending reading-record restore from overriding the jump,
        // and -1 means the chapter opens at its first page.
        isFirstOpen = false;
        mChapterPos = Math.max(0, Math.min(pos, mChapterList.size() - 1));
        mPendingPage = -1;
        // Resetting this lets the target chapter be requested again even if it was requested
        // before.
        mRequestedPos = -1;
        if (!isPrepare) return;
        loadCurChapter();
        mPageView.drawCurPage();
    }

    /**
     * 当前章还在加载时记下页码，加载完成后跳过去
     */
    public void skipToPage(int pos) {
        if (mStatus != STATUS_FINISH || mCurPageList == null) {
            mPendingPage = pos;
            return;
        }
        // The requested page is clamped, so asking for page 50 of a 12-page chapter shows index
        // 11.
        mCurPage = mCurPageList.get(Math.max(0, Math.min(pos, mCurPageList.size() - 1)));
        notifyPageChange();
        mPageView.drawCurPage();
    }

    public boolean skipPreChapter() {
        if (mChapterPos <= 0) return false;
        skipToChapter(mChapterPos - 1);
        return true;
    }

    public boolean skipNextChapter() {
        // When the current chapter is the last one, this reports the end of the book instead of
        // moving.
        if (mChapterPos + 1 >= mChapterList.size()) {
            notifyBookEnd();
            return false;
        }
        skipToChapter(mChapterPos + 1);
        return true;
    }

    public boolean skipToNextPage() {
        // These turns go through PageView's animation, which then calls next() or prev().
        return mPageView.autoNextPage();
    }

    public boolean skipToPrePage() {
        return mPageView.autoPrevPage();
    }

    public void setTextSize(int textSize) {
        // This only re-paginates; it does not write the text size to ReadSettingManager.
        mTextSize = textSize;
        setUpTextParams();
        reloadPages();
    }

    /**
     * 行距附加值
     */
    public void setDvalue(int dValue) {
        mDValue = dValue;
        setUpTextParams();
        reloadPages();
    }

    public void setPageMode(PageMode pageMode) {
        mPageMode = pageMode;
        // Unlike the text size and line spacing, the page mode is stored by this method.
        mSettingManager.setPageMode(pageMode);
        mPageView.setPageMode(pageMode);
        mPageView.drawCurPage();
    }

    /**
     * 选择主题同时退出夜间模式
     */
    public void setPageStyle(PageStyle pageStyle) {
        mPageStyle = pageStyle;
        mSettingManager.setPageStyle(pageStyle);
        // Choosing a theme also stores night mode as off.
        isNightMode = false;
        mSettingManager.setNightMode(false);
        setUpStyle();
        mPageView.drawCurPage();
    }

    public void setNightMode(boolean nightMode) {
        isNightMode = nightMode;
        mSettingManager.setNightMode(nightMode);
        setUpStyle();
        mPageView.drawCurPage();
    }

    public void updateBattery(int level) {
        mBatteryLevel = level;
        // During a page animation the redraw is skipped, and the next drawCurPage shows the new
        // level because drawTips reads the field.
        if (!mPageView.isRunning()) {
            mPageView.drawCurPage();
        }
    }

    public void updateTime() {
        mTime = new SimpleDateFormat("HH:mm", Locale.getDefault()).format(new Date());
        if (!mPageView.isRunning()) {
            mPageView.drawCurPage();
        }
    }

    /**
     * 保存当前阅读位置（阅读记录和阅读历史），没有目录时返回 null
     */
    public ReadRecordBean saveRecord() {
        // The record needs both a book and a chapter list, because it reads the chapter's title
        // from mChapterList.
        if (mBookDetail == null || mChapterList.isEmpty()) return null;
        ReadRecordBean bean = new ReadRecordBean();
        bean.setBookId(mBookDetail.getBookId());
        // If the book has no name, its title is used instead.
        bean.setName(TextUtils.isEmpty(mBookDetail.getName()) ? mBookDetail.getTitle() : mBookDetail.getName());
        bean.setUrl(mBookDetail.getCoverImg());
        bean.setChapter(mChapterList.get(mChapterPos).getTitle());
        List<BookMixAToc.DataBean> toc = mBookDetail.getBookChapters();
        // The table-of-contents index matches mChapterPos because refreshChapterList builds one
        // TxtChapter per entry; the size check covers a table of contents that has changed since
        // then.
        if (toc != null && mChapterPos < toc.size()) {
            bean.setChapterId(toc.get(mChapterPos).chapterId);
            bean.setChapterOrder(toc.get(mChapterPos).chapterOrder);
        }
        // The chapter and page positions are stored 0-based. The progress on the next lines counts
        // the current chapter as read: index 4 of 200 chapters gives 5*10000/200 = 250, and the
        // last chapter gives 10000.
        bean.setChapterPos(mChapterPos);
        bean.setPagePos(getPagePos());
        // the progress the shelf shows: chapters read, in hundredths of a percent
        bean.setRead_num((mChapterPos + 1) * 10000 / mChapterList.size());
        bean.setDefaultSource(mDefaultSource);
        bean.setBookSource(mSite);
        // The same bean is written to both the reading-record store and the reading-history store.
        ReadRecordManager.getInstance().saveReadRecordPosition(bean);
        ReadRecordShowManager.getInstance().saveReadRecordPosition(bean);
        return bean;
    }

    /* ---------------- 翻页（由 PageView 调用） ---------------- */

    boolean prev() {
        if (mChapterList.isEmpty()) return false;
        // The state is captured before anything changes, so pageCancel can restore it if the user
        // abandons the drag.
        saveCancelState();
        if (mStatus == STATUS_FINISH && mCurPage != null && mCurPage.position > 0) {
            mCurPage = mCurPageList.get(mCurPage.position - 1);
            notifyPageChange();
            return true;
        }
        if (mChapterPos <= 0) return false;
        // Going back a chapter opens that chapter on its last page, because LAST_PAGE is clamped
        // to size - 1.
        mChapterPos--;
        mPendingPage = LAST_PAGE;
        mRequestedPos = -1;
        // The chapter loads synchronously from cache. If its text is missing, the status becomes
        // LOADING and the method still returns true, so the turn shows the loading screen.
        loadCurChapter();
        return true;
    }

    boolean next() {
        if (mChapterList.isEmpty()) return false;
        saveCancelState();
        if (mStatus == STATUS_FINISH && mCurPage != null && mCurPage.position < mCurPageList.size() - 1) {
            mCurPage = mCurPageList.get(mCurPage.position + 1);
            notifyPageChange();
            return true;
        }
        // On the last page of the last chapter, the turn is refused and the end of the book is
        // reported.
        if (mChapterPos + 1 >= mChapterList.size()) {
            notifyBookEnd();
            return false;
        }
        mChapterPos++;
        mPendingPage = -1;
        mRequestedPos = -1;
        loadCurChapter();
        return true;
    }

    void pageCancel() {
        // loadCurChapter has already reported the new chapter, so an undone cross-chapter turn
        // reports the restored chapter again.
        boolean chapterChanged = mCancelChapterPos != mChapterPos;
        mChapterPos = mCancelChapterPos;
        mCurPageList = mCancelPageList;
        mCurPage = mCancelPage;
        mStatus = mCancelStatus;
        if (chapterChanged && mPageChangeListener != null) {
            mPageChangeListener.onChapterChange(mChapterList.size(), mChapterPos);
        }
        notifyPageChange();
    }

    private void saveCancelState() {
        mCancelChapterPos = mChapterPos;
        mCancelPageList = mCurPageList;
        mCancelPage = mCurPage;
        mCancelStatus = mStatus;
    }

    private void notifyBookEnd() {
        // 章节数与位置相等表示已读完
        if (mPageChangeListener != null) {
            // Passing the chapter count as the position, for example (120, 120), is how the
            // listener learns that the book is finished.
            mPageChangeListener.onChapterChange(mChapterList.size(), mChapterList.size());
        }
    }

    private void notifyPageChange() {
        if (mPageChangeListener != null) {
            mPageChangeListener.onPageChange(getPagePos());
        }
    }

    /* ---------------- 章节加载与分页 ---------------- */

    private void reloadPages() {
        // Only a displayed chapter is re-paginated. It keeps the page index rather than the text
        // position: on index 9 of 10 pages, a layout that produces 6 pages shows index 5, and one
        // that produces 14 pages stays on index 9.
        if (isPrepare && mStatus == STATUS_FINISH && !mChapterList.isEmpty()) {
            mPendingPage = getPagePos();
            loadCurChapter();
        }
        mPageView.drawCurPage();
    }

    private void loadCurChapter() {
        mChapterPos = Math.max(0, Math.min(mChapterPos, mChapterList.size() - 1));
        TxtChapter chapter = mChapterList.get(mChapterPos);
        // A null result means the chapter is not cached, or for a local book not split.
        String content = readChapter(chapter);
        if (content == null) {
            mStatus = STATUS_LOADING;
            mCurPageList = null;
            mCurPage = null;
            // A missing chapter is requested once, until a chapter move or setChapterOpen resets
            // mRequestedPos.
            if (mRequestedPos != mChapterPos) {
                mRequestedPos = mChapterPos;
                requestChapters(mChapterPos, false);
            }
        } else {
            // The chapter counts as open only once its text has arrived.
            isChapterOpen = true;
            mCurPageList = loadPages(chapter, content);
            if (mCurPageList.isEmpty()) {
                mStatus = STATUS_EMPTY;
                mCurPage = null;
            } else {
                mStatus = STATUS_FINISH;
                // -1 gives the first page, while LAST_PAGE or any oversized saved page gives the
                // last page.
                int pos = mPendingPage < 0 ? 0 : Math.min(mPendingPage, mCurPageList.size() - 1);
                mCurPage = mCurPageList.get(pos);
            }
            mPendingPage = -1;
            if (mPageChangeListener != null) {
                mPageChangeListener.onPageCountChange(mCurPageList.size());
            }
            notifyPageChange();
            // 预先下载后面的章节
            if (mPrefetchPos != mChapterPos && NetUtil.isNetEnable()) {
                // Prefetching happens once per loaded chapter and only when the network is
                // available, and it asks only for following chapters that have no cache file.
                mPrefetchPos = mChapterPos;
                requestChapters(mChapterPos + 1, true);
            }
        }
        if (mPageChangeListener != null) {
            // The chapter is reported even while it is still loading, so the chapter list and tips
            // follow the position immediately.
            mPageChangeListener.onChapterChange(mChapterList.size(), mChapterPos);
        }
    }

    private void requestChapters(int start, boolean onlyMissing) {
        // Local books have nothing to download.
        if (mPageChangeListener == null || mBookDetail.isLocal()) return;
        List<TxtChapter> list = new ArrayList<>();
        // The window is [start, mChapterPos + 3). A missing chapter at index 9 of 12 requests 9,
        // 10 and 11, whether cached or not, and the prefetch from index 9 checks only 10 and 11.
        int end = Math.min(mChapterList.size(), mChapterPos + REQUEST_COUNT);
        for (int i = start; i < end; i++) {
            TxtChapter chapter = mChapterList.get(i);
            if (!onlyMissing || getChapterFile(chapter) == null) {
                list.add(chapter);
            }
        }
        if (!list.isEmpty()) {
            mPageChangeListener.requestChapters(list);
        }
    }

    private File getChapterFile(TxtChapter chapter) {
        return CacheManager.getInstance().getChapterFile(mBookDetail.getBookId(), mSite, chapter.getChapter());
    }

    private String readChapter(TxtChapter chapter) {
        if (mBookDetail.isLocal()) {
            // Chapter n maps to index n - 1 of mLocalChapters, and a number beyond the split list
            // yields null.
            return chapter.getChapter() <= mLocalChapters.size() ? mLocalChapters.get(chapter.getChapter() - 1) : null;
        }
        return readCachedChapter(mBookDetail.getBookId(), mSite, chapter.getChapter());
    }

    /**
     * 读取已下载或已缓存的章节正文（去掉 HTML 标记）；都没有时为 null。朗读也从这里取正文。
     */
    public static String readCachedChapter(String bookId, String site, int chapter) {
        File file = CacheManager.getInstance().getChapterFile(bookId, site, chapter);
        if (file == null) return null;
        try {
            // The text is decoded as UTF-8. <br>, <br/> and </p> become line breaks in any letter
            // case, all other tags are removed, &nbsp; becomes a space, and other entities are
            // left as they are.
            return new String(readFile(file), "UTF-8").replaceAll("(?i)<br\\s*/?>|</p>", "\n")
                    .replaceAll("<[^>]+>", "").replace("&nbsp;", " ");
        } catch (IOException e) {
            AppLog.e(TAG, e);
            return null;
        }
    }

    private static byte[] readFile(File file) throws IOException {
        InputStream in = new FileInputStream(file);
        try {
            // The buffer is sized from the file length when reading starts. The loop stops when
            // the buffer is full or read returns -1 or 0, and copyOf trims the buffer if fewer
            // bytes arrived.
            byte[] bytes = new byte[(int) file.length()];
            int off = 0;
            int n;
            while (off < bytes.length && (n = in.read(bytes, off, bytes.length - off)) > 0) {
                off += n;
            }
            return Arrays.copyOf(bytes, off);
        } finally {
            // The stream is closed in finally, so it is also closed when a read throws.
            in.close();
        }
    }

    /**
     * 读入本地 txt（UTF-8，不是 UTF-8 时按 GBK），在章节标题处切分成目录和各章正文：
     * 第一个标题前的文字算一章（以书名为题），没有标题时整本书是一章
     */
    private List<BookMixAToc.DataBean> loadLocalChapters() {
        List<BookMixAToc.DataBean> toc = new ArrayList<>();
        String text;
        try {
            // For a local book, the book id is the txt file's path.
            byte[] bytes = readFile(new File(mBookDetail.getBookId()));
            try {
                // The strict decoder throws on malformed UTF-8, whereas new String would silently
                // replace bad bytes; that exception is what triggers the GBK fallback.
                text = StandardCharsets.UTF_8.newDecoder().decode(ByteBuffer.wrap(bytes)).toString();
            } catch (CharacterCodingException e) {
                text = new String(bytes, Charset.forName("GBK"));
            }
        } catch (IOException e) {
            AppLog.e(TAG, e);
            return toc;
        }
        // Any byte order mark is removed so that a title on the first line can still match at the
        // start of the line.
        text = text.replace("\uFEFF", "");
        // In multiline mode, a title line may be indented with spaces, tabs or ideographic spaces.
        // It then starts with 第 plus ASCII, full-width or Chinese numerals and one of 章节回卷集部篇, or
        // with 序章 or 楔子, and has at most 30 more characters before the line ends; group 1 is the
        // title without the indent.
        Matcher matcher = CHAPTER_TITLE.matcher(text);
        // Text before the first title becomes a chapter named after the book.
        String title = mBookDetail.getTitle();
        int start = 0;
        // Each pass takes the text between the previous title line and the next title, or the end
        // of the text, as the body of the pending title. For example, "序言\n第一章 A\nxx" gives the
        // book title with "序言\n", then "第一章 A" with "\nxx".
        for (boolean found = true; found; ) {
            found = matcher.find();
            String body = text.substring(start, found ? matcher.start() : text.length());
            // && binds before ||, so a blank body is skipped, which drops a title immediately
            // followed by another title, unless this is the last pass and nothing was added; an
            // empty file therefore still yields one chapter.
            if (!body.trim().isEmpty() || !found && toc.isEmpty()) {
                BookMixAToc.DataBean chapter = new BookMixAToc.DataBean();
                chapter.bookId = mBookDetail.getBookId();
                chapter.chapterTitle = title;
                // The order is 1-based and matches index + 1 in mLocalChapters, which is the
                // number readChapter uses.
                chapter.chapterOrder = String.valueOf(toc.size() + 1);
                toc.add(chapter);
                mLocalChapters.add(body);
            }
            if (found) {
                title = matcher.group(1).trim();
                start = matcher.end();
            }
        }
        return toc;
    }

    /**
     * 把正文分页：第一页先放章节名，每段首行缩进两格；再按广告设置插入广告页
     */
    private List<TxtPage> loadPages(TxtChapter chapter, String content) {
        List<TxtPage> pages = new ArrayList<>();
        List<String> lines = new ArrayList<>();
        String title = chapter.getTitle() == null ? "" : chapter.getTitle();
        int titleLines = 0;
        // rHeight is the height in px still free on the page being filled.
        float rHeight = mVisibleHeight;
        List<String> titleList = breakLines(title, mTitlePaint);
        for (int i = 0; i < titleList.size(); i++) {
            lines.add(titleList.get(i));
            titleLines++;
            // Every title line uses its size plus a gap, and the last title line uses the larger
            // paragraph gap.
            rHeight -= mTitleSize + (i == titleList.size() - 1 ? mTitlePara : mTitleInterval);
        }
        // trim() removes the \r of CRLF text but not ideographic spaces, so a paragraph that is
        // already indented with them gets two more.
        for (String paragraph : content.split("\n")) {
            paragraph = paragraph.trim();
            if (paragraph.isEmpty()) continue;
            List<String> paraLines = breakLines("\u3000\u3000" + paragraph, mTextPaint);
            for (int i = 0; i < paraLines.size(); i++) {
                // The check happens before a line is added, so a page breaks as soon as less than
                // one text line of height remains, including in the middle of a paragraph. For
                // example, with size 60, gap 30 and paragraph gap 60, each line uses 90 px and a
                // paragraph's last line uses 120 px.
                if (rHeight < mTextSize) {
                    pages.add(newTextPage(title, lines, titleLines));
                    lines = new ArrayList<>();
                    titleLines = 0;
                    rHeight = mVisibleHeight;
                }
                boolean paraEnd = i == paraLines.size() - 1;
                // The trailing newline marks a paragraph's last line, so drawPage uses the
                // paragraph gap after it and strips the marker before drawing.
                lines.add(paraEnd ? paraLines.get(i) + "\n" : paraLines.get(i));
                rHeight -= mTextSize + (paraEnd ? mTextPara : mTextInterval);
            }
        }
        // A final page holding only title lines is not kept, so a chapter with no non-blank text
        // ends up with no pages and becomes STATUS_EMPTY.
        if (lines.size() > titleLines) {
            pages.add(newTextPage(title, lines, titleLines));
        }
        if (!pages.isEmpty()) {
            // Cover and ad pages are added only when the chapter has text pages.
            addCustomPages(pages, title);
        }
        for (int i = 0; i < pages.size(); i++) {
            // Positions are assigned after all insertions, so position equals index, which prev,
            // next and the page label rely on.
            pages.get(i).position = i;
        }
        return pages;
    }

    private List<String> breakLines(String text, Paint paint) {
        List<String> result = new ArrayList<>();
        while (text.length() > 0) {
            // breakText counts how many characters fit in the visible width, so lines can break
            // mid-word. Forcing at least one character keeps the loop advancing when not even one
            // glyph fits.
            int count = paint.breakText(text, true, mVisibleWidth, null);
            if (count <= 0) count = 1;
            result.add(text.substring(0, count));
            text = text.substring(count);
        }
        return result;
    }

    private TxtPage newTextPage(String title, List<String> lines, int titleLines) {
        TxtPage page = new TxtPage();
        page.title = title;
        page.lines = lines;
        page.titleLines = titleLines;
        return page;
    }

    private TxtPage newCustomPage(String title, String type) {
        TxtPage page = new TxtPage();
        page.title = title;
        page.pageType = type;
        page.isCustomView = true;
        return page;
    }

    /**
     * 广告页：信息流开关打开且未免广告时，每隔 AD_LIU_INDEX 页插一页，章末再插一页；第一章前面可放封面页
     */
    private void addCustomPages(List<TxtPage> pages, String title) {
        PageView.ReaderAdListener listener = mPageView.getReaderAdListener();
        if (listener == null) return;
        boolean freeAd = AdManager.getInstance().isFreeAd();
        SharedPreferencesUtil sp = SharedPreferencesUtil.getInstance();
        if (!freeAd && sp.getBoolean(ADConstants.AD_LIU_SWITCH, true) && listener.getAdView() != null) {
            // The interval is at least 4 whatever is stored. Walking backwards keeps insertions
            // from shifting indices still to be visited, so 10 text pages with interval 4 become
            // T0-T3, Ad, T4-T7, Ad, T8, T9; index 0 never gets an ad.
            int interval = Math.max(4, sp.getInt(ADConstants.AD_LIU_INDEX, 4));
            for (int i = pages.size() - 1; i > 0; i--) {
                if (i % interval == 0) {
                    pages.add(i, newCustomPage(title, TxtPage.VALUE_STRING_AD_TYPE));
                }
            }
        }
        // The end-of-chapter ad is appended after every other page.
        if (!freeAd && sp.getBoolean(ADConstants.AD_LIU_LAST_SWITCH, true) && listener.getLastAdView() != null) {
            pages.add(newCustomPage(title, TxtPage.VALUE_STRING_LAST_AD_TYPE));
        }
        // The cover page is added only in the first chapter, in front of everything else.
        if (mChapterPos == 0 && listener.getCoverPageView() != null) {
            pages.add(0, newCustomPage(title, TxtPage.VALUE_STRING_COVER_TYPE));
        }
    }

    /* ---------------- 绘制 ---------------- */

    /**
     * 当前页要叠在页面上的视图（封面、广告或出错时的重新加载按钮），没有时为 null
     */
    View getCustomView() {
        PageView.ReaderAdListener listener = mPageView.getReaderAdListener();
        if (listener == null) return null;
        // The reload button is returned in the error state even though there is no current page.
        if (mStatus == STATUS_ERROR) return listener.getButtonView();
        if (mStatus != STATUS_FINISH || mCurPage == null) return null;
        return getPageView(mCurPage, listener);
    }

    private View getPageView(TxtPage page, PageView.ReaderAdListener listener) {
        // Page types other than these three yield null.
        switch (page.pageType) {
            case TxtPage.VALUE_STRING_COVER_TYPE:
                return listener.getCoverPageView();
            case TxtPage.VALUE_STRING_AD_TYPE:
                return listener.getAdView();
            case TxtPage.VALUE_STRING_LAST_AD_TYPE:
                return listener.getLastAdView();
            default:
                return null;
        }
    }

    /**
     * 把当前页（或加载状态）画到 bitmap 上
     */
    void drawPage(Bitmap bitmap) {
        if (bitmap == null) return;
        Canvas canvas = new Canvas(bitmap);
        if (mBgBitmap != null) {
            // The background image is stretched to the full display size.
            canvas.drawBitmap(mBgBitmap, null, new Rect(0, 0, mDisplayWidth, mDisplayHeight), null);
        } else {
            canvas.drawColor(mBgColor);
        }
        // The chapter name, page label, battery and time are drawn in every state, including
        // loading and error.
        drawTips(canvas);
        if (mStatus != STATUS_FINISH || mCurPage == null) {
            String tip;
            switch (mStatus) {
                case STATUS_ERROR:
                    tip = "加载失败";
                    break;
                case STATUS_EMPTY:
                    tip = "文章内容为空";
                    break;
                default:
                    tip = "正在拼命加载中...";
                    break;
            }
            // The error tip is placed at one third of the height, and other tips are centred
            // vertically.
            float y = mStatus == STATUS_ERROR ? mDisplayHeight / 3f : mDisplayHeight / 2f;
            canvas.drawText(tip, (mDisplayWidth - mTextPaint.measureText(tip)) / 2, y, mTextPaint);
            return;
        }
        if (mCurPage.isCustomView) {
            View view = getPageView(mCurPage, mPageView.getReaderAdListener());
            // A view that is already attached to a parent is not drawn into the bitmap.
            if (view != null && view.getParent() == null) {
                drawCustomView(canvas, view);
            }
            return;
        }
        // drawText positions text by its baseline, so top moves down by the line's size before
        // each draw and by the gap after it.
        float top = mMarginHeight;
        for (int i = 0; i < mCurPage.lines.size(); i++) {
            String line = mCurPage.lines.get(i);
            if (i < mCurPage.titleLines) {
                top += mTitleSize;
                canvas.drawText(line, (mDisplayWidth - mTitlePaint.measureText(line)) / 2, top, mTitlePaint);
                top += i == mCurPage.titleLines - 1 ? mTitlePara : mTitleInterval;
            } else {
                top += mTextSize;
                boolean paraEnd = line.endsWith("\n");
                canvas.drawText(paraEnd ? line.substring(0, line.length() - 1) : line, mMarginWidth, top, mTextPaint);
                top += paraEnd ? mTextPara : mTextInterval;
            }
        }
    }

    private void drawCustomView(Canvas canvas, View view) {
        // The width is fixed to the display and the height may be at most the display height; the
        // view is then centred.
        view.measure(View.MeasureSpec.makeMeasureSpec(mDisplayWidth, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(mDisplayHeight, View.MeasureSpec.AT_MOST));
        int left = (mDisplayWidth - view.getMeasuredWidth()) / 2;
        int top = (mDisplayHeight - view.getMeasuredHeight()) / 2;
        view.layout(left, top, left + view.getMeasuredWidth(), top + view.getMeasuredHeight());
        // Saving and restoring the canvas keeps the translation from affecting anything drawn
        // later.
        canvas.save();
        canvas.translate(left, top);
        view.draw(canvas);
        canvas.restore();
    }

    /**
     * 顶部章节名；底部左边电量和时间，右边页码
     */
    private void drawTips(Canvas canvas) {
        float tipSize = mTipPaint.getTextSize();
        // The tip baselines sit in the middle of the margins: with a margin of 84 and a tip size
        // of 36 on a 1920 display, they are (84 + 36) / 2 = 60 and 1920 - 24 = 1896.
        float topY = (mMarginHeight + tipSize) / 2;
        float bottomY = mDisplayHeight - (mMarginHeight - tipSize) / 2;
        if (!mChapterList.isEmpty()) {
            String title = mChapterList.get(mChapterPos).getTitle();
            if (!TextUtils.isEmpty(title)) {
                // The chapter name is cut off at the visible width, without an ellipsis.
                int count = mTipPaint.breakText(title, true, mVisibleWidth, null);
                canvas.drawText(title.substring(0, count), mMarginWidth, topY, mTipPaint);
            }
        }
        if (mStatus == STATUS_FINISH && mCurPageList != null && mCurPage != null) {
            // The page label is 1-based, for example "3/12", right-aligned, and counts cover and
            // ad pages.
            String percent = (mCurPage.position + 1) + "/" + mCurPageList.size();
            canvas.drawText(percent, mDisplayWidth - mMarginWidth - mTipPaint.measureText(percent), bottomY, mTipPaint);
        }
        // 电池：外框、电池头、按电量填充
        int batteryWidth = (int) (tipSize * 1.6f);
        // With a tip size of 36, the battery body is 57 by 28 px and its tip nub is 3 px wide over
        // the middle half of its height.
        int batteryHeight = (int) (tipSize * 0.8f);
        float left = mMarginWidth;
        float bottom = bottomY;
        float top = bottom - batteryHeight;
        mBatteryPaint.setStyle(Paint.Style.STROKE);
        mBatteryPaint.setStrokeWidth(1.5f);
        canvas.drawRect(new RectF(left, top, left + batteryWidth, bottom), mBatteryPaint);
        mBatteryPaint.setStyle(Paint.Style.FILL);
        canvas.drawRect(new RectF(left + batteryWidth, top + batteryHeight / 4f, left + batteryWidth + 3, bottom - batteryHeight / 4f), mBatteryPaint);
        // The fill is 2 px inside the outline and scales with the clamped level, so 50% on a 57 px
        // body fills 53 * 0.5 = 26.5 px.
        float innerWidth = (batteryWidth - 4) * Math.max(0, Math.min(100, mBatteryLevel)) / 100f;
        canvas.drawRect(new RectF(left + 2, top + 2, left + 2 + innerWidth, bottom - 2), mBatteryPaint);
        // The time starts one tip size to the right of the battery.
        canvas.drawText(mTime, left + batteryWidth + tipSize, bottomY, mTipPaint);
    }

    public interface OnPageChangeListener {
        /**
         * @param count      章节总数
         * @param chapterPos 当前章节；等于 count 表示已读完最后一章
         */
        void onChapterChange(int count, int chapterPos);

        /**
         * 需要下载正文的章节
         */
        void requestChapters(List<TxtChapter> requestChapters);

        /**
         * The list passed here is mChapterList itself, which later refreshes clear and rebuild.
         */
        void onCategoryFinish(List<TxtChapter> chapters);

        /**
         * The page count includes cover and ad pages.
         */
        void onPageCountChange(int count);

        /**
         * The page position is 0-based, and it is 0 when no page is current.
         */
        void onPageChange(int pos);
    }
}
