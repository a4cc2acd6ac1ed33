/*
 * Creates ZhifubaoAccountPresenter objects by taking a BookApi from the provider, passing it to
 * the constructor, and running the members injector on the result before returning it.
 */
package com.fenvora.qynovels.ui.welfare.presenter;

import com.fenvora.qynovels.api.BookApi;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class ZhifubaoAccountPresenter_Factory
    implements Factory<ZhifubaoAccountPresenter> {
  /**
   * Runs after construction, so members it sets cannot be used inside the constructor.
   */
  private final MembersInjector<ZhifubaoAccountPresenter> membersInjector;

  private final Provider<BookApi> bookApiProvider;

  public ZhifubaoAccountPresenter_Factory(
      MembersInjector<ZhifubaoAccountPresenter> membersInjector,
      Provider<BookApi> bookApiProvider) {
    this.membersInjector = membersInjector;
    this.bookApiProvider = bookApiProvider;
  }

  @Override
  public ZhifubaoAccountPresenter get() {
    // A new presenter per get() call; this factory holds no instance of its own.
    ZhifubaoAccountPresenter instance =
        new ZhifubaoAccountPresenter(bookApiProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  /**
   * Static helper equivalent to calling the constructor with the same injector and provider.
   */
  public static Factory<ZhifubaoAccountPresenter> create(
      MembersInjector<ZhifubaoAccountPresenter> membersInjector,
      Provider<BookApi> bookApiProvider) {
    return new ZhifubaoAccountPresenter_Factory(membersInjector, bookApiProvider);
  }
}
