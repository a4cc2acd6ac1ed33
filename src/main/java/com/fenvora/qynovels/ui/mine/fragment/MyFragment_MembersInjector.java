/*
 * Fills a MyFragment's injectable fields. injectMembers first lets the supertype injector set the
 * inherited fields, then assigns mPresenter from the provider. create is the static entry that
 * builds the injector from those two parts.
 */
package com.fenvora.qynovels.ui.mine.fragment;

import com.fenvora.qynovels.base.BaseFragment;
import com.fenvora.qynovels.ui.mine.presenter.MyFragmentPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyFragment_MembersInjector implements MembersInjector<MyFragment> {

    private final MembersInjector<? super MyFragment> supertypeInjector;
    private final Provider<MyFragmentPresenter> mPresenterProvider;

    public MyFragment_MembersInjector(
            MembersInjector<? super MyFragment> supertypeInjector,
            Provider<MyFragmentPresenter> mPresenterProvider) {
        this.supertypeInjector = supertypeInjector;
        this.mPresenterProvider = mPresenterProvider;
    }

    @Override
    public void injectMembers(MyFragment instance) {
        // A null target is rejected with a NullPointerException before either injection step runs.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Supertype injection runs first, so inherited fields are already set when this class's
        // own presenter field is assigned.
        supertypeInjector.injectMembers(instance);
        // The provider is asked on every injection, so whether fragments share one presenter
        // depends on that provider.
        instance.mPresenter = mPresenterProvider.get();
    }

    public static MembersInjector<MyFragment> create(
            MembersInjector<? super MyFragment> supertypeInjector,
            Provider<MyFragmentPresenter> mPresenterProvider) {
        return new MyFragment_MembersInjector(supertypeInjector, mPresenterProvider);
    }
}
