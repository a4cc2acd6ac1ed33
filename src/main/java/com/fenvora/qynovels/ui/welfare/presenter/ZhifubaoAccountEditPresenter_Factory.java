/*
 * Supplies ZhifubaoAccountEditPresenter objects: get() pulls a BookApi from the provider,
 * constructs the presenter with it, then lets the members injector fill any injected members
 * before returning the instance.
 */
package com.fenvora.qynovels.ui.welfare.presenter;

import com.fenvora.qynovels.api.BookApi;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class ZhifubaoAccountEditPresenter_Factory
    implements Factory<ZhifubaoAccountEditPresenter> {
  /**
   * Applied only after the constructor returns, so the constructor can rely on nothing but the
   * BookApi argument.
   */
  private final MembersInjector<ZhifubaoAccountEditPresenter> membersInjector;

  private final Provider<BookApi> bookApiProvider;

  public ZhifubaoAccountEditPresenter_Factory(
      MembersInjector<ZhifubaoAccountEditPresenter> membersInjector,
      Provider<BookApi> bookApiProvider) {
    this.membersInjector = membersInjector;
    this.bookApiProvider = bookApiProvider;
  }

  @Override
  public ZhifubaoAccountEditPresenter get() {
    // Each get() call creates a fresh presenter; nothing here caches or reuses one.
    ZhifubaoAccountEditPresenter instance =
        new ZhifubaoAccountEditPresenter(bookApiProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  /**
   * Static helper that builds the factory from the same two arguments as the constructor.
   */
  public static Factory<ZhifubaoAccountEditPresenter> create(
      MembersInjector<ZhifubaoAccountEditPresenter> membersInjector,
      Provider<BookApi> bookApiProvider) {
    return new ZhifubaoAccountEditPresenter_Factory(membersInjector, bookApiProvider);
  }
}
