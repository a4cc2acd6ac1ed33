/*
 * Builds SearchPresenter instances for Dagger: each get() takes a BookApi from the provider, calls
 * the constructor, then runs the members injector on the new object before returning it.
 */
package com.fenvora.qynovels.ui.search.presenter;

import com.fenvora.qynovels.api.BookApi;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class SearchPresenter_Factory implements Factory<SearchPresenter> {
  private final MembersInjector<SearchPresenter> membersInjector;

  private final Provider<BookApi> bookApiProvider;

  public SearchPresenter_Factory(
      MembersInjector<SearchPresenter> membersInjector, Provider<BookApi> bookApiProvider) {
    this.membersInjector = membersInjector;
    this.bookApiProvider = bookApiProvider;
  }

  @Override
  public SearchPresenter get() {
    SearchPresenter instance = new SearchPresenter(bookApiProvider.get());
    // Member injection runs after construction, so fields it fills are not yet set while the
    // constructor runs.
    membersInjector.injectMembers(instance);
    return instance;
  }

  /**
   * Only wraps the two arguments; no presenter is built until get() is called.
   */
  public static Factory<SearchPresenter> create(
      MembersInjector<SearchPresenter> membersInjector, Provider<BookApi> bookApiProvider) {
    return new SearchPresenter_Factory(membersInjector, bookApiProvider);
  }
}
