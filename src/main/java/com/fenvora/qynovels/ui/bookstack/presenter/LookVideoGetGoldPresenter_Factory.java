/*
 * Dagger factory that creates a new LookVideoGetGoldPresenter on every get(). It hands the BookApi
 * from bookApiProvider to the constructor, then runs membersInjector on the new instance. The
 * static create() builds the factory from a members injector and a BookApi provider.
 */
package com.fenvora.qynovels.ui.bookstack.presenter;

import com.fenvora.qynovels.api.BookApi;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class LookVideoGetGoldPresenter_Factory implements Factory<LookVideoGetGoldPresenter> {
  private final MembersInjector<LookVideoGetGoldPresenter> membersInjector;

  private final Provider<BookApi> bookApiProvider;

  public LookVideoGetGoldPresenter_Factory(
      MembersInjector<LookVideoGetGoldPresenter> membersInjector,
      Provider<BookApi> bookApiProvider) {
    this.membersInjector = membersInjector;
    this.bookApiProvider = bookApiProvider;
  }

  @Override
  public LookVideoGetGoldPresenter get() {
    LookVideoGetGoldPresenter presenter = new LookVideoGetGoldPresenter(bookApiProvider.get());
    // Member injection is applied after construction, so the presenter already holds its BookApi
    // when it runs.
    membersInjector.injectMembers(presenter);
    return presenter;
  }

  public static Factory<LookVideoGetGoldPresenter> create(
      MembersInjector<LookVideoGetGoldPresenter> membersInjector,
      Provider<BookApi> bookApiProvider) {
    return new LookVideoGetGoldPresenter_Factory(membersInjector, bookApiProvider);
  }
}
