/*
 * Dagger members injector for BindPhoneActivity. It first runs the supertype injector on the
 * instance, then sets mPresenter from its provider. create is a static factory that takes the same
 * two dependencies as the constructor.
 */
package com.fenvora.qynovels.ui.login.activity;

import com.fenvora.qynovels.ui.login.presenter.BindPhonePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BindPhoneActivity_MembersInjector implements MembersInjector<BindPhoneActivity> {
  private final MembersInjector<? super BindPhoneActivity> supertypeInjector;
  private final Provider<BindPhonePresenter> mPresenterProvider;

  public BindPhoneActivity_MembersInjector(
      MembersInjector<? super BindPhoneActivity> supertypeInjector,
      Provider<BindPhonePresenter> mPresenterProvider) {
    this.supertypeInjector = supertypeInjector;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(BindPhoneActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Supertype fields are injected first, so the activity's own field is set last. get() is
    // called once per injection, which lets the provider decide whether each activity receives a
    // new presenter.
    supertypeInjector.injectMembers(instance);
    instance.mPresenter = mPresenterProvider.get();
  }

  public static MembersInjector<BindPhoneActivity> create(
      MembersInjector<? super BindPhoneActivity> supertypeInjector,
      Provider<BindPhonePresenter> mPresenterProvider) {
    return new BindPhoneActivity_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}
