/*
 * Pairs a view, told when phone binding succeeds, with a presenter that adds nothing to its base
 * contract.
 */
package com.fenvora.qynovels.ui.login.contract;

import com.fenvora.qynovels.base.BaseContract;

public interface BindPhoneContract {
    interface View extends BaseContract.BaseView {
        void bindPhoneSuccess();
    }

    interface Presenter<T> extends BaseContract.BasePresenter<T> {

    }
}
