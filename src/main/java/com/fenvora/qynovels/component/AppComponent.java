/*
 * A Dagger root component built from AppModule and BookApiModule. Its provision methods expose the
 * Context and three API clients. They are the only bindings that components depending on it, such
 * as BookComponent, can see.
 */
package com.fenvora.qynovels.component;

import android.content.Context;

import com.fenvora.qynovels.api.BookApi;
import com.fenvora.qynovels.api.BookApi2;
import com.fenvora.qynovels.api.ReportApi;
import com.fenvora.qynovels.module.AppModule;
import com.fenvora.qynovels.module.BookApiModule;

import dagger.Component;

/**
 * 作用: 全局依赖
 */

@Component(modules = {AppModule.class, BookApiModule.class})
public interface AppComponent {

    Context getContext();

    BookApi getReaderApi();

    BookApi2 getReaderApi2();

    ReportApi getReaderApi1();
}
