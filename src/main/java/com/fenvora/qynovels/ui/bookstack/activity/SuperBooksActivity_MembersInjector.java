/*
 * Fills the injected presenter of the books screen. The BaseActivity injector runs first for
 * inherited fields, and then the presenter is taken from its provider.
 */
package com.fenvora.qynovels.ui.bookstack.activity;

import com.fenvora.qynovels.base.BaseActivity;
import com.fenvora.qynovels.ui.bookstack.presenter.SuperBooksPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SuperBooksActivity_MembersInjector
    implements MembersInjector<SuperBooksActivity> {
  private final MembersInjector<BaseActivity> supertypeInjector;
  private final Provider<SuperBooksPresenter> mPresenterProvider;

  public SuperBooksActivity_MembersInjector(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<SuperBooksPresenter> mPresenterProvider) {
    this.supertypeInjector = supertypeInjector;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(SuperBooksActivity instance) {
    // A null activity is refused at once with an explicit message, before either injector runs.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    instance.mPresenter = mPresenterProvider.get();
  }

  /**
   * Static factory that only stores both arguments; nothing is injected until injectMembers is
   * called.
   */
  public static MembersInjector<SuperBooksActivity> create(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<SuperBooksPresenter> mPresenterProvider) {
    return new SuperBooksActivity_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}
