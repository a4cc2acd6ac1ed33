/*
 * Dagger factory that creates a SeeMoreHumanBooksPresenter on each get(): it pulls a BookApi from
 * bookApiProvider, passes it to the constructor, and then lets the members injector fill any
 * remaining injected members.
 */
package com.fenvora.qynovels.ui.bookstack.presenter;

import com.fenvora.qynovels.api.BookApi;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class SeeMoreHumanBooksPresenter_Factory
    implements Factory<SeeMoreHumanBooksPresenter> {
  private final MembersInjector<SeeMoreHumanBooksPresenter> seeMoreHumanBooksPresenterMembersInjector;

  private final Provider<BookApi> bookApiProvider;

  public SeeMoreHumanBooksPresenter_Factory(
      MembersInjector<SeeMoreHumanBooksPresenter> seeMoreHumanBooksPresenterMembersInjector,
      Provider<BookApi> bookApiProvider) {
    this.seeMoreHumanBooksPresenterMembersInjector = seeMoreHumanBooksPresenterMembersInjector;
    this.bookApiProvider = bookApiProvider;
  }

  @Override
  public SeeMoreHumanBooksPresenter get() {
    // Each call makes a new presenter and asks the provider again, so whether the BookApi is
    // shared depends only on that provider.
    SeeMoreHumanBooksPresenter presenter = new SeeMoreHumanBooksPresenter(bookApiProvider.get());
    // Runs after the constructor, so members injection always sees an object that already holds
    // its BookApi.
    seeMoreHumanBooksPresenterMembersInjector.injectMembers(presenter);
    return presenter;
  }

  /**
   * Static helper that only forwards both arguments to the constructor; nothing is checked or
   * cached here.
   */
  public static Factory<SeeMoreHumanBooksPresenter> create(
      MembersInjector<SeeMoreHumanBooksPresenter> seeMoreHumanBooksPresenterMembersInjector,
      Provider<BookApi> bookApiProvider) {
    return new SeeMoreHumanBooksPresenter_Factory(
        seeMoreHumanBooksPresenterMembersInjector, bookApiProvider);
  }
}
