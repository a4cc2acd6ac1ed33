/*
 * Dagger factory that builds a new WithDrawDetailPresenter on each get(): it pulls a BookApi from
 * the provider, hands it to the constructor, then applies the members injector, so injected fields
 * are set only after construction.
 */
package com.fenvora.qynovels.ui.welfare.presenter;

import com.fenvora.qynovels.api.BookApi;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class WithDrawDetailPresenter_Factory
        implements Factory<WithDrawDetailPresenter> {
    private final MembersInjector<WithDrawDetailPresenter>
            membersInjector;
    private final Provider<BookApi> bookApiProvider;

    public WithDrawDetailPresenter_Factory(
            MembersInjector<WithDrawDetailPresenter> membersInjector,
            Provider<BookApi> bookApiProvider) {
        this.membersInjector = membersInjector;
        this.bookApiProvider = bookApiProvider;
    }

    @Override
    public WithDrawDetailPresenter get() {
        WithDrawDetailPresenter instance = new WithDrawDetailPresenter(bookApiProvider.get());
        // Runs on the finished instance, so it cannot move before the constructor call.
        membersInjector.injectMembers(instance);
        return instance;
    }

    /**
     * Only stores the injector and provider; the presenter is built later, in get().
     */
    public static Factory<WithDrawDetailPresenter> create(
            MembersInjector<WithDrawDetailPresenter> membersInjector, Provider<BookApi> bookApiProvider) {
        return new WithDrawDetailPresenter_Factory(membersInjector, bookApiProvider);
    }
}
