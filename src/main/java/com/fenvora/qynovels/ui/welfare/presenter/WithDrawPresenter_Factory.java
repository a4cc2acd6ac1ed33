/*
 * Builds WithDrawPresenter instances: get() takes a BookApi from its provider, passes it to the
 * constructor, then applies the members injector to the new object before returning it.
 */
package com.fenvora.qynovels.ui.welfare.presenter;

import com.fenvora.qynovels.api.BookApi;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class WithDrawPresenter_Factory implements Factory<WithDrawPresenter> {
  /**
   * Runs after construction, so any members it sets are not yet available inside the constructor.
   */
  private final MembersInjector<WithDrawPresenter> membersInjector;

  private final Provider<BookApi> bookApiProvider;

  public WithDrawPresenter_Factory(
      MembersInjector<WithDrawPresenter> membersInjector, Provider<BookApi> bookApiProvider) {
    this.membersInjector = membersInjector;
    this.bookApiProvider = bookApiProvider;
  }

  @Override
  public WithDrawPresenter get() {
    // A new presenter is built on each get() call; this factory keeps no instance.
    WithDrawPresenter instance = new WithDrawPresenter(bookApiProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  /**
   * Static helper that only wraps the constructor with the same two arguments.
   */
  public static Factory<WithDrawPresenter> create(
      MembersInjector<WithDrawPresenter> membersInjector, Provider<BookApi> bookApiProvider) {
    return new WithDrawPresenter_Factory(membersInjector, bookApiProvider);
  }
}
