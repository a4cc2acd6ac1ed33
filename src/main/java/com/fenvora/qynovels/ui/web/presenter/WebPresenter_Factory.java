/*
 * Builds a new WebPresenter on every get, constructing it with the BookApi from its provider and
 * then running the members injector on it before returning it.
 */
package com.fenvora.qynovels.ui.web.presenter;

import com.fenvora.qynovels.api.BookApi;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class WebPresenter_Factory implements Factory<WebPresenter> {
  private final MembersInjector<WebPresenter> membersInjector;

  private final Provider<BookApi> bookApiProvider;

  public WebPresenter_Factory(
      MembersInjector<WebPresenter> membersInjector, Provider<BookApi> bookApiProvider) {
    this.membersInjector = membersInjector;
    this.bookApiProvider = bookApiProvider;
  }

  @Override
  public WebPresenter get() {
    // Constructor injection happens first, so the members injector only ever sees a fully
    // constructed presenter.
    WebPresenter instance = new WebPresenter(bookApiProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  /**
   * Static entry point that only wraps the constructor.
   */
  public static Factory<WebPresenter> create(
      MembersInjector<WebPresenter> membersInjector, Provider<BookApi> bookApiProvider) {
    return new WebPresenter_Factory(membersInjector, bookApiProvider);
  }
}
