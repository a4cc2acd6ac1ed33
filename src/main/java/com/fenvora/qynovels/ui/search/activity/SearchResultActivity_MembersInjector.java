/*
 * Injects a SearchResultActivity by first filling the base class's members through
 * supertypeInjector, then setting mPresenter from mPresenterProvider.
 */
package com.fenvora.qynovels.ui.search.activity;

import com.fenvora.qynovels.base.BaseActivity;
import com.fenvora.qynovels.ui.search.presenter.SearchResultPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SearchResultActivity_MembersInjector implements MembersInjector<SearchResultActivity> {
    private final MembersInjector<BaseActivity> supertypeInjector;
    private final Provider<SearchResultPresenter> mPresenterProvider;

    public SearchResultActivity_MembersInjector(
            MembersInjector<BaseActivity> supertypeInjector,
            Provider<SearchResultPresenter> mPresenterProvider) {

        this.supertypeInjector = supertypeInjector;
        this.mPresenterProvider = mPresenterProvider;
    }

    @Override
    public void injectMembers(SearchResultActivity instance) {
        // A null instance is rejected with a NullPointerException before either injection step
        // runs.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        supertypeInjector.injectMembers(instance);
        // get() is called on every injection; whether it returns a shared presenter depends on the
        // provider it was given.
        instance.mPresenter = mPresenterProvider.get();
    }

    /**
     * Static factory that does the same as the constructor.
     */
    public static MembersInjector<SearchResultActivity> create(
            MembersInjector<BaseActivity> supertypeInjector,
            Provider<SearchResultPresenter> mPresenterProvider) {
        return new SearchResultActivity_MembersInjector(supertypeInjector, mPresenterProvider);
    }
}
