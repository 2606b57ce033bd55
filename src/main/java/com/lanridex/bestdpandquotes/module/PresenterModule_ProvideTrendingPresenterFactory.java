/*
 * Dagger Factory for TrendingContract.Presenter. Each get call resolves a TrendingContract.Model
 * through its provider and passes it to PresenterModule.provideTrendingPresenter, which returns a
 * new TrendingPresenter. The result is then checked for null.
 */
package com.lanridex.bestdpandquotes.module;

import com.lanridex.bestdpandquotes.features.screen.trending.TrendingContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PresenterModule_ProvideTrendingPresenterFactory
    implements Factory<TrendingContract.Presenter> {
  private final PresenterModule module;

  private final Provider<TrendingContract.Model> modelProvider;

  public PresenterModule_ProvideTrendingPresenterFactory(
      PresenterModule module, Provider<TrendingContract.Model> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public TrendingContract.Presenter get() {
    // Each presenter gets its own model, so the CompositeDisposable of one screen instance is
    // never shared with another.
    return Preconditions.checkNotNull(
        module.provideTrendingPresenter(modelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<TrendingContract.Presenter> create(
      PresenterModule module, Provider<TrendingContract.Model> modelProvider) {
    return new PresenterModule_ProvideTrendingPresenterFactory(module, modelProvider);
  }

  /**
   * Bypasses the provider and the null check and calls the module method with the model it is
   * given.
   */
  public static TrendingContract.Presenter proxyProvideTrendingPresenter(
      PresenterModule instance, TrendingContract.Model model) {
    return instance.provideTrendingPresenter(model);
  }
}
