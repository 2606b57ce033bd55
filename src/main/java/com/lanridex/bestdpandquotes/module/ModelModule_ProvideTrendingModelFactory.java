/*
 * Dagger Factory for TrendingContract.Model. On each get call it resolves a
 * TrendingContract.Repository through its provider and passes it to
 * ModelModule.provideTrendingModel, which builds a new TrendingModel. The result goes through
 * Preconditions.checkNotNull. The static proxy method lets a caller that already has a repository
 * reach the module method without the provider.
 */
package com.lanridex.bestdpandquotes.module;

import com.lanridex.bestdpandquotes.features.screen.trending.TrendingContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ModelModule_ProvideTrendingModelFactory implements Factory<TrendingContract.Model> {
  private final ModelModule module;

  private final Provider<TrendingContract.Repository> repositoryProvider;

  public ModelModule_ProvideTrendingModelFactory(
      ModelModule module, Provider<TrendingContract.Repository> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public TrendingContract.Model get() {
    // The null check stands in for the missing @Nullable on provideTrendingModel.
    return Preconditions.checkNotNull(
        module.provideTrendingModel(repositoryProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<TrendingContract.Model> create(
      ModelModule module, Provider<TrendingContract.Repository> repositoryProvider) {
    return new ModelModule_ProvideTrendingModelFactory(module, repositoryProvider);
  }

  /**
   * Unlike get, this returns the module's result without a null check.
   */
  public static TrendingContract.Model proxyProvideTrendingModel(
      ModelModule instance, TrendingContract.Repository repository) {
    return instance.provideTrendingModel(repository);
  }
}
