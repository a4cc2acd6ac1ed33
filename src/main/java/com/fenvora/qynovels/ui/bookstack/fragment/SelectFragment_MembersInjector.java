/*
 * Injects a SelectFragment by first running the supertype's injector and then setting mPresenter
 * from the provider. A null instance is rejected with a NullPointerException before any injection
 * happens.
 */
package com.fenvora.qynovels.ui.bookstack.fragment;

import com.fenvora.qynovels.base.BaseFragment;
import com.fenvora.qynovels.ui.bookstack.presenter.SelectFragmentPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SelectFragment_MembersInjector implements MembersInjector<SelectFragment> {
  private final MembersInjector<? super SelectFragment> supertypeInjector;
  private final Provider<SelectFragmentPresenter> mPresenterProvider;

  public SelectFragment_MembersInjector(
      MembersInjector<? super SelectFragment> supertypeInjector,
      Provider<SelectFragmentPresenter> mPresenterProvider) {
    this.supertypeInjector = supertypeInjector;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(SelectFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Supertype members are injected first, then this class's own field. Each call takes one
    // presenter from the provider, and the provider's scope decides whether that presenter is new.
    supertypeInjector.injectMembers(instance);
    instance.mPresenter = mPresenterProvider.get();
  }

  public static MembersInjector<SelectFragment> create(
      MembersInjector<? super SelectFragment> supertypeInjector,
      Provider<SelectFragmentPresenter> mPresenterProvider) {
    return new SelectFragment_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}
