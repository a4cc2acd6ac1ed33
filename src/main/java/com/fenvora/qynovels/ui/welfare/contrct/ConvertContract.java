/*
 * Pairs a View with one success callback, convertSuccess, and a Presenter whose setIntegralInfo
 * takes a Context and five String fields describing one exchange request.
 */
package com.fenvora.qynovels.ui.welfare.contrct;

import android.content.Context;

import com.fenvora.qynovels.base.BaseContract;

public interface ConvertContract {
    interface View extends BaseContract.BaseView {

        void convertSuccess();

    }

    interface Presenter<T> extends BaseContract.BasePresenter<T> {

        void setIntegralInfo(Context context, String exchange_no,String exchange_type_id
                , String exchange_content, String exchange_way, String remark);

    }
}
