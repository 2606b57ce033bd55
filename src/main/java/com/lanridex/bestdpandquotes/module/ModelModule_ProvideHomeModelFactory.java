/*
 * Dagger Factory for HomeContract.Model. Each get call pulls a repository from its provider, hands
 * it to ModelModule.provideHomeModel and checks the result for null, so every call returns a new
 * HomeModel. The static proxy method does the same with a repository the caller already holds, but
 * skips the null check.
 */
package com.lanridex.bestdpandquotes.module;

import com.lanridex.bestdpandquotes.features.screen.home.fragment.HomeContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ModelModule_ProvideHomeModelFactory implements Factory<HomeContract.Model> {
  private final ModelModule module;

  private final Provider<HomeContract.Repository> repositoryProvider;

  public ModelModule_ProvideHomeModelFactory(
      ModelModule module, Provider<HomeContract.Repository> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public HomeContract.Model get() {
    // A new repository is requested from the provider on every call, so no two models share one
    // through this factory.
    return Preconditions.checkNotNull(
        module.provideHomeModel(repositoryProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<HomeContract.Model> create(
      ModelModule module, Provider<HomeContract.Repository> repositoryProvider) {
    return new ModelModule_ProvideHomeModelFactory(module, repositoryProvider);
  }

  public static HomeContract.Model proxyProvideHomeModel(
      ModelModule instance, HomeContract.Repository repository) {
    return instance.provideHomeModel(repository);
  }
}
