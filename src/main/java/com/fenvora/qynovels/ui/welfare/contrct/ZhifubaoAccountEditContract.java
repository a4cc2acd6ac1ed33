/*
 * Both nested interfaces are empty and carry only what they inherit.
 */
package com.fenvora.qynovels.ui.welfare.contrct;

import com.fenvora.qynovels.base.BaseContract;

public interface ZhifubaoAccountEditContract {
    interface View extends BaseContract.BaseView {
    }

    interface Presenter<T> extends BaseContract.BasePresenter<T> {

    }
}
