/*
 * Defines the web screen's view and presenter pair; the view receives fetched addresses through
 * refreshWebUI, and the presenter adds nothing to the base contract.
 */
package com.fenvora.qynovels.ui.web.contract;

import com.fenvora.qynovels.base.BaseContract;
import com.fenvora.qynovels.ui.web.bean.WebUrlBean;

public interface WebContract {

    interface View extends BaseContract.BaseView {

        void refreshWebUI(WebUrlBean data);
    }

    interface Presenter<T> extends BaseContract.BasePresenter<T> {


    }
}
