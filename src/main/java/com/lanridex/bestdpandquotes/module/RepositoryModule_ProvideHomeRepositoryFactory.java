/*
 * Dagger Factory for HomeContract.Repository. Each get call pulls an ApiService from its provider
 * and passes it to RepositoryModule.provideHomeRepository, so every call gets a new
 * HomeRepository. Preconditions.checkNotNull rejects a null result with the message shown. The
 * static proxy method calls the module directly with a service the caller already has.
 */
package com.lanridex.bestdpandquotes.module;

import com.lanridex.bestdpandquotes.api.ApiService;
import com.lanridex.bestdpandquotes.features.screen.home.fragment.HomeContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RepositoryModule_ProvideHomeRepositoryFactory implements
    Factory<HomeContract.Repository> {
  private final RepositoryModule module;

  private final Provider<ApiService> apiServiceProvider;

  public RepositoryModule_ProvideHomeRepositoryFactory(
      RepositoryModule module, Provider<ApiService> apiServiceProvider) {
    this.module = module;
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public HomeContract.Repository get() {
    // The service provider is called on every get, so the repository receives whatever the
    // ApiService binding returns at that moment.
    return Preconditions.checkNotNull(
        module.provideHomeRepository(apiServiceProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<HomeContract.Repository> create(
      RepositoryModule module, Provider<ApiService> apiServiceProvider) {
    return new RepositoryModule_ProvideHomeRepositoryFactory(module, apiServiceProvider);
  }

  public static HomeContract.Repository proxyProvideHomeRepository(
      RepositoryModule instance, ApiService apiService) {
    // No null check is applied on this path.
    return instance.provideHomeRepository(apiService);
  }
}
