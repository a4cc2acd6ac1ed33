/*
 * Dagger members injector that fills the presenter field of the withdraw activity. A component
 * gets one from create, passing the superclass injector and a presenter provider, and then calls
 * injectMembers for each activity. Inherited fields are injected first and mPresenter is assigned
 * last.
 */
package com.fenvora.qynovels.ui.welfare.activity;

import com.fenvora.qynovels.ui.welfare.presenter.WithDrawPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WithDrawActivity_MembersInjector implements MembersInjector<WithDrawActivity> {
  /**
   * Fills the fields declared in WithDrawActivity's superclasses, and runs before this class's own
   * field is set.
   */
  private final MembersInjector<? super WithDrawActivity> supertypeInjector;
  private final Provider<WithDrawPresenter> mPresenterProvider;

  public WithDrawActivity_MembersInjector(
      MembersInjector<? super WithDrawActivity> supertypeInjector,
      Provider<WithDrawPresenter> mPresenterProvider) {
    this.supertypeInjector = supertypeInjector;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(WithDrawActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // Each call asks the provider, and the binding's scope decides whether activities get a new
    // presenter or share one.
    instance.mPresenter = mPresenterProvider.get();
  }

  public static MembersInjector<WithDrawActivity> create(
      MembersInjector<? super WithDrawActivity> supertypeInjector,
      Provider<WithDrawPresenter> mPresenterProvider) {
    return new WithDrawActivity_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}
