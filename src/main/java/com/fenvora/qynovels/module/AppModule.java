/*
 * Dagger module that supplies the Context passed to its constructor wherever a Context is
 * injected.
 */
package com.fenvora.qynovels.module;

import android.content.Context;

import dagger.Provides;

/**
 * 提供全局 Context (Application).
 */
@dagger.Module
public class AppModule {
    private final Context context;

    public AppModule(Context context) {
        this.context = context;
    }

    @Provides
    public Context provideContext() {
        return context;
    }
}
