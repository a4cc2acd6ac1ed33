/*
 * Builds a new FreeAdPresenter on each get call, constructing it with a BookApi from the provider.
 * It then runs the members injector on the new instance before returning it, so injected fields
 * are in place first. The factory keeps no instance between calls.
 */
package com.fenvora.qynovels.ui.welfare.presenter;

import com.fenvora.qynovels.api.BookApi;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class FreeAdPresenter_Factory implements Factory<FreeAdPresenter> {
  private final MembersInjector<FreeAdPresenter> membersInjector;

  private final Provider<BookApi> bookApiProvider;

  public FreeAdPresenter_Factory(
      MembersInjector<FreeAdPresenter> membersInjector, Provider<BookApi> bookApiProvider) {
    this.membersInjector = membersInjector;
    this.bookApiProvider = bookApiProvider;
  }

  @Override
  public FreeAdPresenter get() {
    FreeAdPresenter presenter = new FreeAdPresenter(bookApiProvider.get());
    membersInjector.injectMembers(presenter);
    return presenter;
  }

  public static Factory<FreeAdPresenter> create(
      MembersInjector<FreeAdPresenter> membersInjector, Provider<BookApi> bookApiProvider) {
    return new FreeAdPresenter_Factory(membersInjector, bookApiProvider);
  }
}
