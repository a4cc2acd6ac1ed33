/*
 * Supplies BookApi to injection by calling the module's provideBookService with an OkHttpClient
 * taken from the client provider on every get(), and rejects a null result.
 */
package com.fenvora.qynovels.module;

import com.fenvora.qynovels.api.BookApi;

import dagger.internal.Factory;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

/**
 * Supplies BookApi through the module, asking the client provider for an OkHttpClient on every
 * get().
 */
public final class BookApiModule_ProvideBookServiceFactory implements Factory<BookApi> {
  private final BookApiModule module;
  private final Provider<OkHttpClient> okHttpClientProvider;
  public BookApiModule_ProvideBookServiceFactory(BookApiModule module, Provider<OkHttpClient> okHttpClientProvider) {  
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public BookApi get() {  
    BookApi provided = module.provideBookService(okHttpClientProvider.get());
    // A null from the module fails here at once, so it never reaches a class that has BookApi
    // injected.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  /**
   * This factory keeps no instance, so each get() on it calls the module again.
   */
  public static Factory<BookApi> create(BookApiModule module, Provider<OkHttpClient> okHttpClientProvider) {  
    return new BookApiModule_ProvideBookServiceFactory(module, okHttpClientProvider);
  }
}
