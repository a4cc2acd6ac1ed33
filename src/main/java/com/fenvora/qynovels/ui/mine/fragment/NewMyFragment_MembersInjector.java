/*
 * Fills a NewMyFragment's injectable fields, using the same presenter type as MyFragment.
 * injectMembers delegates inherited fields to the supertype injector and then sets mPresenter from
 * the provider. The static create method builds the injector from both inputs.
 */
package com.fenvora.qynovels.ui.mine.fragment;

import com.fenvora.qynovels.base.BaseFragment;
import com.fenvora.qynovels.ui.mine.presenter.MyFragmentPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NewMyFragment_MembersInjector implements MembersInjector<NewMyFragment> {

    private final MembersInjector<? super NewMyFragment> supertypeInjector;
    private final Provider<MyFragmentPresenter> mPresenterProvider;

    public NewMyFragment_MembersInjector(
            MembersInjector<? super NewMyFragment> supertypeInjector,
            Provider<MyFragmentPresenter> mPresenterProvider) {
        this.supertypeInjector = supertypeInjector;
        this.mPresenterProvider = mPresenterProvider;
    }

    @Override
    public void injectMembers(NewMyFragment instance) {
        // Injecting into null fails immediately with a NullPointerException, and nothing is
        // assigned.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Inherited members are injected before the presenter, which keeps the base-class setup
        // ahead of this class's own field.
        supertypeInjector.injectMembers(instance);
        // A fresh provider lookup happens on each call, so each fragment gets whatever the
        // provider returns at that moment.
        instance.mPresenter = mPresenterProvider.get();
    }

    public static MembersInjector<NewMyFragment> create(
            MembersInjector<? super NewMyFragment> supertypeInjector,
            Provider<MyFragmentPresenter> mPresenterProvider) {
        return new NewMyFragment_MembersInjector(supertypeInjector, mPresenterProvider);
    }
}
