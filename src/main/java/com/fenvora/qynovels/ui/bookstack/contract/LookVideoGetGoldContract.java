/*
 * The presenter's two requests each take a Context. The view receives both answers as
 * LookVideoGetGoldBean. getLookVideoNumber appears on both sides, as a request on the presenter
 * and as the result callback on the view.
 */
package com.fenvora.qynovels.ui.bookstack.contract;

import android.content.Context;

import com.fenvora.qynovels.base.BaseContract;
import com.fenvora.qynovels.ui.welfare.bean.LookVideoGetGoldBean;

public interface LookVideoGetGoldContract {
    interface Presenter<T> extends BaseContract.BasePresenter<T> {
        void getLookVideoNumber(Context context);

        void getLookVideoGetGoldAwawrd(Context context);
    }

    interface View extends BaseContract.BaseView {
        void getLookVideoNumber(LookVideoGetGoldBean bean);

        void lookVideoGetGoldAdAward(LookVideoGetGoldBean bean);
    }
}
