/*
 * The view receives OrderFavoriteBean items through refreshPointUI; the presenter adds nothing
 * beyond the base contract.
 */
package com.fenvora.qynovels.ui.bookstack.contract;

import com.fenvora.qynovels.base.BaseContract;
import com.fenvora.qynovels.ui.bookstack.bean.OrderFavoriteBean;

import java.util.List;

public interface FirstFavoriteContract {
    interface Presenter<T> extends BaseContract.BasePresenter<T> {
    }

    interface View extends BaseContract.BaseView {
        void refreshPointUI(List<OrderFavoriteBean> mPointData);
    }
}
