/*
 * Fills MainActivity's two injected presenter fields from their providers, after first letting the
 * supertype injector fill the inherited members. create is a static factory that takes the same
 * three arguments as the constructor.
 */
package com.fenvora.qynovels.ui.main.activity;

import com.fenvora.qynovels.ad.presenter.AdsPresenter;
import com.fenvora.qynovels.base.BaseActivity;
import com.fenvora.qynovels.ui.main.presenter.MainPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  private final MembersInjector<? super MainActivity> supertypeInjector;
  private final Provider<MainPresenter> mPresenterProvider;
  private final Provider<AdsPresenter> mAdPresenterProvider;

  public MainActivity_MembersInjector(
      MembersInjector<? super MainActivity> supertypeInjector,
      Provider<MainPresenter> mPresenterProvider,
      Provider<AdsPresenter> mAdPresenterProvider) {
    this.supertypeInjector = supertypeInjector;
    this.mPresenterProvider = mPresenterProvider;
    this.mAdPresenterProvider = mAdPresenterProvider;
  }

  @Override
  public void injectMembers(MainActivity instance) {
    // A null activity is rejected with NullPointerException before any injector or provider is
    // used.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Inherited members are injected first; then each presenter field is set from its provider's
    // get() on every call.
    supertypeInjector.injectMembers(instance);
    instance.mPresenter = mPresenterProvider.get();
    instance.mAdPresenter = mAdPresenterProvider.get();
  }

  public static MembersInjector<MainActivity> create(
      MembersInjector<? super MainActivity> supertypeInjector,
      Provider<MainPresenter> mPresenterProvider,
      Provider<AdsPresenter> mAdPresenterProvider) {
    return new MainActivity_MembersInjector(
        supertypeInjector, mPresenterProvider, mAdPresenterProvider);
  }
}
