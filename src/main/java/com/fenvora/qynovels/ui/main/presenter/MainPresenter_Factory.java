/*
 * Supplies MainPresenter to Dagger: each get call takes a BookApi from its provider, builds a
 * fresh presenter with it and then runs member injection before returning it.
 */
package com.fenvora.qynovels.ui.main.presenter;

import com.fenvora.qynovels.api.BookApi;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class MainPresenter_Factory implements Factory<MainPresenter> {
	private final MembersInjector<MainPresenter> membersInjector;
	private final Provider<BookApi> bookApiProvider;

	public MainPresenter_Factory(MembersInjector<MainPresenter> membersInjector,
	                             Provider<BookApi> bookApiProvider) {
		this.membersInjector = membersInjector;
		this.bookApiProvider = bookApiProvider;
	}

	@Override
	public MainPresenter get() {
		MainPresenter instance = new MainPresenter(bookApiProvider.get());
		// Member injection runs after construction, so injected fields are still unset inside the
		// constructor.
		membersInjector.injectMembers(instance);
		return instance;
	}

	/**
	 * Static entry point that simply wraps both dependencies.
	 */
	public static Factory<MainPresenter> create(MembersInjector<MainPresenter> membersInjector,
	                                            Provider<BookApi> bookApiProvider) {
		return new MainPresenter_Factory(membersInjector, bookApiProvider);
	}
}
