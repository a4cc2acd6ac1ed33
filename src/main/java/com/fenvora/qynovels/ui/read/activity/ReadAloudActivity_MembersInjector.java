/*
 * Fills the injectable fields of a ReadAloudActivity. The fields declared on NotFloatBaseActivity
 * are set first, through the supertype injector, and then the presenter field is set from its
 * provider. A null activity is rejected with a NullPointerException before any field is touched.
 */
package com.fenvora.qynovels.ui.read.activity;

import com.fenvora.qynovels.base.NotFloatBaseActivity;
import com.fenvora.qynovels.ui.read.presenter.ReadAloudPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ReadAloudActivity_MembersInjector
    implements MembersInjector<ReadAloudActivity> {
  private final MembersInjector<NotFloatBaseActivity> supertypeInjector;
  private final Provider<ReadAloudPresenter> mPresenterProvider;

  public ReadAloudActivity_MembersInjector(
      MembersInjector<NotFloatBaseActivity> supertypeInjector,
      Provider<ReadAloudPresenter> mPresenterProvider) {
    this.supertypeInjector = supertypeInjector;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(ReadAloudActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Parent fields are set before the subclass field. Each call asks the provider for a
    // presenter, so the binding decides whether that presenter is fresh or shared.
    supertypeInjector.injectMembers(instance);
    instance.mPresenter = mPresenterProvider.get();
  }

  public static MembersInjector<ReadAloudActivity> create(
      MembersInjector<NotFloatBaseActivity> supertypeInjector,
      Provider<ReadAloudPresenter> mPresenterProvider) {
    return new ReadAloudActivity_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}
