/*
 * Builds SelectFragmentPresenter instances for Dagger. get() creates a presenter with a BookApi
 * taken from the provider, then has the members injector fill its injected members before
 * returning it. Each get() call yields a new presenter; create is the static way to build this
 * factory.
 */
package com.fenvora.qynovels.ui.bookstack.presenter;

import com.fenvora.qynovels.api.BookApi;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class SelectFragmentPresenter_Factory implements Factory<SelectFragmentPresenter> {
    private final MembersInjector<SelectFragmentPresenter> membersInjector;

    private final Provider<BookApi> bookApiProvider;

    public SelectFragmentPresenter_Factory(
            MembersInjector<SelectFragmentPresenter> membersInjector,
            Provider<BookApi> bookApiProvider) {
        this.membersInjector = membersInjector;
        this.bookApiProvider = bookApiProvider;
    }

    @Override
    public SelectFragmentPresenter get() {
        SelectFragmentPresenter instance = new SelectFragmentPresenter(bookApiProvider.get());
        // Members are injected after construction, because injection needs an existing instance.
        membersInjector.injectMembers(instance);
        return instance;
    }

    public static Factory<SelectFragmentPresenter> create(
            MembersInjector<SelectFragmentPresenter> membersInjector,
            Provider<BookApi> bookApiProvider) {
        return new SelectFragmentPresenter_Factory(membersInjector, bookApiProvider);
    }
}
