/*
 * Dagger field injector for NewReadActivity. injectMembers first runs the injector for
 * NotFloatBaseActivity on the same instance, then fills mPresenter and mAdPresenter from their
 * providers. create is the static factory that builds it from those three dependencies.
 */
package com.fenvora.qynovels.ui.read.activity;

import com.fenvora.qynovels.ad.presenter.AdsPresenter;
import com.fenvora.qynovels.base.NotFloatBaseActivity;
import com.fenvora.qynovels.ui.read.presenter.BookReadPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NewReadActivity_MembersInjector implements MembersInjector<NewReadActivity> {
  private final MembersInjector<NotFloatBaseActivity> supertypeInjector;

  private final Provider<BookReadPresenter> mPresenterProvider;

  private final Provider<AdsPresenter> mAdPresenterProvider;

  public NewReadActivity_MembersInjector(
      MembersInjector<NotFloatBaseActivity> supertypeInjector,
      Provider<BookReadPresenter> mPresenterProvider,
      Provider<AdsPresenter> mAdPresenterProvider) {
    this.supertypeInjector = supertypeInjector;
    this.mPresenterProvider = mPresenterProvider;
    this.mAdPresenterProvider = mAdPresenterProvider;
  }

  @Override
  public void injectMembers(NewReadActivity instance) {
    // Fails fast with a clear message before any provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base-class members are injected first, so they are already set when the subclass fields are
    // assigned.
    supertypeInjector.injectMembers(instance);
    // Each call asks the provider again, so whether instances are shared depends on the provider's
    // scope.
    instance.mPresenter = mPresenterProvider.get();
    instance.mAdPresenter = mAdPresenterProvider.get();
  }

  /**
   * Equivalent to the constructor; kept as a static factory for callers that build injectors this
   * way.
   */
  public static MembersInjector<NewReadActivity> create(
      MembersInjector<NotFloatBaseActivity> supertypeInjector,
      Provider<BookReadPresenter> mPresenterProvider,
      Provider<AdsPresenter> mAdPresenterProvider) {
    return new NewReadActivity_MembersInjector(
        supertypeInjector, mPresenterProvider, mAdPresenterProvider);
  }
}
