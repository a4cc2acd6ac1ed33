/*
 * Exercises the reader and the bookmark screens end to end under Robolectric, against the server
 * named by the qynovels.server system property. Static helpers here are shared with
 * ReadAloudJobsTest. post reads server data directly, so assertions compare what the UI shows with
 * what the server holds. login registers a fresh account and stores it in preferences. open starts
 * NewReadActivity and waits until the page loader has finished its first page. click and tap drive
 * views and then drain the main looper, so posted work has run before the next assertion. Loader
 * chapter positions count from 0, while server chapter ids count from 1.
 */
package com.fenvora.qynovels.ui.read;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.PopupWindow;
import android.widget.SeekBar;
import android.widget.TextView;

import com.fenvora.qynovels.Host;
import com.fenvora.qynovels.R;
import com.fenvora.qynovels.constant.ADConstants;
import com.fenvora.qynovels.constant.Constant;
import com.fenvora.qynovels.manager.AdManager;
import com.fenvora.qynovels.manager.CacheManager;
import com.fenvora.qynovels.manager.UserBookRecommendManager;
import com.fenvora.qynovels.ui.bookmark.activity.BookMarksActivity;
import com.fenvora.qynovels.ui.bookmark.activity.MoreBookMarksActivity;
import com.fenvora.qynovels.ui.login.activity.WechatLoginActivity;
import com.fenvora.qynovels.ui.read.activity.AdVideoActivity;
import com.fenvora.qynovels.ui.read.activity.BookDetailActivity;
import com.fenvora.qynovels.ui.read.activity.NewReadActivity;
import com.fenvora.qynovels.ui.read.activity.ReadAloudActivity;
import com.fenvora.qynovels.ui.read.activity.ReadCompleteActivity;
import com.fenvora.qynovels.ui.read.bean.ReadRecordBean;
import com.fenvora.qynovels.ui.read.util.readTools.ReadSettingManager;
import com.fenvora.qynovels.ui.read.view.page.PageLoader;
import com.fenvora.qynovels.ui.read.view.page.PageMode;
import com.fenvora.qynovels.ui.read.view.page.PageView;
import com.fenvora.qynovels.ui.search.activity.SearchResultActivity;
import com.fenvora.qynovels.utils.SharedPreferencesUtil;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Scanner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The reader (NewReadActivity with PageView/PageLoader) and the bookmark lists against the backend replacement. */
@RunWith(RobolectricTestRunner.class)
public class ReaderJobsTest {

    /** Posts a form to the backend replacement the app is pointed at and returns the answer as JSON. */
    static JsonObject post(String path, String form) throws Exception {
        // The base URL comes from a system property. If it is unset, the string starts with "null"
        // and has no protocol, so new URL throws.
        HttpURLConnection c = (HttpURLConnection) new URL(System.getProperty("qynovels.server") + path).openConnection();
        // With output enabled, getOutputStream turns the request into a POST carrying the form
        // body.
        c.setDoOutput(true);
        // Form values are written as given, with no URL encoding, so callers pass only characters
        // that can be sent as they are.
        try (OutputStream o = c.getOutputStream()) { o.write(form.getBytes(StandardCharsets.UTF_8)); }
        // The \A delimiter makes next() return the whole body as one token. An empty body makes
        // next() throw.
        try (InputStream in = c.getInputStream(); Scanner s = new Scanner(in, "UTF-8").useDelimiter("\\A")) {
            // The body must be a JSON object; callers pick the data member out of it.
            return JsonParser.parseString(s.next()).getAsJsonObject();
        }
    }

    /** Signs a new WeChat user in and stores the account as the app does; returns the token. */
    static String login() throws Exception {
        Host.app();
        // System.nanoTime in the openid makes every call register a new user, so marks and shelf
        // books from other tests never count toward this one.
        JsonObject data = post("/wszs/user/v1/registerByWeChat", "name=r&openid=reader" + System.nanoTime()).getAsJsonObject("data");
        // The whole data object, token included, is saved under USER_INFO.
        SharedPreferencesUtil.getInstance().putString(Constant.USER_INFO, data.toString());
        return data.get("token").getAsString();
    }

    /**
     * Waits up to 10 for STATUS_FINISH, so the first page is laid out when the test starts.
     * BOOK_TITLE is a fixed placeholder, and tests read real titles from the server.
     */
    static NewReadActivity open(String bookId) throws Exception {
        Host.app();
        Intent i = new Intent(RuntimeEnvironment.getApplication(), NewReadActivity.class)
                .putExtra(NewReadActivity.BOOK_ID, bookId).putExtra(NewReadActivity.BOOK_TITLE, "书");
        NewReadActivity a = Host.start(NewReadActivity.class, i);
        assertTrue(Host.waitFor(() -> loader(a).getPageStatus() == PageLoader.STATUS_FINISH, 10));
        return a;
    }

    static PageView page(Activity a) {
        return (PageView) a.findViewById(R.id.read_pv_page);
    }

    static PageLoader loader(Activity a) {
        // The loader is reached through the page view, not through the activity.
        return page(a).getPageLoader(null);
    }

    /** Taps 设置 once the theme colours have come: until then the settings dialog does not exist and the tap only hides the menu. */
    private static Dialog settings(NewReadActivity a) throws Exception {
        // mSettingDialog is private, so reflection reads it. The wait polls until the activity has
        // built it.
        Field dialog = NewReadActivity.class.getDeclaredField("mSettingDialog");
        dialog.setAccessible(true);
        assertTrue(Host.waitFor(() -> {
            try {
                return dialog.get(a) != null;
            } catch (IllegalAccessException e) {
                // The lambda cannot throw checked exceptions, so the access error is rethrown
                // unchecked.
                throw new IllegalStateException(e);
            }
        }, 10));
        click(a.findViewById(R.id.tvBookReadSettings));
        // The dialog the tap opened is the latest one Robolectric recorded.
        return ShadowDialog.getLatestDialog();
    }

    /** Opens the reading settings and taps the page mode with this label. */
    private static void pageMode(NewReadActivity a, String label) throws Exception {
        Dialog settings = settings(a);
        // The mode is chosen by its visible label in the dialog, as a user would pick it.
        Host.tap(Host.text(settings, label));
        settings.dismiss();
    }

    static void click(View v) {
        v.performClick();
        // A click can post work to the main thread. Idling the main looper runs that work before
        // the caller's assertions.
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    static void tap(View v, float x, float y) {
        // A down and an up at the same point, 50 ms apart and sharing one down time, form a short
        // tap rather than a drag or long press.
        long t = SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        // The events go straight to the view. The looper is idled afterwards so any posted page
        // turn or menu change has run.
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    static boolean at(Activity a, int chapter) throws Exception {
        // Polls up to 5 for the loader to be on the given 0-based chapter and finished loading it.
        // Callers assert the result.
        return Host.waitFor(() -> loader(a).getChapterPos() == chapter && loader(a).getPageStatus() == PageLoader.STATUS_FINISH, 5);
    }

    @Test
    public void opensBookAtFirstChapterWithServerText() throws Exception {
        NewReadActivity a = open("10001");
        // Directory entry 0 and chapter id 10001_1 are the same chapter, because positions count
        // from 0 and ids from 1.
        String title = post("/wszs/book/getBookDirectory", "bookId=10001").getAsJsonArray("data").get(0).getAsJsonObject().get("chapterTitle").getAsString();
        assertEquals(0, loader(a).getChapterPos());
        assertEquals(title, loader(a).getCurPage().title);
        String text = post("/wszs/book/getBookChapter", "id=10001_1").getAsJsonObject("data").get("content").getAsString();
        // Only the first 10 characters are compared, because the page splits the text into lines.
        // The chapter must be at least 10 characters long, or substring throws.
        assertTrue(loader(a).getCurPage().getLineToString().contains(text.substring(0, 10)));
        assertEquals(title, ((TextView) a.findViewById(R.id.tv_book_read_chapter)).getText().toString());
    }

    /** Drops chapters cached by earlier tests (the cache folder outlives a test's Application). */
    private static void uncache(String bookId, int... chapters) {
        for (int n : chapters) {
            // A null file means the chapter is not cached. Otherwise the delete must succeed, so
            // the fetch the test checks is a fresh one.
            File f = CacheManager.getInstance().getChapterFile(bookId, null, n);
            assertTrue(f == null || f.delete());
        }
    }

    @Test
    public void fetchesChapterTextAndCachesIt() throws Exception {
        uncache("10002", 1, 2, 3);
        open("10002");
        // The opened chapter is in the cache right away, while chapter 3 is only waited for
        // because it arrives after the first page is shown.
        assertNotNull(CacheManager.getInstance().getChapterFile("10002", null, 1));
        assertTrue(Host.waitFor(() -> CacheManager.getInstance().getChapterFile("10002", null, 3) != null, 5));
    }

    // without a network the hint shows for 3 s while the chapter is still requested
    @Test
    public void noNetworkHintShowsForThreeSecondsWhileChapterLoads() throws Exception {
        // Chapter id 4 is position 3; dropping it from the cache makes the skip below go to the
        // server.
        uncache("10001", 4);
        NewReadActivity a = open("10001");
        ConnectivityManager cm = (ConnectivityManager) a.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Only what ConnectivityManager reports changes; requests still go out, so the chapter can
        // load while the hint shows.
        shadowOf(cm).setActiveNetworkInfo(null);
        loader(a).skipToChapter(3);
        View hint = a.findViewById(R.id.ac_read_tv_request_not_net);
        // Checked straight after the skip, with no looper idle in between.
        assertEquals(View.VISIBLE, hint.getVisibility());
        assertTrue(at(a, 3));
        assertTrue(Host.waitFor(() -> hint.getVisibility() == View.GONE, 5));
    }

    @Test
    public void firstHintThenCenterTapTogglesMenuAndSideTapTurnsPage() throws Exception {
        NewReadActivity a = open("10003");
        PageView v = page(a);
        View menu = a.findViewById(R.id.llBookReadBottom);
        // The first-use reminder covers the page, and clicking it stores user_first_used and
        // leaves the menu hidden.
        assertEquals(View.VISIBLE, a.findViewById(R.id.layout_ll_reminder).getVisibility());
        click(a.findViewById(R.id.layout_ll_reminder));
        assertTrue(SharedPreferencesUtil.getInstance().getBoolean("user_first_used"));
        assertEquals(View.GONE, menu.getVisibility());
        // A tap in the centre shows the menu; a second centre tap hides it again.
        tap(v, v.getWidth() / 2f, v.getHeight() / 2f);
        assertEquals(View.VISIBLE, menu.getVisibility());
        tap(v, v.getWidth() / 2f, v.getHeight() / 2f);
        assertEquals(View.GONE, menu.getVisibility());
        // A tap near the bottom-right corner turns forward. A page or chapter position above 0
        // shows it moved, whichever one changed.
        tap(v, v.getWidth() - 5, v.getHeight() - 5);
        assertTrue(loader(a).getPagePos() + loader(a).getChapterPos() > 0);
    }

    // volume keys turn pages only when the setting is on
    @Test
    public void volumeKeyTurnsPageOnlyWhenSettingIsOn() throws Exception {
        NewReadActivity a = open("10003");
        ReadSettingManager.getInstance().setVolumeTurnPage(false);
        // false means the reader left the key unhandled, so it goes on to the system and no page
        // turns.
        assertFalse(a.onKeyDown(KeyEvent.KEYCODE_VOLUME_DOWN, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_DOWN)));
        assertEquals(0, loader(a).getPagePos() + loader(a).getChapterPos());
        ReadSettingManager.getInstance().setVolumeTurnPage(true);
        // With the setting on, the reader consumes the key and turns the page.
        assertTrue(a.onKeyDown(KeyEvent.KEYCODE_VOLUME_DOWN, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_DOWN)));
        assertTrue(loader(a).getPagePos() + loader(a).getChapterPos() > 0);
    }

    @Test
    public void changesChapterByButtonsSeekBarAndDirectory() throws Exception {
        NewReadActivity a = open("10004");
        click(a.findViewById(R.id.read_tv_next_chapter));
        assertTrue(at(a, 1));
        click(a.findViewById(R.id.read_tv_pre_chapter));
        assertTrue(at(a, 0));
        SeekBar bar = (SeekBar) a.findViewById(R.id.read_sb_chapter_progress);
        // setProgress fires only onProgressChanged, so the release of a drag is delivered by hand
        // through the shadow listener.
        bar.setProgress(2);
        shadowOf(bar).getOnSeekBarChangeListener().onStopTrackingTouch(bar);
        assertTrue(at(a, 2));
        click(a.findViewById(R.id.tvBookReadToc));
        // A condition that is never true makes a fixed pause of 1 while the directory list fills.
        Host.waitFor(() -> false, 1);
        // Row 1 of the directory list is chapter position 1.
        click(((RecyclerView) a.findViewById(R.id.clp_chapterlist)).getChildAt(1));
        assertTrue(at(a, 1));
    }

    // a book of the source sites, found by search, opens with 换源 and reads from the chosen site
    @Test
    public void switchesBookSourceAndReadsFromChosenSite() throws Exception {
        Host.app();
        // Follows search to detail to reader by starting, one after another, the intent each tap
        // recorded.
        Activity found = Host.start(SearchResultActivity.class, new Intent().putExtra("search_key", "驼铃"));
        Host.tap(Host.text(found, "西域驼铃"));
        Activity detail = Host.start(BookDetailActivity.class, Host.nextStarted(5));
        Host.text(detail, "西域驼铃"); // the user taps 开始阅读 once the book's name and catalogue are shown
        Host.shown(detail, v -> v.getId() == R.id.ac_book_detail_tv_catalogue && ((TextView) v).getText().toString().contains("章"));
        Host.tap(Host.text(detail, "开始阅读"));
        NewReadActivity a = Host.start(NewReadActivity.class, Host.nextStarted(5));
        // The reader receives the site book's prefixed id, which also keys its cache entries
        // below.
        assertEquals("yw-20001", a.getIntent().getStringExtra(NewReadActivity.BOOK_ID));
        // Waits for the source button to show and the first page to finish before tapping the
        // button.
        assertTrue(Host.waitFor(() -> a.findViewById(R.id.ivBookReadSource).getVisibility() == View.VISIBLE
                && loader(a).getPageStatus() == PageLoader.STATUS_FINISH, 10));
        click(a.findViewById(R.id.ivBookReadSource));
        RecyclerView sites = (RecyclerView) ShadowDialog.getLatestDialog().findViewById(R.id.dialog_book_choose_source_rcy);
        // Two sites are listed; row 1 is the second.
        Host.waitFor(() -> sites.getChildCount() == 2, 2);
        click(sites.getChildAt(1));
        // Site chapters are cached under both the id and the site host. A chapter 1 file for the
        // second host shows the text came from that site.
        assertTrue(Host.waitFor(() -> CacheManager.getInstance().getChapterFile("yw-20001", "www.mirror2.example", 1) != null
                && loader(a).getPageStatus() == PageLoader.STATUS_FINISH, 5));
        assertTrue(loader(a).getCurPage().getLineToString().contains("天还没亮，驼队就在敦煌城外集合"));
    }

    @Test
    public void settingsChangeFontSizeAndDayNightMode() throws Exception {
        NewReadActivity a = open("10005");
        int size = ReadSettingManager.getInstance().getTextSize();
        // One tap on the plus button raises the text size by exactly 1.
        click(settings(a).findViewById(R.id.tvFontsizePlus));
        assertEquals(size + 1, ReadSettingManager.getInstance().getTextSize());
        // The mode button switches to night and then shows the label for switching back to day.
        click(a.findViewById(R.id.tvBookReadMode));
        assertTrue(ReadSettingManager.getInstance().isNightMode());
        assertEquals(a.getString(R.string.menu_main_day_mode), ((TextView) a.findViewById(R.id.tvBookReadMode)).getText().toString());
    }

    // the brightness dialog sets the reader window's brightness and keeps it as a manual setting
    @Test
    public void brightnessDialogSetsWindowBrightness() throws Exception {
        NewReadActivity a = open("10005");
        // Automatic brightness is turned on first, so the final check shows the dialog switched it
        // off.
        ReadSettingManager.getInstance().setAutoBrightness(true);
        click(a.findViewById(R.id.tvBookReadBrightness));
        SeekBar bar = (SeekBar) ShadowDialog.getLatestDialog().findViewById(R.id.seekbarLightness);
        bar.setProgress(30);
        shadowOf(bar).getOnSeekBarChangeListener().onStopTrackingTouch(bar);
        // A slider value of 30 gives window brightness 0.3, that is progress / 100.
        assertEquals(0.3f, a.getWindow().getAttributes().screenBrightness, 0.001f);
        assertEquals(30, ReadSettingManager.getInstance().getBrightness());
        assertFalse(ReadSettingManager.getInstance().isBrightnessAuto());
    }

    // the page mode is picked in the settings; auto paging is refused in scroll mode
    @Test
    public void autoPagingTurnsPagesAndIsRefusedInScrollMode() throws Exception {
        NewReadActivity a = open("10006");
        // Scroll mode is chosen first so the auto-paging button can be seen to refuse it.
        pageMode(a, "滚动");
        assertEquals(PageMode.SCROLL, ReadSettingManager.getInstance().getPageMode());
        click(a.findViewById(R.id.ac_read_tv_auto_paging));
        assertEquals("当前翻页模式不支持自动翻页！", ShadowToast.getTextOfLatestToast());
        pageMode(a, "覆盖");
        assertEquals(PageMode.COVER, ReadSettingManager.getInstance().getPageMode());
        // The saved value is the seconds per page. A value of 1 lets more than one turn happen
        // within the wait.
        ReadSettingManager.getInstance().setClickSensitivity(1);
        click(a.findViewById(R.id.ac_read_tv_auto_paging));
        // A sum above 1 means at least two turns, counted in pages or chapters.
        assertTrue(Host.waitFor(() -> loader(a).getPagePos() + loader(a).getChapterPos() > 1, 10));
        // a tap on the page shows the speed dialog, its slider where the saved seconds put it
        ReadSettingManager.getInstance().setClickSensitivity(10);
        tap(page(a), page(a).getWidth() / 2f, page(a).getHeight() / 2f);
        // A saved value of 10 puts the slider at 20.
        assertEquals(20, ((SeekBar) ShadowDialog.getLatestDialog().findViewById(R.id.seekbarSpeed)).getProgress());
    }

    @Test
    public void readingTimeEarnsGoldWhenCycleCompletes() throws Exception {
        // A new user, so the award count on the server starts from this test alone.
        String token = login();
        SharedPreferencesUtil.getInstance().putLong("read_save_time", System.currentTimeMillis());
        // The saved total of 598 and a save time of now mean the little reading done while the
        // book is open completes a cycle.
        SharedPreferencesUtil.getInstance().putInt("read_total_time", 598);
        open("10007");
        assertTrue(Host.waitFor(() -> {
            try {
                // Any award count other than "0" for type 1 passes.
                return !"0".equals(post("/wszs/task/getUserAward", "type=1&token=" + token).getAsJsonObject("data").get("num").getAsString());
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        }, 8));
    }

    @Test
    public void addsBookmarkFromMoreMenu() throws Exception {
        String token = login();
        NewReadActivity a = open("10001");
        click(a.findViewById(R.id.tvBookReadMore));
        // The more menu is a PopupWindow, found as the latest one shown.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        click(popup.getContentView().findViewById(R.id.layout_menu_tv_book_mark));
        assertTrue(Host.waitFor(() -> "书签添加成功".equals(ShadowToast.getTextOfLatestToast()), 5));
        // The user is new, so exactly one mark for the book is on the server.
        assertEquals(1, post("/wszs/marks/getMoreMarks", "bookId=10001&token=" + token).getAsJsonArray("data").size());
    }

    // without login the bookmark asks for login
    @Test
    public void bookmarkWithoutLoginOpensLogin() throws Exception {
        // No login here, so no USER_INFO is stored for this test.
        NewReadActivity a = open("10001");
        click(a.findViewById(R.id.tvBookReadMore));
        click(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.layout_menu_tv_book_mark));
        assertEquals(WechatLoginActivity.class.getName(), Host.nextStarted(2).getComponent().getClassName());
    }

    @Test
    public void bookmarkListJumpsAndDeletes() throws Exception {
        String token = login();
        // The mark is made on the server for chapter id 10002_3, which is position 2, the chapter
        // the jump below must reach.
        post("/wszs/marks/setMarks", "bookId=10002&chapterId=10002_3&chapter_name=c&content=x&start=2&end=0&token=" + token);
        NewReadActivity a = open("10002");
        // The list sits in the reader's own layout and fills after the directory button is
        // clicked.
        RecyclerView list = (RecyclerView) a.findViewById(R.id.fg_book_mark_rcy);
        click(a.findViewById(R.id.tvBookReadToc));
        assertTrue(Host.waitFor(() -> list.getChildCount() == 1, 5));
        click(list.getChildAt(0));
        assertTrue(at(a, 2));
        // Pauses for 1 before deleting, so the list is settled after the jump.
        Host.waitFor(() -> false, 1);
        click(list.getChildAt(0).findViewById(R.id.item_iv_delete));
        assertTrue(Host.waitFor(() -> list.getChildCount() == 0, 5));
        // Deleting in the list also removes the mark on the server.
        assertEquals(0, post("/wszs/marks/getMoreMarks", "bookId=10002&token=" + token).getAsJsonArray("data").size());
    }

    @Test
    public void drawerShowsBookInfoAndMoreMenuOpensDetail() throws Exception {
        NewReadActivity a = open("10003");
        // The drawer shows this book's name as soon as the reader is open.
        assertEquals("长安旧事", ((TextView) a.findViewById(R.id.fg_read_detail_name)).getText().toString());
        click(a.findViewById(R.id.tvBookReadMore));
        click(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.layout_menu_tv_book_detail));
        Intent next = Host.nextStarted(2);
        assertEquals(BookDetailActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void addsBookToShelfFromReader() throws Exception {
        String token = login();
        NewReadActivity a = open("10004");
        click(a.findViewById(R.id.tvBookReadAddShelf));
        // The book is recorded locally at once, while the server is polled until the user's shelf
        // holds it.
        assertNotNull(UserBookRecommendManager.getInstance().getRecommendBook("10004"));
        assertTrue(Host.waitFor(() -> {
            try {
                return post("/wszs/record/getShelfBooks", "token=" + token).getAsJsonArray("data").size() == 1;
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        }, 5));
    }

    // leaving a book that is not on the shelf offers to add it; the box stops the offer
    @Test
    public void backOffersShelfDialogThatAddsBookAndLeaves() throws Exception {
        NewReadActivity a = open("10005");
        click(a.findViewById(R.id.ivBack));
        // Back does not leave at once; it shows the shelf dialog first.
        assertFalse(a.isFinishing());
        ((CheckBox) ShadowDialog.getLatestDialog().findViewById(R.id.dialog_checkbox)).setChecked(true);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm));
        assertNotNull(UserBookRecommendManager.getInstance().getRecommendBook("10005"));
        // The read defaults to true, so a false result means the box wrote first_hint_add_shelf as
        // false.
        assertFalse(SharedPreferencesUtil.getInstance().getBoolean("first_hint_add_shelf", true));
        // The activity finishes only after the dialog is confirmed.
        assertTrue(a.isFinishing());
    }

    @Test
    public void listenButtonOpensReadAloud() throws Exception {
        NewReadActivity a = open("10006");
        click(a.findViewById(R.id.ivBookReadAloud));
        Intent next = Host.nextStarted(2);
        assertEquals(ReadAloudActivity.class.getName(), next.getComponent().getClassName());
    }

    // with the listening video switched on and no unlock, the offer says what the video gives
    @Test
    public void listenButtonOffersAnHourForAVideo() throws Exception {
        NewReadActivity a = open("10006");
        // Removing FREE_SPEECH_TIMES leaves no unlock, and the switch turns the video offer on.
        SharedPreferencesUtil.getInstance().remove("FREE_SPEECH_TIMES");
        SharedPreferencesUtil.getInstance().putBoolean(ADConstants.AD_SPEECH_VIDEO_SWITCH, true);
        // Polling is started for the offer and stopped in finally, with the switch removed, so
        // later tests start without either.
        AdManager.getInstance().startPolling();
        try {
            click(a.findViewById(R.id.ivBookReadAloud));
            assertEquals("观看一段视频即可免费听书1小时",
                    ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_content)).getText().toString());
            Host.tap(Host.text(ShadowDialog.getLatestDialog(), "确定"));
            // Confirming the offer starts the video screen.
            assertEquals(AdVideoActivity.class.getName(), Host.nextStarted(2).getComponent().getClassName());
        } finally {
            SharedPreferencesUtil.getInstance().remove(ADConstants.AD_SPEECH_VIDEO_SWITCH);
            AdManager.getInstance().stopPolling();
        }
    }

    @Test
    public void passingLastChapterOpensReadComplete() throws Exception {
        NewReadActivity a = open("10007");
        // Position 2 is this book's last chapter, so next chapter moves past the end.
        loader(a).skipToChapter(2);
        assertTrue(at(a, 2));
        click(a.findViewById(R.id.read_tv_next_chapter));
        Intent next = Host.nextStarted(2);
        assertEquals(ReadCompleteActivity.class.getName(), next.getComponent().getClassName());
        ReadCompleteActivity done = Host.start(ReadCompleteActivity.class, next);
        RecyclerView books = (RecyclerView) done.findViewById(R.id.ac_read_complete_rcy);
        // Waits for the adapter to be set and to hold 8 recommended books.
        assertTrue(Host.waitFor(() -> books.getAdapter() != null && books.getAdapter().getItemCount() == 8, 5));
        Host.tap(Host.text(done, "换一批"));
        assertFalse(done.findViewById(R.id.ac_read_complete_replace_search_layout).isEnabled()); // asked for another batch
    }

    @Test
    public void allBookmarksListOpensReaderAtMarkAndMoreList() throws Exception {
        String token = login();
        // Two marks in two books, for chapter ids 10005_2 and 10006_3.
        post("/wszs/marks/setMarks", "bookId=10005&chapterId=10005_2&chapter_name=c&content=x&start=1&end=0&token=" + token);
        post("/wszs/marks/setMarks", "bookId=10006&chapterId=10006_3&chapter_name=c&content=y&start=2&end=0&token=" + token);
        BookMarksActivity marks = Host.start(BookMarksActivity.class, new Intent(RuntimeEnvironment.getApplication(), BookMarksActivity.class));
        RecyclerView list = (RecyclerView) marks.findViewById(R.id.ac_book_mark_rcy);
        assertTrue(Host.waitFor(() -> list.getChildCount() == 2, 5));
        // Row 0 holds book 10006. Tapping its chapter sends a record with position 2, the 0-based
        // position of id 10006_3.
        Host.tap(list.getChildAt(0).findViewById(R.id.item_tv_chapter_1));
        Intent read = Host.nextStarted(2);
        ReadRecordBean mark = (ReadRecordBean) read.getSerializableExtra(NewReadActivity.BOOK_RECORD);
        assertEquals("10006", mark.getBookId());
        assertEquals(2, mark.getChapterPos());
        NewReadActivity a = Host.start(NewReadActivity.class, read);
        assertTrue(at(a, 2));
        // Row 1 is book 10005, and its more button opens that book's full list.
        click(list.getChildAt(1).findViewById(R.id.item_tv_more));
        MoreBookMarksActivity more = Host.start(MoreBookMarksActivity.class, Host.nextStarted(2));
        RecyclerView moreList = (RecyclerView) more.findViewById(R.id.ac_book_mark_rcy);
        assertTrue(Host.waitFor(() -> moreList.getChildCount() == 1, 5));
        click(moreList.getChildAt(0).findViewById(R.id.item_iv_delete));
        assertTrue(Host.waitFor(() -> moreList.getChildCount() == 0, 5));
        // Deleting from the more list removes book 10005's mark, leaving the other mark on the
        // server.
        assertEquals(1, post("/wszs/marks/getAllMarks", "token=" + token).getAsJsonArray("data").size());
    }
}
