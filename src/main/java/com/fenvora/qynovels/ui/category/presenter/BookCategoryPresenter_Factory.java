/*
 * Dagger factory for BookCategoryPresenter. Each get() call constructs a new presenter with a
 * BookApi from the provider, then applies members injection. create() wraps both collaborators in
 * a new factory.
 */
package com.fenvora.qynovels.ui.category.presenter;

import com.fenvora.qynovels.api.BookApi;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class BookCategoryPresenter_Factory implements Factory<BookCategoryPresenter> {
    private final MembersInjector<BookCategoryPresenter> membersInjector;
    private final Provider<BookApi> bookApiProvider;

    public BookCategoryPresenter_Factory(MembersInjector<BookCategoryPresenter> membersInjector,
                                         Provider<BookApi> bookApiProvider) {
        this.membersInjector = membersInjector;
        this.bookApiProvider = bookApiProvider;
    }

    @Override
    public BookCategoryPresenter get() {
        // The provider is asked for its BookApi on each get() call.
        BookCategoryPresenter instance = new BookCategoryPresenter(bookApiProvider.get());
        // Injection happens after the constructor, so the presenter already has its BookApi when
        // members are filled.
        membersInjector.injectMembers(instance);
        return instance;
    }

    public static Factory<BookCategoryPresenter> create(MembersInjector<BookCategoryPresenter> membersInjector,
                                                        Provider<BookApi> bookApiProvider) {
        return new BookCategoryPresenter_Factory(membersInjector, bookApiProvider);
    }
}
