/*
 * Robolectric tests of SearchActivity and SearchResultActivity against the Backend test server:
 * hot words, history kept in the ac_search_history preference as a JSON array, keyword
 * suggestions, paged results and the empty state. Tests call Host.app() first, find views with
 * Host's shown, text and find, and check navigation through the local click() and tap() helpers.
 * Those helpers empty Robolectric's queue of started activities before clicking, so the Intent
 * they return comes from that click. Events is an EventBus subscriber a test registers around a
 * tap to catch the posted tag.
 */
package com.fenvora.qynovels.ui.search;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.fenvora.qynovels.Host;
import com.fenvora.qynovels.R;
import com.fenvora.qynovels.bean.base.BaseEvent;
import com.fenvora.qynovels.ui.read.activity.BookDetailActivity;
import com.fenvora.qynovels.ui.search.activity.SearchActivity;
import com.fenvora.qynovels.ui.search.activity.SearchResultActivity;
import com.fenvora.qynovels.utils.SharedPreferencesUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;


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

/** The search page and its results. */
@RunWith(RobolectricTestRunner.class)
public class SearchJobsTest {

    @Test
    public void searchPageShowsHotWordsAndBooksAndKeepsATappedBookInHistory() throws Exception {
        Host.app();
        ActivityController<SearchActivity> c = Robolectric.buildActivity(SearchActivity.class, new Intent()).setup();
        Activity a = c.get();
        // A hot word bound inside the hot list shows the first load has arrived.
        assertNotNull(shown(a, v -> v.getId() == R.id.item_ac_search_tv_name && inside(v, R.id.ac_search_hot_rcy)));
        // Tapping a book row opens its detail and adds its name to history, which is read back
        // from the history list.
        Intent detail = tap(shown(a, v -> v.getId() == R.id.item_search_book_tv_name));
        assertEquals(BookDetailActivity.class.getName(), detail.getComponent().getClassName());
        String name = ((TextView) shown(a, v -> v.getId() == R.id.item_ac_search_tv_name && inside(v, R.id.ac_search_history_rcy))).getText().toString();
        // Pausing writes history to the preference, here as a one-entry JSON array.
        c.pause();
        assertEquals("[\"" + name + "\"]", SharedPreferencesUtil.getInstance().getString("ac_search_history"));
    }

    @Test
    public void keywordSearchListsMatchingBooksAndOpensOneAsSearched() throws Exception {
        Host.app();
        Activity a = Host.start(SearchActivity.class, new Intent());
        ((EditText) a.findViewById(R.id.edit)).setText("周野");
        // The typed keyword travels to the result screen as search_key.
        Intent result = click(a.findViewById(R.id.tv_search));
        assertEquals("周野", result.getStringExtra("search_key"));
        Activity r = Host.start(SearchResultActivity.class, result);
        assertNotNull(text(r, "星港来信"));
        Intent detail = tap(text(r, "山城夜行"));
        // The detail receives the book's id and INTENT_SEARCH set to true.
        assertEquals("10001", detail.getStringExtra(BookDetailActivity.INTENT_BOOK_ID));
        assertTrue(detail.getBooleanExtra(BookDetailActivity.INTENT_SEARCH, false));
    }

    // a keyword read to its end, then another searched on the same screen: the other's next page still loads
    @Test
    public void aNewKeywordLoadsItsNextPageAfterAnEndedOne() throws Exception {
        Host.app();
        Activity r = Host.start(SearchResultActivity.class, new Intent().putExtra("search_key", "周野"));
        RecyclerView list = r.findViewById(R.id.ac_search_result_rcy);
        assertNotNull(text(r, "星港来信"));
        // Pulling up loads pages until the end-of-data footer shows.
        Host.pullUp(list);
        assertNotNull(text(r, "没有更多数据了"));
        ((EditText) r.findViewById(R.id.edit)).setText("剑");
        assertNotNull(shown(r, v -> v.getId() == R.id.item_ac_search_keyword_tv_name));
        // A new search on the same screen brings 10 rows and a pull up brings the 11th, so the
        // ended state of the old keyword does not block the new one's paging.
        Host.tap(r.findViewById(R.id.tv_search));
        assertTrue(Host.waitFor(() -> list.getAdapter().getItemCount() == 10, 10));
        Host.pullUp(list);
        assertTrue(Host.waitFor(() -> list.getAdapter().getItemCount() == 11, 10));
    }

    // nothing found shows recommendations; tapping the empty state leaves both screens
    @Test
    public void emptyResultShowsRecommendationsAndGoesToTheBookstore() throws Exception {
        Host.app();
        Activity r = Host.start(SearchResultActivity.class, new Intent().putExtra("search_key", "没有这本书"));
        View empty = shown(r, v -> v.getId() == R.id.ac_search_result_empty_layout);
        assertNotNull(shown(r, v -> v.getId() == R.id.item_search_book_tv_name && inside(v, R.id.ac_search_result_empty_rcy)));
        Events got = new Events();
        // Registered just around the tap and unregistered at once, so the subscriber does not
        // outlive the test.
        EventBus.getDefault().register(got);
        Host.tap(Host.text(r, "去书城看看"));
        EventBus.getDefault().unregister(got);
        // Tapping the empty state posts ac_search_result_go_stack and finishes the result screen.
        assertEquals("ac_search_result_go_stack", got.tag);
        assertTrue(r.isFinishing());
    }

    @Test
    public void typingShowsSuggestionsThatSearch() throws Exception {
        Host.app();
        Activity a = Host.start(SearchActivity.class, new Intent());
        ((EditText) a.findViewById(R.id.edit)).setText("九霄");
        // The suggestion row searches straight away, with the full suggested title as search_key.
        Intent result = tap(shown(a, v -> v.getId() == R.id.item_ac_search_keyword_tv_name));
        assertEquals(SearchResultActivity.class.getName(), result.getComponent().getClassName());
        assertEquals("九霄剑录", result.getStringExtra("search_key"));
    }

    @Test
    public void changeSwapsHotWords() throws Exception {
        Host.app();
        Activity a = Host.start(SearchActivity.class, new Intent());
        // the hot words' first set has come (the book list below may show the same name sooner)
        assertNotNull(shown(a, v -> v instanceof TextView && "九霄剑录".contentEquals(((TextView) v).getText()) && inside(v, R.id.ac_search_hot_rcy)));
        click(a.findViewById(R.id.ac_search_tv_change));
        assertNotNull(shown(a, v -> v instanceof TextView && "青梅烹茶".contentEquals(((TextView) v).getText()) && inside(v, R.id.ac_search_hot_rcy)));
        // find returns null when no view in the hot list matches, so the first set's name is gone.
        assertNull(find(a.findViewById(R.id.ac_search_hot_rcy), v -> v instanceof TextView && "九霄剑录".contentEquals(((TextView) v).getText())));
    }

    // history shows three entries, expands to all, deletes one and clears, and is saved on pause
    @Test
    public void historyExpandsDeletesAndClears() throws Exception {
        Host.app();
        SharedPreferencesUtil.getInstance().putString("ac_search_history", "[\"a\",\"b\",\"c\",\"d\",\"e\"]");
        ActivityController<SearchActivity> c = Robolectric.buildActivity(SearchActivity.class, new Intent()).setup();
        Activity a = c.get();
        RecyclerView history = a.findViewById(R.id.ac_search_history_rcy);
        // Five stored entries show as three until ac_search_tv_all_clear expands the list to five.
        assertEquals(3, history.getAdapter().getItemCount());
        click(a.findViewById(R.id.ac_search_tv_all_clear));
        assertEquals(5, history.getAdapter().getItemCount());
        // A layout pass makes the expanded rows children of the list before child 1, entry b, is
        // removed.
        layout(a);
        history.getChildAt(1).findViewById(R.id.item_ac_search_iv_clear).performClick();
        c.pause();
        assertEquals("[\"a\",\"c\",\"d\",\"e\"]", SharedPreferencesUtil.getInstance().getString("ac_search_history"));
        // The screen is resumed before clearing, and the next pause saves the emptied history as
        // [].
        c.resume();
        click(a.findViewById(R.id.ac_search_tv_clear));
        c.pause();
        assertEquals("[]", SharedPreferencesUtil.getInstance().getString("ac_search_history"));
    }

    // ---- helpers ----

    public static class Events {
        /**
         * Tag of the latest BaseEvent received; each event overwrites the one before.
         */
        Object tag;

        @Subscribe
        public void on(BaseEvent e) { tag = e.mTag; }
    }

    /** Clicks the view, lets the main looper run as a frame would (so the next click is taken too), returns what it started. */
    private static Intent click(View v) throws Exception {
        // The empty-bodied loop drains intents left by earlier clicks, so nextStarted returns one
        // started by this click, or null if none comes in time.
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) { }
        v.performClick();
        return Host.nextStarted(3);
    }

    /** Taps the list row holding the view. */
    private static Intent tap(View v) throws Exception {
        while (v.getParent() instanceof View && !(v.getParent() instanceof RecyclerView)) v = (View) v.getParent();
        return click(v);
    }
}
