/*
 * Supplies MineEarningsActivity's injected members. injectMembers rejects a null instance, then
 * runs the supertype injector, and then assigns mPresenter from the provider. That order lets the
 * base class's members be filled before this class's own. create is a static factory that just
 * wraps the constructor.
 */
package com.fenvora.qynovels.ui.welfare.activity;

import com.fenvora.qynovels.base.BaseActivity;
import com.fenvora.qynovels.ui.welfare.presenter.MineEarningsPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MineEarningsActivity_MembersInjector implements MembersInjector<MineEarningsActivity> {
  private final MembersInjector<? super MineEarningsActivity> supertypeInjector;
  /**
   * The provider supplies the presenter at injection time. Whether it gives a shared or a fresh
   * instance depends on how it is configured.
   */
  private final Provider<MineEarningsPresenter> mPresenterProvider;

  public MineEarningsActivity_MembersInjector(
      MembersInjector<? super MineEarningsActivity> supertypeInjector,
      Provider<MineEarningsPresenter> mPresenterProvider) {
    this.supertypeInjector = supertypeInjector;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(MineEarningsActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // This assignment writes the package-visible field directly, which is why the injector lives
    // in the same package as the activity.
    instance.mPresenter = mPresenterProvider.get();
  }

  public static MembersInjector<MineEarningsActivity> create(
      MembersInjector<? super MineEarningsActivity> supertypeInjector,
      Provider<MineEarningsPresenter> mPresenterProvider) {
    return new MineEarningsActivity_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}
