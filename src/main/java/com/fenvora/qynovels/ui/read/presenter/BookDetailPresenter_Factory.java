/*
 * Builds BookDetailPresenter instances for injection. Each get() pulls a BookApi from its
 * provider, passes it to the constructor, then runs the members injector on the new presenter
 * before returning it.
 */
package com.fenvora.qynovels.ui.read.presenter;

import com.fenvora.qynovels.api.BookApi;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class BookDetailPresenter_Factory implements Factory<BookDetailPresenter> {
  private final MembersInjector<BookDetailPresenter> membersInjector;

  private final Provider<BookApi> bookApiProvider;

  public BookDetailPresenter_Factory(
      MembersInjector<BookDetailPresenter> membersInjector, Provider<BookApi> bookApiProvider) {
    this.membersInjector = membersInjector;
    this.bookApiProvider = bookApiProvider;
  }

  @Override
  public BookDetailPresenter get() {
    // Members are injected only after construction, so the constructor cannot rely on them, and a
    // fresh presenter is created on every call.
    BookDetailPresenter instance = new BookDetailPresenter(bookApiProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  /**
   * Static shortcut that wraps the same two arguments as the constructor.
   */
  public static Factory<BookDetailPresenter> create(
      MembersInjector<BookDetailPresenter> membersInjector, Provider<BookApi> bookApiProvider) {
    return new BookDetailPresenter_Factory(membersInjector, bookApiProvider);
  }
}
