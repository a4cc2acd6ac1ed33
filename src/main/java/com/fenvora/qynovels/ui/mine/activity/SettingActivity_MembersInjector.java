/*
 * Dagger members injector that fills the mPresenter field of a SettingActivity with a
 * MainPresenter. injectMembers runs the supertype injector first and then asks the provider once
 * for the presenter.
 */
package com.fenvora.qynovels.ui.mine.activity;

import com.fenvora.qynovels.ui.main.presenter.MainPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SettingActivity_MembersInjector implements MembersInjector<SettingActivity> {
  private final MembersInjector<? super SettingActivity> supertypeInjector;
  private final Provider<MainPresenter> mPresenterProvider;

  public SettingActivity_MembersInjector(
      MembersInjector<? super SettingActivity> supertypeInjector,
      Provider<MainPresenter> mPresenterProvider) {
    this.supertypeInjector = supertypeInjector;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(SettingActivity instance) {
    // A null target throws before any field is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Fields from the supertype are filled before this subclass field.
    supertypeInjector.injectMembers(instance);
    instance.mPresenter = mPresenterProvider.get();
  }

  public static MembersInjector<SettingActivity> create(
      MembersInjector<? super SettingActivity> supertypeInjector,
      Provider<MainPresenter> mPresenterProvider) {
    return new SettingActivity_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}
