/*
 * Wraps BookApiService2 in a lazily created, process-wide Retrofit client with RxJava call
 * adapters. The service's absolute @GET URLs replace the base URL, so the base URL from Constant
 * does not decide their targets.
 */
package com.fenvora.qynovels.api;

import com.fenvora.qynovels.api.support.LenientGsonConverterFactory;
import com.fenvora.qynovels.constant.Constant;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;

import rx.Observable;

public class BookApi2 {
    /**
     * Double-checked locking in getInstance; the client given on the first call is kept and any
     * later client argument is ignored.
     */
    public static volatile BookApi2 instance;
    private BookApiService2 service;

    public BookApi2(OkHttpClient client) {
        service = new Retrofit.Builder()
                .baseUrl(Constant.getBaseApiUrl())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .addConverterFactory(LenientGsonConverterFactory.create())
                .client(client)
                .build()
                .create(BookApiService2.class);
    }

    public static BookApi2 getInstance(OkHttpClient client) {
        if (instance == null) {
            synchronized (BookApi2.class) {
                if (instance == null) {
                    instance = new BookApi2(client);
                }
            }
        }

        return instance;
    }

    /**
     * Passes the link through as the link query parameter and emits the body as a String.
     */
    public Observable<String> getThreeBookContent(String link) {
        return service.getThreeBookContent(link);
    }

    public Observable<String> getBookContent(String bookId, String chapterId) {
        return service.getBookContent(bookId, chapterId);
    }
}
