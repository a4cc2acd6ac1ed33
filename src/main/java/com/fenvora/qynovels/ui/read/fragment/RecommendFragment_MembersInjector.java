/*
 * Fills a RecommendFragment's injected fields: the supertype injector runs first for fields
 * declared higher up, then mPresenter is taken from its provider.
 */
package com.fenvora.qynovels.ui.read.fragment;

import com.fenvora.qynovels.base.BaseFragment;
import com.fenvora.qynovels.ui.read.presenter.RecommendPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RecommendFragment_MembersInjector implements
    MembersInjector<RecommendFragment> {
  private final MembersInjector<? super RecommendFragment> supertypeInjector;
  private final Provider<RecommendPresenter> mPresenterProvider;

  public RecommendFragment_MembersInjector(
      MembersInjector<? super RecommendFragment> supertypeInjector,
      Provider<RecommendPresenter> mPresenterProvider) {
    this.supertypeInjector = supertypeInjector;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(RecommendFragment instance) {
    // A null fragment fails at once with a NullPointerException instead of inside the supertype
    // injector.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // Each injection asks the provider again; whether that yields a new presenter depends on how
    // the provider is bound.
    instance.mPresenter = mPresenterProvider.get();
  }

  /**
   * Same as the constructor, returned as the MembersInjector interface.
   */
  public static MembersInjector<RecommendFragment> create(
      MembersInjector<? super RecommendFragment> supertypeInjector,
      Provider<RecommendPresenter> mPresenterProvider) {
    return new RecommendFragment_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}
