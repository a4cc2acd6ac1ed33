/*
 * Supplies SuperBooksPresenter instances to Dagger. get() builds a new presenter from a BookApi
 * taken from bookApiProvider and then applies membersInjector to it, so constructor injection
 * always comes before field injection. The static create wraps both providers in a new factory.
 */
package com.fenvora.qynovels.ui.bookstack.presenter;

import com.fenvora.qynovels.api.BookApi;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class SuperBooksPresenter_Factory implements Factory<SuperBooksPresenter> {
  private final MembersInjector<SuperBooksPresenter> membersInjector;

  private final Provider<BookApi> bookApiProvider;

  public SuperBooksPresenter_Factory(
      MembersInjector<SuperBooksPresenter> membersInjector, Provider<BookApi> bookApiProvider) {
    this.membersInjector = membersInjector;
    this.bookApiProvider = bookApiProvider;
  }

  @Override
  public SuperBooksPresenter get() {
    SuperBooksPresenter presenter = new SuperBooksPresenter(bookApiProvider.get());
    membersInjector.injectMembers(presenter);
    return presenter;
  }

  public static Factory<SuperBooksPresenter> create(
      MembersInjector<SuperBooksPresenter> membersInjector,
      Provider<BookApi> bookApiProvider) {
    return new SuperBooksPresenter_Factory(membersInjector, bookApiProvider);
  }
}
