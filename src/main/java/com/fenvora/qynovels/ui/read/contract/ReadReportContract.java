/*
 * Presenter/view contract for chapter error reports. The presenter loads error content, which the
 * view shows as a list of string-keyed maps. It also submits a report built from five strings:
 * book, content, type, app version name and phone.
 */
package com.fenvora.qynovels.ui.read.contract;

import com.fenvora.qynovels.base.BaseContract;

import java.util.List;
import java.util.Map;

public interface ReadReportContract {
    interface Presenter<T> extends BaseContract.BasePresenter<T> {
        void getChapterErrorContent();

        void setChapterErrorInfo(String book,String content,String type,String appVersionName,String phone);
    }

    interface View extends BaseContract.BaseView {
        void showChapterErrorContent(List<Map<String, String>> data);
    }
}
