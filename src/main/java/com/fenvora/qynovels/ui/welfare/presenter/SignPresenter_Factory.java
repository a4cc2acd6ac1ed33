/*
 * Builds SignPresenter instances for Dagger. get() constructs the presenter with a BookApi from
 * bookApiProvider, then lets membersInjector fill injectable fields, returning a new instance each
 * time. create() is the static entry that wraps both dependencies.
 */
package com.fenvora.qynovels.ui.welfare.presenter;

import com.fenvora.qynovels.api.BookApi;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class SignPresenter_Factory implements Factory<SignPresenter> {
  private final MembersInjector<SignPresenter> membersInjector;

  private final Provider<BookApi> bookApiProvider;

  public SignPresenter_Factory(
      MembersInjector<SignPresenter> membersInjector, Provider<BookApi> bookApiProvider) {
    this.membersInjector = membersInjector;
    this.bookApiProvider = bookApiProvider;
  }

  @Override
  public SignPresenter get() {
    // bookApiProvider.get() is called on every get(), so each presenter receives whatever BookApi
    // the provider supplies at that moment.
    SignPresenter presenter = new SignPresenter(bookApiProvider.get());
    membersInjector.injectMembers(presenter);
    return presenter;
  }

  public static Factory<SignPresenter> create(
      MembersInjector<SignPresenter> membersInjector, Provider<BookApi> bookApiProvider) {
    return new SignPresenter_Factory(membersInjector, bookApiProvider);
  }
}
