/*
 * Dagger member injector that fills BookStackFragment's fields: it first runs the supertype's
 * injector, then sets mPresenter from its provider. A null instance throws NullPointerException
 * before any injection happens. create builds an injector from the same two dependencies.
 */
package com.fenvora.qynovels.ui.bookstack.fragment;

import com.fenvora.qynovels.base.BaseFragment;
import com.fenvora.qynovels.ui.bookstack.presenter.LookVideoGetGoldPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BookStackFragment_MembersInjector implements MembersInjector<BookStackFragment> {
  private final MembersInjector<? super BookStackFragment> supertypeInjector;
  private final Provider<LookVideoGetGoldPresenter> mPresenterProvider;

  public BookStackFragment_MembersInjector(
      MembersInjector<? super BookStackFragment> supertypeInjector,
      Provider<LookVideoGetGoldPresenter> mPresenterProvider) {
    this.supertypeInjector = supertypeInjector;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(BookStackFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Runs first so the base class fields are set before this class's own field.
    supertypeInjector.injectMembers(instance);
    // The provider is asked once per injectMembers call, so each injection takes whatever instance
    // it supplies.
    instance.mPresenter = mPresenterProvider.get();
  }

  public static MembersInjector<BookStackFragment> create(
      MembersInjector<? super BookStackFragment> supertypeInjector,
      Provider<LookVideoGetGoldPresenter> mPresenterProvider) {
    return new BookStackFragment_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}
