/*
 * Injects FreeAdActivity in a set order: the supertype injector fills the base-class members
 * first, then mPresenter is taken from its provider.
 */
package com.fenvora.qynovels.ui.welfare.activity;

import com.fenvora.qynovels.base.BaseActivity;
import com.fenvora.qynovels.ui.welfare.presenter.FreeAdPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FreeAdActivity_MembersInjector implements MembersInjector<FreeAdActivity> {
  private final MembersInjector<? super FreeAdActivity> supertypeInjector;
  private final Provider<FreeAdPresenter> mPresenterProvider;

  public FreeAdActivity_MembersInjector(
      MembersInjector<? super FreeAdActivity> supertypeInjector,
      Provider<FreeAdPresenter> mPresenterProvider) {
    this.supertypeInjector = supertypeInjector;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(FreeAdActivity instance) {
    // A null instance is rejected at once with a NullPointerException.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // provider.get() is called once per injection, so whether each activity gets its own
    // FreeAdPresenter depends on that provider.
    instance.mPresenter = mPresenterProvider.get();
  }

  /**
   * Static factory that wraps the constructor.
   */
  public static MembersInjector<FreeAdActivity> create(
      MembersInjector<? super FreeAdActivity> supertypeInjector,
      Provider<FreeAdPresenter> mPresenterProvider) {
    return new FreeAdActivity_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}
