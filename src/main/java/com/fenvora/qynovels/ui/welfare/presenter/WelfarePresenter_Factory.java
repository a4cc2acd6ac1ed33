/*
 * Dagger factory that builds a new WelfarePresenter on each get(): it takes a BookApi from the
 * provider, passes it to the constructor, then runs the members injector on the instance, so field
 * injection happens after construction.
 */
package com.fenvora.qynovels.ui.welfare.presenter;

import com.fenvora.qynovels.api.BookApi;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class WelfarePresenter_Factory implements Factory<WelfarePresenter> {
    private final MembersInjector<WelfarePresenter> membersInjector;
    private final Provider<BookApi> bookApiProvider;

    public WelfarePresenter_Factory(
            MembersInjector<WelfarePresenter> membersInjector,
            Provider<BookApi> bookApiProvider) {
        this.membersInjector = membersInjector;
        this.bookApiProvider = bookApiProvider;
    }

    @Override
    public WelfarePresenter get() {
        WelfarePresenter instance = new WelfarePresenter(bookApiProvider.get());
        // Member injection needs the finished instance, so it must stay after the constructor
        // call.
        membersInjector.injectMembers(instance);
        return instance;
    }

    /**
     * Only wraps the two arguments; nothing is built or injected until get() is called.
     */
    public static Factory<WelfarePresenter> create(
            MembersInjector<WelfarePresenter> membersInjector, Provider<BookApi> bookApiProvider) {
        return new WelfarePresenter_Factory(membersInjector, bookApiProvider);
    }
}
