/*
 * Fills NewBookFragment's presenter field. It first runs the injector for its supertype and then
 * takes a value from the presenter provider; create builds the injector from those two parts.
 */
package com.fenvora.qynovels.ui.bookstack.fragment;

import com.fenvora.qynovels.base.BaseFragment;
import com.fenvora.qynovels.ui.bookstack.presenter.NewBookPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NewBookFragment_MembersInjector
    implements MembersInjector<NewBookFragment> {
  private final MembersInjector<? super NewBookFragment> supertypeInjector;
  private final Provider<NewBookPresenter> mPresenterProvider;

  public NewBookFragment_MembersInjector(
      MembersInjector<? super NewBookFragment> supertypeInjector,
      Provider<NewBookPresenter> mPresenterProvider) {
    this.supertypeInjector = supertypeInjector;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(NewBookFragment instance) {
    // A null fragment is rejected before any injection starts.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The supertype's fields are filled first, and the presenter is assigned after that.
    supertypeInjector.injectMembers(instance);
    // Whether this is a new or a shared presenter depends on the provider's scope.
    instance.mPresenter = mPresenterProvider.get();
  }

  public static MembersInjector<NewBookFragment> create(
      MembersInjector<? super NewBookFragment> supertypeInjector,
      Provider<NewBookPresenter> mPresenterProvider) {
    return new NewBookFragment_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}
