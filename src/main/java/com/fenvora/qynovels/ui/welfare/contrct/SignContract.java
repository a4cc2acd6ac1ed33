/*
 * Declares View callbacks for sign state and sign results; the Presenter adds nothing of its own.
 */
package com.fenvora.qynovels.ui.welfare.contrct;

import com.fenvora.qynovels.base.BaseContract;
import com.fenvora.qynovels.base.BaseResponse;
import com.fenvora.qynovels.ui.welfare.bean.SignStateBean;

public interface SignContract {
    interface View extends BaseContract.BaseView {
        void resetSignDays(SignStateBean signState);

        /**
         * Takes a raw BaseResponse with no type argument, so the view must cast any payload it
         * reads.
         */
        void resetSign(BaseResponse signState);

        void signAdAward(BaseResponse signState);

    }

    interface Presenter<T> extends BaseContract.BasePresenter<T> {


    }
}
