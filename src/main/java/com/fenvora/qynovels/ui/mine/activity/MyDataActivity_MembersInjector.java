/*
 * Dagger members injector for MyDataActivity. injectMembers rejects a null instance, lets the
 * BaseActivity injector fill inherited members, then sets mPresenter from its provider. create is
 * a static factory that wraps the constructor.
 */
package com.fenvora.qynovels.ui.mine.activity;

import com.fenvora.qynovels.base.BaseActivity;
import com.fenvora.qynovels.ui.mine.presenter.MyDataPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyDataActivity_MembersInjector implements MembersInjector<MyDataActivity> {
  private final MembersInjector<BaseActivity> supertypeInjector;
  private final Provider<MyDataPresenter> mPresenterProvider;

  public MyDataActivity_MembersInjector(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<MyDataPresenter> mPresenterProvider) {
    this.supertypeInjector = supertypeInjector;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(MyDataActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The supertype runs first, so inherited members are set before the subclass's own field.
    supertypeInjector.injectMembers(instance);
    instance.mPresenter = mPresenterProvider.get();
  }

  public static MembersInjector<MyDataActivity> create(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<MyDataPresenter> mPresenterProvider) {
    return new MyDataActivity_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}
