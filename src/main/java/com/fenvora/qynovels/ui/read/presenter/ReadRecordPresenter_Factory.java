/*
 * Builds ReadRecordPresenter objects through Dagger's Factory interface. Each get() constructs the
 * presenter with a BookApi from bookApiProvider and then runs membersInjector on it. The factory
 * keeps no instance, so each get() call returns a new presenter.
 */
package com.fenvora.qynovels.ui.read.presenter;

import com.fenvora.qynovels.api.BookApi;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class ReadRecordPresenter_Factory
    implements Factory<ReadRecordPresenter> {
  private final MembersInjector<ReadRecordPresenter> membersInjector;

  private final Provider<BookApi> bookApiProvider;

  public ReadRecordPresenter_Factory(
      MembersInjector<ReadRecordPresenter> membersInjector,
      Provider<BookApi> bookApiProvider) {
    this.membersInjector = membersInjector;
    this.bookApiProvider = bookApiProvider;
  }

  @Override
  public ReadRecordPresenter get() {
    // The constructor runs before member injection, so mBookApi is set before the other injected
    // members are filled in.
    ReadRecordPresenter instance = new ReadRecordPresenter(bookApiProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<ReadRecordPresenter> create(
      MembersInjector<ReadRecordPresenter> membersInjector,
      Provider<BookApi> bookApiProvider) {
    return new ReadRecordPresenter_Factory(membersInjector, bookApiProvider);
  }
}
