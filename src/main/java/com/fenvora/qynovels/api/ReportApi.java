/*
 * Builds a Retrofit-backed ReportApiService once and passes each report method straight through to
 * it. Every method returns a cold Observable of BaseResponse, so nothing is sent until the caller
 * subscribes. All calls go to the fixed report endpoint and differ only in extra query parameters.
 */
package com.fenvora.qynovels.api;

import com.fenvora.qynovels.api.support.LenientGsonConverterFactory;
import com.fenvora.qynovels.base.BaseResponse;
import com.fenvora.qynovels.constant.Constant;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;

import rx.Observable;

/**
 *
 * 行为上报接口
 *
 */
public class ReportApi {
    /**
     * Created once by getInstance with double-checked locking; the client given on the first call
     * wins.
     */
    public static volatile ReportApi instance;
    private ReportApiService service;

    /**
     * The base URL comes from Constant, but each service method carries an absolute URL that
     * Retrofit uses instead.
     */
    public ReportApi(OkHttpClient client) {
        service = new Retrofit.Builder()
                .baseUrl(Constant.getBaseApiUrl())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .addConverterFactory(LenientGsonConverterFactory.create())
                .client(client)
                .build()
                .create(ReportApiService.class);
    }


    public static ReportApi getInstance(OkHttpClient client) {
        if (instance == null) {
            synchronized (ReportApi.class) {
                if (instance == null) {
                    instance = new ReportApi(client);
                }
            }
        }

        return instance;
    }

    /**
     * Sends only the identity fields and the action name.
     */
    public Observable<BaseResponse> reportAction(String uid, String imei, String udid, String action) {
        return service.reportAction(uid, imei, udid, action);
    }

    /**
     * The spend value is passed through as text, with no parsing or range check.
     */
    public Observable<BaseResponse> reportTimeAction(String uid, String imei, String udid, String action, String spend) {
        return service.reportTimeAction(uid, imei, udid, action, spend);
    }

    public Observable<BaseResponse> reportDescAction(String uid, String imei, String udid, String action, String desc) {
        return service.reportDescAction(uid, imei, udid, action, desc);
    }

    /**
     * Like reportDescAction, plus the ad code id.
     */
    public Observable<BaseResponse> reportAdDescAction(String uid, String imei, String udid, String action, String desc, String codeId) {
        return service.reportAdDescAction(uid, imei, udid, action, desc, codeId);
    }

    public Observable<BaseResponse> reportReadAction(String uid, String imei, String udid, String action,String bookId) {
        return service.reportReadAction(uid, imei, udid, action,bookId);
    }

    /**
     * ret is the only integer parameter and is sent as its decimal text.
     */
    public Observable<BaseResponse> reportApiAction(String uid, String imei, String udid, String action, String api, int ret) {
        return service.reportApiAction(uid, imei, udid, action, api, ret);
    }
}
