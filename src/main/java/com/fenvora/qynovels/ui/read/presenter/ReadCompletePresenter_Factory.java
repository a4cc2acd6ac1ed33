/*
 * Builds ReadCompletePresenter objects through Dagger's Factory interface. Each get() takes a
 * BookApi from bookApiProvider, passes it to the presenter's constructor, runs membersInjector on
 * the new object and returns it. The factory keeps no instance, so every get() call builds a new
 * presenter.
 */
package com.fenvora.qynovels.ui.read.presenter;

import com.fenvora.qynovels.api.BookApi;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class ReadCompletePresenter_Factory
    implements Factory<ReadCompletePresenter> {
  private final MembersInjector<ReadCompletePresenter> membersInjector;

  private final Provider<BookApi> bookApiProvider;

  public ReadCompletePresenter_Factory(
      MembersInjector<ReadCompletePresenter> membersInjector,
      Provider<BookApi> bookApiProvider) {
    this.membersInjector = membersInjector;
    this.bookApiProvider = bookApiProvider;
  }

  @Override
  public ReadCompletePresenter get() {
    // The constructor runs first and member injection second, so BookApi is already set when
    // membersInjector fills the remaining injected members.
    ReadCompletePresenter instance = new ReadCompletePresenter(bookApiProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<ReadCompletePresenter> create(
      MembersInjector<ReadCompletePresenter> membersInjector,
      Provider<BookApi> bookApiProvider) {
    return new ReadCompletePresenter_Factory(membersInjector, bookApiProvider);
  }
}
