/*
 * Pairs the account-manager view, which redraws itself from an AccountManagerBean through
 * refreshAccountManagerUI, with a presenter type that adds nothing to BasePresenter.
 */
package com.fenvora.qynovels.ui.mine.contract;

import com.fenvora.qynovels.base.BaseContract;
import com.fenvora.qynovels.ui.mine.bean.AccountManagerBean;

public interface AccountManagerContract {

    interface View extends BaseContract.BaseView {
        void refreshAccountManagerUI(AccountManagerBean accountManagerBean);
    }

    interface Presenter<T> extends BaseContract.BasePresenter<T> {

    }
}
