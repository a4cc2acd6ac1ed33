/*
 * Robolectric tests that drive the home screen's shelf tab, the reader, the local file browser and
 * the reading history against the Backend test server. They check shelf rows, fragment views,
 * preferences, LitePal data and the next Intent started. A test begins with start() and often
 * seeds the server shelf through the app's own BookApi with blocking RxJava calls. It then calls
 * openShelf(), which sets the main and shelf fields that v(), row(), name() and popupTap() read,
 * so those helpers work only after openShelf(). UI conditions are awaited by polling with
 * Host.waitFor, taps go through click(), and the reader is checked with ReaderJobsTest's helpers.
 */
package com.fenvora.qynovels.ui.read;

import android.Manifest;
import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.fenvora.qynovels.Backend;
import com.fenvora.qynovels.Host;
import com.fenvora.qynovels.R;
import com.fenvora.qynovels.ReaderApplication;
import com.fenvora.qynovels.api.BookApi;
import com.fenvora.qynovels.bean.base.BaseEvent;
import com.fenvora.qynovels.manager.ReadRecordShowManager;
import com.fenvora.qynovels.manager.UserBookRecommendManager;
import com.fenvora.qynovels.manager.UserManager;
import com.fenvora.qynovels.ui.localfile.activity.FileSystemActivity;
import com.fenvora.qynovels.ui.login.activity.WechatLoginActivity;
import com.fenvora.qynovels.ui.login.bean.UserInfo;
import com.fenvora.qynovels.ui.main.activity.MainActivity;
import com.fenvora.qynovels.ui.read.activity.BookDetailActivity;
import com.fenvora.qynovels.ui.read.activity.NewReadActivity;
import com.fenvora.qynovels.ui.read.activity.ReadRecordActivity;
import com.fenvora.qynovels.ui.read.bean.BookDetailBean;
import com.fenvora.qynovels.ui.read.bean.ReadRecordBean;
import com.fenvora.qynovels.ui.read.bean.ReadRecordShowBean;
import com.fenvora.qynovels.ui.read.bean.UserBookRecommendBean;
import com.fenvora.qynovels.ui.read.fragment.RecommendFragment;
import com.fenvora.qynovels.ui.read.view.page.PageView;
import com.fenvora.qynovels.ui.search.activity.SearchActivity;
import com.fenvora.qynovels.ui.web.activity.CommonWebActivity;
import com.fenvora.qynovels.ui.welfare.activity.SignActivity;
import com.fenvora.qynovels.utils.SharedPreferencesUtil;
import com.google.gson.Gson;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The shelf tab and the reading history, from the home screen against the backend replacement. */
@RunWith(RobolectricTestRunner.class)
public class ShelfJobsTest {

    /**
     * Set by start(); used for string resources, permission shadows and the latest popup window
     * the app showed.
     */
    private Application app;
    /**
     * The home screen started by openShelf(); tests check its tab bar and view pager directly.
     */
    private MainActivity main;
    /**
     * The RecommendFragment picked out of main's fragments in openShelf(); v() looks views up in
     * its root view, so it stays null until openShelf() has run.
     */
    private RecommendFragment shelf;

    /** Puts books on the (guest) shelf on the server, as another device of the same user would. */
    private void serverShelf(String ids) {
        // Blocks on the first answer so the books are on the server before the shelf's first
        // fetch; ids is comma separated, as in "10002,10004".
        ReaderApplication.getsInstance().getAppComponent().getReaderApi().modifyBooksShelf("", ids, true).toBlocking().first();
    }

    /**
     * Reads the server shelf's book ids back in the server's order, blocking on the first answer,
     * so a test can check what a delete or a banner pick left on the server.
     */
    private List<String> serverShelfIds() {
        List<String> ids = new ArrayList<>();
        for (UserBookRecommendBean b : ReaderApplication.getsInstance().getAppComponent().getReaderApi()
                .getShelfBooks("").toBlocking().first().getData()) ids.add(b.getBookId());
        return ids;
    }

    /** Starts the home screen, taps the shelf tab and waits for the shelf's first server answer. */
    private void openShelf() throws Exception {
        // Tab child 0 is the shelf tab; it is clicked before the loop picks the RecommendFragment
        // out of the fragment manager.
        main = Host.start(MainActivity.class, new Intent());
        ((ViewGroup) main.findViewById(R.id.tab)).getChildAt(0).performClick();
        for (android.support.v4.app.Fragment f : main.getSupportFragmentManager().getFragments())
            if (f instanceof RecommendFragment) shelf = (RecommendFragment) f;
        // The first_get_shelf_books preference turning false marks the first fetch as done; the
        // default true makes a missing key count as not done yet, and the assert fails the test if
        // it does not turn within the timeout.
        assertTrue(Host.waitFor(() -> !SharedPreferencesUtil.getInstance().getBoolean("first_get_shelf_books", true), 10));
    }

    /**
     * Casts the found view to whatever type the caller assigns it to, so a wrong target type fails
     * with ClassCastException at the call site, and an unknown id gives null.
     */
    @SuppressWarnings("unchecked")
    private <T extends View> T v(int id) {
        return (T) shelf.getView().findViewById(id);
    }

    /** The shelf row at adapter position pos (0 is the banner), once laid out (the screen tall, so every row is bound). */
    private View row(int pos) {
        RecyclerView rcy = v(R.id.fg_recommend_rcy);
        try {
            // Waits for a layout pass and a bound holder at pos; the wait's result is ignored, so
            // a row that never binds surfaces as a NullPointerException at the return below.
            Host.waitFor(() -> Host.layout(main) != null && rcy.findViewHolderForAdapterPosition(pos) != null, 5);
        } catch (InterruptedException e) {
            // The checked InterruptedException is wrapped so row() needs no throws clause and can
            // be called inside the tests' waitFor conditions.
            throw new IllegalStateException(e);
        }
        return rcy.findViewHolderForAdapterPosition(pos).itemView;
    }

    /** A tap, then the looper runs: ButterKnife lets one click through per frame. */
    private static void click(View view) throws InterruptedException {
        view.performClick();
        // The condition is true at once, so the call only lets queued main-thread work run before
        // the next tap.
        Host.waitFor(() -> true, 1);
    }

    private String name(View row) {
        // Reads the title text of a book row; tests find books by this text rather than by a fixed
        // position.
        return ((TextView) row.findViewById(R.id.item_fg_recommend_tv_name)).getText().toString();
    }

    /** Opens the shelf menu and taps the entry with this label. */
    private void popupTap(String label) throws Exception {
        // The first click opens the shelf menu as a PopupWindow; the app shadow's latest popup is
        // that menu, and Host.shown finds the showing entry with the label before Host.tap taps
        // it.
        click(v(R.id.ll_read_more));
        Host.tap(Host.shown(shadowOf(app).getLatestPopupWindow().getContentView(), Host.showing(label)));
    }

    private static BookApi api() {
        // The BookApi from the application's component, the same source serverShelf() and
        // serverShelfIds() use.
        return ReaderApplication.getsInstance().getAppComponent().getReaderApi();
    }

    /** Signs a new phone user in through the app's API and stores the account as the app does; returns the token. */
    private String login() throws Exception {
        // An 11-digit number: 139 plus the low eight decimal digits of nanoTime, zero padded, so
        // nanoTime 123456789012 gives 13956789012; separate calls get distinct users in practice.
        String mobile = String.format("139%08d", System.nanoTime() % 100_000_000L);
        // The code is requested first; Backend.start().code(mobile) supplies the code for this
        // number, and the login answer's data is stored through UserManager, where the token below
        // is read from.
        api().getSignVeCode(mobile, "1", "").toBlocking().first();
        UserManager.getInstance().setUserInfo(api().loginByVeCode(mobile, Backend.start().code(mobile)).toBlocking().first().getData());
        return UserManager.getInstance().getToken(app);
    }

    private void start() throws Exception {
        app = Host.app();
        // Every test calls this before openShelf(), so first_user is false by the time
        // MainActivity starts.
        SharedPreferencesUtil.getInstance().putBoolean("first_user", false);
    }

    @Test
    public void shelfShowsServerBooksWithUpdateBadge() throws Exception {
        start();
        // Both ids reach the server before the first fetch, which copies them into the local
        // store, as the isAddBookRecommend check shows.
        serverShelf("10002,10004");
        openShelf();
        assertTrue(UserBookRecommendManager.getInstance().isAddBookRecommend("10004"));
        RecyclerView rcy = v(R.id.fg_recommend_rcy);
        List<String> shown = new ArrayList<>();
        // Position 0 is the banner, so book rows start at 1.
        for (int i = 1; i < rcy.getAdapter().getItemCount(); i++) shown.add(name(row(i)));
        assertTrue(shown.contains("九霄剑录") && shown.contains("星港来信"));
        // Index i in shown holds adapter position i + 1, hence the + 1; the left tag asserted
        // visible is the update badge the test name refers to.
        View serial = row(shown.indexOf("星港来信") + 1);
        assertEquals(View.VISIBLE, serial.findViewById(R.id.item_fg_recommend_iv_left_tag).getVisibility());
        assertEquals(View.GONE, v(R.id.recommend_ll_empty).getVisibility());
        // "上次读到" marks the book last read only; reading the other one moves the mark with it
        Predicate<View> lastRead = t -> t instanceof TextView && "上次读到".contentEquals(((TextView) t).getText());
        // Row 2 holds the book not currently first; its id is looked up in LitePal by the shown
        // name, since rows show names and not ids.
        String other = name(row(2));
        ReadRecordBean read = new ReadRecordBean();
        read.setBookId(LitePal.where("name=?", other).find(UserBookRecommendBean.class).get(0).getBookId());
        // Saving progress for that book and posting read_progress is expected to reorder the shelf
        // so the book moves to row 1.
        UserBookRecommendManager.getInstance().saveBookRecommendProgress(read);
        EventBus.getDefault().post(new BaseEvent<>("read_progress", null));
        assertTrue(Host.waitFor(() -> other.equals(name(row(1))), 5));
        // Lays out again so rows 1 and 2 hold views bound to the new order before the label is
        // searched.
        Host.layout(main);
        assertNotNull(Host.find(row(1), lastRead));
        assertNull(Host.find(row(2), lastRead));
    }

    // the shelf of a new device shows each book's progress as the app reported it on leaving the reader
    @Test
    public void shelfShowsEachBooksReportedProgress() throws Exception {
        start();
        // The shelf belongs to a signed-in user here, so the reader reports progress under this
        // token.
        String token = login();
        api().modifyBooksShelf(token, "10001,10003", true).toBlocking().first();
        ActivityController<NewReadActivity> reader = Robolectric.buildActivity(NewReadActivity.class, new Intent(app, NewReadActivity.class)
                .putExtra(NewReadActivity.BOOK_ID, "10001").putExtra(NewReadActivity.BOOK_TITLE, "山城夜行")).setup();
        // The reader opens on chapter index 0; the next-chapter tap below moves it to index 1.
        assertTrue(ReaderJobsTest.at(reader.get(), 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        click(reader.get().findViewById(R.id.read_tv_next_chapter));
        assertTrue(ReaderJobsTest.at(reader.get(), 1));
        // Pausing the reader reports its progress; the wait polls the server until the first shelf
        // entry's readNum is 5000, which the shelf is later expected to show as 已读50.00%.
        reader.pause();
        assertTrue(Host.waitFor(() -> "5000".equals(api().getShelfBooks(token).toBlocking().first().getData().get(0).getReadNum()), 10));
        openShelf();
        // The two books sit at positions 1 and 2 in either order, so the expected text is chosen
        // per row by its name; the book never opened shows 0.
        for (int pos = 1; pos <= 2; pos++)
            assertEquals("山城夜行".equals(name(row(pos))) ? "已读50.00%" : "0", ((TextView) row(pos).findViewById(R.id.item_fg_recommend_tv_read)).getText().toString());
    }

    // server books are taken on the first fetch only; login/logout takes them again
    @Test
    public void loginTakesServerShelfAgain() throws Exception {
        start();
        // The first fetch happens here, before 10006 reaches the server, so that book is not
        // copied in.
        openShelf();
        serverShelf("10006");
        assertFalse(UserBookRecommendManager.getInstance().isAddBookRecommend("10006"));
        // Posting login_success makes the shelf fetch the server shelf again and take the new
        // book.
        EventBus.getDefault().post(new BaseEvent<>("login_success", null));
        assertTrue(Host.waitFor(() -> UserBookRecommendManager.getInstance().isAddBookRecommend("10006"), 10));
    }

    @Test
    public void bannerBookOpensItsDetail() throws Exception {
        start();
        openShelf();
        // A non-empty banner title shows the banner's data is bound before the tap.
        assertTrue(Host.waitFor(() -> ((TextView) row(0).findViewById(R.id.item_recommend_top_banner_tv_title)).getText().length() > 0, 10));
        row(0).performClick();
        Intent next = Host.nextStarted(5);
        assertEquals(BookDetailActivity.class.getName(), next.getComponent().getClassName());
        // The bookId extra names a book that is not on the server shelf.
        assertFalse(serverShelfIds().contains(next.getStringExtra("bookId")));
    }

    @Test
    public void shelfAdImageOpensItsPage() throws Exception {
        start();
        // Ads are switched on only while the shelf loads; the finally turns them off even if the
        // wait fails, so later tests do not see them on.
        Backend.start().adsEnabled(true);
        try {
            openShelf();
            assertTrue(Host.waitFor(() -> v(R.id.recommend_iv_ad).getTag() != null, 10)); // Glide took the ad image
        } finally {
            Backend.start().adsEnabled(false);
        }
        click(v(R.id.recommend_iv_ad));
        Intent next = Host.nextStarted(5);
        assertEquals(CommonWebActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("http://m.reader-api.example/activity", next.getStringExtra("web_url"));
    }

    @Test
    public void tappingShelfBookOpensReader() throws Exception {
        start();
        serverShelf("10003");
        openShelf();
        // The row is found by name, starting after the banner at position 0.
        int pos = 1;
        while (!"长安旧事".equals(name(row(pos)))) pos++;
        row(pos).performClick();
        Intent next = Host.nextStarted(5);
        assertEquals(NewReadActivity.class.getName(), next.getComponent().getClassName());
        // The reader receives the shelf book's id under the book_id extra.
        assertEquals("10003", next.getStringExtra("book_id"));
    }

    @Test
    public void batchDeleteRemovesBooksHereAndOnServer() throws Exception {
        start();
        serverShelf("10005,10007");
        // A local book, its id a file path, is added so the delete has to clear local entries as
        // well as server ones.
        BookDetailBean local = new BookDetailBean();
        local.setBookId("/sdcard/本地.txt");
        local.setLocal(true);
        UserBookRecommendManager.getInstance().saveRecommendBook(local);
        openShelf();
        // A long press enters batch mode: the manager bar shows and the main tab bar hides.
        row(1).performLongClick();
        assertEquals(View.VISIBLE, v(R.id.fg_recommend_manager_layout).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.tab).getVisibility());
        click(v(R.id.fg_recommend_tv_select_all));
        click(v(R.id.fg_recommend_tv_delete));
        // Waits until the local store is empty, the local book included, before the server is
        // checked.
        assertTrue(Host.waitFor(() -> UserBookRecommendManager.getInstance().getAllRecommendBooks().isEmpty(), 10));
        assertFalse(serverShelfIds().contains("10005"));
        // After the delete the bar closes, the empty view shows and the tab bar returns.
        assertEquals(View.GONE, v(R.id.fg_recommend_manager_layout).getVisibility());
        assertEquals(View.VISIBLE, v(R.id.recommend_ll_empty).getVisibility());
        assertEquals(View.VISIBLE, main.findViewById(R.id.tab).getVisibility());
    }

    // a delete the server refuses keeps the books and closes the bar
    @Test
    public void refusedDeleteKeepsBooks() throws Exception {
        start();
        serverShelf("10006");
        openShelf();
        // Stores a user with the token expired, which the test expects the server to refuse.
        UserManager.getInstance().setUserInfo(new Gson().fromJson("{\"token\":\"expired\"}", UserInfo.class));
        row(1).performLongClick();
        click(v(R.id.fg_recommend_tv_select_all));
        click(v(R.id.fg_recommend_tv_delete));
        // The bar closing shows the refusal was handled; the local store and the server both still
        // hold 10006.
        assertTrue(Host.waitFor(() -> v(R.id.fg_recommend_manager_layout).getVisibility() == View.GONE, 10));
        assertTrue(UserBookRecommendManager.getInstance().isAddBookRecommend("10006"));
        assertTrue(serverShelfIds().contains("10006"));
    }

    // in batch mode a tap selects instead of opening; nothing selected refuses delete
    @Test
    public void batchModeSelectsAndRefusesEmptyDelete() throws Exception {
        start();
        serverShelf("10001");
        openShelf();
        // The 书架管理 menu entry enters batch mode without a long press.
        popupTap("书架管理");
        // Delete with nothing selected shows the has_not_selected_delete_book toast; the wait's
        // result is ignored and the assert checks the text.
        click(v(R.id.fg_recommend_tv_delete));
        Host.waitFor(() -> ShadowToast.getTextOfLatestToast() != null, 2);
        assertEquals(app.getString(R.string.has_not_selected_delete_book), ShadowToast.getTextOfLatestToast());
        // In batch mode the tap selects the row, so no activity starts within the short wait.
        row(1).performClick();
        assertNull(Host.nextStarted(1));
        // tv_message opens BookDetailActivity, and the shelf is still not empty, so nothing was
        // deleted.
        click(v(R.id.fg_recommend_tv_message));
        Intent next = Host.nextStarted(5);
        assertEquals(BookDetailActivity.class.getName(), next.getComponent().getClassName());
        assertFalse(UserBookRecommendManager.getInstance().getAllRecommendBooks().isEmpty());
    }

    @Test
    public void menuSwitchesGridToList() throws Exception {
        start();
        serverShelf("10001");
        openShelf();
        // The menu entry flips the layout and stores the choice under
        // layout_manager_model_vertical.
        popupTap("列表/宫格");
        assertTrue(SharedPreferencesUtil.getInstance().getBoolean("layout_manager_model_vertical", false));
        RecyclerView rcy = v(R.id.fg_recommend_rcy);
        // The class is compared exactly, because GridLayoutManager extends LinearLayoutManager and
        // an instanceof check would pass for the grid as well.
        assertEquals(LinearLayoutManager.class, rcy.getLayoutManager().getClass());
        assertTrue(Host.waitFor(() -> rcy.findViewHolderForAdapterPosition(1) != null
                && rcy.findViewHolderForAdapterPosition(1).getClass().getSimpleName().equals("BookRecommendViewHolder"), 5));
    }

    /** The phone's media store as the host offers it: one txt book. */
    public static class Media extends ContentProvider {
        /**
         * Path of the file the single row describes; it must be set before the provider is
         * queried.
         */
        static String path;

        @Override public boolean onCreate() { return true; }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // The cursor takes the caller's projection as its columns, and addRow needs exactly as
            // many values as columns, so a query must name four columns in the order of the values
            // below.
            MatrixCursor c = new MatrixCursor(projection);
            // Uri, selection and order are ignored, so any query gets the same row; the last value
            // is in seconds, so a lastModified of 5500 ms gives 5.
            c.addRow(new Object[]{1, path, new File(path).length(), new File(path).lastModified() / 1000});
            return c;
        }

        @Override public String getType(Uri uri) { return null; }
        /**
         * Writes are not kept: insert gives null, and delete and update report 0 rows.
         */
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }

    /**
     * Both storage permissions are denied together and later granted together.
     */
    private static final String[] STORAGE = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};

    // the file browser opens on the first tap once storage is allowed
    @Test
    public void importsLocalTxtBookToShelf() throws Exception {
        start();
        File txt = new File(app.getExternalFilesDir(null), "雪夜.txt");
        try (FileOutputStream out = new FileOutputStream(txt)) {
            out.write("第一章 雪夜\n大雪封山。".getBytes("UTF-8"));
        }
        // Set before the provider is registered under the media authority, so its row points at
        // the new file.
        Media.path = txt.getAbsolutePath();
        Robolectric.buildContentProvider(Media.class).create("media");
        // Denied first so the import entry has to ask for permission.
        shadowOf(app).denyPermissions(STORAGE);
        openShelf();
        popupTap("本地导入");
        // Robolectric records the request instead of showing a dialog; its request code and
        // permissions are fed back to the activity below.
        ShadowActivity.PermissionsRequest asked = shadowOf(main).getLastRequestedPermission();
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", Host.nextStarted(1).getAction());
        shadowOf(app).grantPermissions(STORAGE);
        // After granting in the shadow, the result is delivered by hand; 0 is
        // PackageManager.PERMISSION_GRANTED, one value per requested permission.
        main.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{0, 0});
        Intent next = Host.nextStarted(5);
        assertEquals(FileSystemActivity.class.getName(), next.getComponent().getClassName());
        FileSystemActivity files = Host.start(FileSystemActivity.class, next);
        ListView list = files.findViewById(R.id.ac_file_system_lv);
        assertTrue(Host.waitFor(() -> list.getCount() == 1, 10));
        // Clicking the file's row selects it; the add button then puts it on the shelf.
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
        click(files.findViewById(R.id.ac_file_system_tv_add));
        // The shelf entry is keyed by the absolute path, and its name is the file name without
        // .txt.
        UserBookRecommendBean book = UserBookRecommendManager.getInstance().getRecommendBook(txt.getAbsolutePath());
        assertTrue(book.isFromSD());
        assertEquals("雪夜", book.getName());
        assertTrue(Host.waitFor(() -> "雪夜".equals(name(row(1))), 5));
    }

    // an imported book reads from its file with the backend unreachable, and reopens where it was left
    @Test
    public void importedBookReadsOfflineByChaptersAndReopensWhereLeft() throws Exception {
        start();
        File txt = new File(app.getExternalFilesDir(null), "山河.txt");
        // Encoded in GBK with CRLF line ends: a preface line before the first heading, then three
        // headings indented with an ideographic space, each followed by 40 paragraphs.
        StringBuilder text = new StringBuilder("\uFEFF一段序言。\r\n");
        for (int c = 1; c <= 3; c++) {
            text.append("\u3000第").append(c).append("章 山河").append(c).append("\r\n");
            for (int i = 0; i < 40; i++) text.append("山河").append(c).append("的正文，第").append(i).append("段。\r\n");
        }
        try (FileOutputStream out = new FileOutputStream(txt)) {
            out.write(text.toString().getBytes("GBK"));
        }
        BookDetailBean local = new BookDetailBean();
        local.setBookId(txt.getAbsolutePath());
        local.setName("山河");
        local.setLocal(true);
        UserBookRecommendManager.getInstance().saveRecommendBook(local);
        openShelf();
        // The backend stays unreachable until the try block ends, so the pages below come from the
        // file alone.
        try (AutoCloseable down = Host.backendDown()) {
            int pos = 1;
            while (!"山河".equals(name(row(pos)))) pos++;
            row(pos).performClick();
            Intent intent = Host.nextStarted(5);
            ActivityController<NewReadActivity> reader = Robolectric.buildActivity(NewReadActivity.class, intent).setup();
            NewReadActivity a = reader.get();
            // The preface is chapter index 0, so the book has four chapters: the preface and the
            // three headed ones.
            assertTrue(ReaderJobsTest.at(a, 0));
            assertTrue(ReaderJobsTest.loader(a).getCurPage().getLineToString(), ReaderJobsTest.loader(a).getCurPage().getLineToString().contains("一段序言"));
            click(a.findViewById(R.id.layout_ll_reminder));
            PageView page = (PageView) a.findViewById(R.id.read_pv_page);
            // A tap near the bottom-right corner turns forward; one tap leaves the preface for
            // chapter index 1, whose title is expected without its indent.
            ReaderJobsTest.tap(page, page.getWidth() - 5, page.getHeight() - 5);
            assertTrue(ReaderJobsTest.at(a, 1));
            assertEquals("第1章 山河1", ReaderJobsTest.loader(a).getCurPage().title);
            ReaderJobsTest.tap(page, page.getWidth() - 5, page.getHeight() - 5);
            // A second tap stays in chapter 1 and lands on its page 1.
            assertEquals(1, ReaderJobsTest.loader(a).getPagePos());
            click(a.findViewById(R.id.read_tv_next_chapter));
            assertTrue(ReaderJobsTest.at(a, 2));
            assertTrue(ReaderJobsTest.loader(a).getCurPage().getLineToString().contains("山河2的正文，第0段"));
            click(a.findViewById(R.id.tvBookReadToc));
            RecyclerView toc = a.findViewById(R.id.clp_chapterlist);
            // Four entries, the preface plus three headed chapters; child 3 is the last chapter.
            assertEquals(4, toc.getAdapter().getItemCount());
            click(toc.getChildAt(3));
            assertTrue(ReaderJobsTest.at(a, 3));
            // Leaving the reader saves the position, and a new reader from the same intent opens
            // on chapter 3 again.
            reader.pause().stop().destroy();
            assertTrue(ReaderJobsTest.at(Host.start(NewReadActivity.class, intent), 3));
        }
    }

    @Test
    public void headerShowsTodaysReadingMinutes() throws Exception {
        start();
        SharedPreferencesUtil.getInstance().putLong("read_save_time", System.currentTimeMillis());
        // With today's save time, 150 is expected to show as 2 minutes, that is 150 / 60 = 2.5 cut
        // down to 2.
        SharedPreferencesUtil.getInstance().putInt("read_total_time", 150);
        openShelf();
        assertEquals("2分钟", ((TextView) v(R.id.tv_reading_today_time)).getText().toString());
    }

    // minutes saved on an earlier day count as 0
    @Test
    public void readingMinutesOfYesterdayShowZero() throws Exception {
        start();
        // 86,400,000 ms is 24 hours, so the save time falls on an earlier day; had it counted, 600
        // would give 10分钟.
        SharedPreferencesUtil.getInstance().putLong("read_save_time", System.currentTimeMillis() - 86_400_000L);
        SharedPreferencesUtil.getInstance().putInt("read_total_time", 600);
        openShelf();
        assertEquals("0分钟", ((TextView) v(R.id.tv_reading_today_time)).getText().toString());
    }

    @Test
    public void shortcutsOpenSearchLoginAndBookStack() throws Exception {
        start();
        openShelf();
        click(v(R.id.ll_read_suosuo));
        assertEquals(SearchActivity.class.getName(), Host.nextStarted(5).getComponent().getClassName());
        // No user signed in during this test, so the sign shortcut leads to the login page.
        click(v(R.id.ll_read_sign));
        assertEquals(WechatLoginActivity.class.getName(), Host.nextStarted(5).getComponent().getClassName());
        popupTap("阅读记录");
        assertEquals(ReadRecordActivity.class.getName(), Host.nextStarted(5).getComponent().getClassName());
        // The bookstore link switches the home pager to page index 1 instead of starting an
        // activity.
        click(v(R.id.recommend_tv_stack));
        assertEquals(1, ((android.support.v4.view.ViewPager) main.findViewById(R.id.viewpager)).getCurrentItem());
    }

    // a signed-in user goes to the sign-in page
    @Test
    public void signShortcutOpensSignWhenLoggedIn() throws Exception {
        start();
        login();
        openShelf();
        click(v(R.id.ll_read_sign));
        assertEquals(SignActivity.class.getName(), Host.nextStarted(5).getComponent().getClassName());
    }

    /**
     * Saves a history entry through ReadRecordShowManager with a fixed chapter; a later save ranks
     * as newer in the history list.
     */
    private static void record(String bookId, String name) {
        ReadRecordBean r = new ReadRecordBean();
        r.setBookId(bookId);
        r.setName(name);
        r.setChapter("第一章");
        ReadRecordShowManager.getInstance().saveReadRecordPosition(r);
    }

    @Test
    public void readingHistoryListsNewestFirstAndDeletesSelected() throws Exception {
        start();
        serverShelf("10003");
        openShelf();
        // 10005 is saved after 10003, so it is expected first; 10003 alone is on the shelf, so its
        // row shows the added-to-shelf text.
        record("10003", "长安旧事");
        record("10005", "雨停之后");
        click(v(R.id.ll_read_record));
        Intent next = Host.nextStarted(5);
        assertEquals(ReadRecordActivity.class.getName(), next.getComponent().getClassName());
        ReadRecordActivity history = Host.start(ReadRecordActivity.class, next);
        RecyclerView rcy = history.findViewById(R.id.ac_read_record_rcy);
        assertTrue(Host.waitFor(() -> rcy.findViewHolderForAdapterPosition(1) != null, 5));
        View first = rcy.findViewHolderForAdapterPosition(0).itemView, second = rcy.findViewHolderForAdapterPosition(1).itemView;
        assertEquals("雨停之后", ((TextView) first.findViewById(R.id.item_read_record_tv_title)).getText().toString());
        assertEquals(app.getString(R.string.item_read_record_added_read),
                ((TextView) second.findViewById(R.id.item_read_record_tv_add)).getText().toString());
        // The edit button is tapped twice before delete, and the delete then empties both the
        // LitePal table and the list.
        click(history.findViewById(R.id.ac_read_record_edit));
        click(history.findViewById(R.id.ac_read_record_edit));
        click(history.findViewById(R.id.ac_read_record_delete));
        assertTrue(LitePal.findAll(ReadRecordShowBean.class).isEmpty());
        assertEquals(0, rcy.getAdapter().getItemCount());
    }
}
