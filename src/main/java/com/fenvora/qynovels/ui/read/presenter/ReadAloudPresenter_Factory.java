/*
 * Builds ReadAloudPresenter instances: get() takes a BookApi from the provider, constructs a new
 * presenter with it, runs the members injector on it and returns it.
 */
package com.fenvora.qynovels.ui.read.presenter;

import com.fenvora.qynovels.api.BookApi;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class ReadAloudPresenter_Factory implements Factory<ReadAloudPresenter> {
  private final MembersInjector<ReadAloudPresenter> membersInjector;

  private final Provider<BookApi> bookApiProvider;

  public ReadAloudPresenter_Factory(
      MembersInjector<ReadAloudPresenter> membersInjector, Provider<BookApi> bookApiProvider) {
    this.membersInjector = membersInjector;
    this.bookApiProvider = bookApiProvider;
  }

  @Override
  public ReadAloudPresenter get() {
    // The constructor runs first and member injection second, with a new instance on every call.
    ReadAloudPresenter instance = new ReadAloudPresenter(bookApiProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  /**
   * Static shortcut equivalent to calling the constructor with the same two arguments.
   */
  public static Factory<ReadAloudPresenter> create(
      MembersInjector<ReadAloudPresenter> membersInjector, Provider<BookApi> bookApiProvider) {
    return new ReadAloudPresenter_Factory(membersInjector, bookApiProvider);
  }
}
