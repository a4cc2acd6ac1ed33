/*
 * Robolectric tests for offline downloads. A range is picked in the download dialog on the detail
 * screen or the reader, a reward video is watched, and then DownloadBookService fetches the
 * chapters into the chapter cache and a DownloadNode row stored with LitePal. setUp clears the
 * static queue and helper fields by reflection, then registers the service's binder with the
 * application shadow so that binding returns this service; tearDown clears the statics again.
 * Progress is polled through the book's DownloadNode row (node, state, finished) and through
 * CacheManager.isChapterDownloaded. The network is faked through the ConnectivityManager shadow,
 * and Host.backendDown makes the backend unreachable for the length of a try block.
 */
package com.fenvora.qynovels.download;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import com.fenvora.qynovels.Backend;
import com.fenvora.qynovels.Host;
import com.fenvora.qynovels.R;
import com.fenvora.qynovels.constant.ADConstants;
import com.fenvora.qynovels.constant.Constant;
import com.fenvora.qynovels.download.activity.DownloadCenterActivity;
import com.fenvora.qynovels.download.bean.DownloadNode;
import com.fenvora.qynovels.download.manager.DownloadHelper;
import com.fenvora.qynovels.download.manager.DownloadQueue;
import com.fenvora.qynovels.manager.CacheManager;
import com.fenvora.qynovels.manager.ReadRecordManager;
import com.fenvora.qynovels.ui.main.activity.MainActivity;
import com.fenvora.qynovels.ui.read.activity.AdVideoActivity;
import com.fenvora.qynovels.ui.read.activity.BookDetailActivity;
import com.fenvora.qynovels.ui.read.activity.NewReadActivity;
import com.fenvora.qynovels.ui.read.view.page.PageLoader;
import com.fenvora.qynovels.ui.read.view.page.PageView;
import com.fenvora.qynovels.utils.SharedPreferencesUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Downloads for offline reading and the download service and network receiver. */
@RunWith(RobolectricTestRunner.class)
public class DownloadJobsTest {
    /**
     * Application for the current test, used as the Context for intents, the connectivity service
     * and broadcasts.
     */
    private Application app;

    @Before
    public void setUp() throws Exception {
        app = Host.app();
        // the ad switch that shows the detail's download button, as the server sends it with ads on
        SharedPreferencesUtil.getInstance().putBoolean(ADConstants.AD_BOOK_DETAIL, true);
        // the queue and the bound service are process singletons: each test starts as a new process
        set(DownloadQueue.class, "queue", null);
        set(DownloadHelper.class, "mService", null);
        set(DownloadHelper.class, "isBind", false);
        // the host creates the service when the app binds to it
        DownloadBookService service = Robolectric.setupService(DownloadBookService.class);
        // Any bindService call for this intent now connects to the binder that onBind(null)
        // returned, so the helper's connection receives the service created just above.
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(new Intent(app, DownloadBookService.class),
                new ComponentName(app, DownloadBookService.class), service.onBind(null));
    }

    /**
     * The statics are cleared again so that nothing left by a test leaks into later test classes
     * in the same run.
     */
    @After
    public void tearDown() throws Exception {
        set(DownloadQueue.class, "queue", null);
        set(DownloadHelper.class, "mService", null);
        set(DownloadHelper.class, "isBind", false);
    }

    @Test
    public void detailDownloadsWholeBookAfterRewardVideo() throws Exception {
        // download_dialog_item_3 is the whole-book choice; chooseOnDetail also plays the reward
        // video and delivers its result.
        BookDetailActivity detail = chooseOnDetail("10003", R.id.download_dialog_item_3);
        assertTrue(Host.waitFor(() -> finished("10003"), 15));
        // Chapter 3 of the book must be in the cache. The second argument is an empty string.
        assertTrue(CacheManager.getInstance().isChapterDownloaded("10003", "", 3));
        // When the download ends, the latest dialog shown offers the download centre as its
        // confirm button.
        Dialog done = ShadowDialog.getLatestDialog();
        TextView center = done.findViewById(R.id.tv_confirm);
        assertEquals(app.getString(R.string.dialog_download_watch_center), center.getText().toString());
        center.performClick();
        assertEquals(DownloadCenterActivity.class.getName(), Host.nextStarted(5).getComponent().getClassName());
    }

    // from the reader menu; the downloaded chapters then open from the centre with no backend and no reading cache
    @Test
    public void readerDownloadOpensOffline() throws Exception {
        // The reader shows tvBookReadDownload only with this switch on, as the visibility check
        // below confirms.
        SharedPreferencesUtil.getInstance().putBoolean(ADConstants.AD_VIDEO_SWITCH, true);
        ActivityController<NewReadActivity> online = read("10005");
        View download = online.get().findViewById(R.id.tvBookReadDownload);
        assertEquals(View.VISIBLE, download.getVisibility());
        download.performClick();
        // download_dialog_item_1 is the first range in the dialog.
        ShadowDialog.getLatestDialog().findViewById(R.id.download_dialog_item_1).performClick();
        watch(online.get(), Host.nextStarted(5));
        assertTrue(Host.waitFor(() -> finished("10005"), 15));
        // The online reader is taken through pause, stop and destroy before the offline part
        // starts a new reader on the same book.
        online.pause().stop().destroy();

        // With the book's text folder gone, the checks below can pass only on data held by the
        // download.
        delete(new File(Constant.PATH_TXT + "10005"));
        // With no active network the app sees itself as offline, and the backend is also down
        // inside the try block.
        network(false);
        try (AutoCloseable down = Host.backendDown()) {
            DownloadCenterActivity center = Host.start(DownloadCenterActivity.class, new Intent(app, DownloadCenterActivity.class));
            Host.tap(Host.text(center, "书")); // the title the reader was opened with
            // The intent the centre fired on the tap is started here as the offline reader.
            NewReadActivity offline = Host.start(NewReadActivity.class, Host.nextStarted(5));
            assertTrue(Host.waitFor(() -> loader(offline).getPageStatus() == PageLoader.STATUS_FINISH, 10));
            String text = String.join("", loader(offline).getCurPage().lines);
            // Passing the text as the assertion message shows the page content if the check fails.
            assertTrue(text, text.length() > 20 && !text.contains("网络"));
            offline.findViewById(R.id.read_tv_next_chapter).performClick();
            // Chapter position 1 is the second chapter, and it must load from the download as
            // well.
            assertTrue(Host.waitFor(() -> loader(offline).getChapterPos() == 1 && loader(offline).getPageStatus() == PageLoader.STATUS_FINISH, 10));
        }
        // After the backend is back, chapter 1 is still cached. Here the second argument is null.
        assertTrue(CacheManager.getInstance().isChapterDownloaded("10005", null, 1));
    }

    @Test
    public void downloadCenterOpensFinishedBookThenDeletesIt() throws Exception {
        chooseOnDetail("10002", R.id.download_dialog_item_3);
        assertTrue(Host.waitFor(() -> finished("10002"), 15));
        DownloadCenterActivity center = Host.start(DownloadCenterActivity.class, new Intent(app, DownloadCenterActivity.class));
        RecyclerView list = center.findViewById(R.id.ac_download_rcy);
        // The first row of the centre list is the book just downloaded.
        View row = row(list, 0);
        assertEquals("九霄剑录", text(row, R.id.item_download_tv_name));
        // The progress text changes to 完成 when the download is done.
        assertTrue(Host.waitFor(() -> "完成".equals(text(row, R.id.item_download_tv_progress)), 5));
        // Tapping the status area of a finished row opens the reader.
        Host.tap(row.findViewById(R.id.item_download_rl_status));
        assertEquals(NewReadActivity.class.getName(), Host.nextStarted(5).getComponent().getClassName());
        // No 删除 control is shown while the centre is not in edit mode.
        assertNull(Host.find(Host.layout(center), Host.showing("删除")));
        // Tapping the title of a finished row opens the reader too.
        Host.tap(Host.text(center, "九霄剑录"));
        assertEquals(NewReadActivity.class.getName(), Host.nextStarted(5).getComponent().getClassName());

        // The test enters edit mode and selects all; the select-all label then changes to
        // cancel_selected_all, and 删除 removes the selection.
        Host.tap(Host.text(center, "编辑"));
        Host.tap(Host.text(center, app.getString(R.string.selected_all)));
        Host.text(center, app.getString(R.string.cancel_selected_all));
        Host.tap(Host.text(center, "删除"));
        // Deleting must empty the list, leave edit mode, remove the DownloadNode row and drop the
        // cached chapters.
        assertEquals(0, list.getAdapter().getItemCount());
        assertNull(Host.find(Host.layout(center), Host.showing("删除")));
        assertNull(node("10002"));
        assertFalse(CacheManager.getInstance().isChapterDownloaded("10002", "", 1));
    }

    // a reader left at chapter 3 downloads the whole book; failed with the backend away, it resumes
    // from the centre counting each chapter, then opens from the centre and reads chapter after chapter offline
    @Test
    public void centreCountsEachChapterAndReadsDownloadOffline() throws Exception {
        // Position 2 is the third chapter, so the first target in the loop below is where the
        // reader was left.
        ReadRecordManager.getInstance().initReadRecord("10001", "10001_3");
        ReadRecordManager.getInstance().saveReadRecordPosition("10001", 2);
        BookDetailActivity detail = openDetail("10001");
        detail.findViewById(R.id.rl_download).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.download_dialog_item_3).performClick();
        Intent video = Host.nextStarted(5);
        // The video result is delivered while the backend is down, so each chapter fetch fails and
        // the node ends up paused.
        try (AutoCloseable down = Host.backendDown()) {
            watch(detail, video);
            assertTrue(Host.waitFor(() -> node("10001") != null && state(node("10001")) == DownState.PAUSE, 15));
        }
        DownloadCenterActivity center = Host.start(DownloadCenterActivity.class, new Intent(app, DownloadCenterActivity.class));
        // Host.layout lays the centre out so the first row's progress view exists.
        TextView progress = Host.layout(center).findViewById(R.id.item_download_tv_progress);
        // The list starts with the current text, so the first change is compared against it.
        List<String> shown = new ArrayList<>(Collections.singletonList(progress.getText().toString()));
        progress.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
            public void onTextChanged(CharSequence s, int start, int before, int count) {}
            public void afterTextChanged(Editable s) {
                // A text is added only when it differs from the last one, so repeated sets of the
                // same value leave one entry.
                if (!s.toString().equals(shown.get(shown.size() - 1))) shown.add(s.toString());
            }
        });
        // Tapping the paused row's status area resumes the download now that the backend is back.
        Host.tap(center.findViewById(R.id.item_download_rl_status));
        // The book has four chapters, so the shown texts run from 0/4 up to 3/4 as each chapter
        // finishes, and then 完成.
        assertTrue(Host.waitFor(() -> finished("10001"), 15));
        // the row reads 完成 at 100%, in place of 4/4
        assertEquals(Arrays.asList("0/4", "1/4", "2/4", "3/4", "完成"), shown);

        try (AutoCloseable down = Host.backendDown()) {
            Host.tap(Host.text(center, "山城夜行"));
            NewReadActivity a = Robolectric.buildActivity(NewReadActivity.class, Host.nextStarted(5)).setup().get();
            for (int chapter : new int[]{2, 3, 2, 1, 0}) { // where it was left, 下一章, then 上一章 back to the first
                // The test taps only when the current chapter has loaded and is not yet the
                // target. The trace for 2, 3, 2, 1, 0 is no tap, next, previous, previous,
                // previous.
                if (loader(a).getPageStatus() == PageLoader.STATUS_FINISH && loader(a).getChapterPos() != chapter) {
                    a.findViewById(chapter > loader(a).getChapterPos() ? R.id.read_tv_next_chapter : R.id.read_tv_pre_chapter).performClick();
                }
                assertTrue(Host.waitFor(() -> loader(a).getChapterPos() == chapter && loader(a).getPageStatus() == PageLoader.STATUS_FINISH, 10));
            }
        }
    }

    // a paused row's button resumes the download and a second tap pauses it again
    @Test
    public void downloadCenterRowResumesAndPauses() throws Exception {
        // The stored node is paused, and starting home loads it into the queue.
        stored("10006", DownState.PAUSE);
        Host.start(MainActivity.class, new Intent(app, MainActivity.class));
        DownloadCenterActivity center = Host.start(DownloadCenterActivity.class, new Intent(app, DownloadCenterActivity.class));
        View status = row(center.findViewById(R.id.ac_download_rcy), 0).findViewById(R.id.item_download_rl_status);
        // Each tap goes through click, so the looper runs before the state is read and before the
        // second tap is accepted.
        click(status);
        assertEquals(DownState.DOWN, state(node("10006")));
        assertTrue(DownloadQueue.getInstance().isDownloading("10006"));
        click(status);
        assertEquals(DownState.PAUSE, state(node("10006")));
        assertFalse(DownloadQueue.getInstance().isDownloading("10006"));
    }

    // at most three run, the rest wait, paused ones stay paused
    @Test
    public void homeRestoresStoredQueue() throws Exception {
        // Four waiting nodes are stored along with one paused node, and home restores them from
        // the store when it starts.
        for (String id : new String[]{"10001", "10002", "10003", "10004"}) stored(id, DownState.WAIT);
        stored("10007", DownState.PAUSE);
        Host.start(MainActivity.class, new Intent(app, MainActivity.class));
        DownloadQueue queue = DownloadQueue.getInstance();
        // 10001 and 10003 are running while 10004 is left waiting; 10002 is not checked.
        assertTrue(queue.isDownloading("10001") && queue.isDownloading("10003"));
        assertFalse(queue.isDownloading("10004"));
        assertTrue(queue.isTaskWaiting(queue.getDownloadTask("10004")));
        assertTrue(queue.isTaskPause(queue.getDownloadTask("10007")));
    }

    // the receiver registered by home pauses the running download when the network goes and resumes it
    @Test
    public void networkLossPausesDownloadAndReturnResumesIt() throws Exception {
        // Backend.start is called again here to turn ads on, and the finally block turns them off
        // even when the test fails.
        Backend.start().adsEnabled(true); // home takes the ad switches from the server, the detail's download button among them
        try {
            networkLossPausesAndReturnResumes();
        } finally {
            Backend.start().adsEnabled(false);
        }
    }

    private void networkLossPausesAndReturnResumes() throws Exception {
        Host.start(MainActivity.class, new Intent(app, MainActivity.class));
        BookDetailActivity detail = openDetail("10001");
        detail.findViewById(R.id.rl_download).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.download_dialog_item_3).performClick();
        Intent video = Host.nextStarted(5);
        // The video is started and allowed to finish, but its result is held back until the
        // network is off.
        AdVideoActivity ad = Host.start(AdVideoActivity.class, video);
        assertTrue(Host.waitFor(ad::isFinishing, 5));
        network(false);
        // the service connection and the broadcast wait on the main looper in this order
        shadowOf(detail).receiveResult(video, Activity.RESULT_OK, null);
        // CONNECTIVITY_ACTION goes to the receiver registered by home, which reads the now-null
        // active network.
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        // The condition is never true, so this wait runs to its full timeout and gives the queued
        // work time to run before the checks.
        Host.waitFor(() -> false, 2);
        assertTrue(DownloadQueue.getInstance().getDownloadTask("10001").getNode().isPause());
        // Chapter 4 must not be cached while the network is away.
        assertFalse(CacheManager.getInstance().isChapterDownloaded("10001", "", 4));

        // With a connected Wi-Fi network restored, the same broadcast must resume the download and
        // finish it.
        network(true);
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        assertTrue(Host.waitFor(() -> finished("10001"), 15));
        assertTrue(CacheManager.getInstance().isChapterDownloaded("10001", "", 4));
    }

    /** A failed chapter leaves the book paused, not finished, so it can be started again. */
    @Test
    public void failedChapterLeavesDownloadPaused() throws Exception {
        BookDetailActivity detail = openDetail("10004");
        detail.findViewById(R.id.rl_download).performClick();
        Dialog choose = ShadowDialog.getLatestDialog();
        choose.findViewById(R.id.download_dialog_item_3).performClick();
        Intent video = Host.nextStarted(5);
        // a chapter the server does not have
        DownloadNode chosen = get(detail, "mDownloadNode");
        // mDownloadNode is the node that the dialog choice built. Its second TOC entry is changed
        // before the video result starts the download.
        chosen.getTocList().get(1).chapterOrder = "10004_99";
        watch(detail, video);
        assertTrue(Host.waitFor(() -> node("10004") != null && state(node("10004")) == DownState.PAUSE, 15));
        // Chapter 3 is cached, chapter 2 is not, and the node is left paused.
        assertTrue(CacheManager.getInstance().isChapterDownloaded("10004", "", 3));
        assertFalse(CacheManager.getInstance().isChapterDownloaded("10004", "", 2));
    }

    private BookDetailActivity openDetail(String bookId) throws Exception {
        BookDetailActivity detail = Host.start(BookDetailActivity.class,
                new Intent(app, BookDetailActivity.class).putExtra(BookDetailActivity.INTENT_BOOK_ID, bookId));
        TextView catalogue = detail.findViewById(R.id.ac_book_detail_tv_catalogue);
        TextView name = detail.findViewById(R.id.ac_book_detail_tv_name);
        // The catalogue text containing 章 and a non-empty name show that the detail data has
        // loaded. The download button then depends on AD_BOOK_DETAIL, which setUp set.
        assertTrue(Host.waitFor(() -> catalogue.getText().toString().contains("章") && name.length() > 0, 10));
        assertEquals(View.VISIBLE, detail.findViewById(R.id.rl_download).getVisibility());
        return detail;
    }

    /** Opens the detail, picks a range in the download dialog and watches the reward video. */
    private BookDetailActivity chooseOnDetail(String bookId, int item) throws Exception {
        BookDetailActivity detail = openDetail(bookId);
        detail.findViewById(R.id.rl_download).performClick();
        ShadowDialog.getLatestDialog().findViewById(item).performClick();
        Intent video = Host.nextStarted(5);
        // The dialog choice must start the reward video before any download begins.
        assertEquals(AdVideoActivity.class.getName(), video.getComponent().getClassName());
        watch(detail, video);
        return detail;
    }

    /** The reward video plays to its end and its result goes back to the screen that asked for it. */
    private static void watch(Activity from, Intent video) throws Exception {
        AdVideoActivity ad = Host.start(AdVideoActivity.class, video);
        assertTrue(Host.waitFor(ad::isFinishing, 5));
        shadowOf(from).receiveResult(video, shadowOf(ad).getResultCode(), shadowOf(ad).getResultIntent());
    }

    private ActivityController<NewReadActivity> read(String bookId) throws Exception {
        ActivityController<NewReadActivity> c = Robolectric.buildActivity(NewReadActivity.class, new Intent(app, NewReadActivity.class)
                .putExtra(NewReadActivity.BOOK_ID, bookId).putExtra(NewReadActivity.BOOK_TITLE, "书")).setup();
        assertTrue(Host.waitFor(() -> loader(c.get()).getPageStatus() == PageLoader.STATUS_FINISH, 10));
        return c;
    }

    private static PageLoader loader(Activity a) {
        return ((PageView) a.findViewById(R.id.read_pv_page)).getPageLoader(null);
    }

    private void network(boolean on) {
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // When on, the active network is a connected Wi-Fi NetworkInfo; when off it is null.
        shadowOf(cm).setActiveNetworkInfo(on ? ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED) : null);
    }

    /** A click, then the main looper runs (the bound click handlers drop a second click until then). */
    private static void click(View v) {
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static View row(RecyclerView list, int position) {
        // An exact measure of 720 by 1280 and a layout make the rows exist. getChildAt matches the
        // adapter position only while the list is not scrolled.
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 1280);
        return list.getChildAt(position);
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** A download left by an earlier run of the app. */
    private static void stored(String bookId, int state) {
        // The node covers chapters 1 to 3 in the given state and is saved with LitePal, as a
        // download from an earlier run would be.
        DownloadNode node = new DownloadNode();
        node.setBookId(bookId);
        node.setName(bookId);
        node.setStart(1);
        node.setEnd(3);
        node.setState(state);
        node.save();
    }

    private static boolean finished(String bookId) {
        DownloadNode node = node(bookId);
        // A book counts as finished only when its row exists and isDownload returns true.
        return node != null && node.isDownload();
    }

    private static DownloadNode node(String bookId) {
        // The method returns the first stored row for the book, or null when there is none.
        List<DownloadNode> rows = LitePal.where("bookId = ?", bookId).find(DownloadNode.class);
        return rows.isEmpty() ? null : rows.get(0);
    }

    private static int state(DownloadNode node) {
        // The state is a private field of DownloadNode and is read by reflection.
        return get(node, "state");
    }

    @SuppressWarnings("unchecked")
    private static <T> T get(Object o, String field) {
        try {
            // Only the object's own class is searched, so a field declared in a superclass is not
            // found and the call fails the test.
            java.lang.reflect.Field f = o.getClass().getDeclaredField(field);
            f.setAccessible(true);
            return (T) f.get(o);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    private static void delete(File file) {
        File[] children = file.listFiles();
        // Children are deleted first so the folder is empty when it is deleted. listFiles returns
        // null for a plain file or a missing path, and that ends the recursion.
        for (int i = 0; children != null && i < children.length; i++) delete(children[i]);
        file.delete();
    }

    private static void set(Class<?> type, String field, Object value) throws Exception {
        java.lang.reflect.Field f = type.getDeclaredField(field);
        f.setAccessible(true);
        // A null target sets the static field of the given class.
        f.set(null, value);
    }
}
