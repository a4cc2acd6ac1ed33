/*
 * Fills an AccountManagerActivity's injected members: the BaseActivity injector runs first, then
 * the presenter field is set from its provider. create is the factory that pairs the two
 * dependencies.
 */
package com.fenvora.qynovels.ui.mine.activity;

import com.fenvora.qynovels.base.BaseActivity;
import com.fenvora.qynovels.ui.mine.presenter.AccountManagerPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AccountManagerActivity_MembersInjector implements MembersInjector<AccountManagerActivity> {
  private final MembersInjector<BaseActivity> supertypeInjector;
  private final Provider<AccountManagerPresenter> mPresenterProvider;

  public AccountManagerActivity_MembersInjector(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<AccountManagerPresenter> mPresenterProvider) {
    this.supertypeInjector = supertypeInjector;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(AccountManagerActivity instance) {
    // A null activity is rejected before any injection, so no partial state is written.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // The provider is asked once per injection, so its scope decides whether activities share a
    // presenter.
    instance.mPresenter = mPresenterProvider.get();
  }

  public static MembersInjector<AccountManagerActivity> create(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<AccountManagerPresenter> mPresenterProvider) {
    return new AccountManagerActivity_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}
