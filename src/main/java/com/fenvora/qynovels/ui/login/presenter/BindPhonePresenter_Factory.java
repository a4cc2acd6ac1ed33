/*
 * Dagger-style factory that creates a fresh BindPhonePresenter per get call, constructing it with
 * the provider's BookApi and then applying members injection to it.
 */
package com.fenvora.qynovels.ui.login.presenter;

import com.fenvora.qynovels.api.BookApi;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class BindPhonePresenter_Factory implements Factory<BindPhonePresenter> {
    /**
     * Runs after the constructor in get, so any field it injects is unset while the constructor
     * executes.
     */
    private final MembersInjector<BindPhonePresenter> membersInjector;
    private final Provider<BookApi> bookApiProvider;

    public BindPhonePresenter_Factory(
            MembersInjector<BindPhonePresenter> membersInjector,
            Provider<BookApi> bookApiProvider) {
        this.membersInjector = membersInjector;
        this.bookApiProvider = bookApiProvider;
    }

    @Override
    public BindPhonePresenter get() {
        // Each call asks the provider again, so the BookApi a presenter gets depends on that
        // provider's own scoping.
        BindPhonePresenter instance =
                new BindPhonePresenter(bookApiProvider.get());
        membersInjector.injectMembers(instance);
        return instance;
    }

    /**
     * Static helper that builds the factory exactly as the constructor does and exposes it as a
     * Factory.
     */
    public static Factory<BindPhonePresenter> create(
            MembersInjector<BindPhonePresenter> membersInjector,
            Provider<BookApi> bookApiProvider) {
        return new BindPhonePresenter_Factory(membersInjector, bookApiProvider);
    }
}
