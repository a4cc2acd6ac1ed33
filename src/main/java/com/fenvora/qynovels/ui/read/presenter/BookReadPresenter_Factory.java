/*
 * Builds BookReadPresenter instances. get() reads a Context, a BookApi and a BookApi2 from their
 * providers, passes them to the constructor in that order, then runs the members injector on the
 * result. Only these four injected objects are held, so each get() returns a new presenter.
 */
package com.fenvora.qynovels.ui.read.presenter;

import android.content.Context;

import com.fenvora.qynovels.api.BookApi;
import com.fenvora.qynovels.api.BookApi2;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class BookReadPresenter_Factory implements Factory<BookReadPresenter> {
  private final MembersInjector<BookReadPresenter> membersInjector;

  private final Provider<Context> mContextProvider;

  private final Provider<BookApi> bookApiProvider;

  private final Provider<BookApi2> bookApi2Provider;

  public BookReadPresenter_Factory(
      MembersInjector<BookReadPresenter> membersInjector,
      Provider<Context> mContextProvider,
      Provider<BookApi> bookApiProvider,
      Provider<BookApi2> bookApi2Provider) {
    this.membersInjector = membersInjector;
    this.mContextProvider = mContextProvider;
    this.bookApiProvider = bookApiProvider;
    this.bookApi2Provider = bookApi2Provider;
  }

  @Override
  public BookReadPresenter get() {
    // The providers are asked in argument order on every call. Members injection runs after the
    // constructor, so injected fields are not yet set while the constructor executes.
    BookReadPresenter instance =
        new BookReadPresenter(
            mContextProvider.get(), bookApiProvider.get(), bookApi2Provider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  /**
   * Static shortcut taking the same four arguments as the constructor.
   */
  public static Factory<BookReadPresenter> create(
      MembersInjector<BookReadPresenter> membersInjector,
      Provider<Context> mContextProvider,
      Provider<BookApi> bookApiProvider,
      Provider<BookApi2> bookApi2Provider) {
    return new BookReadPresenter_Factory(
        membersInjector, mContextProvider, bookApiProvider, bookApi2Provider);
  }
}
