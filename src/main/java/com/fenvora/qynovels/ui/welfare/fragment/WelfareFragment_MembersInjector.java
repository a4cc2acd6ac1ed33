/*
 * Fills a WelfareFragment's three presenter fields from Dagger providers, after first running the
 * injector for its supertypes. The constructor and the static create method only store the four
 * collaborators. The work happens in injectMembers, which needs a non-null instance and calls get
 * on each provider once per call. Whether the fragment shares presenters with other objects
 * therefore depends on how those providers are scoped.
 */
package com.fenvora.qynovels.ui.welfare.fragment;

import com.fenvora.qynovels.ad.presenter.AdsPresenter;
import com.fenvora.qynovels.base.BaseFragment;
import com.fenvora.qynovels.ui.welfare.presenter.WelfareLookVideoGetGoldPresenter;
import com.fenvora.qynovels.ui.welfare.presenter.WelfarePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WelfareFragment_MembersInjector
    implements MembersInjector<WelfareFragment> {
  private final MembersInjector<? super WelfareFragment> supertypeInjector;
  private final Provider<WelfarePresenter> mPresenterProvider;
  private final Provider<AdsPresenter> mAdPresenterProvider;
  private final Provider<WelfareLookVideoGetGoldPresenter> getGoldPresenterProvider;

  public WelfareFragment_MembersInjector(MembersInjector<? super WelfareFragment> supertypeInjector,
      Provider<WelfarePresenter> mPresenterProvider,
      Provider<AdsPresenter> mAdPresenterProvider,
      Provider<WelfareLookVideoGetGoldPresenter> getGoldPresenterProvider) {
    this.supertypeInjector = supertypeInjector;
    this.mPresenterProvider = mPresenterProvider;
    this.mAdPresenterProvider = mAdPresenterProvider;
    this.getGoldPresenterProvider = getGoldPresenterProvider;
  }

  @Override
  public void injectMembers(WelfareFragment instance) {
    // Null is rejected before any provider is touched, so a missing fragment fails here with this
    // message.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Supertype injection runs first, so fields declared higher in the class chain are set before
    // this fragment's own presenters.
    supertypeInjector.injectMembers(instance);
    instance.mPresenter = mPresenterProvider.get();
    instance.mAdPresenter = mAdPresenterProvider.get();
    instance.getGoldPresenter = getGoldPresenterProvider.get();
  }

  public static MembersInjector<WelfareFragment> create(
      MembersInjector<? super WelfareFragment> supertypeInjector,
      Provider<WelfarePresenter> mPresenterProvider,
      Provider<AdsPresenter> mAdPresenterProvider,
      Provider<WelfareLookVideoGetGoldPresenter> getGoldPresenterProvider) {
    return new WelfareFragment_MembersInjector(
        supertypeInjector, mPresenterProvider, mAdPresenterProvider, getGoldPresenterProvider);
  }
}
