/*
 * Injects a WebActivity by running the BaseActivity injector for inherited fields, then filling
 * mPresenter with a fresh get from its provider on each call.
 */
package com.fenvora.qynovels.ui.web.activity;

import com.fenvora.qynovels.base.BaseActivity;
import com.fenvora.qynovels.ui.web.presenter.WebPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WebActivity_MembersInjector implements MembersInjector<WebActivity> {
  private final MembersInjector<BaseActivity> supertypeInjector;
  private final Provider<WebPresenter> mPresenterProvider;

  public WebActivity_MembersInjector(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<WebPresenter> mPresenterProvider) {
    this.supertypeInjector = supertypeInjector;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(WebActivity instance) {
    // A null instance fails at once, before either injector runs.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The superclass fields are set first, so subclass injection happens on an already injected
    // base.
    supertypeInjector.injectMembers(instance);
    instance.mPresenter = mPresenterProvider.get();
  }

  /**
   * Static entry point that only wraps the constructor.
   */
  public static MembersInjector<WebActivity> create(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<WebPresenter> mPresenterProvider) {
    return new WebActivity_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}
