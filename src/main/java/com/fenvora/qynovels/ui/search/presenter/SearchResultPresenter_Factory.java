/*
 * Dagger factory that builds a SearchResultPresenter. Each get() call constructs a new presenter
 * with the BookApi taken from the provider, runs the members injector on it, and then returns it.
 */
package com.fenvora.qynovels.ui.search.presenter;

import com.fenvora.qynovels.api.BookApi;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class SearchResultPresenter_Factory implements Factory<SearchResultPresenter> {
  private final MembersInjector<SearchResultPresenter> membersInjector;
  private final Provider<BookApi> bookApiProvider;

  public SearchResultPresenter_Factory(MembersInjector<SearchResultPresenter> membersInjector, Provider<BookApi> bookApiProvider) {  
    this.membersInjector = membersInjector;
    this.bookApiProvider = bookApiProvider;
  }

  @Override
  public SearchResultPresenter get() {  
    SearchResultPresenter instance = new SearchResultPresenter(bookApiProvider.get());
    // Member injection can only run once the constructor has produced the instance, so this step
    // must follow construction.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<SearchResultPresenter> create(MembersInjector<SearchResultPresenter> membersInjector, Provider<BookApi> bookApiProvider) {  
    return new SearchResultPresenter_Factory(membersInjector, bookApiProvider);
  }
}
