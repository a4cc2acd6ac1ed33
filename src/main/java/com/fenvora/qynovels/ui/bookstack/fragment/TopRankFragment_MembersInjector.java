/*
 * Fills the injectable fields of a TopRankFragment. It first hands the instance to the injector
 * for its supertypes, then sets mPresenter from a TopRankPresenter provider. create is the static
 * way to build one from those two collaborators.
 */
package com.fenvora.qynovels.ui.bookstack.fragment;

import com.fenvora.qynovels.base.BaseFragment;
import com.fenvora.qynovels.ui.bookstack.presenter.TopRankPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TopRankFragment_MembersInjector implements MembersInjector<TopRankFragment> {
  private final MembersInjector<? super TopRankFragment> supertypeInjector;

  private final Provider<TopRankPresenter> mPresenterProvider;

  public TopRankFragment_MembersInjector(
      MembersInjector<? super TopRankFragment> supertypeInjector,
      Provider<TopRankPresenter> mPresenterProvider) {
    this.supertypeInjector = supertypeInjector;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(TopRankFragment instance) {
    // A null instance is refused at once, before the supertype injector or the provider is
    // touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Fields declared in supertypes go in first, before mPresenter is assigned.
    supertypeInjector.injectMembers(instance);
    // The provider is asked on every injection, so whether fragments share one presenter depends
    // on that provider's scope.
    instance.mPresenter = mPresenterProvider.get();
  }

  public static MembersInjector<TopRankFragment> create(
      MembersInjector<? super TopRankFragment> supertypeInjector,
      Provider<TopRankPresenter> mPresenterProvider) {
    return new TopRankFragment_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}
