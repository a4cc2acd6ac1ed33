/*
 * MVP contract for a category activity: its view is handed a list of category detail items, and
 * its presenter adds nothing beyond the base presenter type.
 */
package com.fenvora.qynovels.ui.category.contract;

import com.fenvora.qynovels.base.BaseContract;
import com.fenvora.qynovels.ui.category.bean.BookCategoryDetailItemBean;

import java.util.List;

public interface BookCategoryActivityContract {
    interface View extends BaseContract.BaseView {
        void showCategoryList(List<BookCategoryDetailItemBean> list);
    }

    interface Presenter<T> extends BaseContract.BasePresenter<T> {
    }
}
