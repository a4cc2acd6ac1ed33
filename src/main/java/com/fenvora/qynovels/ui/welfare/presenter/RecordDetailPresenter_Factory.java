/*
 * Builds RecordDetailPresenter instances for Dagger. get() first calls the constructor with a
 * BookApi from bookApiProvider, then lets membersInjector fill injectable fields, so fields are
 * set only after construction. It returns a new presenter on every call. create() is the static
 * entry that wraps both dependencies.
 */
package com.fenvora.qynovels.ui.welfare.presenter;

import com.fenvora.qynovels.api.BookApi;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class RecordDetailPresenter_Factory implements Factory<RecordDetailPresenter> {
  private final MembersInjector<RecordDetailPresenter> membersInjector;

  private final Provider<BookApi> bookApiProvider;

  public RecordDetailPresenter_Factory(
      MembersInjector<RecordDetailPresenter> membersInjector, Provider<BookApi> bookApiProvider) {
    this.membersInjector = membersInjector;
    this.bookApiProvider = bookApiProvider;
  }

  @Override
  public RecordDetailPresenter get() {
    RecordDetailPresenter presenter = new RecordDetailPresenter(bookApiProvider.get());
    // Runs after the constructor, so anything it injects is not yet available inside the
    // constructor body.
    membersInjector.injectMembers(presenter);
    return presenter;
  }

  public static Factory<RecordDetailPresenter> create(
      MembersInjector<RecordDetailPresenter> membersInjector, Provider<BookApi> bookApiProvider) {
    return new RecordDetailPresenter_Factory(membersInjector, bookApiProvider);
  }
}
