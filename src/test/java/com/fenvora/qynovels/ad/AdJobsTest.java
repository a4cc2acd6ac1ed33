/*
 * Robolectric tests that check the ad views and ad reports in the reader, book detail, search
 * results, category list, Mine tab and welfare dialog, all against a local backend that setUp
 * starts. Most tests begin with adsOn: it turns the server's ads on, starts MainActivity so the
 * switches land in shared preferences, and then sets the reader feed weights to "1". tearDown
 * turns the server's ads off again. The helpers read private fields by reflection (get), search a
 * view tree for a text (find, has) and lay out a list to check which row holds the ad bar
 * (adOnlyAt). Asynchronous results are polled through Host.waitFor, and each wait has a timeout.
 */
package com.fenvora.qynovels.ad;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fenvora.qynovels.Backend;
import com.fenvora.qynovels.Host;
import com.fenvora.qynovels.R;
import com.fenvora.qynovels.constant.ADConstants;
import com.fenvora.qynovels.dialog.WelfareFullDialog;
import com.fenvora.qynovels.download.activity.DownloadCenterActivity;
import com.fenvora.qynovels.manager.AdManager;
import com.fenvora.qynovels.server.BackendServer;
import com.fenvora.qynovels.ui.category.activity.BookCategoryListActivity;
import com.fenvora.qynovels.ui.main.activity.MainActivity;
import com.fenvora.qynovels.ui.mine.fragment.MyFragment;
import com.fenvora.qynovels.ui.read.activity.AdVideoActivity;
import com.fenvora.qynovels.ui.read.activity.BookDetailActivity;
import com.fenvora.qynovels.ui.read.activity.NewReadActivity;
import com.fenvora.qynovels.ui.read.view.page.PageLoader;
import com.fenvora.qynovels.ui.read.view.page.PageView;
import com.fenvora.qynovels.ui.search.activity.SearchResultActivity;
import com.fenvora.qynovels.utils.AppUtils;
import com.fenvora.qynovels.utils.DeviceUuidFactory;
import com.fenvora.qynovels.utils.SharedPreferencesUtil;
import com.baidu.mobstat.StatService;
import com.umeng.analytics.MobclickAgent;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Ad placements, ad event reports, the reader's battery receiver and the analytics calls. */
@RunWith(RobolectricTestRunner.class)
public class AdJobsTest {
    /**
     * Application for the current test, set again in each setUp; it is the Context for every
     * Intent and the source of the popup shadow and the broadcasts.
     */
    private Application app;
    /**
     * Backend handle kept so tests can count its ad records and switch its ads on or off.
     */
    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        app = Host.app();
        // The backend is started before each test, and its ad records are only ever read from an
        // index taken during the test, so records from earlier tests do not count.
        server = Backend.start();
    }

    @After
    public void tearDown() {
        // This resets the server switch so a later test, above all switchesOffMeanNoReaderAds,
        // starts with ads off unless it calls adsOn itself.
        server.adsEnabled(false);
    }

    @Test
    public void readerFeedAdShowsAndDislikeHidesIt() throws Exception {
        adsOn();
        NewReadActivity reader = read("10001");
        ViewGroup ad = feedAd(reader);
        // The 广告 label only appears once the feed ad view has been inflated and filled, so waiting
        // for it waits for the ad to load.
        assertTrue(Host.waitFor(() -> has(ad, "广告"), 5));
        // Tapping the × text opens the dislike dialog. Picking its first item is the step that
        // must clear the ad.
        click(find(ad, "×"));
        AlertDialog dislike = ShadowAlertDialog.getLatestAlertDialog();
        shadowOf(dislike).clickOnItem(0);
        // Both checks are needed, because the container has to be hidden and also emptied of its
        // ad views.
        assertEquals(View.GONE, ad.getVisibility());
        assertEquals(0, ad.getChildCount());
    }

    // "免广告" in the feed ad, a watched video, and the reader drops its ads for half an hour
    @Test
    public void freeAdVideoRemovesReaderAds() throws Exception {
        adsOn();
        NewReadActivity reader = read("10002");
        View banner = reader.findViewById(R.id.ll_ad_btm_banner);
        ViewGroup ad = feedAd(reader); // the feed ad, whose 免广告 is tapped, is shown too
        assertTrue(Host.waitFor(() -> banner.getVisibility() == View.VISIBLE && has(ad, "广告"), 5));
        // mAdView is a private field of the reader, read through get. Tapping fl_mian_ad_text
        // inside it opens a popup window and not a dialog.
        click(((View) get(reader, "mAdView")).findViewById(R.id.fl_mian_ad_text));
        // The popup is the application shadow's latest popup window. Host.shown and Host.showing
        // find the 看视频免广告 entry in its content view.
        Host.tap(Host.shown(shadowOf(app).getLatestPopupWindow().getContentView(), Host.showing("看视频免广告")));
        Intent video = Host.nextStarted(5);
        assertEquals(AdVideoActivity.class.getName(), video.getComponent().getClassName());
        // The video's result is delivered to the reader, and that delivery is what turns on
        // free-ad mode.
        watch(reader, video);
        assertTrue(AdManager.getInstance().isFreeAd());
        // With free-ad mode on, the bottom banner must be gone and a dialog titled with
        // ac_read_complete_dialog_title must be the latest one shown.
        assertEquals(View.GONE, banner.getVisibility());
        assertEquals(app.getString(R.string.ac_read_complete_dialog_title),
                ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_title)).getText().toString());
    }

    @Test
    public void chapterLastPageAdShowsAndItsFreeAdOpensVideo() throws Exception {
        adsOn();
        NewReadActivity reader = read("10003");
        // mLastAdView stays null until the chapter's last-page ad is built, so the test polls for
        // a non-null value.
        assertTrue(Host.waitFor(() -> get(reader, "mLastAdView") != null, 5));
        View last = get(reader, "mLastAdView");
        assertEquals("广告", ((TextView) last.findViewById(R.id.last_ad_tv_title)).getText().toString());
        click(last.findViewById(R.id.ad_btn_free_ad));
        Intent video = Host.nextStarted(5);
        assertEquals(AdVideoActivity.class.getName(), video.getComponent().getClassName());
        // The extra defaults to false here, so an intent that lacks AD_VIDEO_FREE_AD fails this
        // check.
        assertTrue(video.getBooleanExtra(AdVideoActivity.AD_VIDEO_FREE_AD, false));
    }

    @Test
    public void readerBottomBannerShows() throws Exception {
        adsOn();
        NewReadActivity reader = read("10004");
        ViewGroup banner = reader.findViewById(R.id.ll_ad_btm_banner);
        assertTrue(Host.waitFor(() -> banner.getVisibility() == View.VISIBLE && has(banner, "广告"), 5));
    }

    @Test
    public void chapterEndOverlayShowsOnNextChapterAndContinueClosesIt() throws Exception {
        adsOn();
        // the operator's chance for this placement: every chapter end
        SharedPreferencesUtil.getInstance().putInt(ADConstants.CHAPTER_END_AD_RANDOM, 100);
        NewReadActivity reader = read("10005");
        View overlay = reader.findViewById(R.id.rl_screen_ads);
        // No chapter has ended yet, so the overlay must still be hidden right after the book
        // opens.
        assertEquals(View.GONE, overlay.getVisibility());
        // The condition is never true, so this wait simply runs to its full timeout and lets
        // pending work settle before the chapter change. Its false result is ignored.
        Host.waitFor(() -> false, 1);
        // Moving to the next chapter is the chapter end that can show the overlay; with the chance
        // stored as 100 it must show.
        click(reader.findViewById(R.id.read_tv_next_chapter));
        assertTrue(Host.waitFor(() -> overlay.getVisibility() == View.VISIBLE
                && has(reader.findViewById(R.id.ll_middle_ads), "广告"), 5));
        click(reader.findViewById(R.id.tv_continue_read));
        assertEquals(View.GONE, overlay.getVisibility());
    }

    @Test
    public void bookDetailShowsCardAd() throws Exception {
        adsOn();
        BookDetailActivity detail = Host.start(BookDetailActivity.class,
                new Intent(app, BookDetailActivity.class).putExtra(BookDetailActivity.INTENT_BOOK_ID, "10006"));
        ViewGroup card = detail.findViewById(R.id.ac_book_detail_ad_layout);
        assertTrue(Host.waitFor(() -> card.getVisibility() == View.VISIBLE && has(card, "广告"), 5));
    }

    // the CSJ feed in Mine
    @Test
    public void mineTabShowsFeedAd() throws Exception {
        adsOn();
        // the next start of home finds the switches stored
        MainActivity main = Host.start(MainActivity.class, new Intent(app, MainActivity.class));
        ((ViewGroup) main.findViewById(R.id.tab)).getChildAt(4).performClick();
        // The test searches the fragment list for a MyFragment whose view has been created and
        // whose ll_ad_btm_banner contains 广告.
        assertTrue(Host.waitFor(() -> main.getSupportFragmentManager().getFragments().stream()
                .anyMatch(f -> f instanceof MyFragment && f.getView() != null
                        && has(f.getView().findViewById(R.id.ll_ad_btm_banner), "广告")), 5));
    }

    // a search with more than 9 results shows a GDT list ad after its 9th row, and so does the next search
    @Test
    public void searchResultsPlaceAnAdAfterTheNinthRow() throws Exception {
        adsOn();
        // Each pass starts a new SearchResultActivity with the same key. The second pass shows
        // that the ad is placed again on a later search, not only on the first.
        for (int search = 0; search < 2; search++) {
            SearchResultActivity s = Host.start(SearchResultActivity.class, new Intent(app, SearchResultActivity.class).putExtra("search_key", "剑"));
            // With ad 9 and range 0..10, rows 0 to 8 hold books, row 9 holds the ad and row 10
            // holds the tenth book, so every row in that range must exist and only row 9 may
            // contain 广告.
            assertTrue(Host.waitFor(() -> adOnlyAt(s.findViewById(R.id.ac_search_result_rcy), 9, 0, 10), 5));
        }
    }

    // a second results screen (a picked suggestion opens one on top) leaves the first one's ads as they are
    @Test
    public void aSecondSearchScreenKeepsTheFirstOnesAdPlaces() throws Exception {
        adsOn();
        SearchResultActivity s = Host.start(SearchResultActivity.class, new Intent(app, SearchResultActivity.class).putExtra("search_key", "剑"));
        RecyclerView list = s.findViewById(R.id.ac_search_result_rcy);
        assertTrue(Host.waitFor(() -> adOnlyAt(list, 9, 0, 10), 5));
        // A second results screen with another key opens on top of the first, whose list reference
        // is kept for the checks below.
        SearchResultActivity other = Host.start(SearchResultActivity.class, new Intent(app, SearchResultActivity.class).putExtra("search_key", "周野"));
        // This finds the 星港来信 result on the second screen, so that screen has loaded before the
        // first list is touched.
        Host.text(other, "星港来信");
        // Pulling up the first list loads its next page. After that it must hold 12 items with the
        // ad still only at 9, so the second screen neither moved the first screen's ad nor added
        // another one.
        Host.pullUp(list);
        assertTrue(Host.waitFor(() -> list.getAdapter().getItemCount() == 12 && adOnlyAt(list, 9, 0, 10), 5));
    }

    // a category of more than 9 books shows a GDT list ad after its 9th book (rows 3-11, below the 3 filter rows)
    @Test
    public void categoryListPlacesAnAdAfterTheNinthBook() throws Exception {
        adsOn();
        BookCategoryListActivity c = Host.start(BookCategoryListActivity.class, new Intent(app, BookCategoryListActivity.class)
                .putExtra(BookCategoryListActivity.INTENT_CATE_NAME, "玄幻").putExtra(BookCategoryListActivity.INTENT_NUMBER, 102));
        // In the range 3..13 with the ad at 12, rows 0 to 2 are filters, 3 to 11 are nine books,
        // 12 is the ad and 13 is the next book.
        assertTrue(Host.waitFor(() -> adOnlyAt(c.findViewById(R.id.ac_sub_category_rcy), 12, 3, 13), 5));
    }

    // the bottom CSJ feed of the welfare sign dialog, opened as the sign-in opens it
    @Test
    public void welfareDialogShowsBottomFeedAd() throws Exception {
        adsOn();
        // The dialog is built on whatever activity AppUtils.getActivity returns. adsOn has just
        // started MainActivity.
        WelfareFullDialog dialog = new WelfareFullDialog(AppUtils.getActivity());
        dialog.show();
        ViewGroup ad = dialog.findViewById(R.id.ll_ad_btm_liu_ad);
        assertTrue(Host.waitFor(() -> ad.getVisibility() == View.VISIBLE && has(ad, "广告"), 5));
    }

    @Test
    public void feedAdEventsReachAdRecord() throws Exception {
        adsOn();
        // Records that exist before the reader opens are skipped through this count, so only this
        // book's reports can match.
        int before = server.adRecords().size();
        read("10007");
        String device = DeviceUuidFactory.getInstance(app).getDeviceUuid().toString();
        // A match needs the CSJ feed code as ad_code, ad_type "2", action "1", and the device UUID
        // string of this install as device_code.
        assertTrue(Host.waitFor(() -> server.adRecords().stream().skip(before).anyMatch(r ->
                "YOUR_CSJ_FEED_EXPRESS_CODE_ID".equals(r.get("ad_code")) && "2".equals(r.get("ad_type"))
                        && "1".equals(r.get("action")) && device.equals(r.get("device_code"))), 10));
        // Index before exists because the wait above found at least one new record. The first new
        // record must carry the package prefix and the version.
        Map<String, Object> any = server.adRecords().get(before);
        assertTrue(String.valueOf(any.get("package")).startsWith("com.orange.xiaoshuo/"));
        assertEquals("1.1.2", any.get("version"));
    }

    /** With the operator's ad switches off the reader requests no ad and hides the banner. */
    @Test
    public void switchesOffMeanNoReaderAds() throws Exception {
        // adsOn is not called, so the server's ads stay off, but home still fetches and stores the
        // switches.
        Host.start(MainActivity.class, new Intent(app, MainActivity.class));
        // A stored AD_LIU_SOURCE shows that the switches have arrived. AD_LIU_SWITCH cannot serve
        // as the signal because it stays false here.
        assertTrue(Host.waitFor(() -> SharedPreferencesUtil.getInstance().getString(ADConstants.AD_LIU_SOURCE, null) != null, 10));
        int before = server.adRecords().size();
        NewReadActivity reader = read("10001");
        // This fixed wait gives the reader time to request an ad before the test checks that it
        // did not.
        Host.waitFor(() -> false, 1);
        assertNull(get(reader, "mAdView"));
        assertEquals(View.GONE, reader.findViewById(R.id.ll_ad_btm_banner).getVisibility());
        // Only ad_type "2" records are checked, so other reports made in this time do not fail the
        // test.
        assertFalse(server.adRecords().stream().skip(before).anyMatch(r -> "2".equals(r.get("ad_type"))));
    }

    /** Weights "a:b:..." pick a 1-based slot; bad or empty weights fall back to slot 1. */
    @Test
    public void adSourceWeightsPickTheSlot() {
        AdManager ads = AdManager.getInstance();
        // The slot pick is random, so each check repeats 20 times. With "0:5" only slot 2 has
        // weight and with "0:0:1" only slot 3 has weight, so every draw must give that slot.
        for (int i = 0; i < 20; i++) {
            assertEquals(2, ads.calculateRandAd("0:5"));
            assertEquals(3, ads.calculateRandAd("0:0:1"));
        }
        // Empty weights, all-zero weights and a weight that is not a number all give slot 1.
        assertEquals(1, ads.calculateRandAd(""));
        assertEquals(1, ads.calculateRandAd("0:0"));
        assertEquals(1, ads.calculateRandAd("x:5"));
    }

    // the reader's runtime receiver takes the battery level for its status line
    @Test
    public void readerTakesBatteryLevel() throws Exception {
        NewReadActivity reader = read("10006");
        // The broadcast is sent through the application, so it reaches the receiver that the
        // reader registered at run time. The level extra is 37.
        app.sendBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra("level", 37));
        PageLoader loader = ((PageView) reader.findViewById(R.id.read_pv_page)).getPageLoader(null);
        // mBatteryLevel is a private field of the PageLoader and is read by reflection until it
        // equals 37.
        assertTrue(Host.waitFor(() -> (int) get(loader, "mBatteryLevel") == 37, 5));
    }

    @Test
    public void screensReportToUmengAndBaidu() throws Exception {
        // Both analytics classes append each call to a static EVENTS list. The lists are cleared
        // so only this screen's calls are compared.
        MobclickAgent.EVENTS.clear();
        StatService.EVENTS.clear();
        // setup runs create, start and resume, and pause follows, so each list should hold exactly
        // one resume and one pause in that order.
        ActivityController<DownloadCenterActivity> c = Robolectric.buildActivity(DownloadCenterActivity.class,
                new Intent(app, DownloadCenterActivity.class)).setup();
        c.pause();
        String[] umeng = {"onPageStart DownloadCenterActivity", "onResume DownloadCenterActivity",
                "onPageEnd DownloadCenterActivity", "onPause DownloadCenterActivity"};
        // Umeng gets onPageStart before onResume and onPageEnd before onPause, while Baidu gets
        // only the resume and pause calls.
        assertEquals(java.util.Arrays.asList(umeng), MobclickAgent.EVENTS);
        assertEquals(java.util.Arrays.asList("onResume DownloadCenterActivity", "onPause DownloadCenterActivity"), StatService.EVENTS);
    }

    /** The server turns every ad on; home fetches the switches and stores them. */
    private void adsOn() throws Exception {
        server.adsEnabled(true);
        Host.start(MainActivity.class, new Intent(app, MainActivity.class));
        // The switch is read with a default of false, so the wait lasts until home has stored the
        // server's AD_LIU_SWITCH as true.
        assertTrue(Host.waitFor(() -> SharedPreferencesUtil.getInstance().getBoolean(ADConstants.AD_LIU_SWITCH, false), 10));
        // the operator's weights send every reader feed request to the CSJ network
        SharedPreferencesUtil.getInstance().putString(ADConstants.AD_LIU_SOURCE, "1");
    }

    private NewReadActivity read(String bookId) throws Exception {
        // Every reader opens with the title "书". read returns only once the page loader reports
        // STATUS_FINISH, so callers see a laid-out page.
        NewReadActivity a = Host.start(NewReadActivity.class, new Intent(app, NewReadActivity.class)
                .putExtra(NewReadActivity.BOOK_ID, bookId).putExtra(NewReadActivity.BOOK_TITLE, "书"));
        PageLoader loader = ((PageView) a.findViewById(R.id.read_pv_page)).getPageLoader(null);
        assertTrue(Host.waitFor(() -> loader.getPageStatus() == PageLoader.STATUS_FINISH, 10));
        return a;
    }

    private static ViewGroup feedAd(NewReadActivity reader) throws Exception {
        // mAdView is null until the feed ad view is built. The fl_ad container inside it is what
        // the tests search for 广告 and clear.
        assertTrue(Host.waitFor(() -> get(reader, "mAdView") != null, 5));
        return ((View) get(reader, "mAdView")).findViewById(R.id.fl_ad);
    }

    /** The reward video plays to its end and its result goes back to the screen that asked for it. */
    private static void watch(Activity from, Intent video) throws Exception {
        AdVideoActivity ad = Host.start(AdVideoActivity.class, video);
        // The video screen finishes itself when playback ends, so isFinishing is the sign that the
        // result is set.
        assertTrue(Host.waitFor(ad::isFinishing, 5));
        // receiveResult hands the finished screen's result code and data to the requesting
        // activity as its activity result.
        shadowOf(from).receiveResult(video, shadowOf(ad).getResultCode(), shadowOf(ad).getResultIntent());
    }

    /** A click, then the main looper runs (the bound click handlers drop a second click until then). */
    private static void click(View v) {
        v.performClick();
        // idle runs every task posted to the main looper, including the step that lets the handler
        // accept the next click.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Whether the laid-out list shows the ad bar in row ad and none in the book rows from..to. */
    private static boolean adOnlyAt(RecyclerView list, int ad, int from, int to) {
        // Rows get view holders only after a layout pass. A null holder makes the method return
        // false, so the calling waitFor tries again.
        Host.layout(list.getRootView());
        for (int i = from; i <= to; i++) {
            RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(i);
            // A row fails the check in either of two cases: it is the ad row without 广告, or it is
            // a book row with 广告.
            if (row == null || has(row.itemView, "广告") != (i == ad)) return false;
        }
        return true;
    }

    private static boolean has(View v, String text) {
        return find(v, text) != null;
    }

    private static View find(View v, String text) {
        // contentEquals compares the characters of the shown CharSequence, styled or not. The
        // search goes depth first and the first match wins.
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return v;
        // The loop condition tests instanceof ViewGroup, so a leaf view runs no iterations and
        // falls through to null.
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View found = find(((ViewGroup) v).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }

    @SuppressWarnings("unchecked")
    private static <T> T get(Object o, String field) {
        // The search walks up the superclass chain, so a field declared in a base class is found.
        // The lowest class that declares the name wins.
        for (Class<?> c = o.getClass(); c != null; c = c.getSuperclass()) {
            try {
                java.lang.reflect.Field f = c.getDeclaredField(field);
                f.setAccessible(true);
                return (T) f.get(o);
            } catch (NoSuchFieldException e) {
                // declared higher up
            } catch (IllegalAccessException e) {
                throw new AssertionError(e);
            }
        }
        // The error is thrown only after every class up to Object has been searched without a
        // match.
        throw new AssertionError("no field " + field);
    }
}
