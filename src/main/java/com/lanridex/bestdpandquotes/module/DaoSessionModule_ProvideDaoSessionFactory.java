/*
 * Dagger Factory for DaoSessionImpl. Each get call resolves a Context from its provider and passes
 * it to DaoSessionModule.provideDaoSession, so every call builds a new GreenDaoSession. A null
 * result is rejected by Preconditions.checkNotNull. The static proxy method calls the module
 * directly with a Context the caller already has.
 */
package com.lanridex.bestdpandquotes.module;

import android.content.Context;

import com.lanridex.bestdpandquotes.root.DaoSessionImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaoSessionModule_ProvideDaoSessionFactory implements Factory<DaoSessionImpl> {
    private final DaoSessionModule module;

    private final Provider<Context> contextProvider;

    public DaoSessionModule_ProvideDaoSessionFactory(
            DaoSessionModule module, Provider<Context> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    @Override
    public DaoSessionImpl get() {
        // The Context is fetched again on every get, never cached here.
        return Preconditions.checkNotNull(
                module.provideDaoSession(contextProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<DaoSessionImpl> create(
            DaoSessionModule module, Provider<Context> contextProvider) {
        return new DaoSessionModule_ProvideDaoSessionFactory(module, contextProvider);
    }

    /**
     * Skips both the provider and the null check and returns whatever the module method gives.
     */
    public static DaoSessionImpl proxyProvideDaoSession(DaoSessionModule instance, Context context) {
        return instance.provideDaoSession(context);
    }
}
