/*
 * Constructs a new MineEarningsPresenter each time get is called, passing in a BookApi from its
 * provider. It runs the members injector on that instance before returning it, so injected fields
 * are set before use. Because nothing is cached, two get calls yield two separate presenters.
 */
package com.fenvora.qynovels.ui.welfare.presenter;

import com.fenvora.qynovels.api.BookApi;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class MineEarningsPresenter_Factory implements Factory<MineEarningsPresenter> {
  private final MembersInjector<MineEarningsPresenter> membersInjector;

  private final Provider<BookApi> bookApiProvider;

  public MineEarningsPresenter_Factory(
      MembersInjector<MineEarningsPresenter> membersInjector, Provider<BookApi> bookApiProvider) {
    this.membersInjector = membersInjector;
    this.bookApiProvider = bookApiProvider;
  }

  @Override
  public MineEarningsPresenter get() {
    MineEarningsPresenter presenter = new MineEarningsPresenter(bookApiProvider.get());
    membersInjector.injectMembers(presenter);
    return presenter;
  }

  public static Factory<MineEarningsPresenter> create(
      MembersInjector<MineEarningsPresenter> membersInjector, Provider<BookApi> bookApiProvider) {
    return new MineEarningsPresenter_Factory(membersInjector, bookApiProvider);
  }
}
