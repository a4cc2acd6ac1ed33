/*
 * Declares a View that receives the binding result; the Presenter adds nothing to what it
 * inherits.
 */
package com.fenvora.qynovels.ui.welfare.contrct;

import com.fenvora.qynovels.base.BaseContract;
import com.fenvora.qynovels.base.BaseResponse;
import com.fenvora.qynovels.ui.welfare.bean.BindingCodeBean;

public interface InviteContract {
    interface View extends BaseContract.BaseView {
        /**
         * Gets the whole BaseResponse wrapper, not just the bean, so the view unwraps the payload
         * itself.
         */
        void bindingCodeBack(BaseResponse<BindingCodeBean> bindingCodeBean);

    }

    interface Presenter<T> extends BaseContract.BasePresenter<T> {


    }
}
