/*
 * A Dagger members injector for WXEntryActivity. injectMembers first runs the supertype injector,
 * so inherited fields are set before this class's. It then assigns mPresenter from its provider,
 * calling get() once for each activity injected. mPresenter is assigned directly from this class,
 * so the field cannot be private.
 */
package com.orange.xiaoshuo.wxapi;

import com.fenvora.qynovels.ui.login.presenter.WXEntryPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WXEntryActivity_MembersInjector implements MembersInjector<WXEntryActivity> {
  private final MembersInjector<? super WXEntryActivity> supertypeInjector;
  private final Provider<WXEntryPresenter> mPresenterProvider;

  public WXEntryActivity_MembersInjector(
      MembersInjector<? super WXEntryActivity> supertypeInjector,
      Provider<WXEntryPresenter> mPresenterProvider) {
    this.supertypeInjector = supertypeInjector;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(WXEntryActivity instance) {
    if (instance == null) {
      // A null instance is rejected before either injector touches anything.
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    instance.mPresenter = mPresenterProvider.get();
  }

  public static MembersInjector<WXEntryActivity> create(
      MembersInjector<? super WXEntryActivity> supertypeInjector,
      Provider<WXEntryPresenter> mPresenterProvider) {
    return new WXEntryActivity_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}
