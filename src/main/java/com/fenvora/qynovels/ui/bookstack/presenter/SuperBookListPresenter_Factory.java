/*
 * Supplies SuperBookListPresenter instances to Dagger. Each get() asks bookApiProvider for a
 * BookApi, passes it to the presenter's constructor, and then runs the members injector on the new
 * object. Field injection therefore always comes after construction, and no instance is cached.
 */
package com.fenvora.qynovels.ui.bookstack.presenter;

import com.fenvora.qynovels.api.BookApi;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class SuperBookListPresenter_Factory implements Factory<SuperBookListPresenter> {
  private final MembersInjector<SuperBookListPresenter> membersInjector;

  private final Provider<BookApi> bookApiProvider;

  public SuperBookListPresenter_Factory(
      MembersInjector<SuperBookListPresenter> membersInjector, Provider<BookApi> bookApiProvider) {
    this.membersInjector = membersInjector;
    this.bookApiProvider = bookApiProvider;
  }

  @Override
  public SuperBookListPresenter get() {
    SuperBookListPresenter presenter = new SuperBookListPresenter(bookApiProvider.get());
    // This runs after the constructor, so anything injected into fields is not yet set while the
    // constructor runs.
    membersInjector.injectMembers(presenter);
    return presenter;
  }

  public static Factory<SuperBookListPresenter> create(
      MembersInjector<SuperBookListPresenter> membersInjector,
      Provider<BookApi> bookApiProvider) {
    return new SuperBookListPresenter_Factory(membersInjector, bookApiProvider);
  }
}
