/*
 * The presenter declares no requests beyond BaseContract's. The view's only callback,
 * showSentiment, takes a list of BookStackItemBookBean.
 */
package com.fenvora.qynovels.ui.read.contract;

import com.fenvora.qynovels.base.BaseContract;
import com.fenvora.qynovels.ui.bookstack.bean.BookStackItemBookBean;

import java.util.List;

public interface ReadCompleteContract {
    interface Presenter<T> extends BaseContract.BasePresenter<T> {
    }

    interface View extends BaseContract.BaseView {
        void showSentiment(List<BookStackItemBookBean> bean);
    }
}
