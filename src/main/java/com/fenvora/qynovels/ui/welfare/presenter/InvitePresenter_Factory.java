/*
 * Creates a fresh InvitePresenter for each get call, building it with a BookApi taken from the
 * provider. It then applies the members injector before handing it out, so injected fields are set
 * first. No presenter is stored between calls.
 */
package com.fenvora.qynovels.ui.welfare.presenter;

import com.fenvora.qynovels.api.BookApi;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class InvitePresenter_Factory implements Factory<InvitePresenter> {
  private final MembersInjector<InvitePresenter> membersInjector;

  private final Provider<BookApi> bookApiProvider;

  public InvitePresenter_Factory(
      MembersInjector<InvitePresenter> membersInjector, Provider<BookApi> bookApiProvider) {
    this.membersInjector = membersInjector;
    this.bookApiProvider = bookApiProvider;
  }

  @Override
  public InvitePresenter get() {
    InvitePresenter presenter = new InvitePresenter(bookApiProvider.get());
    membersInjector.injectMembers(presenter);
    return presenter;
  }

  public static Factory<InvitePresenter> create(
      MembersInjector<InvitePresenter> membersInjector, Provider<BookApi> bookApiProvider) {
    return new InvitePresenter_Factory(membersInjector, bookApiProvider);
  }
}
