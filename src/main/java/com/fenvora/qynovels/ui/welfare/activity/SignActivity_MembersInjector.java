/*
 * Dagger members injector for SignActivity: it first runs the injector for the supertypes, then
 * sets mPresenter from the provider, so superclass fields are filled before the presenter.
 */
package com.fenvora.qynovels.ui.welfare.activity;

import com.fenvora.qynovels.ui.welfare.presenter.SignPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SignActivity_MembersInjector implements MembersInjector<SignActivity> {
  private final MembersInjector<? super SignActivity> supertypeInjector;
  private final Provider<SignPresenter> mPresenterProvider;

  public SignActivity_MembersInjector(
      MembersInjector<? super SignActivity> supertypeInjector,
      Provider<SignPresenter> mPresenterProvider) {
    this.supertypeInjector = supertypeInjector;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(SignActivity instance) {
    // A null Activity is rejected up front with a NullPointerException rather than failing halfway
    // through injection.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    instance.mPresenter = mPresenterProvider.get();
  }

  /**
   * Factory wrapper for the constructor, taking the same two collaborators.
   */
  public static MembersInjector<SignActivity> create(
      MembersInjector<? super SignActivity> supertypeInjector,
      Provider<SignPresenter> mPresenterProvider) {
    return new SignActivity_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}
