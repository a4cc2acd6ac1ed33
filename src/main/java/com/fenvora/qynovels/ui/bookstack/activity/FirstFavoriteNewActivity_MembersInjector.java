/*
 * Performs Dagger member injection for the favorite-selection activity. The supertype injector
 * fills the fields of the parent class first, and then mPresenter is set from the provider. Each
 * call gets whatever instance that provider returns.
 */
package com.fenvora.qynovels.ui.bookstack.activity;

import com.fenvora.qynovels.base.BaseActivity;
import com.fenvora.qynovels.ui.bookstack.presenter.FirstFavoritePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FirstFavoriteNewActivity_MembersInjector
        implements MembersInjector<FirstFavoriteNewActivity> {
    private final MembersInjector<? super FirstFavoriteNewActivity> supertypeInjector;
    private final Provider<FirstFavoritePresenter> mPresenterProvider;

    public FirstFavoriteNewActivity_MembersInjector(
            MembersInjector<? super FirstFavoriteNewActivity> supertypeInjector,
            Provider<FirstFavoritePresenter> mPresenterProvider) {
        this.supertypeInjector = supertypeInjector;
        this.mPresenterProvider = mPresenterProvider;
    }

    @Override
    public void injectMembers(FirstFavoriteNewActivity instance) {
        // A null instance fails at once, before any field is touched.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // The base-class members are injected before the subclass field.
        supertypeInjector.injectMembers(instance);
        instance.mPresenter = mPresenterProvider.get();
    }

    /**
     * Static factory that the generated component uses to build this injector.
     */
    public static MembersInjector<FirstFavoriteNewActivity> create(
            MembersInjector<? super FirstFavoriteNewActivity> supertypeInjector,
            Provider<FirstFavoritePresenter> mPresenterProvider) {
        return new FirstFavoriteNewActivity_MembersInjector(supertypeInjector, mPresenterProvider);
    }
}
