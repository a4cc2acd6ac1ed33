/*
 * Dagger-style factory that builds a new BindPassWordPresenter on every get call: it takes a
 * BookApi from the provider, passes it to the constructor, then runs the members injector on the
 * result.
 */
package com.fenvora.qynovels.ui.login.presenter;

import com.fenvora.qynovels.api.BookApi;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class BindPassWordPresenter_Factory
        implements Factory<BindPassWordPresenter> {
    /**
     * Fills injectable fields after construction; because get calls it only once the constructor
     * returns, such fields are not yet set inside the constructor.
     */
    private final MembersInjector<BindPassWordPresenter> membersInjector;
    private final Provider<BookApi> bookApiProvider;

    public BindPassWordPresenter_Factory(
            MembersInjector<BindPassWordPresenter> membersInjector,
            Provider<BookApi> bookApiProvider) {
        this.membersInjector = membersInjector;
        this.bookApiProvider = bookApiProvider;
    }

    @Override
    public BindPassWordPresenter get() {
        BindPassWordPresenter instance =
                new BindPassWordPresenter(bookApiProvider.get());
        membersInjector.injectMembers(instance);
        return instance;
    }

    /**
     * Static equivalent of the constructor that returns the instance as the Factory interface
     * type.
     */
    public static Factory<BindPassWordPresenter> create(
            MembersInjector<BindPassWordPresenter> membersInjector,
            Provider<BookApi> bookApiProvider) {
        return new BindPassWordPresenter_Factory(membersInjector, bookApiProvider);
    }
}
