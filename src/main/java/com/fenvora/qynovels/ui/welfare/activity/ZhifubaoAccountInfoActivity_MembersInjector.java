/*
 * Fills in the presenter of a ZhifubaoAccountInfoActivity. The constructor, or create, keeps a
 * supertype injector and a provider of ZhifubaoAccountEditPresenter. injectMembers runs the
 * supertype injection first and then assigns mPresenter from the provider.
 */
package com.fenvora.qynovels.ui.welfare.activity;

import com.fenvora.qynovels.base.BaseActivity;
import com.fenvora.qynovels.ui.welfare.presenter.ZhifubaoAccountEditPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ZhifubaoAccountInfoActivity_MembersInjector implements MembersInjector<ZhifubaoAccountInfoActivity> {
  private final MembersInjector<? super ZhifubaoAccountInfoActivity> supertypeInjector;
  private final Provider<ZhifubaoAccountEditPresenter> mPresenterProvider;

  public ZhifubaoAccountInfoActivity_MembersInjector(
      MembersInjector<? super ZhifubaoAccountInfoActivity> supertypeInjector,
      Provider<ZhifubaoAccountEditPresenter> mPresenterProvider) {
    this.supertypeInjector = supertypeInjector;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(ZhifubaoAccountInfoActivity instance) {
    // Rejects null before either injector touches the instance.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // BaseActivity-level members are filled before this class's own presenter field. Each call
    // draws again from the provider, and the provider's scoping decides whether the presenter is
    // shared.
    supertypeInjector.injectMembers(instance);
    instance.mPresenter = mPresenterProvider.get();
  }

  public static MembersInjector<ZhifubaoAccountInfoActivity> create(
      MembersInjector<? super ZhifubaoAccountInfoActivity> supertypeInjector,
      Provider<ZhifubaoAccountEditPresenter> mPresenterProvider) {
    return new ZhifubaoAccountInfoActivity_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}
