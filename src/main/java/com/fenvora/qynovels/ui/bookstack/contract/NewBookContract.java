/*
 * The presenter asks for books by an integer gender and a page number; the view receives the
 * result as a plain list through showListBookByGender.
 */
package com.fenvora.qynovels.ui.bookstack.contract;

import com.fenvora.qynovels.base.BaseContract;
import com.fenvora.qynovels.ui.bookstack.bean.BookStackItemBookBean;

import java.util.List;

public interface NewBookContract {
    interface Presenter<T> extends BaseContract.BasePresenter<T> {
        void getListBookByGender(int gender, int page);
    }

    interface View extends BaseContract.BaseView {
        void showListBookByGender(List<BookStackItemBookBean> list);
    }
}
