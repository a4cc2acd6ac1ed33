/*
 * Injects an EndBookFragment's dependencies: the supertype injector runs first, then mPresenter is
 * set to whatever mPresenterProvider.get() returns.
 */
package com.fenvora.qynovels.ui.bookstack.fragment;

import com.fenvora.qynovels.base.BaseFragment;
import com.fenvora.qynovels.ui.bookstack.presenter.EndBookPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EndBookFragment_MembersInjector implements MembersInjector<EndBookFragment> {
  private final MembersInjector<? super EndBookFragment> supertypeInjector;
  /**
   * The provider is asked again on every injectMembers call, so each injection gets its own get()
   * result.
   */
  private final Provider<EndBookPresenter> mPresenterProvider;

  public EndBookFragment_MembersInjector(
      MembersInjector<? super EndBookFragment> supertypeInjector,
      Provider<EndBookPresenter> mPresenterProvider) {
    this.supertypeInjector = supertypeInjector;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(EndBookFragment instance) {
    // A null fragment fails at once, before either injection step runs.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    instance.mPresenter = mPresenterProvider.get();
  }

  /**
   * Static factory that builds the same injector as the constructor from the same two
   * collaborators.
   */
  public static MembersInjector<EndBookFragment> create(
      MembersInjector<? super EndBookFragment> supertypeInjector,
      Provider<EndBookPresenter> mPresenterProvider) {
    return new EndBookFragment_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}
