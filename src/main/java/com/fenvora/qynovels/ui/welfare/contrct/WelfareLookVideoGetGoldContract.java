/*
 * Declares two Context-taking Presenter requests and two View callbacks, each callback taking a
 * LookVideoGetGoldBean.
 */
package com.fenvora.qynovels.ui.welfare.contrct;

import android.content.Context;

import com.fenvora.qynovels.base.BaseContract;
import com.fenvora.qynovels.ui.welfare.bean.LookVideoGetGoldBean;

public interface WelfareLookVideoGetGoldContract {

    interface View extends BaseContract.BaseView {


        /**
         * Shares its name with the Presenter's getLookVideoNumber but takes a bean instead of a
         * Context, so a class implementing both holds two overloads.
         */
        void getLookVideoNumber(LookVideoGetGoldBean lookVideoGetGoldBean);

        void lookVideoGetGoldAdAward(LookVideoGetGoldBean getDailyLookVideoGetCoinBean);
    }

    interface Presenter<T> extends BaseContract.BasePresenter<T> {

        void getLookVideoNumber(Context context);

        void getLookVideoGetGoldAwawrd(Context context);

    }

}
