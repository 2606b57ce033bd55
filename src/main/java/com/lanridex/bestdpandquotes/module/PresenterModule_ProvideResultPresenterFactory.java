/*
 * Dagger Factory for ResultContract.Presenter. On each get call it resolves a model through its
 * provider and passes it to PresenterModule.provideResultPresenter, then null-checks the result.
 * The static proxy method lets a caller that already has a model skip the provider.
 */
package com.lanridex.bestdpandquotes.module;

import com.lanridex.bestdpandquotes.features.screen.result.ResultContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PresenterModule_ProvideResultPresenterFactory
    implements Factory<ResultContract.Presenter> {
  private final PresenterModule module;

  private final Provider<ResultContract.Model> modelProvider;

  public PresenterModule_ProvideResultPresenterFactory(
      PresenterModule module, Provider<ResultContract.Model> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public ResultContract.Presenter get() {
    // Nothing is cached, so two get calls return two separate presenters.
    return Preconditions.checkNotNull(
        module.provideResultPresenter(modelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ResultContract.Presenter> create(
      PresenterModule module, Provider<ResultContract.Model> modelProvider) {
    return new PresenterModule_ProvideResultPresenterFactory(module, modelProvider);
  }

  /**
   * Returns the module's result directly, with no null check.
   */
  public static ResultContract.Presenter proxyProvideResultPresenter(
      PresenterModule instance, ResultContract.Model model) {
    return instance.provideResultPresenter(model);
  }
}
