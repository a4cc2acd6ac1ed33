/*
 * Presenter/view contract for the book detail screen. The presenter declares requests for a book's
 * detail, its mixed table of contents and a sentiment list. The view declares a callback for each
 * result, plus errorChapter and failSentiment as failure paths, so an implementation must handle
 * both success and failure branches.
 */
package com.fenvora.qynovels.ui.read.contract;

import com.fenvora.qynovels.base.BaseContract;
import com.fenvora.qynovels.bean.BookMixAToc;
import com.fenvora.qynovels.ui.bookstack.bean.BookStackItemBookBean;
import com.fenvora.qynovels.ui.read.bean.BookDetailBean;
import com.fenvora.qynovels.ui.read.bean.BookDetailBottomContentBean;
import com.fenvora.qynovels.ui.read.bean.BookSourceBean;

import java.util.List;

public interface BookDetailContract {
    interface Presenter<T> extends BaseContract.BasePresenter<T> {
        void getBookDetail(String bookId, boolean isHaveNetWork);

        /**
         * The book id and type are passed together with the viewChapters flag. The flag is only
         * forwarded here; its effect depends on the presenter implementation.
         */
        void getBookMixAToc(boolean viewChapters, final String bookId, final String bookType);

        void getSentiment(String id);
    }

    interface View extends BaseContract.BaseView {
        void joinBookRecommendSuccess(BookDetailBean data);

        void deleteBookRecommendSuccess(BookDetailBean data);

        void showBookDetail(BookDetailBean bean);

        void showBookSourceList(List<BookSourceBean> data);

        void showDetailContentBean(BookDetailBottomContentBean data);

        void showChapter(List<BookMixAToc.DataBean> bean);

        void errorChapter();

        void showSentiment(List<BookStackItemBookBean> bean);

        void failSentiment();
    }
}
