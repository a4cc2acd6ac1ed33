/*
 * Presents the main screen: it fires a one-off report request, fetches the app version for the
 * view, registers the device and asks the server to close an account. The network calls share one
 * pattern: a BookApi observable runs on the io scheduler, delivers on the main thread, is handed
 * to addSubscrebe, and its outcome is reported through ActionBuryManager with 1 or 0. Account
 * closing instead announces its result on EventBus. The view must be attached before results
 * arrive, since callbacks call mView directly.
 */
package com.fenvora.qynovels.ui.main.presenter;

import android.util.Log;
import android.view.Gravity;

import com.fenvora.qynovels.api.BookApi;
import com.fenvora.qynovels.base.BaseResponse;
import com.fenvora.qynovels.base.NetSubscription;
import com.fenvora.qynovels.base.RxPresenter;
import com.fenvora.qynovels.bean.base.BaseEvent;
import com.fenvora.qynovels.manager.ActionBuryManager;
import com.fenvora.qynovels.ui.login.bean.CleanAccouontBean;
import com.fenvora.qynovels.ui.main.bean.AppVersionBean;
import com.fenvora.qynovels.ui.main.contract.MainContract;
import com.fenvora.qynovels.utils.AppLog;
import com.fenvora.qynovels.utils.ToastUtils;

import java.io.IOException;

import javax.inject.Inject;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MainPresenter extends RxPresenter<MainContract.View> implements MainContract.Presenter<MainContract.View> {
	public BookApi bookApi;


	@Inject
	public MainPresenter(BookApi bookApi) {
		this.bookApi = bookApi;
	}

	/**
	 * Issues a GET to showUrl on a new thread and returns the same URL at once, before the request
	 * runs; the response content is ignored and IO errors are only printed.
	 */
	public String goReport(final String showUrl) {
		new Thread(new Runnable() {
			@Override
			public void run() {
				OkHttpClient client = new OkHttpClient();
				Request request = new Request
						.Builder()
						.get()
						.tag(this)
						.url(showUrl)
						.build();

				try {
					Response response = client.newCall(request).execute();
					// Closing the body releases the connection.
					response.body().close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}).start();
		return showUrl;
	}

	public void goVersion(String version, String type) {

		// Network work runs on io while callbacks run on the main thread, so they may touch the
		// view.
		addSubscrebe(bookApi.getVersion(version, type)
				.observeOn(AndroidSchedulers.mainThread())
				.subscribeOn(Schedulers.io())
				.unsubscribeOn(Schedulers.io())
				.subscribe(new NetSubscription<BaseResponse<AppVersionBean>>() {
					@Override
					public void onSuccess(BaseResponse<AppVersionBean> response) {
						mView.showVersion(response.getData());

						// Records the call outcome for this endpoint: 1 for success, 0 for
						// failure.
						ActionBuryManager.reportApiAction(bookApi,
								mCompositeSubscription, "getVersion", 1);
					}

					@Override
					public void onFail(String message) {
						ToastUtils.showSingleToast(message);
						ActionBuryManager.reportApiAction(bookApi,
								mCompositeSubscription, "getVersion", 0);
					}


					@Override
					public void onFinish() {
						mView.complete();
					}

					@Override
					public void noNetWork() {
						ToastUtils.setGravity(Gravity.CENTER, 0, 0);
						// Centers the toast before asking the user to check the network.
						ToastUtils.showSingleToast("请检查网络");
					}

					@Override
					public void onStart() {

					}
				}));
	}


	/**
	 * Registers device data; the result is only logged, never shown, and a missing network is
	 * ignored.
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



	/**
	 * Uses a plain Subscriber, so no view callback or outcome report runs; the result goes out as
	 * a CLEAN_ACCOUNT event instead, true on onNext and false on onError. A stream that completes
	 * without emitting posts nothing.
	 */
	public void closeAccount(String accountId) {
		addSubscrebe(bookApi.closeAccountData(accountId)
				.observeOn(AndroidSchedulers.mainThread())
				.subscribeOn(Schedulers.io())
				.unsubscribeOn(Schedulers.io())
				.subscribe(new Subscriber<CleanAccouontBean>() {
					@Override
					public void onStart() {

					}

					@Override
					public void onCompleted() {

					}

					@Override
					public void onError(Throwable e) {
						Log.d("closeAccount", "onFail");
						EventBus.getDefault().post(new BaseEvent<Boolean>("CLEAN_ACCOUNT",
								false));
					}

					@Override
					public void onNext(CleanAccouontBean cleanAccouontBean) {
						Log.d("closeAccount", "onSuccess");
						EventBus.getDefault().post(new BaseEvent<Boolean>("CLEAN_ACCOUNT",
								true));
					}
				}));
	}

}
