/*
 * Injects a FemaleFragment's dependencies: the supertype injector runs first, then mPresenter is
 * set to whatever mPresenterProvider.get() returns.
 */
package com.fenvora.qynovels.ui.bookstack.fragment;

import com.fenvora.qynovels.base.BaseFragment;
import com.fenvora.qynovels.ui.bookstack.presenter.FemalePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FemaleFragment_MembersInjector implements MembersInjector<FemaleFragment> {
  private final MembersInjector<? super FemaleFragment> supertypeInjector;
  /**
   * The provider is asked again on every injectMembers call, so each injection gets its own get()
   * result.
   */
  private final Provider<FemalePresenter> mPresenterProvider;

  public FemaleFragment_MembersInjector(
      MembersInjector<? super FemaleFragment> supertypeInjector,
      Provider<FemalePresenter> mPresenterProvider) {
    this.supertypeInjector = supertypeInjector;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(FemaleFragment instance) {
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
  public static MembersInjector<FemaleFragment> create(
      MembersInjector<? super FemaleFragment> supertypeInjector,
      Provider<FemalePresenter> mPresenterProvider) {
    return new FemaleFragment_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}
