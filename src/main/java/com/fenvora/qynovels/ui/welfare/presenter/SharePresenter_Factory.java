/*
 * Builds SharePresenter instances for Dagger. get() constructs the presenter with a BookApi from
 * bookApiProvider and then passes it to membersInjector for field injection, returning a new
 * presenter on each call. create() is the static entry that wraps both dependencies.
 */
package com.fenvora.qynovels.ui.welfare.presenter;

import com.fenvora.qynovels.api.BookApi;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class SharePresenter_Factory implements Factory<SharePresenter> {
  private final MembersInjector<SharePresenter> membersInjector;

  private final Provider<BookApi> bookApiProvider;

  public SharePresenter_Factory(
      MembersInjector<SharePresenter> membersInjector, Provider<BookApi> bookApiProvider) {
    this.membersInjector = membersInjector;
    this.bookApiProvider = bookApiProvider;
  }

  @Override
  public SharePresenter get() {
    SharePresenter presenter = new SharePresenter(bookApiProvider.get());
    // Must follow construction, because injectMembers works on an existing instance.
    membersInjector.injectMembers(presenter);
    return presenter;
  }

  public static Factory<SharePresenter> create(
      MembersInjector<SharePresenter> membersInjector, Provider<BookApi> bookApiProvider) {
    return new SharePresenter_Factory(membersInjector, bookApiProvider);
  }
}
