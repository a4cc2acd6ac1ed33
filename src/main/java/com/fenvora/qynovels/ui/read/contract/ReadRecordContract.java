/*
 * Presenter/view contract for reading records. getRecord asks for the list. The view receives
 * ReadRecordShowBean items with an isHasMore flag, a callback naming the position of a joined
 * record, and a string result after a deletion.
 */
package com.fenvora.qynovels.ui.read.contract;

import com.fenvora.qynovels.base.BaseContract;
import com.fenvora.qynovels.ui.read.bean.ReadRecordShowBean;

import java.util.List;

public interface ReadRecordContract {
    interface Presenter<T> extends BaseContract.BasePresenter<T> {
        void getRecord();
    }

    interface View extends BaseContract.BaseView {
        void showRecordList(List<ReadRecordShowBean> data, boolean isHasMore);

        void joinBookRecommendSuccess(int position, ReadRecordShowBean bean);

        void deleteRecordBack(String data);
    }
}
