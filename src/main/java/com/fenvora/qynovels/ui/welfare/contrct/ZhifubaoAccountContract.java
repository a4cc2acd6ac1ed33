/*
 * Declares one View callback for the account list, with the same signature as in WithDrawContract,
 * so one method serves both contracts.
 */
package com.fenvora.qynovels.ui.welfare.contrct;

import com.fenvora.qynovels.base.BaseContract;
import com.fenvora.qynovels.ui.welfare.bean.UserBindingZhifubaoBean;

import java.util.List;

public interface ZhifubaoAccountContract {
    interface View extends BaseContract.BaseView {

        void resetZhifubaoAccount(List<UserBindingZhifubaoBean> zhifubaoBeans);
    }

    interface Presenter<T> extends BaseContract.BasePresenter<T> {
    }
}
