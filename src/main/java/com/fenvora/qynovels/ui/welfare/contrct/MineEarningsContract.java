/*
 * Declares View callbacks for award totals and paged award records; the Presenter declares no
 * methods of its own.
 */
package com.fenvora.qynovels.ui.welfare.contrct;

import com.fenvora.qynovels.base.BaseContract;
import com.fenvora.qynovels.ui.welfare.bean.UserAwardBean;
import com.fenvora.qynovels.ui.welfare.bean.UserAwardRecordBean;

import java.util.List;

public interface MineEarningsContract {
    interface View extends BaseContract.BaseView {

        void showUserAwardInfo(UserAwardBean userAwardBean, int allIntegral);

        /**
         * The page number travels with each list, so the view knows which page the records belong
         * to.
         */
        void showUserAwardRecord(List<UserAwardRecordBean> userAwardRecordBeanList, int currentPage);
    }

    interface Presenter<T> extends BaseContract.BasePresenter<T> {

    }
}
