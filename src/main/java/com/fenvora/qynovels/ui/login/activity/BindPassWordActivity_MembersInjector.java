/*
 * Fills the injected members of a BindPassWordActivity. BaseActivity's injector runs first, then
 * presenter receives the value from presenterProvider.
 */
package com.fenvora.qynovels.ui.login.activity;

import com.fenvora.qynovels.base.BaseActivity;
import com.fenvora.qynovels.ui.login.presenter.BindPassWordPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BindPassWordActivity_MembersInjector implements MembersInjector<BindPassWordActivity> {
  private final MembersInjector<BaseActivity> supertypeInjector;
  private final Provider<BindPassWordPresenter> presenterProvider;

  public BindPassWordActivity_MembersInjector(MembersInjector<BaseActivity> supertypeInjector, Provider<BindPassWordPresenter> presenterProvider) {
    this.supertypeInjector = supertypeInjector;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(BindPassWordActivity instance) {
    // A null activity is rejected with NullPointerException before any injection runs.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Superclass members are filled before presenter, so the inherited state is set first.
    supertypeInjector.injectMembers(instance);
    instance.presenter = presenterProvider.get();
  }

  /**
   * Static factory that wraps the superclass injector and the presenter provider for later
   * injectMembers calls.
   */
  public static MembersInjector<BindPassWordActivity> create(MembersInjector<BaseActivity> supertypeInjector, Provider<BindPassWordPresenter> presenterProvider) {
    return new BindPassWordActivity_MembersInjector(supertypeInjector, presenterProvider);
  }
}
