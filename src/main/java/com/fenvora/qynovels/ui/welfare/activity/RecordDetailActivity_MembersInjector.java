/*
 * Fills RecordDetailActivity's injected field. injectMembers first runs the supertype injector for
 * inherited members, then assigns mPresenter from the provider. create is a static factory for the
 * same constructor.
 */
package com.fenvora.qynovels.ui.welfare.activity;

import com.fenvora.qynovels.base.BaseActivity;
import com.fenvora.qynovels.ui.welfare.presenter.RecordDetailPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RecordDetailActivity_MembersInjector
    implements MembersInjector<RecordDetailActivity> {
  private final MembersInjector<? super RecordDetailActivity> supertypeInjector;
  private final Provider<RecordDetailPresenter> mPresenterProvider;

  public RecordDetailActivity_MembersInjector(
      MembersInjector<? super RecordDetailActivity> supertypeInjector,
      Provider<RecordDetailPresenter> mPresenterProvider) {
    this.supertypeInjector = supertypeInjector;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(RecordDetailActivity instance) {
    // A null target fails immediately with a message instead of failing on the first field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // Each injectMembers call asks the provider again, so whether activities share a presenter
    // depends on how the provider is scoped.
    instance.mPresenter = mPresenterProvider.get();
  }

  public static MembersInjector<RecordDetailActivity> create(
      MembersInjector<? super RecordDetailActivity> supertypeInjector,
      Provider<RecordDetailPresenter> mPresenterProvider) {
    return new RecordDetailActivity_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}
