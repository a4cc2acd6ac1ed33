/*
 * Fills a BookCategoryListActivity's injected members: first whatever the supertype injector sets,
 * then mPresenter from its provider. create builds the injector from those two parts.
 * injectMembers rejects a null instance with a NullPointerException before touching either part.
 */
package com.fenvora.qynovels.ui.category.activity;

import com.fenvora.qynovels.base.BaseActivity;
import com.fenvora.qynovels.ui.category.presenter.BookCategoryActivityPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BookCategoryListActivity_MembersInjector implements MembersInjector<BookCategoryListActivity> {
    private final MembersInjector<? super BookCategoryListActivity> supertypeInjector;
    private final Provider<BookCategoryActivityPresenter> mPresenterProvider;

    public BookCategoryListActivity_MembersInjector(MembersInjector<? super BookCategoryListActivity> supertypeInjector, Provider<BookCategoryActivityPresenter> mPresenterProvider) {
        this.supertypeInjector = supertypeInjector;
        this.mPresenterProvider = mPresenterProvider;
    }

    @Override
    public void injectMembers(BookCategoryListActivity instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            // Supertype members are injected first, so base-class fields are set before the
            // activity's own presenter.
            this.supertypeInjector.injectMembers(instance);
            // Each injection takes a fresh get() from the provider; whether that yields a new or a
            // shared presenter depends on the provider.
            instance.mPresenter = this.mPresenterProvider.get();
        }
    }

    public static MembersInjector<BookCategoryListActivity> create(MembersInjector<? super BookCategoryListActivity> supertypeInjector, Provider<BookCategoryActivityPresenter> mPresenterProvider) {
        return new BookCategoryListActivity_MembersInjector(supertypeInjector, mPresenterProvider);
    }
}
