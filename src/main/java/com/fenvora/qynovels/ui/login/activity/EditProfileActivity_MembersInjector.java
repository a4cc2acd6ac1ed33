/*
 * Dagger members injector that fills the mPresenter field of an EditProfileActivity. injectMembers
 * first runs the supertype injector passed in, so fields declared higher up are filled first, and
 * then sets mPresenter from the provider. The provider is asked once on each injectMembers call.
 */
package com.fenvora.qynovels.ui.login.activity;

import com.fenvora.qynovels.ui.login.presenter.EditProFilePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EditProfileActivity_MembersInjector implements MembersInjector<EditProfileActivity> {
  private final MembersInjector<? super EditProfileActivity> supertypeInjector;
  private final Provider<EditProFilePresenter> mPresenterProvider;

  public EditProfileActivity_MembersInjector(
      MembersInjector<? super EditProfileActivity> supertypeInjector,
      Provider<EditProFilePresenter> mPresenterProvider) {
    this.supertypeInjector = supertypeInjector;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(EditProfileActivity instance) {
    // A null target is rejected with a NullPointerException before either injector runs.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Supertype fields must be in place before the subclass field is assigned, so this call comes
    // first.
    supertypeInjector.injectMembers(instance);
    instance.mPresenter = mPresenterProvider.get();
  }

  public static MembersInjector<EditProfileActivity> create(
      MembersInjector<? super EditProfileActivity> supertypeInjector,
      Provider<EditProFilePresenter> mPresenterProvider) {
    return new EditProfileActivity_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}
