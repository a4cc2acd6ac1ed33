/*
 * Dagger members injector for BookDetailActivity. It fills the BaseActivity fields first through
 * the supertype injector, then sets mPresenter from its provider.
 */
package com.fenvora.qynovels.ui.read.activity;

import com.fenvora.qynovels.base.BaseActivity;
import com.fenvora.qynovels.ui.read.presenter.BookDetailPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BookDetailActivity_MembersInjector
    implements MembersInjector<BookDetailActivity> {
  private final MembersInjector<BaseActivity> supertypeInjector;

  private final Provider<BookDetailPresenter> mPresenterProvider;

  public BookDetailActivity_MembersInjector(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<BookDetailPresenter> mPresenterProvider) {
    this.supertypeInjector = supertypeInjector;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(BookDetailActivity instance) {
    // A null instance is rejected with a NullPointerException before any field is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Superclass fields are filled before mPresenter. Each call takes a value from
    // mPresenterProvider, whose scope decides whether that presenter is shared.
    supertypeInjector.injectMembers(instance);
    instance.mPresenter = mPresenterProvider.get();
  }

  public static MembersInjector<BookDetailActivity> create(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<BookDetailPresenter> mPresenterProvider) {
    return new BookDetailActivity_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}
