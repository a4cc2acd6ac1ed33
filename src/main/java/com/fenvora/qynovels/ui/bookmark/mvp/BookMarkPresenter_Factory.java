/*
 * Builds a BookMarkPresenter by passing a BookApi from its provider to the constructor, then
 * running the members injector on the new object.
 */
package com.fenvora.qynovels.ui.bookmark.mvp;

import com.fenvora.qynovels.api.BookApi;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class BookMarkPresenter_Factory implements Factory<BookMarkPresenter> {
  private final MembersInjector<BookMarkPresenter> membersInjector;
  private final Provider<BookApi> bookApiProvider;

  public BookMarkPresenter_Factory(MembersInjector<BookMarkPresenter> membersInjector, Provider<BookApi> bookApiProvider) {
    this.membersInjector = membersInjector;
    this.bookApiProvider = bookApiProvider;
  }

  @Override
  public BookMarkPresenter get() {
    BookMarkPresenter instance = new BookMarkPresenter(bookApiProvider.get());
    // Members are injected only after construction, since the instance must exist first.
    membersInjector.injectMembers(instance);
    return instance;
  }

  /**
   * Static entry point that wraps the two dependencies in a new factory.
   */
  public static Factory<BookMarkPresenter> create(MembersInjector<BookMarkPresenter> membersInjector, Provider<BookApi> bookApiProvider) {
    return new BookMarkPresenter_Factory(membersInjector, bookApiProvider);
  }
}
