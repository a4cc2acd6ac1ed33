/*
 * Dagger members injector for SeeMoreHumanSelectBooksActivity. It runs the BaseActivity injector
 * first and then assigns mPresenter from its provider. The supertype injector is typed exactly as
 * MembersInjector<BaseActivity> rather than with a wildcard, and create is the static factory.
 */
package com.fenvora.qynovels.ui.bookstack.activity;

import com.fenvora.qynovels.base.BaseActivity;
import com.fenvora.qynovels.ui.bookstack.presenter.SeeMoreHumanBooksPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SeeMoreHumanSelectBooksActivity_MembersInjector implements MembersInjector<SeeMoreHumanSelectBooksActivity> {
  private final MembersInjector<BaseActivity> supertypeInjector;
  private final Provider<SeeMoreHumanBooksPresenter> mPresenterProvider;

  public SeeMoreHumanSelectBooksActivity_MembersInjector(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<SeeMoreHumanBooksPresenter> mPresenterProvider) {
    this.supertypeInjector = supertypeInjector;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(SeeMoreHumanSelectBooksActivity instance) {
    // A null instance throws before either injector is used.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // The provider decides whether each injection gets a fresh or a shared presenter.
    instance.mPresenter = mPresenterProvider.get();
  }

  public static MembersInjector<SeeMoreHumanSelectBooksActivity> create(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<SeeMoreHumanBooksPresenter> mPresenterProvider) {
    return new SeeMoreHumanSelectBooksActivity_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}
