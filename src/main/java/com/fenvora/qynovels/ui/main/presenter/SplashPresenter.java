/*
 * Presents the splash screen by registering the device with the server. The BookApi call runs on
 * the io scheduler, delivers on the main thread, logs the server message or failure text, and
 * reports the outcome through ActionBuryManager with 1 for success or 0 for failure.
 */
package com.fenvora.qynovels.ui.main.presenter;

import com.fenvora.qynovels.api.BookApi;
import com.fenvora.qynovels.base.BaseResponse;
import com.fenvora.qynovels.base.NetSubscription;
import com.fenvora.qynovels.base.RxPresenter;
import com.fenvora.qynovels.manager.ActionBuryManager;
import com.fenvora.qynovels.ui.main.contract.SplashContract;
import com.fenvora.qynovels.utils.AppLog;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SplashPresenter extends RxPresenter<SplashContract.View>
		implements SplashContract.Presenter<SplashContract.View> {
	public BookApi bookApi;

	@Inject
	public SplashPresenter(BookApi bookApi) {
		this.bookApi = bookApi;
	}


	/**
	 * Same call as MainPresenter.initDeviceData; a missing network is silently ignored.
	 */
	public void initDeviceData() {
		addSubscrebe(bookApi.initDeviceData()
				.observeOn(AndroidSchedulers.mainThread())
				.subscribeOn(Schedulers.io())
				.unsubscribeOn(Schedulers.io())
				.subscribe(new NetSubscription<BaseResponse>() {
					@Override
					public void onSuccess(BaseResponse o) {
						AppLog.i(TAG, o.getMessage());
						ActionBuryManager.reportApiAction(bookApi,
								mCompositeSubscription, "initDeviceData", 1);
					}

					@Override
					public void onFail(String message) {
						AppLog.i(TAG, message);
						ActionBuryManager.reportApiAction(bookApi,
								mCompositeSubscription, "initDeviceData", 0);
					}

					@Override
					public void onFinish() {
						// Tells the view loading is over, so the view must still be attached when
						// this runs.
						mView.complete();
					}

					@Override
					public void noNetWork() {

					}

					@Override
					public void onStart() {

					}
				}));
	}
}
