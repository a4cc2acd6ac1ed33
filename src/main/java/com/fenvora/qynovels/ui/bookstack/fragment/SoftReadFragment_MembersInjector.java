/*
 * Fills SoftReadFragment's injected fields: the supertype injector handles BaseFragment's members
 * first, then the presenter field gets whatever its provider returns.
 */
package com.fenvora.qynovels.ui.bookstack.fragment;

import com.fenvora.qynovels.base.BaseFragment;
import com.fenvora.qynovels.ui.bookstack.presenter.SoftReadPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SoftReadFragment_MembersInjector
    implements MembersInjector<SoftReadFragment> {
  private final MembersInjector<? super SoftReadFragment> supertypeInjector;
  private final Provider<SoftReadPresenter> mPresenterProvider;

  public SoftReadFragment_MembersInjector(
      MembersInjector<? super SoftReadFragment> supertypeInjector,
      Provider<SoftReadPresenter> mPresenterProvider) {
    this.supertypeInjector = supertypeInjector;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(SoftReadFragment instance) {
    // A null fragment is rejected with a NullPointerException before either injector runs.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The base class members are injected before the presenter is assigned.
    supertypeInjector.injectMembers(instance);
    instance.mPresenter = mPresenterProvider.get();
  }

  /**
   * Static factory that returns the same injector the constructor would build from these two
   * arguments.
   */
  public static MembersInjector<SoftReadFragment> create(
      MembersInjector<? super SoftReadFragment> supertypeInjector,
      Provider<SoftReadPresenter> mPresenterProvider) {
    return new SoftReadFragment_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}
