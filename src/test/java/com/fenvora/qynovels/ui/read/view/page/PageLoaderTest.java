/*
 * Robolectric tests of PageLoader's paging over a cached book. setUp writes chapters 1 and 2
 * through CacheManager and makes a PageView, and loader() gives that view a three-chapter book
 * whose chapter 3 has no cache. The listener attached in open() logs chapter positions and negated
 * page counts into events and collects chapter requests in requested, so tests read the latest
 * page count with pages() and walk the pages with readAll(). view.layout sets the size the pages
 * are split for, and a later layout, text size or spacing change splits them again.
 */
package com.fenvora.qynovels.ui.read.view.page;

import android.app.Activity;

import com.fenvora.qynovels.Host;
import com.fenvora.qynovels.bean.BookMixAToc;
import com.fenvora.qynovels.manager.CacheManager;
import com.fenvora.qynovels.manager.ReadRecordManager;
import com.fenvora.qynovels.ui.read.bean.BookDetailBean;
import com.fenvora.qynovels.ui.read.bean.ReadRecordBean;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Pagination rules of PageLoader: split by view size, font size and line spacing; page turns across chapters; position restore. */
@RunWith(RobolectricTestRunner.class)
public class PageLoaderTest {
    private static final String TEXT = "夜色里的山城灯火一层层铺上去，江面上的船慢慢靠岸。";
    /**
     * A fresh id per test instance, so cached chapters and saved reading records of other tests
     * are not picked up.
     */
    private final String bookId = "pl" + System.nanoTime();
    /**
     * Chapter changes are logged as the chapter position and page-count changes as the count
     * negated: [-5, 1, -7] means the latest count is 7.
     */
    private final List<Integer> events = new ArrayList<>();
    private final List<TxtChapter> requested = new ArrayList<>();
    private PageView view;

    @Before
    public void setUp() throws Exception {
        Host.app();
        for (int n = 1; n <= 2; n++) {
            StringBuilder b = new StringBuilder();
            for (int p = 0; p < 24; p++) b.append(TEXT).append(TEXT).append('\n');
            // Each chapter is 24 lines, each holding TEXT twice; chapter 3 is never cached, so
            // reaching it needs a chapter request.
            CacheManager.getInstance().saveChapterFile(bookId, null, n, b.toString());
        }
        view = new PageView(Robolectric.buildActivity(Activity.class).setup().get());
    }

    /** A loader over a three-chapter book (chapters 1 and 2 cached) laid out at width x height. */
    private PageLoader loader(int width, int height) {
        BookDetailBean book = new BookDetailBean();
        book.setBookId(bookId);
        List<BookMixAToc.DataBean> toc = new ArrayList<>();
        for (int n = 1; n <= 3; n++) {
            BookMixAToc.DataBean c = new BookMixAToc.DataBean();
            c.setChapterTitle("第" + n + "章");
            c.setChapterOrder(bookId + "_" + n);
            toc.add(c);
        }
        book.setBookChapters(toc);
        return open(book, width, height);
    }

    private PageLoader open(BookDetailBean book, int width, int height) {
        PageLoader loader = view.getPageLoader(book);
        loader.setOnPageChangeListener(new PageLoader.OnPageChangeListener() {
            public void onChapterChange(int count, int chapterPos) { events.add(chapterPos); }
            public void requestChapters(List<TxtChapter> chapters) { requested.addAll(chapters); }
            public void onCategoryFinish(List<TxtChapter> chapters) { }
            public void onPageCountChange(int count) { events.add(-count); }
            public void onPageChange(int pos) { }
        });
        // The size is given before refreshChapterList, so the first split uses these dimensions.
        view.layout(0, 0, width, height);
        loader.refreshChapterList();
        return loader;
    }

    private int pages() {
        // Scans backwards for the newest negative entry; 0 comes back when no count has been
        // logged.
        for (int i = events.size() - 1; i >= 0; i--) if (events.get(i) < 0) return -events.get(i);
        return 0;
    }

    /** The chapter's text read back from all its pages, without title and indents. */
    private String readAll(PageLoader loader) {
        StringBuilder b = new StringBuilder();
        for (int i = 0; i < pages(); i++) {
            loader.skipToPage(i);
            TxtPage page = loader.getCurPage();
            // Title lines are skipped and ideographic-space indents stripped, so the joined lines
            // match the raw chapter text.
            for (int l = page.titleLines; l < page.lines.size(); l++) b.append(page.lines.get(l).replace("\u3000", ""));
        }
        return b.toString();
    }

    @Test
    public void splitsEveryCharacterOntoPagesAndMorePagesOnSmallerScreen() {
        PageLoader loader = loader(80, 600);
        int big = pages();
        // Equality with the cached chapter shows that no character is lost or repeated across page
        // breaks.
        assertEquals(PageLoader.readCachedChapter(bookId, null, 1), readAll(loader));
        // Laying the same view out again at 50 x 400 splits the chapter into more pages.
        view.layout(0, 0, 50, 400);
        assertTrue(pages() > big);
    }

    @Test
    public void largerFontAndLineSpacingGiveMorePages() {
        PageLoader loader = loader(80, 600);
        int base = pages();
        // More line spacing first, then a larger text size, each raising the page count.
        loader.setDvalue(20);
        int spaced = pages();
        assertTrue(spaced > base);
        loader.setTextSize(40);
        assertTrue(pages() > spaced);
        assertEquals(PageLoader.readCachedChapter(bookId, null, 1), readAll(loader));
    }

    @Test
    public void turnsPastChapterEdgesAndReportsBookEnd() {
        PageLoader loader = loader(80, 600);
        int first = pages();
        // first - 1 turns reach the chapter's last page; one more crosses into chapter index 1,
        // page 0, and prev() comes back to the last page.
        for (int i = 1; i < first; i++) assertTrue(loader.next());
        assertTrue(loader.next());
        assertEquals(1, loader.getChapterPos());
        assertEquals(0, loader.getPagePos());
        assertTrue(loader.prev());
        assertEquals(0, loader.getChapterPos());
        assertEquals(first - 1, loader.getPagePos());
        // Chapter index 2 is the uncached third chapter, so the loader waits in STATUS_LOADING and
        // asks for chapter number 3, counted from 1.
        loader.skipToChapter(2);
        assertEquals(PageLoader.STATUS_LOADING, loader.getPageStatus());
        assertEquals(3, requested.get(requested.size() - 1).getChapter());
        // There is no chapter after the third, so skipNextChapter returns false.
        assertTrue(!loader.skipNextChapter());
        assertEquals(Integer.valueOf(3), events.get(events.size() - 1));
    }

    @Test
    public void reopensAtSavedChapterAndPage() {
        // The smaller page makes a page index 2 exist in chapter 1.
        PageLoader loader = loader(50, 400);
        loader.skipToChapter(1);
        loader.skipToPage(2);
        ReadRecordBean saved = loader.saveRecord();
        assertEquals(1, ReadRecordManager.getInstance().getReadRecord(bookId).getChapterPos());
        // A new PageView makes loader() build a new loader, which restores chapter 1, page 2 from
        // the saved record.
        view = new PageView(view.getContext());
        PageLoader again = loader(50, 400);
        assertEquals(1, again.getChapterPos());
        assertEquals(saved.getPagePos(), again.getPagePos());
        assertEquals(2, again.getPagePos());
    }

    @Test
    public void localTxtWithoutHeadingsIsOneChapterReadFromTheFile() throws Exception {
        File txt = new File(view.getContext().getFilesDir(), bookId + ".txt");
        StringBuilder text = new StringBuilder();
        for (int p = 0; p < 24; p++) text.append(TEXT).append('\n');
        try (FileOutputStream out = new FileOutputStream(txt)) {
            out.write(text.toString().getBytes("UTF-8"));
        }
        BookDetailBean book = new BookDetailBean();
        // A local book's id is its file path; this file has no chapter headings.
        book.setBookId(txt.getPath());
        book.setTitle("随笔");
        book.setLocal(true);
        PageLoader loader = open(book, 80, 600);
        // The whole file becomes one chapter titled with the book title, its text reads back
        // unchanged, and no chapter is requested.
        assertEquals(1, book.getBookChapters().size());
        assertEquals("随笔", loader.getCurPage().title);
        assertEquals(text.toString(), readAll(loader));
        assertTrue(requested.isEmpty());
    }
}
