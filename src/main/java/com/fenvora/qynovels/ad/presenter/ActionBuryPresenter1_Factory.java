/*
 * Creates ActionBuryPresenter1 instances for Dagger: get takes a BookApi from the provider,
 * constructs the presenter with it and then applies the members injector before returning.
 */
package com.fenvora.qynovels.ad.presenter;

import com.fenvora.qynovels.api.BookApi;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class ActionBuryPresenter1_Factory implements Factory<ActionBuryPresenter1> {
    private final MembersInjector<ActionBuryPresenter1> membersInjector;
    private final Provider<BookApi> bookApiProvider;

    public ActionBuryPresenter1_Factory(MembersInjector<ActionBuryPresenter1> membersInjector, Provider<BookApi> bookApiProvider) {

        this.membersInjector = membersInjector;
        this.bookApiProvider = bookApiProvider;
    }

    /**
     * Caches nothing, so each call yields a new presenter. Constructor injection finishes before
     * injectMembers touches the instance.
     */
    @Override
    public ActionBuryPresenter1 get() {
        ActionBuryPresenter1 instance = new ActionBuryPresenter1(bookApiProvider.get());
        membersInjector.injectMembers(instance);
        return instance;
    }

    public static Factory<ActionBuryPresenter1> create(MembersInjector<ActionBuryPresenter1> membersInjector, Provider<BookApi> bookApiProvider) {
        return new ActionBuryPresenter1_Factory(membersInjector,  bookApiProvider);
    }
}
