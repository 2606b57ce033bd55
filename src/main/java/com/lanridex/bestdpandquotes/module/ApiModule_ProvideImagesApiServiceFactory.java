/*
 * Dagger Factory that supplies ApiService. Each get call pulls an ApiGenerator from its provider,
 * passes it to ApiModule.provideImagesApiService and returns the result without caching it. A null
 * result makes Preconditions.checkNotNull throw with the message shown.
 */
package com.lanridex.bestdpandquotes.module;

import com.lanridex.bestdpandquotes.api.ApiGenerator;
import com.lanridex.bestdpandquotes.api.ApiService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApiModule_ProvideImagesApiServiceFactory implements Factory<ApiService> {
  private final ApiModule module;

  /**
   * Supplies the ApiGenerator argument that each get call resolves.
   */
  private final Provider<ApiGenerator> apiModuleProvider;

  public ApiModule_ProvideImagesApiServiceFactory(
      ApiModule module, Provider<ApiGenerator> apiModuleProvider) {
    this.module = module;
    this.apiModuleProvider = apiModuleProvider;
  }

  @Override
  public ApiService get() {
    return Preconditions.checkNotNull(
        module.provideImagesApiService(apiModuleProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ApiService> create(
      ApiModule module, Provider<ApiGenerator> apiModuleProvider) {
    // Only stores its arguments; nothing is resolved until get is called.
    return new ApiModule_ProvideImagesApiServiceFactory(module, apiModuleProvider);
  }
}
