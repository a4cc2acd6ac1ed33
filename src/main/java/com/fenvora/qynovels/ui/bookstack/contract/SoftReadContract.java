/*
 * The view receives a book list through RefreshLightBookList; the presenter declares nothing of
 * its own.
 */
package com.fenvora.qynovels.ui.bookstack.contract;

import com.fenvora.qynovels.base.BaseContract;
import com.fenvora.qynovels.ui.bookstack.bean.BookStackItemBookBean;

import java.util.List;

public interface SoftReadContract {
    interface Presenter<T> extends BaseContract.BasePresenter<T> {
    }

    interface View extends BaseContract.BaseView {
        void RefreshLightBookList(List<BookStackItemBookBean> list);
    }
}
