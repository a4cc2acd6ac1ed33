/*
 * Dagger factory for OrderFavoritePresenter: get() builds a new presenter with a BookApi taken
 * from mBookApiProvider, then runs the members injector on it before returning it.
 */
package com.fenvora.qynovels.ui.bookstack.presenter;

import com.fenvora.qynovels.api.BookApi;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class OrderFavoritePresenter_Factory implements Factory<OrderFavoritePresenter> {
  private final MembersInjector<OrderFavoritePresenter> orderFavoritePresenterMembersInjector;

  private final Provider<BookApi> mBookApiProvider;

  public OrderFavoritePresenter_Factory(
      MembersInjector<OrderFavoritePresenter> orderFavoritePresenterMembersInjector,
      Provider<BookApi> mBookApiProvider) {
    this.orderFavoritePresenterMembersInjector = orderFavoritePresenterMembersInjector;
    this.mBookApiProvider = mBookApiProvider;
  }

  @Override
  public OrderFavoritePresenter get() {
    // A new presenter and a fresh provider lookup happen on every get(), so this factory never
    // holds or reuses an instance.
    OrderFavoritePresenter presenter = new OrderFavoritePresenter(mBookApiProvider.get());
    // Injection follows construction, so the constructor already has its BookApi before any other
    // injected member is set.
    orderFavoritePresenterMembersInjector.injectMembers(presenter);
    return presenter;
  }

  /**
   * Static helper that only forwards both arguments to the constructor, giving the same result as
   * calling it directly.
   */
  public static Factory<OrderFavoritePresenter> create(
      MembersInjector<OrderFavoritePresenter> orderFavoritePresenterMembersInjector,
      Provider<BookApi> mBookApiProvider) {
    return new OrderFavoritePresenter_Factory(orderFavoritePresenterMembersInjector, mBookApiProvider);
  }
}
