/*
 * Pairs a view, told after a profile edit succeeds, with a presenter that adds nothing to its base
 * contract.
 */
package com.fenvora.qynovels.ui.login.contract;

import com.fenvora.qynovels.base.BaseContract;

public interface EditProFileContract {
    interface View extends BaseContract.BaseView {
        void showEditProFile();
    }

    interface Presenter<T> extends BaseContract.BasePresenter<T> {

    }
}
