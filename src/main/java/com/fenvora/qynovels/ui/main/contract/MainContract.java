/*
 * Pairs a main-screen presenter adding nothing to the base with a view that receives version data.
 */
package com.fenvora.qynovels.ui.main.contract;

import com.fenvora.qynovels.base.BaseContract;
import com.fenvora.qynovels.ui.main.bean.AppVersionBean;

public interface MainContract {
	interface Presenter<T> extends BaseContract.BasePresenter<T> {

	}

	interface View extends BaseContract.BaseView {
		void showVersion(AppVersionBean data);
	}
}
