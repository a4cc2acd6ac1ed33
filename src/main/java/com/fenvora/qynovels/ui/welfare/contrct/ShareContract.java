/*
 * Declares a View that shows daily share and invitation data through two callbacks; the Presenter
 * adds nothing beyond what it inherits.
 */
package com.fenvora.qynovels.ui.welfare.contrct;

import com.fenvora.qynovels.base.BaseContract;
import com.fenvora.qynovels.ui.welfare.bean.DailyInvitationBean;
import com.fenvora.qynovels.ui.welfare.bean.DailyShareBean;

public interface ShareContract {
    interface View extends BaseContract.BaseView {

        void showShareInfo(DailyShareBean shareBean);

        void showInvitationInfo(DailyInvitationBean invitationBean);
    }

    interface Presenter<T> extends BaseContract.BasePresenter<T> {


    }
}
