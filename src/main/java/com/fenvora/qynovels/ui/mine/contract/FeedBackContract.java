/*
 * Declares empty view and presenter types for feedback, extending only the BaseContract base
 * interfaces.
 */
package com.fenvora.qynovels.ui.mine.contract;

import com.fenvora.qynovels.base.BaseContract;

public interface FeedBackContract {

    interface View extends BaseContract.BaseView {

    }

    interface Presenter<T> extends BaseContract.BasePresenter<T> {

    }
}
