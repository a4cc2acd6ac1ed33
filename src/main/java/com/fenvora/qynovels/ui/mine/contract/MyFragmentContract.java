/*
 * Defines the callbacks a fragment view implements to show user info, a today count, read time,
 * daily invitation data, and an award record tagged with an int type. The presenter type adds
 * nothing to BasePresenter.
 */
package com.fenvora.qynovels.ui.mine.contract;

import com.fenvora.qynovels.base.BaseContract;
import com.fenvora.qynovels.ui.login.bean.UserInfo;
import com.fenvora.qynovels.ui.welfare.bean.DailyInvitationBean;
import com.fenvora.qynovels.ui.welfare.bean.UserAwardBean;

public interface MyFragmentContract {

    interface View extends BaseContract.BaseView {

        void showUserInfo(UserInfo user);

        void refreshTodayUi(Integer todayCount);

        void refreshReadTimeUI(Integer todayCount);

        void showInvitationInfo(DailyInvitationBean dailyInvitationBean);

        void getTodayRecord(UserAwardBean res, int type);
    }

    interface Presenter<T> extends BaseContract.BasePresenter<T> {

    }
}
