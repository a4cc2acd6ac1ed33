/*
 * Dagger member injector for the combined category fragment: after a null check it runs the
 * supertype injector for base class members, then sets mPresenter from the provider. create is a
 * static factory taking the same two collaborators as the constructor.
 */
package com.fenvora.qynovels.ui.category.fragment;

import com.fenvora.qynovels.base.BaseFragment;
import com.fenvora.qynovels.ui.category.presenter.BookCategoryPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BookCategoryFragment_MembersInjector implements MembersInjector<BookCategoryFragment> {
  private final MembersInjector<? super BookCategoryFragment> supertypeInjector;
  private final Provider<BookCategoryPresenter> mPresenterProvider;

  public BookCategoryFragment_MembersInjector(
      MembersInjector<? super BookCategoryFragment> supertypeInjector,
      Provider<BookCategoryPresenter> mPresenterProvider) {
    this.supertypeInjector = supertypeInjector;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(BookCategoryFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // A presenter is requested from the provider on every injection; whether it is shared depends
    // on the provider's scope.
    instance.mPresenter = mPresenterProvider.get();
  }

  public static MembersInjector<BookCategoryFragment> create(
      MembersInjector<? super BookCategoryFragment> supertypeInjector,
      Provider<BookCategoryPresenter> mPresenterProvider) {
    return new BookCategoryFragment_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}
