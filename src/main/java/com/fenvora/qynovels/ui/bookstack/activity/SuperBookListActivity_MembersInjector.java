/*
 * Fills the injected presenter of the reading-list screen for Dagger. The BaseActivity injector
 * runs first for inherited fields, and then the presenter is taken from its provider.
 */
package com.fenvora.qynovels.ui.bookstack.activity;

import com.fenvora.qynovels.base.BaseActivity;
import com.fenvora.qynovels.ui.bookstack.presenter.SuperBookListPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SuperBookListActivity_MembersInjector
    implements MembersInjector<SuperBookListActivity> {
  private final MembersInjector<BaseActivity> supertypeInjector;
  private final Provider<SuperBookListPresenter> mPresenterProvider;

  public SuperBookListActivity_MembersInjector(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<SuperBookListPresenter> mPresenterProvider) {
    this.supertypeInjector = supertypeInjector;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(SuperBookListActivity instance) {
    // Rejects a null activity at once with an explicit message, so no field is set partway.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // Asks the provider on every call; whether this yields a new presenter depends on the
    // provider's scope.
    instance.mPresenter = mPresenterProvider.get();
  }

  public static MembersInjector<SuperBookListActivity> create(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<SuperBookListPresenter> mPresenterProvider) {
    return new SuperBookListActivity_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}
