/*
 * Fills MaleFragment's injected members for Dagger. It first runs the injector for the supertype,
 * then sets mPresenter from the provider, asking the provider once per injectMembers call.
 */
package com.fenvora.qynovels.ui.bookstack.fragment;

import com.fenvora.qynovels.base.BaseFragment;
import com.fenvora.qynovels.ui.bookstack.presenter.MalePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MaleFragment_MembersInjector implements MembersInjector<MaleFragment> {
  private final MembersInjector<? super MaleFragment> supertypeInjector;
  private final Provider<MalePresenter> mPresenterProvider;

  public MaleFragment_MembersInjector(
      MembersInjector<? super MaleFragment> supertypeInjector,
      Provider<MalePresenter> mPresenterProvider) {
    this.supertypeInjector = supertypeInjector;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(MaleFragment instance) {
    // A null instance fails at once with a NullPointerException, not later inside the supertype
    // injector.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Supertype fields are filled before the presenter, so BaseFragment members are in place
    // first.
    supertypeInjector.injectMembers(instance);
    instance.mPresenter = mPresenterProvider.get();
  }

  public static MembersInjector<MaleFragment> create(
      MembersInjector<? super MaleFragment> supertypeInjector,
      Provider<MalePresenter> mPresenterProvider) {
    return new MaleFragment_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}
