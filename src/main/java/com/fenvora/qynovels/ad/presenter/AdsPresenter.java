/*
 * Fetches an ad settings map from BookApi and posts ad event records. getAdsOperation first fires
 * a CREATE/LOADING/STATELESS record, then fetches the map and hands it to the view's
 * refreshAdsOperation, or null on failure. Both calls run on the io scheduler and call back on the
 * main thread. The enum overload of postAdsRecord converts its enums to int codes and delegates to
 * the int overload, which adds channel and device id.
 */
package com.fenvora.qynovels.ad.presenter;

import android.util.Log;

import com.fenvora.qynovels.ReaderApplication;
import com.fenvora.qynovels.ad.contract.AppAdsContract;
import com.fenvora.qynovels.ad.enums.AdAction;
import com.fenvora.qynovels.ad.enums.AdDownloadStatus;
import com.fenvora.qynovels.ad.enums.AdType;
import com.fenvora.qynovels.api.BookApi;
import com.fenvora.qynovels.base.BaseResponse;
import com.fenvora.qynovels.base.NetSubscription;
import com.fenvora.qynovels.base.RxPresenter;
import com.fenvora.qynovels.utils.AppLog;
import com.fenvora.qynovels.utils.AppUtils;
import com.fenvora.qynovels.utils.DeviceUuidFactory;
import com.fenvora.qynovels.utils.NetUtil;

import java.util.Map;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class AdsPresenter extends RxPresenter<AppAdsContract.View> implements AppAdsContract.Presenter<AppAdsContract.View> {

    public BookApi mBookApi;

    @Inject
    public AdsPresenter(BookApi bookApi) {
        this.mBookApi = bookApi;
    }

    public void getAdsOperation() {
        // Sent with an empty ip. This record and the fetch below are separate requests, so which
        // finishes first is not fixed.
        postAdsRecord("", AdType.CREATE, AdAction.LOADING, AdDownloadStatus.STATELESS);
        Log.d("onAdDataSuccess", "UMENG_CHANNEL:" + AppUtils.getChannelName(AppUtils.getAppContext()));
        // The second argument joins a fixed version and the channel name with "/"; for example,
        // channel "store" gives "1.1.2/store".
        addSubscrebe(mBookApi.getAdsOperation("com.orange.xiaoshuo", "1.1.2" + "/" + AppUtils.getChannelName(AppUtils.getAppContext()))
                .retryWhen(new RetryWithDelay(1, 2))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .subscribe(new NetSubscription<BaseResponse<Map<String, String>>>() {
                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onSuccess(BaseResponse<Map<String, String>> response) {
                        // Calls the view directly, so a view must be set on the base presenter
                        // when this main-thread callback runs.
                        mView.refreshAdsOperation(response.getData());
                    }

                    // Left empty, so the view gets no call along this path.
                    @Override
                    public void noNetWork() {

                    }

                    @Override
                    public void onFail(String msg) {
                        AppLog.e(TAG, msg);
                        // Failure still reaches the view, with null, so refreshAdsOperation must
                        // treat a null map as the failed case.
                        mView.refreshAdsOperation(null);
                    }

                    @Override
                    public void onFinish() {

                    }
                }));
    }

    /**
     * Converts each enum to its code; for example, CREATE, LOADING and STATELESS become 0, 5 and
     * 0.
     */
    public void postAdsRecord(String ip, AdType type, AdAction action, AdDownloadStatus status) {
        postAdsRecord(ip, type.getType(), action.getAction(), status.getStatus());
    }

    public void postAdsRecord(String ip, int type, int action, int status) {
        // channel joins a fixed package-style prefix, the app's channel meta-data value and the
        // local IP address with "/", recomputed on every call.
        String channel = "com.orange.xiaoshuo" + "/" + AppUtils.getAppMetaData("UMENG_CHANNEL") + "/" + NetUtil.getLocalIpAddress();
        addSubscrebe(mBookApi.postAdsRecord(channel, "1.1.2", DeviceUuidFactory.getInstance(ReaderApplication.getsInstance()).getDeviceUuid().toString(), ip, type, action, status)
                .retryWhen(new RetryWithDelay(1, 2))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .subscribe(new NetSubscription<BaseResponse>() {
                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onSuccess(BaseResponse response) {
                        // Success is only logged, and failures below are dropped, so callers never
                        // learn whether a record arrived.
                        AppLog.d("ad_log", "广告上报成功");
                    }

                    @Override
                    public void noNetWork() {

                    }

                    @Override
                    public void onFail(String msg) {

                    }

                    @Override
                    public void onFinish() {

                    }
                }));
    }
}
