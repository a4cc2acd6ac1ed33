/*
 * Builds a new ConvertPresenter on every get call, taking its BookApi from the provider. It then
 * runs the members injector on the fresh instance before returning it. Any injected fields are
 * therefore set before a caller uses the presenter, and no instance is cached here.
 */
package com.fenvora.qynovels.ui.welfare.presenter;

import com.fenvora.qynovels.api.BookApi;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class ConvertPresenter_Factory implements Factory<ConvertPresenter> {
  private final MembersInjector<ConvertPresenter> membersInjector;

  private final Provider<BookApi> bookApiProvider;

  public ConvertPresenter_Factory(
      MembersInjector<ConvertPresenter> membersInjector, Provider<BookApi> bookApiProvider) {
    this.membersInjector = membersInjector;
    this.bookApiProvider = bookApiProvider;
  }

  @Override
  public ConvertPresenter get() {
    ConvertPresenter presenter = new ConvertPresenter(bookApiProvider.get());
    membersInjector.injectMembers(presenter);
    return presenter;
  }

  public static Factory<ConvertPresenter> create(
      MembersInjector<ConvertPresenter> membersInjector, Provider<BookApi> bookApiProvider) {
    return new ConvertPresenter_Factory(membersInjector, bookApiProvider);
  }
}
