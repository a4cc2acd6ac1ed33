/*
 * Injects a FirstFavoriteActivity. The supertype injector runs first to fill inherited members.
 * The presenter is then taken from its provider and stored in mPresenter.
 */
package com.fenvora.qynovels.ui.bookstack.activity;

import com.fenvora.qynovels.base.BaseActivity;
import com.fenvora.qynovels.ui.bookstack.presenter.FirstFavoritePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FirstFavoriteActivity_MembersInjector
    implements MembersInjector<FirstFavoriteActivity> {
  private final MembersInjector<? super FirstFavoriteActivity> supertypeInjector;
  private final Provider<FirstFavoritePresenter> mPresenterProvider;

  public FirstFavoriteActivity_MembersInjector(
      MembersInjector<? super FirstFavoriteActivity> supertypeInjector,
      Provider<FirstFavoritePresenter> mPresenterProvider) {
    this.supertypeInjector = supertypeInjector;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(FirstFavoriteActivity instance) {
    // A null target is rejected before any injection starts.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Inherited members are set first, so the presenter is assigned last.
    supertypeInjector.injectMembers(instance);
    // The provider is asked again on each injection, so whether the instance is shared depends on
    // the provider.
    instance.mPresenter = mPresenterProvider.get();
  }

  /**
   * A static factory with the same arguments as the constructor.
   */
  public static MembersInjector<FirstFavoriteActivity> create(
      MembersInjector<? super FirstFavoriteActivity> supertypeInjector,
      Provider<FirstFavoritePresenter> mPresenterProvider) {
    return new FirstFavoriteActivity_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}
