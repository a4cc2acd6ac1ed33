/*
 * MVP contract between the category fragments and their presenter: the view is handed the fetched
 * category list or a finishing response, and getCategoryList asks the presenter to fetch that
 * list.
 */
package com.fenvora.qynovels.ui.category.contract;

import com.fenvora.qynovels.base.BaseContract;
import com.fenvora.qynovels.base.BaseResponse;
import com.fenvora.qynovels.ui.category.bean.BookCategoryItemBean;

import java.util.List;

public interface BookCategoryContract {
    interface View extends BaseContract.BaseView {
        void showCategoryList(List<BookCategoryItemBean> list);

        void endFinish(BaseResponse response);
    }

    interface Presenter<T> extends BaseContract.BasePresenter<T> {
        void getCategoryList();
    }
}
