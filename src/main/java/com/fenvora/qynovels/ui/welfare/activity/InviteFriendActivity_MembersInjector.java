/*
 * Supplies InviteFriendActivity's injected members. injectMembers first runs the supertype
 * injector for the members declared higher in the hierarchy, then sets mPresenter from its
 * provider. A null instance is rejected with a NullPointerException before anything is injected.
 * create is a static factory that takes the same two arguments as the constructor.
 */
package com.fenvora.qynovels.ui.welfare.activity;

import com.fenvora.qynovels.base.BaseActivity;
import com.fenvora.qynovels.ui.welfare.presenter.InvitePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InviteFriendActivity_MembersInjector implements MembersInjector<InviteFriendActivity> {
  /**
   * This injector handles the members of superclasses such as BaseActivity, so this class only has
   * to set the presenter.
   */
  private final MembersInjector<? super InviteFriendActivity> supertypeInjector;
  private final Provider<InvitePresenter> mPresenterProvider;

  public InviteFriendActivity_MembersInjector(
      MembersInjector<? super InviteFriendActivity> supertypeInjector,
      Provider<InvitePresenter> mPresenterProvider) {
    this.supertypeInjector = supertypeInjector;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(InviteFriendActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // The provider is asked each time injectMembers runs, and the result is assigned straight to
    // the field, which is package-visible.
    instance.mPresenter = mPresenterProvider.get();
  }

  public static MembersInjector<InviteFriendActivity> create(
      MembersInjector<? super InviteFriendActivity> supertypeInjector,
      Provider<InvitePresenter> mPresenterProvider) {
    return new InviteFriendActivity_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}
