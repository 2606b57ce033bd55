/*
 * Dagger Factory for ResultContract.Repository, the one repository factory here with two
 * dependencies. Each get call resolves an ApiService and a DaoSessionImpl through their providers,
 * in that order, and passes both to RepositoryModule.provideResultRepository. Since
 * DaoSessionModule is unscoped, each call also builds a new GreenDaoSession.
 * Preconditions.checkNotNull rejects a null result.
 */
package com.lanridex.bestdpandquotes.module;

import com.lanridex.bestdpandquotes.api.ApiService;
import com.lanridex.bestdpandquotes.features.screen.result.ResultContract;
import com.lanridex.bestdpandquotes.root.DaoSessionImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RepositoryModule_ProvideResultRepositoryFactory
    implements Factory<ResultContract.Repository> {
  private final RepositoryModule module;

  private final Provider<ApiService> apiServiceProvider;

  /**
   * Supplies the second argument; each get call resolves it again rather than keeping one.
   */
  private final Provider<DaoSessionImpl> daoSessionProvider;

  public RepositoryModule_ProvideResultRepositoryFactory(
      RepositoryModule module,
      Provider<ApiService> apiServiceProvider,
      Provider<DaoSessionImpl> daoSessionProvider) {
    this.module = module;
    this.apiServiceProvider = apiServiceProvider;
    this.daoSessionProvider = daoSessionProvider;
  }

  @Override
  public ResultContract.Repository get() {
    // The two arguments are evaluated left to right, so the ApiService is resolved before the DAO
    // session.
    return Preconditions.checkNotNull(
        module.provideResultRepository(apiServiceProvider.get(), daoSessionProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ResultContract.Repository> create(
      RepositoryModule module,
      Provider<ApiService> apiServiceProvider,
      Provider<DaoSessionImpl> daoSessionProvider) {
    return new RepositoryModule_ProvideResultRepositoryFactory(
        module, apiServiceProvider, daoSessionProvider);
  }

  /**
   * Takes both dependencies ready-made and skips the null check that get applies.
   */
  public static ResultContract.Repository proxyProvideResultRepository(
      RepositoryModule instance, ApiService apiService, DaoSessionImpl daoSession) {
    return instance.provideResultRepository(apiService, daoSession);
  }
}
