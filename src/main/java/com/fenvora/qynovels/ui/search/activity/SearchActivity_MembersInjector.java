/*
 * Dagger's member injector for SearchActivity: injectMembers rejects a null instance, lets the
 * BaseActivity injector fill inherited members, then sets mPresenter from its provider. create
 * builds an injector from those two dependencies.
 */
package com.fenvora.qynovels.ui.search.activity;

import com.fenvora.qynovels.base.BaseActivity;
import com.fenvora.qynovels.ui.search.presenter.SearchPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SearchActivity_MembersInjector implements MembersInjector<SearchActivity> {
  private final MembersInjector<BaseActivity> supertypeInjector;
  private final Provider<SearchPresenter> mPresenterProvider;

  public SearchActivity_MembersInjector(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<SearchPresenter> mPresenterProvider) {
    this.supertypeInjector = supertypeInjector;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(SearchActivity instance) {
    // A null activity fails at once with a message instead of failing later inside the base
    // injector.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Inherited members are injected before the presenter, so BaseActivity's fields are already
    // set when mPresenter is assigned.
    supertypeInjector.injectMembers(instance);
    instance.mPresenter = mPresenterProvider.get();
  }

  public static MembersInjector<SearchActivity> create(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<SearchPresenter> mPresenterProvider) {
    return new SearchActivity_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}
