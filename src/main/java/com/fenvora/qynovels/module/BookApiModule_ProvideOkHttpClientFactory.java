/*
 * Dagger factory that calls provideOkHttpClient on the module on every get() and throws
 * NullPointerException on a null result. The factory keeps nothing between calls, so whether each
 * get() yields a new client depends on the module method.
 */
package com.fenvora.qynovels.module;

import dagger.internal.Factory;

import okhttp3.OkHttpClient;

/**
 * Supplies the shared OkHttpClient through the module.
 */
public final class BookApiModule_ProvideOkHttpClientFactory implements Factory<OkHttpClient> {
  private final BookApiModule module;

  public BookApiModule_ProvideOkHttpClientFactory(BookApiModule module) {
    this.module = module;
  }

  @Override
  public OkHttpClient get() {
    OkHttpClient provided = module.provideOkHttpClient();
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<OkHttpClient> create(BookApiModule module) {
    return new BookApiModule_ProvideOkHttpClientFactory(module);
  }
}
