/*
 * Builds ReadReportPresenter objects through Dagger's Factory interface. Each get() passes a
 * BookApi from bookApiProvider to the constructor, runs membersInjector on the new presenter and
 * returns it. No instance is cached, so every get() call yields a new presenter.
 */
package com.fenvora.qynovels.ui.read.presenter;

import com.fenvora.qynovels.api.BookApi;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class ReadReportPresenter_Factory
    implements Factory<ReadReportPresenter> {
  private final MembersInjector<ReadReportPresenter> membersInjector;

  private final Provider<BookApi> bookApiProvider;

  public ReadReportPresenter_Factory(
      MembersInjector<ReadReportPresenter> membersInjector,
      Provider<BookApi> bookApiProvider) {
    this.membersInjector = membersInjector;
    this.bookApiProvider = bookApiProvider;
  }

  @Override
  public ReadReportPresenter get() {
    // Constructor injection comes first and member injection second, so mBookApi is in place
    // before membersInjector touches the instance.
    ReadReportPresenter instance = new ReadReportPresenter(bookApiProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<ReadReportPresenter> create(
      MembersInjector<ReadReportPresenter> membersInjector,
      Provider<BookApi> bookApiProvider) {
    return new ReadReportPresenter_Factory(membersInjector, bookApiProvider);
  }
}
