/*
 * Supplies the trending-screen repository to the dependency graph: get() pulls an ApiService and a
 * DaoSessionImpl from its two providers, passes them to RepositoryModule.provideTrendingRepository
 * and rejects a null result. The component wires it in through create, while the static proxy
 * calls the module method directly.
 */
package com.lanridex.bestdpandquotes.module;

import com.lanridex.bestdpandquotes.api.ApiService;
import com.lanridex.bestdpandquotes.features.screen.trending.TrendingContract;
import com.lanridex.bestdpandquotes.root.DaoSessionImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RepositoryModule_ProvideTrendingRepositoryFactory implements Factory<TrendingContract.Repository> {
  private final RepositoryModule module;

  private final Provider<ApiService> apiServiceProvider;

  private final Provider<DaoSessionImpl> daoSessionProvider;

  public RepositoryModule_ProvideTrendingRepositoryFactory(RepositoryModule module,
      Provider<ApiService> apiServiceProvider, Provider<DaoSessionImpl> daoSessionProvider) {
    this.module = module;
    this.apiServiceProvider = apiServiceProvider;
    this.daoSessionProvider = daoSessionProvider;
  }

  @Override
  public TrendingContract.Repository get() {
    // Nothing is cached here, and a null from the module throws NullPointerException carrying this
    // message.
    return Preconditions.checkNotNull(
        module.provideTrendingRepository(apiServiceProvider.get(), daoSessionProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<TrendingContract.Repository> create(RepositoryModule module,
      Provider<ApiService> apiServiceProvider, Provider<DaoSessionImpl> daoSessionProvider) {
    return new RepositoryModule_ProvideTrendingRepositoryFactory(module, apiServiceProvider, daoSessionProvider);
  }

  /**
   * Unlike get(), this applies no null check.
   */
  public static TrendingContract.Repository proxyProvideTrendingRepository(
      RepositoryModule instance, ApiService apiService, DaoSessionImpl daoSession) {
    return instance.provideTrendingRepository(apiService, daoSession);
  }
}
