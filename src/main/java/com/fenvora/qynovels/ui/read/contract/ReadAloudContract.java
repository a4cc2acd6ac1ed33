/*
 * Presenter/view contract for the read-aloud screen. The presenter can request a book's detail and
 * its table of contents. The view declares callbacks to show the detail and the chapter list, and
 * joinBookRecommendSuccess, which carries a BookDetailBean.
 */
package com.fenvora.qynovels.ui.read.contract;

import com.fenvora.qynovels.base.BaseContract;
import com.fenvora.qynovels.bean.BookMixAToc;
import com.fenvora.qynovels.ui.read.bean.BookDetailBean;

import java.util.List;

public interface ReadAloudContract {
    interface Presenter<T> extends BaseContract.BasePresenter<T> {
        void getBookDetail(String bookId);

        void getBookMixAToc(boolean viewChapters, final String bookId, final String bookType);
    }

    interface View extends BaseContract.BaseView {
        void showBookDetail(BookDetailBean bookDetail);

        void showChapter(List<BookMixAToc.DataBean> bean);

        void joinBookRecommendSuccess(BookDetailBean data);
    }
}
