/*
 * Declares View callbacks for bonus info, award info, account list and a submit result as a
 * String; the Presenter adds nothing of its own.
 */
package com.fenvora.qynovels.ui.welfare.contrct;

import com.fenvora.qynovels.base.BaseContract;
import com.fenvora.qynovels.ui.welfare.bean.BonusInfoBean;
import com.fenvora.qynovels.ui.welfare.bean.UserAwardBean;
import com.fenvora.qynovels.ui.welfare.bean.UserBindingZhifubaoBean;

import java.util.List;

public interface WithDrawContract {
    interface View extends BaseContract.BaseView {

        void showBonusInfo(BonusInfoBean bonusInfoBean);

        /**
         * Takes only the bean, unlike the two-argument showUserAwardInfo in MineEarningsContract,
         * so a view implementing both needs both overloads.
         */
        void showUserAwardInfo(UserAwardBean userAwardBean);

        void resetZhifubaoAccount(List<UserBindingZhifubaoBean> zhifubaoBeans);

        void submitBack(String info);
    }

    interface Presenter<T> extends BaseContract.BasePresenter<T> {


    }
}
