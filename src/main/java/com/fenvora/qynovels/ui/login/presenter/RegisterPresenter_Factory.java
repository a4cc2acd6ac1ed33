/*
 * Supplies RegisterPresenter instances, building each one with a BookApi from the provider and
 * then running the members injector on it. Every get() call returns a newly constructed presenter
 * rather than a shared one.
 */
package com.fenvora.qynovels.ui.login.presenter;

import com.fenvora.qynovels.api.BookApi;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class RegisterPresenter_Factory implements Factory<RegisterPresenter> {
  private final MembersInjector<RegisterPresenter> membersInjector;
  private final Provider<BookApi> bookApiProvider;

  public RegisterPresenter_Factory(
      MembersInjector<RegisterPresenter> membersInjector, Provider<BookApi> bookApiProvider) {
    this.membersInjector = membersInjector;
    this.bookApiProvider = bookApiProvider;
  }

  @Override
  public RegisterPresenter get() {
    // The constructor receives the BookApi; the members injector then fills any injected fields on
    // the finished object.
    RegisterPresenter instance = new RegisterPresenter(bookApiProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  /**
   * Static entry point that wraps the two providers in a new factory.
   */
  public static Factory<RegisterPresenter> create(
      MembersInjector<RegisterPresenter> membersInjector, Provider<BookApi> bookApiProvider) {
    return new RegisterPresenter_Factory(membersInjector, bookApiProvider);
  }
}
