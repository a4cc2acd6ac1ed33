/*
 * Pairs a presenter call that asks for finished books by category id with a view callback that
 * gets books and categories together in one EndBookListBean.
 */
package com.fenvora.qynovels.ui.bookstack.contract;

import com.fenvora.qynovels.base.BaseContract;
import com.fenvora.qynovels.ui.bookstack.bean.EndBookListBean;

public interface EndBookContract {
    interface Presenter<T> extends BaseContract.BasePresenter<T> {
        void getFinishBookList(int category_id);
    }

    interface View extends BaseContract.BaseView {
        void showEndList(EndBookListBean bean);
    }
}
