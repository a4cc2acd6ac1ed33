/*
 * The presenter asks for more books for a class id; the view receives them as one list through
 * showBookList.
 */
package com.fenvora.qynovels.ui.bookstack.contract;

import com.fenvora.qynovels.base.BaseContract;
import com.fenvora.qynovels.ui.bookstack.bean.BookStackItemBookBean;

import java.util.List;

public interface SeeMoreHumanContract {
    interface Presenter<T> extends BaseContract.BasePresenter<T> {
        void getListSelectHumanMoreList(int classId);
    }

    interface View extends BaseContract.BaseView {
        void showBookList(List<BookStackItemBookBean> bookList);
    }
}
