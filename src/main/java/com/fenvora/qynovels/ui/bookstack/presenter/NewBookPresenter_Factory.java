/*
 * Dagger factory that builds a NewBookPresenter each time get() is called, taking its BookApi from
 * a provider and then applying members injection to the new object.
 */
package com.fenvora.qynovels.ui.bookstack.presenter;

import com.fenvora.qynovels.api.BookApi;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class NewBookPresenter_Factory implements Factory<NewBookPresenter> {
  private final MembersInjector<NewBookPresenter> newBookPresenterMembersInjector;

  private final Provider<BookApi> bookApiProvider;

  public NewBookPresenter_Factory(
      MembersInjector<NewBookPresenter> newBookPresenterMembersInjector,
      Provider<BookApi> bookApiProvider) {
    this.newBookPresenterMembersInjector = newBookPresenterMembersInjector;
    this.bookApiProvider = bookApiProvider;
  }

  @Override
  public NewBookPresenter get() {
    // The provider is asked for a BookApi on every call, and a new presenter is made each time, so
    // this factory keeps no instance of its own.
    NewBookPresenter presenter = new NewBookPresenter(bookApiProvider.get());
    // Members injection runs after construction, so any injected members are set before the
    // presenter is returned.
    newBookPresenterMembersInjector.injectMembers(presenter);
    return presenter;
  }

  public static Factory<NewBookPresenter> create(
      MembersInjector<NewBookPresenter> newBookPresenterMembersInjector,
      Provider<BookApi> bookApiProvider) {
    return new NewBookPresenter_Factory(newBookPresenterMembersInjector, bookApiProvider);
  }
}
