/*
 * Builds FemalePresenter instances. get constructs one with a BookApi from bookApiProvider and
 * then runs membersInjector on it before returning it. create is the static entry point from the
 * two collaborators.
 */
package com.fenvora.qynovels.ui.bookstack.presenter;

import com.fenvora.qynovels.api.BookApi;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class FemalePresenter_Factory implements Factory<FemalePresenter> {
  private final MembersInjector<FemalePresenter> membersInjector;

  private final Provider<BookApi> bookApiProvider;

  public FemalePresenter_Factory(
      MembersInjector<FemalePresenter> membersInjector, Provider<BookApi> bookApiProvider) {
    this.membersInjector = membersInjector;
    this.bookApiProvider = bookApiProvider;
  }

  @Override
  public FemalePresenter get() {
    // Each get call asks the provider again, so whether presenters share one BookApi depends on
    // the provider's scope.
    FemalePresenter instance = new FemalePresenter(bookApiProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<FemalePresenter> create(
      MembersInjector<FemalePresenter> membersInjector, Provider<BookApi> bookApiProvider) {
    return new FemalePresenter_Factory(membersInjector, bookApiProvider);
  }
}
