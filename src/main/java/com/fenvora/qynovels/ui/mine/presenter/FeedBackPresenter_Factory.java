/*
 * Creates FeedBackPresenter instances. get constructs one from the provider's BookApi and then
 * runs the members injector on it. create returns a new factory holding both inputs.
 */
package com.fenvora.qynovels.ui.mine.presenter;

import com.fenvora.qynovels.api.BookApi;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class FeedBackPresenter_Factory implements Factory<FeedBackPresenter> {

    private final MembersInjector<FeedBackPresenter> membersInjector;
    private final Provider<BookApi> bookApiProvider;

    public FeedBackPresenter_Factory(
            MembersInjector<FeedBackPresenter> membersInjector,
            Provider<BookApi> bookApiProvider) {
        this.membersInjector = membersInjector;
        this.bookApiProvider = bookApiProvider;
    }

    @Override
    public FeedBackPresenter get() {
        FeedBackPresenter instance = new FeedBackPresenter(bookApiProvider.get());
        // Members are injected only after the constructor returns, so they are not usable inside
        // it.
        membersInjector.injectMembers(instance);
        return instance;
    }

    public static Factory<FeedBackPresenter> create(
            MembersInjector<FeedBackPresenter> membersInjector,
            Provider<BookApi> bookApiProvider) {
        return new FeedBackPresenter_Factory(membersInjector, bookApiProvider);
    }
}
