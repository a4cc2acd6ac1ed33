/*
 * Fills in the presenter of a ZhifubaoAccountActivity. create and the constructor store a
 * supertype injector and a presenter provider. injectMembers first runs the supertype injection
 * and then sets mPresenter from the provider.
 */
package com.fenvora.qynovels.ui.welfare.activity;

import com.fenvora.qynovels.base.BaseActivity;
import com.fenvora.qynovels.ui.welfare.presenter.ZhifubaoAccountPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ZhifubaoAccountActivity_MembersInjector implements MembersInjector<ZhifubaoAccountActivity> {
  private final MembersInjector<? super ZhifubaoAccountActivity> supertypeInjector;
  private final Provider<ZhifubaoAccountPresenter> mPresenterProvider;

  public ZhifubaoAccountActivity_MembersInjector(
      MembersInjector<? super ZhifubaoAccountActivity> supertypeInjector,
      Provider<ZhifubaoAccountPresenter> mPresenterProvider) {
    this.supertypeInjector = supertypeInjector;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(ZhifubaoAccountActivity instance) {
    // Fails fast on null, before any injector runs.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Superclass members are injected before this class's own field. Each call asks the provider
    // again, and the provider's scoping decides whether instances are shared.
    supertypeInjector.injectMembers(instance);
    instance.mPresenter = mPresenterProvider.get();
  }

  public static MembersInjector<ZhifubaoAccountActivity> create(
      MembersInjector<? super ZhifubaoAccountActivity> supertypeInjector,
      Provider<ZhifubaoAccountPresenter> mPresenterProvider) {
    return new ZhifubaoAccountActivity_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}
