/*
 * Pairs three Presenter requests with three View callbacks for detail records, task groups and
 * header counts; the interface itself fixes no order or pairing between them.
 */
package com.fenvora.qynovels.ui.welfare.contrct;

import android.content.Context;

import com.fenvora.qynovels.base.BaseContract;
import com.fenvora.qynovels.ui.welfare.bean.MyRecordNewHeadBean;
import com.fenvora.qynovels.ui.welfare.bean.RecordDetailBean;
import com.fenvora.qynovels.ui.welfare.bean.WelfareViewBean;

import java.util.List;

public interface RecordDetailContract {
    interface View extends BaseContract.BaseView {
        void refreshList(List<RecordDetailBean> detailBeans);

        /**
         * Despite its get prefix, this is a View callback that receives a task list, not a
         * request.
         */
        void getTaskList(List<WelfareViewBean> groupTaskBeans);

        void getHeadList(MyRecordNewHeadBean headBean);

    }

    interface Presenter<T> extends BaseContract.BasePresenter<T> {

        /**
         * type is an unconstrained String, so any value is accepted at this level.
         */
        void getIntegralInfo(Context context, String type);

        void getTaskList();

        void myRecordHeadData(Context context);

    }
}
