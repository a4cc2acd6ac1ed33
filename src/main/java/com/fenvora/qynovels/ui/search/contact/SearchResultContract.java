/*
 * Declares the view callbacks for the search-result screen, which take a result book list, a book
 * list and a word list; its presenter adds nothing to the base presenter contract.
 */
package com.fenvora.qynovels.ui.search.contact;

import com.fenvora.qynovels.base.BaseContract;
import com.fenvora.qynovels.ui.bookstack.bean.BookStackItemBookBean;

import java.util.List;

public interface SearchResultContract {


    interface View extends BaseContract.BaseView {
        void showSearchResultList(List<BookStackItemBookBean> keywords);
        void showBookSearch(List<BookStackItemBookBean> books);
        void showSearchWords(List<String> words);

    }

    interface Presenter<T> extends BaseContract.BasePresenter<T> {
    }
}
