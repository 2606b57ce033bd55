/*
 * Sets the one @Inject field of FavouritesFragment, mApiService, from a Provider of ApiService.
 * The instance method and the static helper both ask the provider at call time.
 */
package com.lanridex.bestdpandquotes.features.screen.favourites;

import com.lanridex.bestdpandquotes.api.ApiService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FavouritesFragment_MembersInjector
    implements MembersInjector<FavouritesFragment> {
  private final Provider<ApiService> mApiServiceProvider;

  public FavouritesFragment_MembersInjector(Provider<ApiService> mApiServiceProvider) {
    this.mApiServiceProvider = mApiServiceProvider;
  }

  public static MembersInjector<FavouritesFragment> create(Provider<ApiService> mApiServiceProvider) {
    return new FavouritesFragment_MembersInjector(mApiServiceProvider);
  }

  @Override
  public void injectMembers(FavouritesFragment instance) {
    // A null fragment fails with NullPointerException before the provider is asked.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mApiService = mApiServiceProvider.get();
  }

  /**
   * Makes the same assignment as injectMembers but has no null check.
   */
  public static void injectMApiService(FavouritesFragment instance, Provider<ApiService> mApiServiceProvider) {
    instance.mApiService = mApiServiceProvider.get();
  }
}
