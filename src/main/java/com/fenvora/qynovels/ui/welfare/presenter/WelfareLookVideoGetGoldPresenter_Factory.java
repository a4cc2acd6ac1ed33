/*
 * Builds WelfareLookVideoGetGoldPresenter instances for Dagger. get() calls the constructor with a
 * BookApi from bookApiProvider, then runs membersInjector on the new object, so field injection
 * always follows construction. Every call returns a fresh presenter. create() is the static entry
 * that wraps the two dependencies into a factory.
 */
package com.fenvora.qynovels.ui.welfare.presenter;

import com.fenvora.qynovels.api.BookApi;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class WelfareLookVideoGetGoldPresenter_Factory
    implements Factory<WelfareLookVideoGetGoldPresenter> {
  private final MembersInjector<WelfareLookVideoGetGoldPresenter> membersInjector;

  private final Provider<BookApi> bookApiProvider;

  public WelfareLookVideoGetGoldPresenter_Factory(
      MembersInjector<WelfareLookVideoGetGoldPresenter> membersInjector,
      Provider<BookApi> bookApiProvider) {
    this.membersInjector = membersInjector;
    this.bookApiProvider = bookApiProvider;
  }

  @Override
  public WelfareLookVideoGetGoldPresenter get() {
    // The constructor assigns the public mBookApi field, and injectMembers runs only after that.
    WelfareLookVideoGetGoldPresenter presenter =
        new WelfareLookVideoGetGoldPresenter(bookApiProvider.get());
    membersInjector.injectMembers(presenter);
    return presenter;
  }

  public static Factory<WelfareLookVideoGetGoldPresenter> create(
      MembersInjector<WelfareLookVideoGetGoldPresenter> membersInjector,
      Provider<BookApi> bookApiProvider) {
    return new WelfareLookVideoGetGoldPresenter_Factory(membersInjector, bookApiProvider);
  }
}
