/*
 * Supplies ReportApi instances to the injection graph. Each get() asks the client provider for a
 * client, passes it to the module's provideBookService1, and refuses a null result.
 */
package com.fenvora.qynovels.module;

import com.fenvora.qynovels.api.ReportApi;

import dagger.internal.Factory;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class BookApiModule_ProvideBookService1Factory implements Factory<ReportApi> {
  private final BookApiModule module;
  private final Provider<OkHttpClient> okHttpClientProvider;
  public BookApiModule_ProvideBookService1Factory(BookApiModule module, Provider<OkHttpClient> okHttpClientProvider) {  
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public ReportApi get() {  
    // The client provider is queried on every call, and the module method runs again each time.
    ReportApi provided = module.provideBookService1(okHttpClientProvider.get());
    // A null from the module method fails here at once with a NullPointerException, not later
    // where the ReportApi is used.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  /**
   * Static factory that takes the same arguments as the constructor.
   */
  public static Factory<ReportApi> create(BookApiModule module, Provider<OkHttpClient> okHttpClientProvider) {  
    return new BookApiModule_ProvideBookService1Factory(module, okHttpClientProvider);
  }
}
