/*
 * Dagger factory that builds a new FirstFavoritePresenter on each get(). The BookApi from
 * bookApiProvider goes to the constructor, and membersInjector then fills any injected members.
 * create() is the static way to build this factory from the same two inputs.
 */
package com.fenvora.qynovels.ui.bookstack.presenter;

import com.fenvora.qynovels.api.BookApi;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class FirstFavoritePresenter_Factory implements Factory<FirstFavoritePresenter> {
  private final MembersInjector<FirstFavoritePresenter> membersInjector;

  private final Provider<BookApi> bookApiProvider;

  public FirstFavoritePresenter_Factory(
      MembersInjector<FirstFavoritePresenter> membersInjector,
      Provider<BookApi> bookApiProvider) {
    this.membersInjector = membersInjector;
    this.bookApiProvider = bookApiProvider;
  }

  @Override
  public FirstFavoritePresenter get() {
    FirstFavoritePresenter presenter = new FirstFavoritePresenter(bookApiProvider.get());
    // Member injection runs on the already constructed presenter, after the constructor has set
    // its BookApi.
    membersInjector.injectMembers(presenter);
    return presenter;
  }

  public static Factory<FirstFavoritePresenter> create(
      MembersInjector<FirstFavoritePresenter> membersInjector,
      Provider<BookApi> bookApiProvider) {
    return new FirstFavoritePresenter_Factory(membersInjector, bookApiProvider);
  }
}
