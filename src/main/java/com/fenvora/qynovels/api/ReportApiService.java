/*
 * Declares the report calls as Retrofit GET requests to one absolute endpoint. Each call sends
 * uid, imei, udid and action as query parameters, and most add one or two fields. Retrofit drops a
 * query parameter whose value is null, so callers may leave optional fields out.
 */
package com.fenvora.qynovels.api;

import com.fenvora.qynovels.base.BaseResponse;

import retrofit2.http.GET;
import retrofit2.http.Query;

import rx.Observable;

/**
 * Every method here targets the same URL; the server tells reports apart by the action value and
 * the extra parameters.
 */
public interface ReportApiService {

    /**
     * 上报行为
     */
    @GET("http://report.example/")
    Observable<BaseResponse> reportAction(
            @Query("uid") String uid,
            @Query("imei") String imei,
            @Query("udid") String udid,
            @Query("action") String action

    );

    /**
     * Adds spend to the four common parameters.
     */
    @GET("http://report.example/")
    Observable<BaseResponse> reportTimeAction(
            @Query("uid") String uid,
            @Query("imei") String imei,
            @Query("udid") String udid,
            @Query("action") String action,
            @Query("spend") String spend
    );

    /**
     * Adds a free-form desc parameter.
     */
    @GET("http://report.example/")
    Observable<BaseResponse> reportDescAction(
            @Query("uid") String uid,
            @Query("imei") String imei,
            @Query("udid") String udid,
            @Query("action") String action,
            @Query("desc") String desc
    );

    /**
     * Adds bookId for reading events.
     */
    @GET("http://report.example/")
    Observable<BaseResponse> reportReadAction(
            @Query("uid") String uid,
            @Query("imei") String imei,
            @Query("udid") String udid,
            @Query("action") String action,
            @Query("bookId") String bookId
    );

    /**
     * Adds desc and codeId for ad reports.
     */
    @GET("http://report.example/")
    Observable<BaseResponse> reportAdDescAction(
            @Query("uid") String uid,
            @Query("imei") String imei,
            @Query("udid") String udid,
            @Query("action") String action,
            @Query("desc") String desc,
            @Query("codeId") String codeId
    );

    /**
     * Adds the api name and its integer result code.
     */
    @GET("http://report.example/")
    Observable<BaseResponse> reportApiAction(
            @Query("uid") String uid,
            @Query("imei") String imei,
            @Query("udid") String udid,
            @Query("action") String action,
            @Query("api") String api,
            @Query("ret") int ret
    );


}
