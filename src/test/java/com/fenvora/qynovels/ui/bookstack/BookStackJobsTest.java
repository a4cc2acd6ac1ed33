/*
 * Exercises the bookstore side of the app end to end under Robolectric: the home feed, the channel
 * and category tabs, the ranking and list screens, the free-ad popup and the video-for-gold
 * button. Each test starts a screen through Host, taps a row or view the way a user would, and
 * checks the intent that tap started, mostly through the helpers tap and assertDetail. Books and
 * categories come from the test server whose address is the qynovels.server system property. login
 * signs a fresh user up there, and mainWithAds turns the server's ad switches on only while the
 * home screen starts. Some tests first set shared preferences or the CacheManager so the screen
 * opens in a known state.
 */
package com.fenvora.qynovels.ui.bookstack;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.fenvora.qynovels.Backend;
import com.fenvora.qynovels.Host;
import com.fenvora.qynovels.R;
import com.fenvora.qynovels.constant.ADConstants;
import com.fenvora.qynovels.constant.Constant;
import com.fenvora.qynovels.manager.CacheManager;
import com.fenvora.qynovels.manager.UserManager;
import com.fenvora.qynovels.server.BackendServer;
import com.fenvora.qynovels.ui.bookstack.activity.ClassifyHumanActivity;
import com.fenvora.qynovels.ui.bookstack.activity.EndBookActivity;
import com.fenvora.qynovels.ui.bookstack.activity.NewBookActivity;
import com.fenvora.qynovels.ui.bookstack.activity.OrderFavoriteActivity;
import com.fenvora.qynovels.ui.bookstack.activity.SeeMoreHumanSelectBooksActivity;
import com.fenvora.qynovels.ui.bookstack.activity.SuperBookListActivity;
import com.fenvora.qynovels.ui.bookstack.activity.SuperBooksActivity;
import com.fenvora.qynovels.ui.bookstack.activity.TopRankActivity;
import com.fenvora.qynovels.ui.bookstack.fragment.MaleFragment;
import com.fenvora.qynovels.ui.category.activity.BookCategoryActivity;
import com.fenvora.qynovels.ui.category.activity.BookCategoryListActivity;
import com.fenvora.qynovels.ui.login.activity.WechatLoginActivity;
import com.fenvora.qynovels.ui.login.bean.UserInfo;
import com.fenvora.qynovels.ui.main.activity.MainActivity;
import com.fenvora.qynovels.ui.read.activity.AdVideoActivity;
import com.fenvora.qynovels.ui.read.activity.BookDetailActivity;
import com.fenvora.qynovels.ui.read.bean.UserBookRecommendBean;
import com.fenvora.qynovels.utils.SharedPreferencesUtil;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.InputStreamReader;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import static com.fenvora.qynovels.Host.find;
import static com.fenvora.qynovels.Host.inside;
import static com.fenvora.qynovels.Host.layout;
import static com.fenvora.qynovels.Host.shown;
import static com.fenvora.qynovels.Host.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** 书城, rankings, lists, categories, and the bookstore screens nothing starts. */
@RunWith(RobolectricTestRunner.class)
public class BookStackJobsTest {

    @Test
    public void selectFeedShowsSectionsCachesThemAndOpensABook() throws Exception {
        // feed() returns only once every feed section's title is on screen, so the daily ranking
        // row is bound.
        MainActivity a = feed();
        View daily = shown(a, v -> v.getId() == R.id.item_book_stack_top_tv_name);
        String name = ((TextView) daily).getText().toString();
        // The daily section is cached under the key select_daily, so the shown name must appear in
        // that cached text.
        assertTrue(CacheManager.getInstance().getBookList(a, "select_daily").contains(name));
        // Null skips the book id check; only the target screen is checked for this row.
        assertDetail(tap(daily), null);
    }

    // "换一批" asks the server for the next group of the mood section
    @Test
    public void moodChangeLoadsAnotherGroup() throws Exception {
        MainActivity a = feed();
        View change = shown(a, v -> v.getId() == R.id.fg_select_replace_mood_layout);
        // texts joins every TextView text of the mood list into one string, so any changed name or
        // a different count of names makes the strings differ.
        String before = texts(shown(a, v -> v.getId() == R.id.fg_select_wood_rcy));
        change.performClick();
        // The list is looked up again on each check because the feed's rows are rebound as
        // sections arrive, which can leave a view found earlier out of the layout.
        assertTrue(Host.waitFor(() -> !texts(find(layout(a), v -> v.getId() == R.id.fg_select_wood_rcy)).equals(before), 10));
    }

    @Test
    public void maleChannelShowsMaleBooksAndOpensOne() throws Exception {
        Host.app();
        // a cached banner list of one group, which the male channel shows first
        CacheManager.getInstance().saveBookList(RuntimeEnvironment.getApplication(), MaleFragment.HUMAN_MALE_BANNER, "[[]]");
        MainActivity a = main();
        ((ViewPager) a.findViewById(R.id.fg_book_stack_vp)).setCurrentItem(1);
        // The name must sit inside the channel's list, so the same title shown anywhere else on
        // screen is not taken.
        View book = shown(a, v -> v instanceof TextView && "九霄剑录".contentEquals(((TextView) v).getText())
                && inside(v, R.id.fg_gender_rcy));
        assertDetail(tap(book), "10002");
    }

    // a book's banner opens its detail; the banner of bookId "0", when it comes round, opens its address in the browser
    @Test
    public void qualityBannersOpenTheirBookOrTheirAddress() throws Exception {
        MainActivity a = feed();
        // Any banner page inside the feed list opens a book detail; only the target class is
        // checked here.
        assertEquals(BookDetailActivity.class.getName(), tap(shown(a, v -> v.getId() == R.id.banner_image && inside(v, R.id.fg_select_rcy))).getComponent().getClassName());
        // a page each 3 s of the app's clock: the tap comes within a second of the turn to the last page, before the next turn
        assertTrue(Host.waitFor(() -> bannerOnLastPage(a, false), 15));
        assertTrue(Host.waitFor(() -> {
            // Each check advances the main looper 0.9 s of the app's clock, less than the 3 s page
            // period, so the last page is seen within a second of arriving.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(900));
            return bannerOnLastPage(a, true);
        }, 15));
        ViewPager banner = banner(a);
        View last = banner.getChildAt(0); // pages lie side by side: the last page furthest right
        // Pages are compared by their left edge instead of being taken by child index, since the
        // pager's child order is not its page order.
        for (int i = 1; i < banner.getChildCount(); i++) if (banner.getChildAt(i).getLeft() > last.getLeft()) last = banner.getChildAt(i);
        Host.tap(last.findViewById(R.id.banner_image));
        // The address banner starts an ACTION_VIEW intent whose data is the banner's address.
        Intent browser = Host.nextStarted(3);
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("http://m.reader-api.example/topic/summer", browser.getDataString());
    }

    @Test
    public void shortcutGridOpensRankings() throws Exception {
        MainActivity a = main();
        assertEquals(TopRankActivity.class.getName(), tap(shown(a, v -> v.getId() == R.id.layout_top_rank)).getComponent().getClassName());
    }

    @Test
    public void rankingListsBooksAndOpensOne() throws Exception {
        Host.app();
        // Ranking id 1 for gender 1, the same extras the category tab's first rank image sends in
        // categoryTabRankImagesOpenTheirRankings.
        Activity a = Host.start(TopRankActivity.class, new Intent().putExtra("id", 1).putExtra("gender", 1));
        // The name and the id 10002 must match the server's book data; other tests rely on the
        // same pair.
        assertDetail(tap(text(a, "九霄剑录")), "10002");
    }

    @Test
    public void newBooksListOpensABook() throws Exception {
        Host.app();
        Activity a = Host.start(NewBookActivity.class, new Intent());
        assertDetail(tap(text(a, "雨停之后")), "10005");
    }

    @Test
    public void finishedBooksOpenABook() throws Exception {
        Host.app();
        Activity a = Host.start(EndBookActivity.class, new Intent());
        assertDetail(tap(text(a, "青梅烹茶")), "10006");
    }

    @Test
    public void bookListOpensItsBooksAndABook() throws Exception {
        Host.app();
        Activity a = Host.start(SuperBookListActivity.class, new Intent());
        // The list row's intent is then used to start SuperBooksActivity, so whatever the row put
        // in it reaches that screen.
        Intent list = tap(text(a, "温柔治愈的故事"));
        assertEquals(SuperBooksActivity.class.getName(), list.getComponent().getClassName());
        assertDetail(tap(text(Host.start(SuperBooksActivity.class, list), "月下花灯")), "10007");
    }

    // "see more" of a channel's class list
    @Test
    public void seeMoreListsTheClassListBooks() throws Exception {
        Host.app();
        // Started directly with a class list id and a title, as the screen takes them through its
        // INTENT_ID and INTENT_TITLE extras.
        Activity a = Host.start(SeeMoreHumanSelectBooksActivity.class,
                new Intent().putExtra(SeeMoreHumanSelectBooksActivity.INTENT_ID, 12).putExtra(SeeMoreHumanSelectBooksActivity.INTENT_TITLE, "历史风云"));
        assertDetail(tap(text(a, "长安旧事")), "10003");
    }

    @Test
    public void freeAdPopupClosedIsQuietForThirtyMinutes() throws Exception {
        Host.app();
        // The local switch is set here; mainWithAds turns the server's switches on around the
        // start.
        SharedPreferencesUtil.getInstance().putBoolean(ADConstants.BOOK_STACK_FREE_AD_SWITCH, true);
        mainWithAds();
        // The popup is told apart from other dialogs by its dialog_open_video view; get() fails
        // the test when no such dialog was shown.
        Dialog d = ShadowDialog.getShownDialogs().stream().filter(x -> x.findViewById(R.id.dialog_open_video) != null).findFirst().get();
        assertTrue(d.isShowing());
        find(d.getWindow().getDecorView(), v -> v.getId() == R.id.iv_close).performClick();
        // Closing sets the thirty-minute flag and stamps the show time, the two values the next
        // test presets by hand.
        assertTrue(SharedPreferencesUtil.getInstance().getBoolean(Constant.BOOK_STACK_HASED_LOOK_VIDEO_IN_THITY_MINITE));
        assertTrue(SharedPreferencesUtil.getInstance().getLong(Constant.LAST_SHOW_LOOK_VIDEO_FREE_AD_TIME) > 0);
    }

    // within 30 minutes of a close the popup stays away
    @Test
    public void freeAdPopupStaysAwayInItsQuietPeriod() throws Exception {
        Host.app();
        SharedPreferencesUtil.getInstance().putBoolean(ADConstants.BOOK_STACK_FREE_AD_SWITCH, true);
        // Stamped 29 minutes ago: one minute inside the quiet period, so even with every switch on
        // the popup must stay hidden.
        SharedPreferencesUtil.getInstance().putLong(Constant.LAST_SHOW_LOOK_VIDEO_FREE_AD_TIME, System.currentTimeMillis() - 29 * 60_000);
        SharedPreferencesUtil.getInstance().putBoolean(Constant.BOOK_STACK_HASED_LOOK_VIDEO_IN_THITY_MINITE, true);
        mainWithAds();
        // Only dialogs still showing count, because the shown-dialogs list can also hold ones
        // already dismissed.
        assertTrue(ShadowDialog.getShownDialogs().stream().noneMatch(d -> d.isShowing() && d.findViewById(R.id.dialog_open_video) != null));
    }

    // the popup's video, watched, turns ads off with its hint, and the popup keeps quiet
    @Test
    public void freeAdPopupVideoShowsTheHintAndQuietsThePopup() throws Exception {
        login();
        SharedPreferencesUtil.getInstance().putBoolean(ADConstants.BOOK_STACK_FREE_AD_SWITCH, true);
        MainActivity a = mainWithAds();
        // Clears starts queued while the home screen opened, so nextStarted below returns the one
        // the video button made.
        drain();
        Host.tap(text(ShadowDialog.getShownDialogs().stream().filter(d -> d.findViewById(R.id.dialog_open_video) != null).findFirst().get(), "看视频"));
        // The intent that tap started is used to run AdVideoActivity, which must then finish
        // without further input.
        AdVideoActivity video = Host.start(AdVideoActivity.class, Host.nextStarted(3));
        assertTrue(Host.waitFor(video::isFinishing, 5));
        Dialog hint = ShadowDialog.getLatestDialog();
        assertNotNull(text(hint, "免广告已生效"));
        Host.tap(text(hint, "我知道了"));
        // Leaving for 书架 and returning to 书城 gives the store page another chance to show the
        // popup, which must not happen.
        tab(a, "书架");
        tab(a, "书城");
        assertTrue(ShadowDialog.getShownDialogs().stream().noneMatch(d -> d.isShowing() && d.findViewById(R.id.dialog_open_video) != null));
    }

    @Test
    public void videoForGoldGivesGoldAndStartsTheWait() throws Exception {
        login();
        MainActivity a = main();
        View button = a.findViewById(R.id.ll_look_video);
        // Tag 1 is awaited before the tap; after the reward the tag must read 0.
        assertTrue(Host.waitFor(() -> Integer.valueOf(1).equals(button.getTag()), 10));
        Host.tap(Host.text(a, "看视频领金币"));
        // A one-slot array lets the lambda hand back the view it found, since a lambda cannot
        // assign a local variable.
        View[] gold = new View[1];
        assertTrue(Host.waitFor(() -> ShadowDialog.getShownDialogs().stream().anyMatch(d -> d.isShowing()
                && (gold[0] = d.findViewById(R.id.tv_content)) != null), 10));
        assertEquals("+ 20金币", ((TextView) gold[0]).getText().toString());
        assertEquals(0, button.getTag());
        // A stored next time is what starts the wait named in the test.
        assertNotNull(SharedPreferencesUtil.getInstance().getString(Constant.LOOK_VIDEO_GET_GOLD_NEXT_TIME));
    }

    // a guest is sent to log in first
    @Test
    public void videoForGoldAsksAGuestToLogIn() throws Exception {
        MainActivity a = main();
        // Starts made while the home screen opened are cleared so the login intent is the next one
        // seen.
        drain();
        Host.tap(Host.text(a, "看视频领金币"));
        assertEquals(WechatLoginActivity.class.getName(), Host.nextStarted(3).getComponent().getClassName());
    }

    @Test
    public void categoryTabOpensACategory() throws Exception {
        MainActivity a = main();
        // Page 2 of the home screen is the category tab.
        a.setCurrentItem(2);
        Intent i = tap(shown(a, v -> v instanceof TextView && "玄幻".contentEquals(((TextView) v).getText()) && inside(v, R.id.fg_book_category_rcy)));
        assertEquals(BookCategoryListActivity.class.getName(), i.getComponent().getClassName());
        // The category row passes its id as the int extra number; the test expects 102 for 玄幻.
        assertEquals(102, i.getIntExtra("number", 0));
    }

    // the header's four rank images open rankings 1, 3, 4 and 5 of the page's gender
    @Test
    public void categoryTabRankImagesOpenTheirRankings() throws Exception {
        MainActivity a = main();
        tab(a, "分类");
        // The arrays pair by index: image i must open ranking ranks[i], e.g. biaosheng_rank opens
        // ranking 3.
        int[] images = {R.id.renqi_rank, R.id.biaosheng_rank, R.id.newbook_rank, R.id.liucun_rank}, ranks = {1, 3, 4, 5};
        for (int i = 0; i < 4; i++) {
            int image = images[i];
            // Drained each round so nextStarted sees only the start made by this image.
            drain();
            Host.tap(shown(a, v -> v.getId() == image));
            Intent rank = Host.nextStarted(3);
            assertEquals(TopRankActivity.class.getName(), rank.getComponent().getClassName());
            assertEquals(ranks[i], rank.getIntExtra("id", 0));
            assertEquals(1, rank.getIntExtra("gender", 0));
        }
    }

    // a status that none of a category's books has (read from the server's data) leaves no book under the filters
    @Test
    public void categoryListFilterWithNoBooksEmptiesTheList() throws Exception {
        Host.app();
        List<JsonObject> books = new ArrayList<>();
        // Reads the server's own book data from the classpath, so the test follows whatever that
        // resource holds instead of fixed names.
        new JsonParser().parse(new InputStreamReader(BackendServer.class.getResourceAsStream("/server/books.json"), "UTF-8"))
                .getAsJsonObject().getAsJsonArray("books").forEach(b -> books.add(b.getAsJsonObject()));
        // Picks a book whose category holds no book with a different finish value, i.e. every book
        // there shares its status; a category mixing two finish values offers no candidate.
        JsonObject book = books.stream().filter(b -> books.stream().noneMatch(o -> o.get("categoryId").equals(b.get("categoryId"))
                && !o.get("finish").equals(b.get("finish")))).findFirst().get();
        // status is the filter label the book lacks: finish "1" picks 连载中, any other value 已完结, so
        // with the whole category sharing the book's value the filter leaves nothing.
        String name = book.get("name").getAsString(), status = "1".equals(book.get("finish").getAsString()) ? "连载中" : "已完结";
        Activity a = Host.start(BookCategoryListActivity.class, new Intent().putExtra("name", "分类").putExtra("number", book.get("categoryId").getAsInt()));
        // The book is first found and opened, proving the list was not empty before the filter.
        assertDetail(tap(text(a, name)), book.get("bookId").getAsString());
        Host.tap(text(a, status));
        assertNotNull(text(a, "没有更多数据了"));
        assertNull(find(layout(a), Host.showing(name)));
        // The condition line joins the word-count, status and sort choices with slashes; only the
        // status differs from 不限字数 and 按综合排.
        assertEquals("不限字数/" + status + "/按综合排", ((TextView) a.findViewById(R.id.ac_sub_tv_condition)).getText().toString());
    }

    // ClassifyHumanActivity, and BookCategoryActivity, which nothing starts
    @Test
    public void classifyAndCategoryScreensListCategories() throws Exception {
        Host.app();
        // Both screens are started directly and must list 现代言情.
        assertNotNull(text(Host.start(ClassifyHumanActivity.class, new Intent()), "现代言情"));
        assertNotNull(text(Host.start(BookCategoryActivity.class, new Intent()), "现代言情"));
    }

    // Section R: OrderFavoriteActivity, which nothing starts
    @Test
    public void orderFavoriteRecommendsBooksOfTheChosenCategoriesAndAddsThemToTheShelf() throws Exception {
        Host.app();
        Activity a = Host.start(OrderFavoriteActivity.class, new Intent());
        // The intent tap returns is ignored; the tap is only there to select the category.
        tap(text(a, "玄幻"));
        a.findViewById(R.id.ac_order_favorite_tv_confirm).performClick();
        View[] all = new View[1];
        assertTrue(Host.waitFor(() -> ShadowDialog.getShownDialogs().stream().anyMatch(d -> d.isShowing()
                && (all[0] = d.findViewById(R.id.dialog_order_favorite_tv_all)) != null), 10));
        // The all button of the recommendation dialog adds the recommended books, after which the
        // screen finishes.
        all[0].performClick();
        assertTrue(Host.waitFor(a::isFinishing, 10));
        // Exactly one local LitePal row for book 10002, so the book was stored once.
        assertEquals(1, LitePal.where("bookId=?", "10002").find(UserBookRecommendBean.class).size());
    }

    // ---- helpers ----

    private static int users;

    /** Signs a new phone user in on the backend replacement and stores it as the app's login does. */
    private static void login() throws Exception {
        // 1391, the call count in three digits, then four digits of the microsecond clock: call 5
        // at 123456789 µs gives 13910056789. The count keeps one run's numbers apart, the clock
        // those of separate runs.
        String phone = String.format("1391%03d%04d", users++, (System.nanoTime() / 1000) % 10000);
        // Backend.start() is called before the first post, and again below to read the code the
        // server recorded for this number.
        Backend.start();
        post("/wszs/user/getSignVeCode", "mobile=" + phone);
        JsonObject data = new JsonParser().parse(post("/wszs/user/loginByVeCode", "mobile=" + phone + "&veCode=" + Backend.start().code(phone)))
                .getAsJsonObject().getAsJsonObject("data");
        // The response's data object is turned into UserInfo and stored, so the app sees the user
        // as logged in.
        UserManager.getInstance().setUserInfo(new Gson().fromJson(data, UserInfo.class));
    }

    private static String post(String path, String form) throws Exception {
        Request request = new Request.Builder().url(System.getProperty("qynovels.server") + path)
                .post(RequestBody.create(MediaType.parse("application/x-www-form-urlencoded"), form)).build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            // Try-with-resources closes the response after its body text has been read.
            return response.body().string();
        }
    }

    private static MainActivity main() throws Exception {
        Host.app();
        return Host.start(MainActivity.class, new Intent());
    }

    /** The home screen once its 推荐 feed has all arrived: each section that arrives rebinds the feed's rows. */
    private static MainActivity feed() throws Exception {
        MainActivity a = main();
        for (String title : new String[]{"每日排行", "推荐", "心情情绪", "好书搜索", "最新推荐", "兴趣分类", "猜你喜欢"}) {
            // Each title must be shown inside the feed list, not elsewhere, before the next one is
            // looked for, so returning means all seven have arrived.
            shown(a, v -> Host.showing(title).test(v) && inside(v, R.id.fg_select_rcy));
        }
        return a;
    }

    /** The pager of the quality banner that the feed shows now; null while its row is being rebound. */
    private static ViewPager banner(MainActivity a) {
        // Looks only inside the feed list, then walks up parents to the nearest ViewPager; null
        // when no image or no enclosing pager is found.
        View v = find(layout(a), x -> x.getId() == R.id.banner_image && inside(x, R.id.fg_select_rcy));
        while (v != null && !(v instanceof ViewPager)) v = (View) v.getParent();
        return (ViewPager) v;
    }

    private static boolean bannerOnLastPage(MainActivity a, boolean last) {
        ViewPager banner = banner(a);
        // True when the on-last-page state equals last, so false asks for "not on the last page";
        // with 4 pages, item 3 is the last.
        return banner != null && (banner.getCurrentItem() == banner.getAdapter().getCount() - 1) == last;
    }

    /** Starts the home screen while the server's ad switches (the free-ad popup's among them) are on. */
    private static MainActivity mainWithAds() throws Exception {
        Backend.start().adsEnabled(true);
        try {
            return main();
        } finally {
            // The switches go off in finally, once the screen has started or failed, so later
            // screens and tests start without ads.
            Backend.start().adsEnabled(false);
        }
    }

    /** Taps a tab of the home screen's bottom bar by its label. */
    private static void tab(MainActivity a, String label) throws Exception {
        // Restricted to the bottom bar so a label repeated elsewhere on screen is not tapped.
        Host.tap(shown(a, v -> Host.showing(label).test(v) && inside(v, R.id.tab)));
    }

    private static String texts(View v) {
        List<String> l = new ArrayList<>();
        // The predicate returns false for every view, so find picks nothing and only serves to
        // visit the tree, adding each text in visiting order.
        find(v, x -> { if (x instanceof TextView) l.add(((TextView) x).getText().toString()); return false; });
        return l.toString();
    }

    private static void drain() {
        // Pops started intents until none remain, so a later nextStarted only sees starts made
        // after this point.
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) { }
    }

    /** Taps the list row holding the view (or the view itself) and returns what it started. */
    private static Intent tap(View v) throws Exception {
        drain();
        View row = row(v);
        (row.getParent() instanceof RecyclerView && row.hasOnClickListeners() ? row : v).performClick();
        return Host.nextStarted(3);
    }

    private static View row(View v) {
        while (v.getParent() instanceof View && !(v.getParent() instanceof RecyclerView)) v = (View) v.getParent();
        return v;
    }

    private static void assertDetail(Intent i, String bookId) {
        assertEquals(BookDetailActivity.class.getName(), i.getComponent().getClassName());
        // Null checks only the target screen, for rows whose book id the test does not fix.
        if (bookId != null) assertEquals(bookId, i.getStringExtra("bookId"));
    }
}
