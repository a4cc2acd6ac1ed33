/*
 * Dagger factory for AdsPresenter. Every get builds a new presenter from the BookApi provider and
 * then runs the members injector on it, so no instance is shared between calls.
 */
package com.fenvora.qynovels.ad.presenter;

import com.fenvora.qynovels.api.BookApi;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class AdsPresenter_Factory implements Factory<AdsPresenter> {
    private final MembersInjector<AdsPresenter> membersInjector;
    private final Provider<BookApi> bookApiProvider;

    public AdsPresenter_Factory(MembersInjector<AdsPresenter> membersInjector, Provider<BookApi> bookApiProvider) {

        this.membersInjector = membersInjector;
        this.bookApiProvider = bookApiProvider;
    }

    @Override
    public AdsPresenter get() {
        AdsPresenter instance = new AdsPresenter(bookApiProvider.get());
        // Runs after construction, so members injected here are not yet set while the AdsPresenter
        // constructor runs.
        membersInjector.injectMembers(instance);
        return instance;
    }

    public static Factory<AdsPresenter> create(MembersInjector<AdsPresenter> membersInjector, Provider<BookApi> bookApiProvider) {
        return new AdsPresenter_Factory(membersInjector, bookApiProvider);
    }
}
