/*
 * Declares a view that receives the whole BaseResponse of a data update through
 * showFeedbackAndCooperation, plus a presenter type with no extra methods.
 */
package com.fenvora.qynovels.ui.mine.contract;

import com.fenvora.qynovels.base.BaseContract;
import com.fenvora.qynovels.base.BaseResponse;

public interface MyDataContract {

    interface View extends BaseContract.BaseView {

        void showFeedbackAndCooperation(BaseResponse res);
    }

    interface Presenter<T> extends BaseContract.BasePresenter<T> {

    }
}
