/*
 * Builds WXEntryPresenter for Dagger. get takes a BookApi from its provider, constructs a new
 * presenter, runs member injection on it, and returns it. create is the static way to obtain this
 * factory.
 */
package com.fenvora.qynovels.ui.login.presenter;

import com.fenvora.qynovels.api.BookApi;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class WXEntryPresenter_Factory implements Factory<WXEntryPresenter> {
  private final MembersInjector<WXEntryPresenter> membersInjector;

  private final Provider<BookApi> bookApiProvider;

  public WXEntryPresenter_Factory(
      MembersInjector<WXEntryPresenter> membersInjector, Provider<BookApi> bookApiProvider) {
    this.membersInjector = membersInjector;
    this.bookApiProvider = bookApiProvider;
  }

  @Override
  public WXEntryPresenter get() {
    WXEntryPresenter presenter = new WXEntryPresenter(bookApiProvider.get());
    // Member injection runs only after the constructor has returned, so injected members are unset
    // during construction.
    membersInjector.injectMembers(presenter);
    return presenter;
  }

  public static Factory<WXEntryPresenter> create(
      MembersInjector<WXEntryPresenter> membersInjector, Provider<BookApi> bookApiProvider) {
    return new WXEntryPresenter_Factory(membersInjector, bookApiProvider);
  }
}
