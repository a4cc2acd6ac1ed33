/*
 * Builds AccountManagerPresenter instances. get takes a BookApi from its provider, passes it to
 * the constructor, then runs the members injector on the new object before returning it. create
 * wraps the two inputs into a factory.
 */
package com.fenvora.qynovels.ui.mine.presenter;

import com.fenvora.qynovels.api.BookApi;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class AccountManagerPresenter_Factory implements Factory<AccountManagerPresenter> {

    private final MembersInjector<AccountManagerPresenter> membersInjector;
    private final Provider<BookApi> bookApiProvider;

    public AccountManagerPresenter_Factory(
            MembersInjector<AccountManagerPresenter> membersInjector,
            Provider<BookApi> bookApiProvider) {
        this.membersInjector = membersInjector;
        this.bookApiProvider = bookApiProvider;
    }

    @Override
    public AccountManagerPresenter get() {
        AccountManagerPresenter instance = new AccountManagerPresenter(bookApiProvider.get());
        // Member injection runs after construction, so fields set by injection are not yet
        // available inside the constructor.
        membersInjector.injectMembers(instance);
        return instance;
    }

    public static Factory<AccountManagerPresenter> create(
            MembersInjector<AccountManagerPresenter> membersInjector,
            Provider<BookApi> bookApiProvider) {
        return new AccountManagerPresenter_Factory(membersInjector, bookApiProvider);
    }
}
