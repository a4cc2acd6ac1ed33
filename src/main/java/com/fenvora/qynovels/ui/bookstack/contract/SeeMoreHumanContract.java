package com.fenvora.qynovels.ui.bookstack.contract;

import com.fenvora.qynovels.base.BaseContract;
import com.fenvora.qynovels.ui.bookstack.bean.BookStackItemBookBean;

import java.util.List;

public interface SeeMoreHumanContract {
    /**
     * No presenter methods are added here.
     */
    interface Presenter<T> extends BaseContract.BasePresenter<T> {
    }

    interface View extends BaseContract.BaseView {
        void showBookList(List<BookStackItemBookBean> bookList);
    }
}
