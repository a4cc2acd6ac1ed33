/*
 * Supplies MyDataPresenter objects. get constructs one from the BookApi returned by the provider
 * and then injects its members before returning it. create wraps both dependencies into a new
 * factory.
 */
package com.fenvora.qynovels.ui.mine.presenter;

import com.fenvora.qynovels.api.BookApi;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class MyDataPresenter_Factory implements Factory<MyDataPresenter> {

    private final MembersInjector<MyDataPresenter> membersInjector;
    private final Provider<BookApi> bookApiProvider;

    public MyDataPresenter_Factory(
            MembersInjector<MyDataPresenter> membersInjector,
            Provider<BookApi> bookApiProvider) {
        this.membersInjector = membersInjector;
        this.bookApiProvider = bookApiProvider;
    }

    @Override
    public MyDataPresenter get() {
        MyDataPresenter instance = new MyDataPresenter(bookApiProvider.get());
        // Because injection comes after construction, injected fields are still unset while the
        // constructor body runs.
        membersInjector.injectMembers(instance);
        return instance;
    }

    public static Factory<MyDataPresenter> create(
            MembersInjector<MyDataPresenter> membersInjector,
            Provider<BookApi> bookApiProvider) {
        return new MyDataPresenter_Factory(membersInjector, bookApiProvider);
    }
}
