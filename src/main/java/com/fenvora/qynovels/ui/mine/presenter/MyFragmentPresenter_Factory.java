/*
 * Dagger factory that builds a MyFragmentPresenter by constructor injection with a BookApi from
 * its provider, then lets the members injector fill any injected fields.
 */
package com.fenvora.qynovels.ui.mine.presenter;

import com.fenvora.qynovels.api.BookApi;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class MyFragmentPresenter_Factory implements Factory<MyFragmentPresenter> {
  private final MembersInjector<MyFragmentPresenter> membersInjector;

  private final Provider<BookApi> bookApiProvider;

  public MyFragmentPresenter_Factory(
      MembersInjector<MyFragmentPresenter> membersInjector, Provider<BookApi> bookApiProvider) {
    this.membersInjector = membersInjector;
    this.bookApiProvider = bookApiProvider;
  }

  @Override
  public MyFragmentPresenter get() {
    // Each get() builds a new presenter. The constructor has to run first because injectMembers
    // works on an existing instance.
    MyFragmentPresenter presenter = new MyFragmentPresenter(bookApiProvider.get());
    membersInjector.injectMembers(presenter);
    return presenter;
  }

  public static Factory<MyFragmentPresenter> create(
      MembersInjector<MyFragmentPresenter> membersInjector, Provider<BookApi> bookApiProvider) {
    return new MyFragmentPresenter_Factory(membersInjector, bookApiProvider);
  }
}
