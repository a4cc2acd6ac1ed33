/*
 * Builds EndBookPresenter instances. get takes a BookApi from its provider, passes it to the
 * constructor, then runs the members injector on the new object before returning it.
 */
package com.fenvora.qynovels.ui.bookstack.presenter;

import com.fenvora.qynovels.api.BookApi;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class EndBookPresenter_Factory implements Factory<EndBookPresenter> {
  private final MembersInjector<EndBookPresenter> membersInjector;

  private final Provider<BookApi> bookApiProvider;

  public EndBookPresenter_Factory(
      MembersInjector<EndBookPresenter> membersInjector, Provider<BookApi> bookApiProvider) {
    this.membersInjector = membersInjector;
    this.bookApiProvider = bookApiProvider;
  }

  @Override
  public EndBookPresenter get() {
    EndBookPresenter instance = new EndBookPresenter(bookApiProvider.get());
    // Injection runs after construction, so injected fields are not yet set while the constructor
    // runs.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<EndBookPresenter> create(
      MembersInjector<EndBookPresenter> membersInjector, Provider<BookApi> bookApiProvider) {
    return new EndBookPresenter_Factory(membersInjector, bookApiProvider);
  }
}
