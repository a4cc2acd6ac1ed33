/*
 * Fills a ChooseTypeActivity's injected members for Dagger. Superclass members are injected first
 * through supertypeInjector, then mPresenter is set from its provider. create is the factory used
 * to build this injector from the two dependencies.
 */
package com.fenvora.qynovels.ui.bookstack.activity;

import com.fenvora.qynovels.base.BaseActivity;
import com.fenvora.qynovels.ui.category.presenter.BookCategoryPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChooseTypeActivity_MembersInjector implements MembersInjector<ChooseTypeActivity> {
  private final MembersInjector<? super ChooseTypeActivity> supertypeInjector;
  private final Provider<BookCategoryPresenter> mPresenterProvider;

  public ChooseTypeActivity_MembersInjector(
      MembersInjector<? super ChooseTypeActivity> supertypeInjector,
      Provider<BookCategoryPresenter> mPresenterProvider) {
    this.supertypeInjector = supertypeInjector;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(ChooseTypeActivity instance) {
    // A null instance fails here with a clear message rather than deeper in the injection.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The superclass members are filled before this class's own field.
    supertypeInjector.injectMembers(instance);
    // Whether each call returns a new presenter depends on the provider's binding.
    instance.mPresenter = mPresenterProvider.get();
  }

  public static MembersInjector<ChooseTypeActivity> create(
      MembersInjector<? super ChooseTypeActivity> supertypeInjector,
      Provider<BookCategoryPresenter> mPresenterProvider) {
    return new ChooseTypeActivity_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}
