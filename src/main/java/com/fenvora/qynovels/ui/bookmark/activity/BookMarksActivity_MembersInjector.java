/*
 * Fills a BookMarksActivity's injected fields. Injection runs in two steps: the BaseActivity
 * members come first, then the presenter field gets a presenter from its provider.
 */
package com.fenvora.qynovels.ui.bookmark.activity;

import com.fenvora.qynovels.base.BaseActivity;
import com.fenvora.qynovels.ui.bookmark.mvp.BookMarkPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BookMarksActivity_MembersInjector implements MembersInjector<BookMarksActivity> {
  private final MembersInjector<BaseActivity> supertypeInjector;
  private final Provider<BookMarkPresenter> mPresenterProvider;
  public BookMarksActivity_MembersInjector(MembersInjector<BaseActivity> supertypeInjector, Provider<BookMarkPresenter> mPresenterProvider) {  
    this.supertypeInjector = supertypeInjector;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(BookMarksActivity instance) {  
    // Injecting into null fails here with a NullPointerException.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Superclass fields are filled before this class's own field, in the same order as the class
    // hierarchy.
    supertypeInjector.injectMembers(instance);
    // Each call asks the provider again, so reinjecting an activity can give it a different
    // presenter.
    instance.mPresenter = mPresenterProvider.get();
  }

  public static MembersInjector<BookMarksActivity> create(MembersInjector<BaseActivity> supertypeInjector, Provider<BookMarkPresenter> mPresenterProvider) {  
    return new BookMarksActivity_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}
