/*
 * Produces CooperationPresenter objects. get builds one with the provider's BookApi and then
 * applies member injection before returning it. The static create method bundles the injector and
 * the provider into a new factory.
 */
package com.fenvora.qynovels.ui.mine.presenter;

import com.fenvora.qynovels.api.BookApi;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class CooperationPresenter_Factory implements Factory<CooperationPresenter> {

    private final MembersInjector<CooperationPresenter> membersInjector;
    private final Provider<BookApi> bookApiProvider;

    public CooperationPresenter_Factory(
            MembersInjector<CooperationPresenter> membersInjector,
            Provider<BookApi> bookApiProvider) {
        this.membersInjector = membersInjector;
        this.bookApiProvider = bookApiProvider;
    }

    @Override
    public CooperationPresenter get() {
        CooperationPresenter instance = new CooperationPresenter(bookApiProvider.get());
        // Injection follows the constructor call, so injected members stay unset while the
        // constructor body runs.
        membersInjector.injectMembers(instance);
        return instance;
    }

    public static Factory<CooperationPresenter> create(
            MembersInjector<CooperationPresenter> membersInjector,
            Provider<BookApi> bookApiProvider) {
        return new CooperationPresenter_Factory(membersInjector, bookApiProvider);
    }
}
