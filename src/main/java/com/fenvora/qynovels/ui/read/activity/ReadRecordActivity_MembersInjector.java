/*
 * Fills the injectable fields of a ReadRecordActivity: BaseActivity's fields first through the
 * supertype injector, then mPresenter from its provider. A null activity is refused with a
 * NullPointerException before anything is set.
 */
package com.fenvora.qynovels.ui.read.activity;

import com.fenvora.qynovels.base.BaseActivity;
import com.fenvora.qynovels.ui.read.presenter.ReadRecordPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ReadRecordActivity_MembersInjector
    implements MembersInjector<ReadRecordActivity> {
  private final MembersInjector<BaseActivity> supertypeInjector;
  private final Provider<ReadRecordPresenter> mPresenterProvider;

  public ReadRecordActivity_MembersInjector(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<ReadRecordPresenter> mPresenterProvider) {
    this.supertypeInjector = supertypeInjector;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(ReadRecordActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Setting the parent fields first leaves the subclass presenter as the last field set. Each
    // injection makes one provider.get() call for it.
    supertypeInjector.injectMembers(instance);
    instance.mPresenter = mPresenterProvider.get();
  }

  public static MembersInjector<ReadRecordActivity> create(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<ReadRecordPresenter> mPresenterProvider) {
    return new ReadRecordActivity_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}
