/*
 * Dagger members injector for the withdraw-detail screen. create pairs the superclass injector
 * with a presenter provider. injectMembers first lets the superclass injector fill the inherited
 * fields and then sets mPresenter from the provider. A null activity is rejected with
 * NullPointerException before anything is injected.
 */
package com.fenvora.qynovels.ui.welfare.activity;

import com.fenvora.qynovels.ui.welfare.presenter.WithDrawDetailPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WithDrawDetailActivity_MembersInjector implements MembersInjector<WithDrawDetailActivity> {
  private final MembersInjector<? super WithDrawDetailActivity> supertypeInjector;
  private final Provider<WithDrawDetailPresenter> mPresenterProvider;

  public WithDrawDetailActivity_MembersInjector(
      MembersInjector<? super WithDrawDetailActivity> supertypeInjector,
      Provider<WithDrawDetailPresenter> mPresenterProvider) {
    this.supertypeInjector = supertypeInjector;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(WithDrawDetailActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // Each call asks the provider, so the binding's scope decides whether screens share one
    // presenter.
    instance.mPresenter = mPresenterProvider.get();
  }

  public static MembersInjector<WithDrawDetailActivity> create(
      MembersInjector<? super WithDrawDetailActivity> supertypeInjector,
      Provider<WithDrawDetailPresenter> mPresenterProvider) {
    return new WithDrawDetailActivity_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}
