/*
 * Supplies BookApi2 instances to the injection graph. Each get() pulls a client from its provider
 * and hands it to the module's provideBookService2.
 */
package com.fenvora.qynovels.module;

import com.fenvora.qynovels.api.BookApi2;

import dagger.internal.Factory;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class BookApiModule_ProvideBookService2Factory implements Factory<BookApi2> {
  private final BookApiModule module;
  private final Provider<OkHttpClient> okHttpClientProvider;
  public BookApiModule_ProvideBookService2Factory(BookApiModule module, Provider<OkHttpClient> okHttpClientProvider) {  
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public BookApi2 get() {  
    // Both the provider and the module method run again on every get().
    BookApi2 provided = module.provideBookService2(okHttpClientProvider.get());
    // A null result becomes a NullPointerException at this point instead of reaching the caller.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<BookApi2> create(BookApiModule module, Provider<OkHttpClient> okHttpClientProvider) {  
    return new BookApiModule_ProvideBookService2Factory(module, okHttpClientProvider);
  }
}
