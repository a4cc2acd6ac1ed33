/*
 * The view receives SuperBookListBean items through showBookList; the presenter declares nothing
 * of its own.
 */
package com.fenvora.qynovels.ui.bookstack.contract;

import com.fenvora.qynovels.base.BaseContract;
import com.fenvora.qynovels.ui.bookstack.bean.SuperBookListBean;

import java.util.List;

public interface SuperBookListContract {
    interface Presenter<T> extends BaseContract.BasePresenter<T> {
    }

    interface View extends BaseContract.BaseView {
        void showBookList(List<SuperBookListBean> list);
    }
}
