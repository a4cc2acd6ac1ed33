/*
 * Declares one View callback that receives the list of withdrawal records; the Presenter adds
 * nothing.
 */
package com.fenvora.qynovels.ui.welfare.contrct;

import com.fenvora.qynovels.base.BaseContract;
import com.fenvora.qynovels.ui.welfare.bean.GetAwardRecordBean;

import java.util.List;

public interface WithDrawDetailContract {
    interface View extends BaseContract.BaseView {

        void showWithDrawRecord(List<GetAwardRecordBean> getAwardRecordBeanList);
    }

    interface Presenter<T> extends BaseContract.BasePresenter<T> {

    }
}
