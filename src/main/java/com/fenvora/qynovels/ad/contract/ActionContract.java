/*
 * Pairs empty presenter and view types on the base contract; ActionBuryPresenter1 is built on
 * them.
 */
package com.fenvora.qynovels.ad.contract;

import com.fenvora.qynovels.base.BaseContract;

public interface ActionContract {
    interface Presenter<T> extends BaseContract.BasePresenter<T> {
    }

    interface View extends BaseContract.BaseView {
    }
}
