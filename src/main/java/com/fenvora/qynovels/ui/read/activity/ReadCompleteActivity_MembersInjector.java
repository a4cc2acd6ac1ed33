/*
 * Fills the injectable fields of a ReadCompleteActivity. It first runs the BaseActivity injector
 * for inherited fields, then sets mPresenter from the provider. A null activity fails with a
 * NullPointerException before any field is set.
 */
package com.fenvora.qynovels.ui.read.activity;

import com.fenvora.qynovels.base.BaseActivity;
import com.fenvora.qynovels.ui.read.presenter.ReadCompletePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ReadCompleteActivity_MembersInjector
    implements MembersInjector<ReadCompleteActivity> {
  private final MembersInjector<BaseActivity> supertypeInjector;
  private final Provider<ReadCompletePresenter> mPresenterProvider;

  public ReadCompleteActivity_MembersInjector(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<ReadCompletePresenter> mPresenterProvider) {
    this.supertypeInjector = supertypeInjector;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(ReadCompleteActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Inherited fields are set first. The presenter comes from a new provider.get() call on each
    // injection, and the binding decides whether that instance is shared.
    supertypeInjector.injectMembers(instance);
    instance.mPresenter = mPresenterProvider.get();
  }

  public static MembersInjector<ReadCompleteActivity> create(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<ReadCompletePresenter> mPresenterProvider) {
    return new ReadCompleteActivity_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}
