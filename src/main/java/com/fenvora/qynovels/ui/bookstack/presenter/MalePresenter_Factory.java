/*
 * Dagger factory that gives a new MalePresenter on every get(). It constructs the presenter with
 * the BookApi from bookApiProvider and then applies membersInjector to it. create() is the static
 * builder for this factory.
 */
package com.fenvora.qynovels.ui.bookstack.presenter;

import com.fenvora.qynovels.api.BookApi;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class MalePresenter_Factory implements Factory<MalePresenter> {
  private final MembersInjector<MalePresenter> membersInjector;

  private final Provider<BookApi> bookApiProvider;

  public MalePresenter_Factory(
      MembersInjector<MalePresenter> membersInjector, Provider<BookApi> bookApiProvider) {
    this.membersInjector = membersInjector;
    this.bookApiProvider = bookApiProvider;
  }

  @Override
  public MalePresenter get() {
    MalePresenter presenter = new MalePresenter(bookApiProvider.get());
    // Member injection runs on the fully constructed presenter, after its BookApi is set.
    membersInjector.injectMembers(presenter);
    return presenter;
  }

  public static Factory<MalePresenter> create(
      MembersInjector<MalePresenter> membersInjector, Provider<BookApi> bookApiProvider) {
    return new MalePresenter_Factory(membersInjector, bookApiProvider);
  }
}
