/*
 * Dagger-style factory that returns a new EditProFilePresenter from each get call, built with a
 * BookApi from the provider and then passed through the members injector.
 */
package com.fenvora.qynovels.ui.login.presenter;

import com.fenvora.qynovels.api.BookApi;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class EditProFilePresenter_Factory implements Factory<EditProFilePresenter> {

    /**
     * Applied to each new instance only after construction, so injected fields cannot be relied on
     * inside the constructor.
     */
    private final MembersInjector<EditProFilePresenter> membersInjector;
    private final Provider<BookApi> bookApiProvider;

    public EditProFilePresenter_Factory(
            MembersInjector<EditProFilePresenter> membersInjector,
            Provider<BookApi> bookApiProvider) {
        this.membersInjector = membersInjector;
        this.bookApiProvider = bookApiProvider;
    }

    @Override
    public EditProFilePresenter get(){
        // Nothing is cached here; repeated get calls produce separate presenters, each sharing
        // whatever BookApi instance the provider hands out.
        EditProFilePresenter instance =
                new EditProFilePresenter(bookApiProvider.get());
        membersInjector.injectMembers(instance);
        return instance;
    }

    /**
     * Static entry point equal to the constructor, typed as the Factory interface.
     */
    public static Factory<EditProFilePresenter> create(
            MembersInjector<EditProFilePresenter> membersInjector,
            Provider<BookApi> bookApiProvider) {
        return new EditProFilePresenter_Factory(membersInjector, bookApiProvider);
    }
}
