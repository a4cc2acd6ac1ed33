/*
 * Injects a CooperationActivity by first running the BaseActivity injector and then setting
 * mPresenter from its provider; create builds the injector from those two dependencies.
 */
package com.fenvora.qynovels.ui.mine.activity;

import com.fenvora.qynovels.base.BaseActivity;
import com.fenvora.qynovels.ui.mine.presenter.CooperationPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CooperationActivity_MembersInjector implements MembersInjector<CooperationActivity> {
  private final MembersInjector<BaseActivity> supertypeInjector;
  private final Provider<CooperationPresenter> mPresenterProvider;

  public CooperationActivity_MembersInjector(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<CooperationPresenter> mPresenterProvider) {
    this.supertypeInjector = supertypeInjector;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(CooperationActivity instance) {
    // Null targets are rejected with a NullPointerException before the supertype injector runs.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Superclass members are filled first, so BaseActivity's fields are set before the presenter
    // is.
    supertypeInjector.injectMembers(instance);
    // One provider call per injection; sharing across activities depends on the provider's scope.
    instance.mPresenter = mPresenterProvider.get();
  }

  public static MembersInjector<CooperationActivity> create(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<CooperationPresenter> mPresenterProvider) {
    return new CooperationActivity_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}
