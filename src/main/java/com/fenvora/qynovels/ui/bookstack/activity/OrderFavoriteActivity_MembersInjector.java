/*
 * Fills the injected presenter field of OrderFavoriteActivity for Dagger. The supertype injector
 * first fills the members declared by the base classes, and then mPresenter is taken from its
 * provider. create is the static factory that pairs the two dependencies.
 */
package com.fenvora.qynovels.ui.bookstack.activity;

import com.fenvora.qynovels.base.BaseActivity;
import com.fenvora.qynovels.ui.bookstack.presenter.OrderFavoritePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OrderFavoriteActivity_MembersInjector implements MembersInjector<OrderFavoriteActivity> {
  private final MembersInjector<? super OrderFavoriteActivity> supertypeInjector;
  private final Provider<OrderFavoritePresenter> mPresenterProvider;

  public OrderFavoriteActivity_MembersInjector(
      MembersInjector<? super OrderFavoriteActivity> supertypeInjector,
      Provider<OrderFavoritePresenter> mPresenterProvider) {
    this.supertypeInjector = supertypeInjector;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(OrderFavoriteActivity instance) {
    // A null target fails at once with a NullPointerException, before either injector is used.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The base-class members are set before the subclass field.
    supertypeInjector.injectMembers(instance);
    // Whether this is a fresh or a shared presenter depends on the provider's scope.
    instance.mPresenter = mPresenterProvider.get();
  }

  public static MembersInjector<OrderFavoriteActivity> create(
      MembersInjector<? super OrderFavoriteActivity> supertypeInjector,
      Provider<OrderFavoritePresenter> mPresenterProvider) {
    return new OrderFavoriteActivity_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}
