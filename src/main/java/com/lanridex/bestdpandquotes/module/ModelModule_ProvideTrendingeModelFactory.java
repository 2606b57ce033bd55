package com.lanridex.bestdpandquotes.module;

import com.lanridex.bestdpandquotes.features.screen.trending.TrendingContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Factory for TrendingContract.Model; nothing is cached, so every get builds a new model.
 */
public final class ModelModule_ProvideTrendingeModelFactory implements Factory<TrendingContract.Model> {
  private final ModelModule module;

  private final Provider<TrendingContract.Repository> repositoryProvider;

  public ModelModule_ProvideTrendingeModelFactory(
      ModelModule module, Provider<TrendingContract.Repository> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public TrendingContract.Model get() {
    // The null check stands in for the missing @Nullable on provideTrendingeModel.
    return Preconditions.checkNotNull(
        module.provideTrendingeModel(repositoryProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<TrendingContract.Model> create(
      ModelModule module, Provider<TrendingContract.Repository> repositoryProvider) {
    return new ModelModule_ProvideTrendingeModelFactory(module, repositoryProvider);
  }

  /**
   * Static shortcut that calls the module method with a repository supplied by the caller.
   */
  public static TrendingContract.Model proxyProvideTrendingeModel(
      ModelModule instance, TrendingContract.Repository repository) {
    return instance.provideTrendingeModel(repository);
  }
}
