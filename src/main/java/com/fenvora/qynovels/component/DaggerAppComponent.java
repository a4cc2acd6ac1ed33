/*
 * Wires the app's shared objects in the shape of a Dagger component. The Builder collects the two
 * modules, initialize turns each provide method into a Provider, and each getter asks its Provider
 * at call time. The three API providers all draw on the same OkHttpClient provider, so they share
 * whatever client setup BookApiModule supplies.
 */
package com.fenvora.qynovels.component;

import android.content.Context;

import com.fenvora.qynovels.api.BookApi;
import com.fenvora.qynovels.api.BookApi2;
import com.fenvora.qynovels.api.ReportApi;
import com.fenvora.qynovels.module.AppModule;
import com.fenvora.qynovels.module.AppModule_ProvideContextFactory;
import com.fenvora.qynovels.module.BookApiModule;
import com.fenvora.qynovels.module.BookApiModule_ProvideBookService1Factory;
import com.fenvora.qynovels.module.BookApiModule_ProvideBookService2Factory;
import com.fenvora.qynovels.module.BookApiModule_ProvideBookServiceFactory;
import com.fenvora.qynovels.module.BookApiModule_ProvideOkHttpClientFactory;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

/**
 * Builds the application-wide objects of AppComponent from AppModule and BookApiModule. It can only
 * be made through builder().
 */
public final class DaggerAppComponent implements AppComponent {
  private Provider<Context> provideContextProvider;

  private Provider<OkHttpClient> provideOkHttpClientProvider;

  private Provider<BookApi> provideBookServiceProvider;

  private Provider<BookApi2> provideBookService2Provider;

  /**
   * The ReportApi provider, built from the BookService1 factory despite its field name.
   */
  private Provider<ReportApi> provideBookService1Provider;

  private DaggerAppComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * The OkHttpClient provider is assigned before the three API providers that take it, since they
   * capture the value at creation. No provider is wrapped for caching here, so whether get()
   * returns one shared object or a new one each call is decided by the factories.
   */
  private void initialize(final Builder builder) {
    this.provideContextProvider = AppModule_ProvideContextFactory.create(builder.appModule);
    this.provideOkHttpClientProvider = BookApiModule_ProvideOkHttpClientFactory.create(builder.bookApiModule);
    this.provideBookServiceProvider =
        BookApiModule_ProvideBookServiceFactory.create(builder.bookApiModule, provideOkHttpClientProvider);
    this.provideBookService2Provider =
        BookApiModule_ProvideBookService2Factory.create(builder.bookApiModule, provideOkHttpClientProvider);
    this.provideBookService1Provider =
        BookApiModule_ProvideBookService1Factory.create(builder.bookApiModule, provideOkHttpClientProvider);
  }

  @Override
  public Context getContext() {
    // Each getter delegates to its Provider on every call, so callers should not assume they get
    // back an object held by this component.
    return provideContextProvider.get();
  }

  @Override
  public BookApi getReaderApi() {
    return provideBookServiceProvider.get();
  }

  @Override
  public BookApi2 getReaderApi2() {
    return provideBookService2Provider.get();
  }

  @Override
  public ReportApi getReaderApi1() {
    return provideBookService1Provider.get();
  }

  public static final class Builder {
    private AppModule appModule;

    private BookApiModule bookApiModule;

    private Builder() {}

    /**
     * appModule is required and build throws without it. bookApiModule is optional and defaults to
     * a new BookApiModule, so ReaderApplication's explicit module has the same effect as the
     * default.
     */
    public AppComponent build() {
      if (appModule == null) {
        throw new IllegalStateException(AppModule.class.getCanonicalName() + " must be set");
      }
      if (bookApiModule == null) {
        this.bookApiModule = new BookApiModule();
      }
      return new DaggerAppComponent(this);
    }

    public Builder appModule(AppModule appModule) {
      // A null module is rejected at once, in the setter, rather than being treated as unset at
      // build time.
      if (appModule == null) {
        throw new NullPointerException("appModule");
      }
      this.appModule = appModule;
      return this;
    }

    public Builder bookApiModule(BookApiModule bookApiModule) {
      if (bookApiModule == null) {
        throw new NullPointerException("bookApiModule");
      }
      this.bookApiModule = bookApiModule;
      return this;
    }
  }
}
