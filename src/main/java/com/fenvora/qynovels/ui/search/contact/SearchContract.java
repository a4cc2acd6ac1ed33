/*
 * Declares the view and presenter roles for the search screen: the presenter fetches hot words,
 * and the view receives hot-word groups, a book list, a word list and a signal that the hot-word
 * request ended.
 */
package com.fenvora.qynovels.ui.search.contact;

import com.fenvora.qynovels.base.BaseContract;
import com.fenvora.qynovels.ui.bookstack.bean.BookStackItemBookBean;

import java.util.List;

public interface SearchContract {


    interface View extends BaseContract.BaseView {
        /**
         * Hot words arrive grouped, as a list of string lists.
         */
        void showHotWordList(List<List<String>> hotWords);
        void getHotWorldFinish();
        void showBookSearch(List<BookStackItemBookBean> books);
        void showSearchWords(List<String> words);
    }

    interface Presenter<T> extends BaseContract.BasePresenter<T> {
        void getHotWordList();
    }
}
