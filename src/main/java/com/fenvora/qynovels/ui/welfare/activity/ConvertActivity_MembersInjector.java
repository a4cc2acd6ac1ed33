/*
 * Fills ConvertActivity's injected fields in a set order: the supertype injector fills the
 * base-class members first, then mPresenter comes from its provider.
 */
package com.fenvora.qynovels.ui.welfare.activity;

import com.fenvora.qynovels.base.BaseActivity;
import com.fenvora.qynovels.ui.welfare.presenter.ConvertPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ConvertActivity_MembersInjector implements MembersInjector<ConvertActivity> {
  private final MembersInjector<? super ConvertActivity> supertypeInjector;
  private final Provider<ConvertPresenter> mPresenterProvider;

  public ConvertActivity_MembersInjector(
      MembersInjector<? super ConvertActivity> supertypeInjector,
      Provider<ConvertPresenter> mPresenterProvider) {
    this.supertypeInjector = supertypeInjector;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(ConvertActivity instance) {
    // A null instance is rejected up front with a NullPointerException, before any member is
    // touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // provider.get() runs on every injection, so whether activities share one presenter depends on
    // the provider's scope.
    instance.mPresenter = mPresenterProvider.get();
  }

  /**
   * Static factory that is equivalent to calling the constructor.
   */
  public static MembersInjector<ConvertActivity> create(
      MembersInjector<? super ConvertActivity> supertypeInjector,
      Provider<ConvertPresenter> mPresenterProvider) {
    return new ConvertActivity_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}
