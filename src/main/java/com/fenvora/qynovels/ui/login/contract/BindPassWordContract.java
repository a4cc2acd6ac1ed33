/*
 * Pairs a view, told when a password post succeeds, with a presenter that adds nothing to its base
 * contract.
 */
package com.fenvora.qynovels.ui.login.contract;

import com.fenvora.qynovels.base.BaseContract;

public interface BindPassWordContract {
    interface View extends BaseContract.BaseView {
        void postPassWordSuccess();
    }

    interface Presenter<T> extends BaseContract.BasePresenter<T> {

    }
}
