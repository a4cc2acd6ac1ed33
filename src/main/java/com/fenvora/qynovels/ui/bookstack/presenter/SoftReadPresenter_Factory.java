/*
 * Builds SoftReadPresenter instances for Dagger. get() constructs a presenter with a BookApi from
 * the provider, then injects its members before returning it. Each call returns a new presenter;
 * create builds the factory itself.
 */
package com.fenvora.qynovels.ui.bookstack.presenter;

import com.fenvora.qynovels.api.BookApi;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class SoftReadPresenter_Factory implements Factory<SoftReadPresenter> {
    private final MembersInjector<SoftReadPresenter> membersInjector;

    private final Provider<BookApi> bookApiProvider;

    public SoftReadPresenter_Factory(
            MembersInjector<SoftReadPresenter> membersInjector,
            Provider<BookApi> bookApiProvider) {
        this.membersInjector = membersInjector;
        this.bookApiProvider = bookApiProvider;
    }

    @Override
    public SoftReadPresenter get() {
        // Construction comes before member injection, since injection needs the instance.
        SoftReadPresenter instance = new SoftReadPresenter(bookApiProvider.get());
        membersInjector.injectMembers(instance);
        return instance;
    }

    public static Factory<SoftReadPresenter> create(
            MembersInjector<SoftReadPresenter> membersInjector,
            Provider<BookApi> bookApiProvider) {
        return new SoftReadPresenter_Factory(membersInjector, bookApiProvider);
    }
}
