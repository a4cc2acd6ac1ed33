/*
 * Dagger members injector for WechatLoginActivity. injectMembers rejects a null instance with a
 * NullPointerException, runs the BaseActivity injector, and then sets presenter from its
 * LoginPresenter provider. create is the factory for the component.
 */
package com.fenvora.qynovels.ui.login.activity;

import com.fenvora.qynovels.base.BaseActivity;
import com.fenvora.qynovels.ui.login.presenter.LoginPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WechatLoginActivity_MembersInjector
    implements MembersInjector<WechatLoginActivity> {
  private final MembersInjector<BaseActivity> supertypeInjector;
  private final Provider<LoginPresenter> presenterProvider;

  public WechatLoginActivity_MembersInjector(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<LoginPresenter> presenterProvider) {
    this.supertypeInjector = supertypeInjector;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(WechatLoginActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base-class members are injected before the subclass field, so BaseActivity's injected state
    // is in place when presenter is assigned.
    supertypeInjector.injectMembers(instance);
    instance.presenter = presenterProvider.get();
  }

  public static MembersInjector<WechatLoginActivity> create(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<LoginPresenter> presenterProvider) {
    return new WechatLoginActivity_MembersInjector(supertypeInjector, presenterProvider);
  }
}
