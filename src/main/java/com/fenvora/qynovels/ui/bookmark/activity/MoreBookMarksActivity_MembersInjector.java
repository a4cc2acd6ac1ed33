/*
 * Fills the injectable fields of a MoreBookMarksActivity. The base-class members are injected
 * first through the supertype injector, then the activity's own presenter is taken from its
 * provider.
 */
package com.fenvora.qynovels.ui.bookmark.activity;

import com.fenvora.qynovels.base.BaseActivity;
import com.fenvora.qynovels.ui.bookmark.mvp.BookMarkPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MoreBookMarksActivity_MembersInjector implements MembersInjector<MoreBookMarksActivity> {
  private final MembersInjector<BaseActivity> supertypeInjector;
  private final Provider<BookMarkPresenter> mPresenterProvider;

  public MoreBookMarksActivity_MembersInjector(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<BookMarkPresenter> mPresenterProvider) {
    this.supertypeInjector = supertypeInjector;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(MoreBookMarksActivity instance) {
    // A null target fails fast with a NullPointerException before either injector is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base fields go first, so the presenter is set on an activity whose inherited members are
    // already in place.
    supertypeInjector.injectMembers(instance);
    instance.mPresenter = mPresenterProvider.get();
  }

  public static MembersInjector<MoreBookMarksActivity> create(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<BookMarkPresenter> mPresenterProvider) {
    return new MoreBookMarksActivity_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}
