/*
 * Presenter/view contract for the reading screen. The presenter declares one request of its own,
 * getBookMixAToc. The view declares callbacks for theme colours, book detail, table of contents,
 * source lists, chapter loading, bookmarks, reading time, reading days and gold. Results therefore
 * reach the view through these methods rather than as return values.
 */
package com.fenvora.qynovels.ui.read.contract;

import com.fenvora.qynovels.base.BaseContract;
import com.fenvora.qynovels.bean.BookMixAToc;
import com.fenvora.qynovels.bean.support.ThemeColorBean;
import com.fenvora.qynovels.ui.bookmark.mvp.model.response.BookMarkItemBean;
import com.fenvora.qynovels.ui.read.bean.BookDetailBean;
import com.fenvora.qynovels.ui.read.bean.BookSourceBean;
import com.fenvora.qynovels.ui.welfare.bean.ReadingStateBean;

import java.util.List;

public interface BookReadContract {
    interface Presenter<T> extends BaseContract.BasePresenter<T> {
        void getBookMixAToc(boolean viewChapters, final String bookId, final String bookType);

    }

    interface View extends BaseContract.BaseView {
        void refreshThemeColor(List<ThemeColorBean> list);

        void showBookDetail(BookDetailBean bean);

        void showBookToc(List<BookMixAToc.DataBean> bean);

        void showBookSourceList(List<BookSourceBean> data);

        void failBookSourceList();

        void finishChapter();

        /**
         * A failed chapter load is reported with both a load status code and the chapter count.
         * This lets the view choose how to show the failure without making another request.
         */
        void errorChapter(int loadStatus, int chapterCount);

        void refreshBookMarkUI(List<BookMarkItemBean> bookMarks);

        void postBookMarkFinish();

        void onBookMarkFail(String msg);

        void deleteBookMark(BookMarkItemBean bookMark);

        void postReadingTimeSucc();

        void resetReadingDays(ReadingStateBean bean);

        void addGoldBack();
    }
}
