/*
 * Injects a FeedBackActivity: the BaseActivity injector fills inherited members, then mPresenter
 * is taken from its provider. create is a static factory over the same two dependencies.
 */
package com.fenvora.qynovels.ui.mine.activity;

import com.fenvora.qynovels.base.BaseActivity;
import com.fenvora.qynovels.ui.mine.presenter.FeedBackPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FeedBackActivity_MembersInjector implements MembersInjector<FeedBackActivity> {
  private final MembersInjector<BaseActivity> supertypeInjector;
  private final Provider<FeedBackPresenter> mPresenterProvider;

  public FeedBackActivity_MembersInjector(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<FeedBackPresenter> mPresenterProvider) {
    this.supertypeInjector = supertypeInjector;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(FeedBackActivity instance) {
    // Rejects a null target before touching either dependency.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // Each injection asks the provider again; whether that yields a shared presenter depends on
    // its scope.
    instance.mPresenter = mPresenterProvider.get();
  }

  public static MembersInjector<FeedBackActivity> create(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<FeedBackPresenter> mPresenterProvider) {
    return new FeedBackActivity_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}
