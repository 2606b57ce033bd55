/*
 * Dagger Factory for ResultContract.Model, built from a repository the graph supplies. get
 * resolves the repository through its provider and calls ModelModule.provideResultModel each time,
 * so nothing is cached. create only wraps its arguments in a new factory, and
 * proxyProvideResultModel calls the module method directly with no provider and no null check.
 */
package com.lanridex.bestdpandquotes.module;

import com.lanridex.bestdpandquotes.features.screen.result.ResultContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ModelModule_ProvideResultModelFactory implements Factory<ResultContract.Model> {
  private final ModelModule module;

  private final Provider<ResultContract.Repository> repositoryProvider;

  public ModelModule_ProvideResultModelFactory(
      ModelModule module, Provider<ResultContract.Repository> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public ResultContract.Model get() {
    // A null return from provideResultModel causes a NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.provideResultModel(repositoryProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Only stores the module and the provider; the repository is resolved later, inside get.
   */
  public static Factory<ResultContract.Model> create(
      ModelModule module, Provider<ResultContract.Repository> repositoryProvider) {
    return new ModelModule_ProvideResultModelFactory(module, repositoryProvider);
  }

  public static ResultContract.Model proxyProvideResultModel(
      ModelModule instance, ResultContract.Repository repository) {
    return instance.provideResultModel(repository);
  }
}
