/*
 * Declares the splash screen's presenter and view, both adding nothing beyond the base contract
 * types.
 */
package com.fenvora.qynovels.ui.main.contract;

import com.fenvora.qynovels.base.BaseContract;

public interface SplashContract {
	interface Presenter<T> extends BaseContract.BasePresenter<T> {
	}

	interface View extends BaseContract.BaseView {

	}
}
