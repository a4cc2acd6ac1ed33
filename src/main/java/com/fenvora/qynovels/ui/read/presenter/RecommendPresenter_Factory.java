/*
 * Builds RecommendPresenter objects through Dagger's Factory interface. It holds one provider for
 * Context and one for BookApi, plus a members injector. Each get() takes a value from both
 * providers, calls the two-argument constructor, runs membersInjector on the new presenter and
 * returns it. The factory keeps no instance, so every call builds a new presenter.
 */
package com.fenvora.qynovels.ui.read.presenter;

import android.content.Context;

import com.fenvora.qynovels.api.BookApi;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class RecommendPresenter_Factory
    implements Factory<RecommendPresenter> {
  private final MembersInjector<RecommendPresenter> membersInjector;

  private final Provider<Context> mContextProvider;

  private final Provider<BookApi> bookApiProvider;

  public RecommendPresenter_Factory(
      MembersInjector<RecommendPresenter> membersInjector,
      Provider<Context> mContextProvider,
      Provider<BookApi> bookApiProvider) {
    this.membersInjector = membersInjector;
    this.mContextProvider = mContextProvider;
    this.bookApiProvider = bookApiProvider;
  }

  @Override
  public RecommendPresenter get() {
    // The arguments follow the constructor's order, Context first and BookApi second. Member
    // injection runs only after both are stored in the presenter.
    RecommendPresenter instance = new RecommendPresenter(mContextProvider.get(), bookApiProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<RecommendPresenter> create(
      MembersInjector<RecommendPresenter> membersInjector,
      Provider<Context> mContextProvider,
      Provider<BookApi> bookApiProvider) {
    return new RecommendPresenter_Factory(membersInjector, mContextProvider, bookApiProvider);
  }
}
