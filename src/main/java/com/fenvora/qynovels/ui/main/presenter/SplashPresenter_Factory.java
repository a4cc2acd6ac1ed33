package com.fenvora.qynovels.ui.main.presenter;

import com.fenvora.qynovels.api.BookApi;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Supplies SplashPresenter to Dagger: each get call takes a BookApi from its provider, builds a
 * new presenter with it, then runs member injection before returning it.
 */
public final class SplashPresenter_Factory implements Factory<SplashPresenter> {
	private final MembersInjector<SplashPresenter> membersInjector;
	private final Provider<BookApi> bookApiProvider;

	public SplashPresenter_Factory(MembersInjector<SplashPresenter> membersInjector,
	                               Provider<BookApi> bookApiProvider) {
		this.membersInjector = membersInjector;
		this.bookApiProvider = bookApiProvider;
	}

	@Override
	public SplashPresenter get() {
		SplashPresenter instance = new SplashPresenter(bookApiProvider.get());
		// Injection follows construction, so injected members are not yet set while the
		// constructor runs.
		membersInjector.injectMembers(instance);
		return instance;
	}

	/**
	 * Static entry point that only wraps both dependencies.
	 */
	public static Factory<SplashPresenter> create(MembersInjector<SplashPresenter> membersInjector,
	                                              Provider<BookApi> bookApiProvider) {
		return new SplashPresenter_Factory(membersInjector, bookApiProvider);
	}
}
