/*
 * Pairs a view that receives the registered UserInfo and a bind-success callback with a presenter
 * that adds nothing to its base contract.
 */
package com.fenvora.qynovels.ui.login.contract;

import com.fenvora.qynovels.base.BaseContract;
import com.fenvora.qynovels.ui.login.bean.UserInfo;

public interface RegisterContract {
    interface View extends BaseContract.BaseView {
        void showRegister(UserInfo userInfo);

        void bindSuccess();
    }

    interface Presenter<T> extends BaseContract.BasePresenter<T> {

    }
}
