/*
 * Wires the app's HTTP client into three API objects for dependency injection. The client is
 * provided first, and each API provider takes it as a parameter, so all three APIs are built on
 * the same client.
 */
package com.fenvora.qynovels.module;

import com.fenvora.qynovels.api.BookApi;
import com.fenvora.qynovels.api.BookApi2;
import com.fenvora.qynovels.api.OkHttpClientInstance;
import com.fenvora.qynovels.api.ReportApi;

import dagger.Provides;

import okhttp3.OkHttpClient;

@dagger.Module
public class BookApiModule {

    /**
     * The graph gets its client from OkHttpClientInstance.getInstance(). The API providers below
     * receive whatever this returns.
     */
    @Provides
    public OkHttpClient provideOkHttpClient() {
        return OkHttpClientInstance.getInstance();
    }

    @Provides
    protected BookApi provideBookService(OkHttpClient okHttpClient) {
        return BookApi.getInstance(okHttpClient);
    }

    @Provides
    protected ReportApi provideBookService1(OkHttpClient okHttpClient) {
        return ReportApi.getInstance(okHttpClient);
    }

    @Provides
    protected BookApi2 provideBookService2(OkHttpClient okHttpClient) {
        return BookApi2.getInstance(okHttpClient);
    }
}
