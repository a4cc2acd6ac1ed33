/*
 * Dagger factory for BookCategoryActivityPresenter. Each get() call builds a new presenter from a
 * BookApi taken from the provider, then runs members injection on it. create() is the static entry
 * that wraps the two collaborators in a factory.
 */
package com.fenvora.qynovels.ui.category.presenter;

import com.fenvora.qynovels.api.BookApi;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class BookCategoryActivityPresenter_Factory implements Factory<BookCategoryActivityPresenter> {
    private final MembersInjector<BookCategoryActivityPresenter> membersInjector;
    private final Provider<BookApi> bookApiProvider;

    public BookCategoryActivityPresenter_Factory(MembersInjector<BookCategoryActivityPresenter> membersInjector,
                                                 Provider<BookApi> bookApiProvider) {
        this.membersInjector = membersInjector;
        this.bookApiProvider = bookApiProvider;
    }

    @Override
    public BookCategoryActivityPresenter get() {
        // The BookApi goes in through the constructor, so it is set before any injected members.
        BookCategoryActivityPresenter instance = new BookCategoryActivityPresenter(bookApiProvider.get());
        // Members injection runs after construction, so it can only fill fields or methods on an
        // object that already exists.
        membersInjector.injectMembers(instance);
        return instance;
    }

    public static Factory<BookCategoryActivityPresenter> create(MembersInjector<BookCategoryActivityPresenter> membersInjector,
                                                                Provider<BookApi> bookApiProvider) {
        return new BookCategoryActivityPresenter_Factory(membersInjector, bookApiProvider);
    }
}
