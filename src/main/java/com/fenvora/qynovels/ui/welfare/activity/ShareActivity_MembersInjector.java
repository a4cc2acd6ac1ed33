/*
 * Injects ShareActivity for Dagger. injectMembers rejects a null instance, runs the supertype
 * injector first so inherited members are filled, and only then sets mPresenter from the provider;
 * create is a static factory for the same constructor.
 */
package com.fenvora.qynovels.ui.welfare.activity;

import com.fenvora.qynovels.base.BaseActivity;
import com.fenvora.qynovels.ui.welfare.presenter.SharePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ShareActivity_MembersInjector implements MembersInjector<ShareActivity> {
  private final MembersInjector<? super ShareActivity> supertypeInjector;
  private final Provider<SharePresenter> mPresenterProvider;

  public ShareActivity_MembersInjector(
      MembersInjector<? super ShareActivity> supertypeInjector,
      Provider<SharePresenter> mPresenterProvider) {
    this.supertypeInjector = supertypeInjector;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(ShareActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // get is called on every injection, so whether activities share a presenter depends on the
    // provider's scope.
    instance.mPresenter = mPresenterProvider.get();
  }

  public static MembersInjector<ShareActivity> create(MembersInjector<? super ShareActivity> supertypeInjector,
      Provider<SharePresenter> mPresenterProvider) {
    return new ShareActivity_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}
