/*
 * Robolectric tests for the book detail screen. Each test opens a book by id through detail, which
 * waits until the book's name and chapter count are shown. The assertions expect fixed server data
 * for each id used. Clicks go through click, which first empties the started-activity queue so
 * Host.nextStarted reports only the intent from that click, then idles the main looper. Shelf
 * changes are checked both on screen and in the local LitePal rows of UserBookRecommendBean.
 */
package com.fenvora.qynovels.ui.read;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.fenvora.qynovels.Host;
import com.fenvora.qynovels.R;
import com.fenvora.qynovels.ui.read.activity.BookDetailActivity;
import com.fenvora.qynovels.ui.read.activity.NewReadActivity;
import com.fenvora.qynovels.ui.read.bean.ReadRecordBean;
import com.fenvora.qynovels.ui.read.bean.UserBookRecommendBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The book detail page. */
@RunWith(RobolectricTestRunner.class)
public class BookDetailJobsTest {

    @Test
    public void detailShowsTheBookItsStatsNoticeAndRecommendations() throws Exception {
        Activity a = detail("10001");
        assertEquals("周野", text(a, R.id.ac_book_detail_tv_author));
        assertEquals("连载", text(a, R.id.ac_book_detail_tv_type));
        // Word count and score are checked with contains, so only the number has to appear in the
        // text.
        assertTrue(text(a, R.id.ac_book_detail_tv_word_number).contains("126.8"));
        assertTrue(text(a, R.id.ac_book_detail_tv_score).contains("8.7"));
        assertEquals("目录：连载至4章", text(a, R.id.ac_book_detail_tv_catalogue));
        assertEquals("版权声明", text(a, R.id.ac_book_detail_tv_copyright_title));
        // Recommendations arrive after the page, so the item count is polled until it reaches 8.
        assertTrue(Host.waitFor(() -> ((RecyclerView) a.findViewById(R.id.ac_book_detail_rcy)).getAdapter().getItemCount() == 8, 10));
    }

    // "换一批" loads the next page of recommendations
    @Test
    public void changeLoadsOtherRecommendations() throws Exception {
        Activity a = detail("10005");
        RecyclerView rcy = a.findViewById(R.id.ac_book_detail_rcy);
        assertTrue(Host.waitFor(() -> rcy.getAdapter().getItemCount() > 0, 10));
        // All texts in the list are joined into one string, so a change to any title after the tap
        // can be detected.
        String before = texts(Host.layout(a), rcy);
        Host.tap(Host.text(a, "换一批"));
        assertTrue(Host.waitFor(() -> !texts(Host.layout(a), rcy).equals(before), 10));
    }

    @Test
    public void catalogOpensTheChosenChapter() throws Exception {
        Activity a = detail("10002");
        assertEquals("目录：已完结，共3章", text(a, R.id.ac_book_detail_tv_catalogue));
        click(a.findViewById(R.id.ac_book_detail_catalogue_layout));
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue(d.isShowing());
        View root = d.getWindow().getDecorView();
        // Finds the first TextView in the catalogue dialog whose text contains 第二章.
        View chapter = Host.find(Host.layout(root), v -> v instanceof TextView && ((TextView) v).getText().toString().contains("第二章"));
        while (!(chapter.getParent() instanceof RecyclerView)) chapter = (View) chapter.getParent();
        // chapter was climbed from the matched text to the direct child of the RecyclerView, the
        // list row, and that row is clicked.
        chapter.performClick();
        Intent read = Host.nextStarted(3);
        assertEquals(NewReadActivity.class.getName(), read.getComponent().getClassName());
        ReadRecordBean record = (ReadRecordBean) read.getSerializableExtra(NewReadActivity.BOOK_RECORD);
        assertEquals("10002", record.getBookId());
        // Chapter positions start at zero: the second chapter, 第二章, is position 1.
        assertEquals(1, record.getChapterPos());
    }

    @Test
    public void shelfButtonAddsAndRemovesTheBook() throws Exception {
        Activity a = detail("10003");
        TextView shelf = a.findViewById(R.id.tv_details_collection);
        assertEquals("加入书架", shelf.getText().toString());
        click(shelf);
        // the local shelf turns the label at once; the server's answer comes with the toast
        assertTrue(Host.waitFor(() -> "《长安旧事》已加入书架".equals(ShadowToast.getTextOfLatestToast()), 10));
        assertEquals("移出书架", shelf.getText().toString());
        // After adding, the local shelf holds exactly one row for the book; after removing, it
        // holds none.
        assertEquals(1, LitePal.where("bookId=?", "10003").find(UserBookRecommendBean.class).size());
        click(shelf);
        // contentEquals compares the CharSequence directly, without calling toString.
        assertTrue(Host.waitFor(() -> "加入书架".contentEquals(shelf.getText()), 10));
        assertEquals(0, LitePal.where("bookId=?", "10003").find(UserBookRecommendBean.class).size());
    }

    // ---- helpers ----

    /** Opens a book's detail page and waits for its name. */
    private static Activity detail(String bookId) throws Exception {
        Host.app();
        Activity a = Host.start(BookDetailActivity.class, new Intent().putExtra(BookDetailActivity.INTENT_BOOK_ID, bookId));
        // The name alone is not enough because tests also read the catalogue line, so the wait
        // lasts until that line mentions 章.
        assertTrue(Host.waitFor(() -> ((TextView) a.findViewById(R.id.ac_book_detail_tv_name)).length() > 0
                && ((TextView) a.findViewById(R.id.ac_book_detail_tv_catalogue)).getText().toString().contains("章"), 10));
        return a;
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static String texts(View root, View v) {
        List<String> l = new ArrayList<>();
        // The predicate always returns false, so nothing is matched and the search serves only to
        // collect texts.
        Host.find(v, x -> { if (x instanceof TextView) l.add(((TextView) x).getText().toString()); return false; });
        return l.toString();
    }

    /** Clicks and lets the main looper run, as a frame would, so the next click is taken too. */
    private static void click(View v) {
        // Empties the started-activity queue before the click so that only intents from this click
        // remain.
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) { }
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
