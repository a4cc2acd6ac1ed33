/*
 * Fills WelfareActivity's injected fields for Dagger. The constructor, or the static create
 * factory, stores an injector for the supertype's members and providers for both presenters.
 * injectMembers runs the supertype injector and then assigns mPresenter and mAdPresenter from
 * their providers.
 */
package com.fenvora.qynovels.ui.welfare.activity;

import com.fenvora.qynovels.ad.presenter.AdsPresenter;
import com.fenvora.qynovels.base.BaseActivity;
import com.fenvora.qynovels.ui.welfare.presenter.WelfarePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WelfareActivity_MembersInjector implements MembersInjector<WelfareActivity> {
  private final MembersInjector<? super WelfareActivity> supertypeInjector;
  private final Provider<WelfarePresenter> mPresenterProvider;
  private final Provider<AdsPresenter> mAdPresenterProvider;

  public WelfareActivity_MembersInjector(
      MembersInjector<? super WelfareActivity> supertypeInjector,
      Provider<WelfarePresenter> mPresenterProvider,
      Provider<AdsPresenter> mAdPresenterProvider) {
    this.supertypeInjector = supertypeInjector;
    this.mPresenterProvider = mPresenterProvider;
    this.mAdPresenterProvider = mAdPresenterProvider;
  }

  @Override
  public void injectMembers(WelfareActivity instance) {
    // A null activity is rejected up front with a NullPointerException, before any field is
    // assigned.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Supertype members are injected first, so inherited state is in place before this class's
    // presenter fields are set.
    supertypeInjector.injectMembers(instance);
    instance.mPresenter = mPresenterProvider.get();
    instance.mAdPresenter = mAdPresenterProvider.get();
  }

  public static MembersInjector<WelfareActivity> create(
      MembersInjector<? super WelfareActivity> supertypeInjector,
      Provider<WelfarePresenter> mPresenterProvider,
      Provider<AdsPresenter> mAdPresenterProvider) {
    return new WelfareActivity_MembersInjector(
        supertypeInjector, mPresenterProvider, mAdPresenterProvider);
  }
}
